// Stand-in for the host's view tagging (analytics ids on views): keeps the id as the view's content description when it has none.
package com.meituan.hotel.android.hplus.iceberg;

import android.view.View;

public final class ViewTagger {
    private ViewTagger() {
    }

    public static void bindTag(View view, String tag) {
        if (view != null && view.getContentDescription() == null) {
            view.setContentDescription(tag);
        }
    }
}
