/*
 * Adds a callback on top of PhoneNumberTextWatcher. Each afterTextChanged first lets the parent
 * reformat an 11-character number, then passes the same Editable to an optional SimpleTextWatcher.
 * The parent detaches and reattaches this instance around its setText, so that rewrite does not
 * run this method a second time.
 */
package com.meituan.android.intl.flight.views.textwatcher;

import android.text.Editable;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ForwardingTextWatcher extends PhoneNumberTextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect2;
    /**
     * May be null; afterTextChanged then only does the formatting.
     */
    private SimpleTextWatcher listener;

    public ForwardingTextWatcher(EditText editText, SimpleTextWatcher listener) {
        super(editText);
        if (PatchProxy.isSupport(new Object[]{editText, listener}, this, changeQuickRedirect2, false, "9b4f2fc05d50299581ec645185dbfa4a", 6917529027641081856L, new Class[]{EditText.class, SimpleTextWatcher.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText, listener}, this, changeQuickRedirect2, false, "9b4f2fc05d50299581ec645185dbfa4a", new Class[]{EditText.class, SimpleTextWatcher.class}, Void.TYPE);
            return;
        }
        this.listener = listener;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect2, false, "320c5c23d30dd0aed07f8c41e4a456c7", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect2, false, "320c5c23d30dd0aed07f8c41e4a456c7", new Class[]{Editable.class}, Void.TYPE);
            return;
        }
        // Formatting runs first, so the listener is called after any reformatting has been applied
        // to the field.
        super.afterTextChanged(s);
        if (this.listener != null) {
            this.listener.afterTextChanged(s);
        }
    }
}
