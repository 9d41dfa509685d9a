// Stand-in for the maker's image helpers: loading a URL into a view, turning an expand arrow.
package com.meituan.android.trafficayers.utils;

import android.content.Context;
import android.widget.ImageView;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static void loadImage(Context context, String url, Integer placeholderRes, ImageView view) {
        TextViewUtils.loadImage(context, url, placeholderRes, view);
    }

    /** The arrow points down again: the section can be opened. */
    public static void rotateArrowToOpen(ImageView arrow) {
        if (arrow != null) {
            arrow.animate().rotation(0f).setDuration(200).start();
        }
    }

    /** The arrow points up: the section can be closed. */
    public static void rotateArrowToClose(ImageView arrow) {
        if (arrow != null) {
            arrow.animate().rotation(180f).setDuration(200).start();
        }
    }
}
