/*
 * A validation rule: it receives the input's text, the strict flag and the second child's text,
 * and returns an error message, or null or empty when the input passes.
 */
package com.meituan.android.intl.flight.common.utils.verify;

/**
 * 完成返回null
 */
public interface VerifyValidator {

    String validate(String target, boolean strictCheck, String order);
}
