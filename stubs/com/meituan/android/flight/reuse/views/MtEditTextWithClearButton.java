// Stand-in for the maker's text input with a clear button: an EditText whose end drawable (shown
// while focused and not empty) clears the text when tapped; setMtOnFocusListener adds a focus
// listener that runs after its own.
package com.meituan.android.flight.reuse.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MtEditTextWithClearButton extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private View.OnFocusChangeListener mtOnFocusListener;
    /**
     * The clear button in this stub is a plain grey square, 16dp wide, not an icon.
     */
    private final Drawable clearDrawable = new ColorDrawable(0xffcccccc);

    public MtEditTextWithClearButton(Context context) {
        this(context, null);
    }

    public MtEditTextWithClearButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        clearDrawable.setBounds(0, 0, size, size);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setMtOnFocusListener(View.OnFocusChangeListener listener) {
        this.mtOnFocusListener = listener;
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        showClear(hasFocus && length() > 0);
        if (mtOnFocusListener != null) {
            mtOnFocusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap test checks only x, not y, in this stub.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearDrawable.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClear(hasFocus() && s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
