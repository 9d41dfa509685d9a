// Stand-in for the maker's block framework: a block that shows a given view (e.g. a spacer) in its container.
package com.meituan.android.trafficayers.base.ripper.block;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class ViewBlock extends com.meituan.android.hplus.ripper.block.RipperBlock {
    private final View content;

    public ViewBlock(View view) {
        super(view.getContext());
        this.content = view;
    }

    @Override
    public View createView(Bundle savedState, ViewGroup container) {
        return content;
    }
}
