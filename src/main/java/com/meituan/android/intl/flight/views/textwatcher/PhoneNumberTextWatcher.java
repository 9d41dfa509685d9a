/*
 * Formats a phone number typed into an EditText. Once the text, with spaces removed, is exactly 11
 * characters long, it is rewritten through PhoneFormatUtils.format in groups of 3, 4 and 4
 * separated by spaces. The watcher must be registered on the same EditText it was constructed
 * with, because it detaches itself from and reattaches itself to that field around the rewrite.
 * The other two callbacks do nothing.
 */
package com.meituan.android.intl.flight.views.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.meituan.android.trafficayers.utils.PhoneFormatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PhoneNumberTextWatcher implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The field that gets rewritten; it has to be the one this watcher is attached to.
     */
    private EditText editText;

    public PhoneNumberTextWatcher(EditText editText) {
        if (PatchProxy.isSupport(new Object[]{editText}, this, changeQuickRedirect, false, "5b1eee91550d2bf7675f87d00aac0e99", 6917529027641081856L, new Class[]{EditText.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editText}, this, changeQuickRedirect, false, "5b1eee91550d2bf7675f87d00aac0e99", new Class[]{EditText.class}, Void.TYPE);
        } else {
            this.editText = editText;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "04c35673dad785356c3c4a24ba07f5db", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "04c35673dad785356c3c4a24ba07f5db", new Class[]{Editable.class}, Void.TYPE);
        } else if (s.toString().replaceAll(" ", "").length() == 11) {
            // Reformat once 11 digits are entered, without re-triggering this watcher
            this.editText.removeTextChangedListener(this);
            // Only exactly 11 non-space characters get here; 10 or 12 leave the text as typed. The
            // whole text, spaces included, is handed to format with the 3-4-4 grouping.
            this.editText.setText(PhoneFormatUtils.format(s.toString(), new int[]{3, 4, 4}, " "));
            // Places the cursor after the reformatted text so further typing continues at the end.
            this.editText.setSelection(this.editText.getText().length());
            // Re-added only after setText and setSelection; if it were registered earlier, setText
            // would call afterTextChanged again on text that still strips to 11 characters, and
            // the rewrite would run again.
            this.editText.addTextChangedListener(this);
        }
    }
}
