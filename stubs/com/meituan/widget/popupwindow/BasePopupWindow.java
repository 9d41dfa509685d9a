// Stand-in for the host's popup base: a PopupWindow above the anchor with a dimmed tappable background.
package com.meituan.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class BasePopupWindow {
    private final PopupWindow window;
    private final FrameLayout frame;

    public BasePopupWindow(Context context) {
        frame = new FrameLayout(context);
        frame.setBackgroundColor(0x66000000);
        window = new PopupWindow(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        frame.setOnClickListener(v -> dismiss());
    }

    public void setContent(View content) {
        frame.removeAllViews();
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows the popup over the window, above the anchor. */
    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        window.setHeight(location[1] > 0 ? location[1] : ViewGroup.LayoutParams.MATCH_PARENT);
        window.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, 0);
    }

    public void setDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }
}
