package com.meituan.android.intl.flight.views.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Base TextWatcher whose beforeTextChanged and onTextChanged are empty, so a subclass only has to
 * implement afterTextChanged; ForwardingTextWatcher takes one as its optional listener. The
 * constructor only runs the PatchProxy check and keeps no state.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SimpleTextWatcher() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d02448ae6be2ffedfa703cb0e37fdccf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d02448ae6be2ffedfa703cb0e37fdccf", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public abstract void afterTextChanged(Editable s);
}
