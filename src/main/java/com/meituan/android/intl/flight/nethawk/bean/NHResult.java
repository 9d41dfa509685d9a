/*
 * Generic response wrapper that pairs a message and an API code with a typed data payload.
 */
package com.meituan.android.intl.flight.nethawk.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 *  服务端接口统一返回结构
 */
public final class NHResult<T> implements NHResponse, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String msg;
    public String apiCode;
    public T data;
}
