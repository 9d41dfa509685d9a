// Stand-in for the maker's base classes: a dialog (see TrafficRxBaseDialogFragment) with the data of its argument
// "KEY_DATA", a content view from the subclass and a row of buttons (buildButtons / createButton); a
// tap runs the button's listener and tells the parent (OnDialogButtonClickListener) which button it was.
package com.meituan.android.trafficayers.base.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class TrafficBaseCustomDialogFragment<T> extends TrafficRxBaseDialogFragment {
    public static final String KEY_DATA = "KEY_DATA";
    protected T data;

    public interface OnDialogButtonClickListener {
        void onButtonClick(View view, int which, TrafficBaseCustomDialogFragment dialog);
    }

    public static class DialogButton {
        public String text;
        public int textColor;
        public View.OnClickListener clickListener;
    }

    public DialogButton createButton(String text, int colorRes) {
        DialogButton button = new DialogButton();
        button.text = text;
        button.textColor = colorRes;
        return button;
    }

    public List<DialogButton> buildButtons() {
        return null;
    }

    /** The content, built into container. */
    public View onCreateContentView(ViewGroup container) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            data = (T) getArguments().getSerializable(KEY_DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(inflater.getContext());
        root.addView(content, new LinearLayout.LayoutParams(-1, -2));
        onCreateContentView(content);
        List<DialogButton> buttons = buildButtons();
        if (buttons != null && !buttons.isEmpty()) {
            LinearLayout bar = new LinearLayout(inflater.getContext());
            for (int i = 0; i < buttons.size(); i++) {
                final DialogButton button = buttons.get(i);
                final int which = i;
                TextView view = new TextView(inflater.getContext());
                view.setText(button.text);
                view.setGravity(Gravity.CENTER);
                if (button.textColor != 0) {
                    view.setTextColor(ContextCompat.getColor(inflater.getContext(), button.textColor));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (button.clickListener != null) {
                            button.clickListener.onClick(v);
                        }
                        OnDialogButtonClickListener listener = findButtonListener();
                        if (listener != null) {
                            listener.onButtonClick(v, which, TrafficBaseCustomDialogFragment.this);
                        }
                    }
                });
                bar.addView(view, new LinearLayout.LayoutParams(0, -2, 1f));
            }
            root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        }
        return root;
    }

    private OnDialogButtonClickListener findButtonListener() {
        if (getParentFragment() instanceof OnDialogButtonClickListener) {
            return (OnDialogButtonClickListener) getParentFragment();
        }
        if (getTargetFragment() instanceof OnDialogButtonClickListener) {
            return (OnDialogButtonClickListener) getTargetFragment();
        }
        if (getActivity() instanceof OnDialogButtonClickListener) {
            return (OnDialogButtonClickListener) getActivity();
        }
        return null;
    }
}
