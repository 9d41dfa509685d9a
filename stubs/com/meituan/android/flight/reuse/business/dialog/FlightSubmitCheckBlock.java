// Stand-in for the maker's submit check view: lists the items the user should check (titles and lines),
// one by one, then tells its listener the check passed.
package com.meituan.android.flight.reuse.business.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

public class FlightSubmitCheckBlock extends LinearLayout {
    /** Time each item stays alone on screen before the next one shows. */
    public static final long ITEM_DELAY = 300L;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnCheckListener {
        void onCheckResult(String result);
    }

    public static class CheckItem implements Serializable {
        public String text;
        public boolean title;

        public CheckItem(String text) {
            this(text, false);
        }

        public CheckItem(String text, boolean title) {
            this.text = text;
            this.title = title;
        }
    }

    public FlightSubmitCheckBlock(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the items one by one; when all are shown the listener hears "ok". */
    public void start(final List<CheckItem> items, final OnCheckListener listener) {
        removeAllViews();
        handler.removeCallbacksAndMessages(null);
        int count = items == null ? 0 : items.size();
        for (int i = 0; i < count; i++) {
            final CheckItem item = items.get(i);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    TextView line = new TextView(getContext());
                    line.setText(item.text);
                    line.setTypeface(null, item.title ? Typeface.BOLD : Typeface.NORMAL);
                    addView(line);
                }
            }, ITEM_DELAY * i);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCheckResult("ok");
                }
            }
        }, ITEM_DELAY * count);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
