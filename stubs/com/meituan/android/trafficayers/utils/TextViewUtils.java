// Stand-in for the maker's image loading into views: Picasso loads the URL (the placeholder resource while
// it loads); an empty URL shows the placeholder, or nothing.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class TextViewUtils {
    private TextViewUtils() {
    }

    public static void loadImage(Context context, String url, Integer placeholderRes, ImageView view) {
        if (view == null) {
            return;
        }
        boolean placeholder = placeholderRes != null && placeholderRes != 0;
        if (TextUtils.isEmpty(url)) {
            if (placeholder) {
                view.setImageResource(placeholderRes);
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(url);
        if (placeholder) {
            request.placeholder(placeholderRes).error(placeholderRes);
        }
        request.into(view);
    }

    /** Loads url into view with the placeholder; fit and centerCrop are not applied here. */
    public static void loadImage(Context context, String url, int placeholderRes, ImageView view, boolean fit, boolean centerCrop) {
        loadImage(context, url, Integer.valueOf(placeholderRes), view);
    }

    /** An image URL ready to load: a protocol-relative one ("//host/...") gets https. */
    public static String formatUrl(String url) {
        return url != null && url.startsWith("//") ? "https:" + url : url;
    }
}
