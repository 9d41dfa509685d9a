/*
 * Shows letters in upper case by giving ReplacementTransformationMethod two matching arrays: LOWER
 * holds each letter to replace, and UPPER holds its replacement at the same index. With upperCase
 * false, both arrays are empty, so no character is replaced.
 */
package com.meituan.android.intl.flight.common.utils;

import android.text.method.ReplacementTransformationMethod;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows typed letters in upper case (when upperCase is set); the text itself keeps what was typed.
 */
public class InputTransformationMethod extends ReplacementTransformationMethod {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must stay index-aligned with UPPER. For example, 'b' at index 1 is shown as UPPER[1], which
     * is 'B'.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private final boolean upperCase;

    public InputTransformationMethod(boolean upperCase) {
        this.upperCase = upperCase;
    }

    @Override
    protected char[] getOriginal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1d0a5c3e2f4a6b8c0d2e4f6a8b0c2d4", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1d0a5c3e2f4a6b8c0d2e4f6a8b0c2d4", new Class[0], char[].class);
        }
        // Both getters check upperCase the same way, so the two arrays they return always have
        // equal length.
        return upperCase ? LOWER : new char[0];
    }

    @Override
    protected char[] getReplacement() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2e1b6d4f3a5b7c9d1e3f5a7b9c1d3e5", 4611686018427387904L, new Class[0], char[].class)) {
            return (char[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2e1b6d4f3a5b7c9d1e3f5a7b9c1d3e5", new Class[0], char[].class);
        }
        // Each call with upperCase false returns a new empty array. Each call with upperCase true
        // returns the shared UPPER.
        return upperCase ? UPPER : new char[0];
    }
}
