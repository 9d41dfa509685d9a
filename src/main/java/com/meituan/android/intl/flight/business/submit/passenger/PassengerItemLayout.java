/*
 * Builds one labelled row of a passenger form by inflating a shared layout into itself. The
 * viewType attribute picks one of three sections to show: a text input (1), a pair of man/woman
 * buttons (0) or a selectable text (2). The constructor reads styled attributes once and wires the
 * section's callbacks; every setter afterwards looks child views up by id. Losing focus on the
 * input and each sex-button tap both run VerifyManager on the section getVerifyLayout picks, and
 * gaining focus clears that state. Outside focus and click listeners are stored rather than set on
 * the row and are forwarded from those inner callbacks.
 */
package com.meituan.android.intl.flight.business.submit.passenger;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.flight.reuse.views.MtEditTextWithClearButton;
import com.meituan.android.flight.reuse.views.VerifyLayout;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.common.utils.InputTransformationMethod;
import com.meituan.android.intl.flight.common.utils.verify.VerifyManager;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PassengerItemLayout extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held here rather than set on the row itself. The input's own focus callback forwards to it,
     * so it only ever fires for viewType 1.
     */
    private View.OnFocusChangeListener focusChangeListener;
    /**
     * Assigned after inflation for every viewType, even when the input section stays hidden.
     */
    MtEditTextWithClearButton inputView;
    private String leftTitle;
    private String hintText;
    private String rightSelectText;
    /**
     * Comes from flight_view_type, which defaults to 1 when attributes are given. A row built with
     * no AttributeSet keeps the int default 0 and so shows the sex buttons.
     */
    private int viewType;
    /**
     * The attribute default is true, but without an AttributeSet this stays false and the divider
     * is hidden.
     */
    private boolean needDivider;
    /**
     * Pixel offset from the attribute. Zero means no margin change is made in the constructor.
     */
    private int dividerMarginRight;
    private boolean needMargin;
    /**
     * Not attached to the row. onClick passes each man/woman button tap to it.
     */
    private View.OnClickListener clickListener;
    /**
     * Holds the last code given to setSex. Button taps store 1 for man or 2 for woman, and it
     * stays 0 until one of these happens.
     */
    private int sex;

    public PassengerItemLayout(Context context) {
        // Delegates to the three-argument constructor, so all inflation and wiring runs there
        // before this patch check.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "b8ad8ebefe8eb4cee46ac81e859b5cc2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "b8ad8ebefe8eb4cee46ac81e859b5cc2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PassengerItemLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, "ee581e6cbd33f0db4461be8520056c0e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, "ee581e6cbd33f0db4461be8520056c0e", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * The anonymous focus callback reads the listener through this at focus time, so a listener
     * set after construction is still used.
     */
    public static View.OnFocusChangeListener getFocusChangeListener(PassengerItemLayout passengerItemLayout) {
        return passengerItemLayout.focusChangeListener;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        this.focusChangeListener = onFocusChangeListener;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        this.clickListener = l;
    }

    public PassengerItemLayout(final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A patched constructor returns here, before any of the inflation and wiring below.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "c8bf624d8852c56dde169b17a47bf461", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, patchRedirect, false, "c8bf624d8852c56dde169b17a47bf461", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        // Passing this as the root attaches the layout's views directly to the row; every later
        // findViewById depends on that.
        inflate(getContext(), R.layout.trip_iflight_include_input_layout, this);
        // Without attributes all fields keep Java defaults: viewType 0, needDivider false,
        // needMargin false, dividerMarginRight 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlightPassengerItemLayout);
            // viewType must be read before setHintText below, which uses it to choose between
            // tv_select and the input for the hint.
            viewType = typedArray.getInt(R.styleable.FlightPassengerItemLayout_flight_view_type, 1);
            dividerMarginRight = typedArray.getDimensionPixelOffset(R.styleable.FlightPassengerItemLayout_flight_dividerMarginRight, 0);
            needDivider = typedArray.getBoolean(R.styleable.FlightPassengerItemLayout_flight_needDivider, true);
            needMargin = typedArray.getBoolean(R.styleable.FlightPassengerItemLayout_flight_needMargin, false);
            setLeftTitle(typedArray.getString(R.styleable.FlightPassengerItemLayout_flight_leftTitle));
            setHintText(typedArray.getString(R.styleable.FlightPassengerItemLayout_flight_hintText));
            setRightSelectText(typedArray.getString(R.styleable.FlightPassengerItemLayout_flight_rightText));
            // Size and color defaults of 0 make the matching setters do nothing, leaving the
            // inflated layout's own style.
            setLeftTextSize(typedArray.getDimensionPixelSize(R.styleable.FlightPassengerItemLayout_flight_leftTitleSize, 0));
            setLeftTextColor(typedArray.getColor(R.styleable.FlightPassengerItemLayout_flight_leftTitleColor, 0));
            setRightTextSize(typedArray.getDimensionPixelSize(R.styleable.FlightPassengerItemLayout_flight_rightTextSize, 0));
            setRightTextColor(typedArray.getColor(R.styleable.FlightPassengerItemLayout_flight_rightTextColor, 0));
            // Recycled only after every attribute has been read; reading from it afterwards is not
            // allowed.
            typedArray.recycle();
        }
        inputView = ((MtEditTextWithClearButton) findViewById(R.id.input));
        if (viewType == 1) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4680c3a8fc02c05399959333bf236064", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4680c3a8fc02c05399959333bf236064", new Class[0], Void.TYPE);
            } else {
                // Only the section matching viewType is made visible here.
                findViewById(R.id.vl_input).setVisibility(VISIBLE);
                ((MtEditTextWithClearButton) findViewById(R.id.input)).setMtOnFocusListener(new View.OnFocusChangeListener() {
                    public static ChangeQuickRedirect patchRedirect;

                    @Override // android.view.View.OnFocusChangeListener
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (PatchProxy.isSupport(new Object[]{view, new Byte(hasFocus ? (byte) 1 : 0)}, this, patchRedirect, false, "378f1ca2def23a1d092f9eafd7cfaa2e", 4611686018427387904L, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view, new Byte(hasFocus ? (byte) 1 : 0)}, this, patchRedirect, false, "378f1ca2def23a1d092f9eafd7cfaa2e", new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                        } else {
                            // The outside listener is told first, before verification changes the
                            // section's state.
                            if (PassengerItemLayout.getFocusChangeListener(PassengerItemLayout.this) != null) {
                                PassengerItemLayout.getFocusChangeListener(PassengerItemLayout.this).onFocusChange(view, hasFocus);
                            }
                            // Gaining focus clears any earlier verify result; losing it runs
                            // VerifyManager on the input section.
                            if (hasFocus) {
                                ((VerifyLayout) PassengerItemLayout.this.findViewById(R.id.vl_input)).resetVerifyState();
                            } else {
                                VerifyManager.getInstance().verifyLayout((VerifyLayout) PassengerItemLayout.this.findViewById(R.id.vl_input));
                            }
                        }
                    }
                });
            }
        } else if (viewType == 0) {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4108bd6a62360914706278cf16280512", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4108bd6a62360914706278cf16280512", new Class[0], Void.TYPE);
            } else {
                // Both buttons route to this row's onClick, which updates sex and verifies the sex
                // section.
                findViewById(R.id.vl_sex).setVisibility(VISIBLE);
                findViewById(R.id.woman).setOnClickListener(this);
                findViewById(R.id.man).setOnClickListener(this);
            }
        } else if (viewType == 2) {
            // No listeners here; taps on the text reach callers only through
            // setOnRightViewClickedListener.
            findViewById(R.id.vl_text).setVisibility(VISIBLE);
        }
        View dividerView = findViewById(R.id.line);
        // Looked up for every viewType, so the margin change below also moves the input section
        // when it is hidden.
        View inputVerifyView = findViewById(R.id.vl_input);
        if (needDivider) {
            dividerView.setVisibility(VISIBLE);
        } else {
            dividerView.setVisibility(GONE);
        }
        // The input section's right margin is 20dp less than the divider's. For example, a 48px
        // divider margin on a density of 2 (20dp = 40px) gives the input 8px.
        if (dividerMarginRight != 0) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dividerView.getLayoutParams();
            marginLayoutParams.rightMargin = dividerMarginRight;
            dividerView.setLayoutParams(marginLayoutParams);
            ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) inputVerifyView.getLayoutParams();
            marginLayoutParams2.rightMargin = dividerMarginRight - DisplayUtils.dp2px(getContext(), 20.0f);
            inputVerifyView.setLayoutParams(marginLayoutParams2);
        }
        // The extra spacer view is shown or hidden on every path, including the no-attribute case,
        // where needMargin is false.
        if (needMargin) {
            findViewById(R.id.margin_view).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.margin_view).setVisibility(GONE);
        }
    }

    /**
     * Sizes the input field, not tv_select. The value is raw pixels because the attribute was read
     * with getDimensionPixelSize, and 0 (attribute absent) leaves the size unchanged.
     */
    private void setRightTextSize(int sizePx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sizePx)}, this, patchRedirect, false, "d41f80418c61e4efa7e6995809a7f3d7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sizePx)}, this, patchRedirect, false, "d41f80418c61e4efa7e6995809a7f3d7", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (sizePx > 0) {
            ((TextView) findViewById(R.id.input)).setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    /**
     * A color of 0 is treated as absent, so a fully transparent color cannot be set through this
     * path.
     */
    private void setRightTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, patchRedirect, false, "a12d87c0c5ba2421c1f73fb16930bd75", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, patchRedirect, false, "a12d87c0c5ba2421c1f73fb16930bd75", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (color != 0) {
            ((TextView) findViewById(R.id.input)).setTextColor(color);
        }
    }

    /**
     * Same 0-as-absent rule as the right color, applied to the title.
     */
    private void setLeftTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, patchRedirect, false, "182b7749bfb56a581e2ddb9c23d5b54f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, patchRedirect, false, "182b7749bfb56a581e2ddb9c23d5b54f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (color != 0) {
            ((TextView) findViewById(R.id.title)).setTextColor(color);
        }
    }

    /**
     * Pixel size for the title; 0 or less keeps the layout's size.
     */
    private void setLeftTextSize(int sizePx) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sizePx)}, this, patchRedirect, false, "d336c1b3024cd1c51f035e55be6b0565", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sizePx)}, this, patchRedirect, false, "d336c1b3024cd1c51f035e55be6b0565", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (sizePx > 0) {
            ((TextView) findViewById(R.id.title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    /**
     * Stores the title and shows it at once; null clears the title text.
     */
    public void setLeftTitle(String title) {
        if (PatchProxy.isSupport(new Object[]{title}, this, patchRedirect, false, "250486bcf0d140cca8910a5d1af5ecfc", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{title}, this, patchRedirect, false, "250486bcf0d140cca8910a5d1af5ecfc", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.leftTitle = title;
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    public String getHintText() {
        return this.hintText;
    }

    /**
     * The target depends on viewType at call time: tv_select for 2, otherwise the input, even when
     * the input is hidden.
     */
    public void setHintText(String hint) {
        if (PatchProxy.isSupport(new Object[]{hint}, this, patchRedirect, false, "48b5d4206de6e7d2d29a7d805f035af3", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hint}, this, patchRedirect, false, "48b5d4206de6e7d2d29a7d805f035af3", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.hintText = hint;
        if (viewType == 2) {
            ((TextView) findViewById(R.id.tv_select)).setHint(hint);
        } else {
            ((EditText) findViewById(R.id.input)).setHint(hint);
        }
    }

    public String getRightSelectText() {
        return this.rightSelectText;
    }

    /**
     * Always writes tv_select, whatever viewType is, and keeps the value for getRightSelectText.
     */
    public void setRightSelectText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "6dea3e8ffa0d1624620fb432bb987be7", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "6dea3e8ffa0d1624620fb432bb987be7", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.rightSelectText = text;
        ((TextView) findViewById(R.id.tv_select)).setText(text);
    }

    /**
     * When moveCursorToEnd is true, the cursor moves to the end of the new text. The emptiness check also covers
     * null, so text.length() is never called on null.
     */
    public final void setInputText(String text, boolean moveCursorToEnd) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(moveCursorToEnd ? (byte) 1 : 0)}, this, patchRedirect, false, "8532f60700771c2fb50835d12c99dbf6", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(moveCursorToEnd ? (byte) 1 : 0)}, this, patchRedirect, false, "8532f60700771c2fb50835d12c99dbf6", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ((TextView) findViewById(R.id.input)).setText(text);
        if (!TextUtils.isEmpty(text) && moveCursorToEnd) {
            ((MtEditTextWithClearButton) findViewById(R.id.input)).setSelection(((MtEditTextWithClearButton) findViewById(R.id.input)).getText().length());
        }
    }

    /**
     * Unlike setInputText, this always moves the cursor to the end of non-empty text and asks for
     * focus. If focus lands in the input for viewType 1, its callback also resets the verify
     * state.
     */
    public void setRightEditTextAndFocused(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, patchRedirect, false, "5209dace3cb3c25dae124be246101396", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, patchRedirect, false, "5209dace3cb3c25dae124be246101396", new Class[]{String.class}, Void.TYPE);
            return;
        }
        ((MtEditTextWithClearButton) findViewById(R.id.input)).setText(text);
        requestFocus();
        if (!TextUtils.isEmpty(text)) {
            ((MtEditTextWithClearButton) findViewById(R.id.input)).setSelection(((MtEditTextWithClearButton) findViewById(R.id.input)).getText().length());
        }
    }

    /**
     * Returns the input view for every viewType, visible or not.
     */
    public EditText getEditText() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b5ac3f2ab791425c87375e5da26c64b4", 4611686018427387904L, new Class[0], EditText.class) ? (EditText) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b5ac3f2ab791425c87375e5da26c64b4", new Class[0], EditText.class) : (EditText) findViewById(R.id.input);
    }

    /**
     * Reads the input's text even when another section is the one shown.
     */
    public String getRightEditText() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e4db876ac8fab0213f2962686690d8e5", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e4db876ac8fab0213f2962686690d8e5", new Class[0], String.class) : ((MtEditTextWithClearButton) findViewById(R.id.input)).getText().toString();
    }

    /**
     * Both buttons are cleared first, so at most one stays selected. A code other than 1 or 2
     * leaves both unselected but is still stored.
     */
    public final void setSex(int sexCode) {
        if (PatchProxy.isSupport(new Object[]{new Integer(sexCode)}, this, patchRedirect, false, "ffd054f6495149045fae00d24235d650", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(sexCode)}, this, patchRedirect, false, "ffd054f6495149045fae00d24235d650", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Runs before the code check, so repeated calls never leave an earlier selection behind.
        findViewById(R.id.man).setSelected(false);
        findViewById(R.id.woman).setSelected(false);
        if (sexCode == 1) {
            findViewById(R.id.man).setSelected(true);
        } else if (sexCode == 2) {
            findViewById(R.id.woman).setSelected(true);
        }
        this.sex = sexCode;
    }

    /**
     * The first parameter is not read: the patch path passes 24, and the length filter below is
     * fixed at 24 characters.
     */
    public final void setInputRestriction(int i, boolean lettersOnly) {
        if (PatchProxy.isSupport(new Object[]{24, new Byte(lettersOnly ? (byte) 1 : 0)}, this, patchRedirect, false, "5e2e9b596e5765afc3d445878e27260e", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{24, new Byte(lettersOnly ? (byte) 1 : 0)}, this, patchRedirect, false, "5e2e9b596e5765afc3d445878e27260e", new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        ((MtEditTextWithClearButton) findViewById(R.id.input)).setTransformationMethod(new InputTransformationMethod(true));
        // Captured once, when this method runs. With lettersOnly true, only ASCII letters and space are
        // allowed; otherwise the set comes from a string resource.
        final String acceptedChars = lettersOnly ? "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ " : getResources().getString(R.string.trip_iflight_input_limit_a_z);
        ((MtEditTextWithClearButton) findViewById(R.id.input)).setKeyListener(new NumberKeyListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // android.text.method.NumberKeyListener
            public final int getInputType() {
                // Plain text input type (InputType.TYPE_CLASS_TEXT) despite the numeric base
                // class.
                return 1;
            }

            @Override // android.text.method.KeyListener
            @NonNull
            public final char[] getAcceptedChars() {
                // A registered patch supplies the array instead of the captured set.
                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "336822335457eb29e310ae81ad547190", 4611686018427387904L, new Class[0], char[].class)) {
                    return (char[]) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "336822335457eb29e310ae81ad547190", new Class[0], char[].class);
                }
                return acceptedChars.toCharArray();
            }
        });
        ((MtEditTextWithClearButton) findViewById(R.id.input)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
    }

    /**
     * Replaces every existing filter with a single length limit, dropping the one
     * setInputRestriction installed.
     */
    public void setMaxLength(int maxLength) {
        if (PatchProxy.isSupport(new Object[]{new Integer(maxLength)}, this, patchRedirect, false, "ca9abd6c0dc6f31a6f4bc35b26a451f5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(maxLength)}, this, patchRedirect, false, "ca9abd6c0dc6f31a6f4bc35b26a451f5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((MtEditTextWithClearButton) findViewById(R.id.input)).setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public VerifyLayout getVerifyLayout() {
        // Picks the section by viewType: 1 gives vl_input, 0 gives vl_sex, and any other value
        // falls to vl_text. A value such as 5 therefore gets vl_text, which the constructor never
        // made visible.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d21ebd2062d69093fa9ef382cb6e97ff", 4611686018427387904L, new Class[0], VerifyLayout.class) ? (VerifyLayout) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d21ebd2062d69093fa9ef382cb6e97ff", new Class[0], VerifyLayout.class) : viewType == 1 ? (VerifyLayout) findViewById(R.id.vl_input) : viewType == 0 ? (VerifyLayout) findViewById(R.id.vl_sex) : (VerifyLayout) findViewById(R.id.vl_text);
    }

    public int getSex() {
        return this.sex;
    }

    /**
     * Attaches to the input for viewType 1 or to tv_select for 2. For 0 nothing is attached and
     * the listener is dropped.
     */
    public void setOnRightViewClickedListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, patchRedirect, false, "4635c6c740695c45e6d5e1d3fbfb2366", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, patchRedirect, false, "4635c6c740695c45e6d5e1d3fbfb2366", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else if (viewType == 1) {
            findViewById(R.id.input).setOnClickListener(onClickListener);
        } else if (viewType == 2) {
            findViewById(R.id.tv_select).setOnClickListener(onClickListener);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "aa6aeb2f26636c0deda7c4ac2d1523b4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "aa6aeb2f26636c0deda7c4ac2d1523b4", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The outside listener runs before the sex changes, so getSex inside it still returns the
        // previous value.
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        // A woman tap stores 2 and a man tap stores 1, and each is verified right away. Clicks on
        // any other view only reach the outside listener.
        if (view.getId() == R.id.woman) {
            setSex(2);
            VerifyManager.getInstance().verifyLayout(getVerifyLayout());
        } else if (view.getId() == R.id.man) {
            setSex(1);
            VerifyManager.getInstance().verifyLayout(getVerifyLayout());
        }
    }
}
