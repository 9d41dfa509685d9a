/*
 * Common request parameters that toMap turns into a string map for requests. toMap starts from
 * customMap, an empty map here that a subclass may override, then adds each non-null field under a
 * fixed key. The class is also Serializable, and Gson can write it with versionName1 under
 * "version_name".
 */
package com.meituan.android.intl.flight.nethawk.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Keep
public class CommonParam implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String account;
    public String category;
    public String deviceId;
    public String fromId;
    public Integer loginMode;
    public String queryId;
    public String src;
    public String token;
    public String userId;
    public String utmSource;
    public String uuid;
    public String versionName;
    /**
     * toMap never reads this field or account; in toMap, "version_name" comes from versionName
     * instead.
     */
    @SerializedName("version_name")
    public String versionName1;
    public Integer version;

    public CommonParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee079c7ea2e46a457303c779a28af758", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee079c7ea2e46a457303c779a28af758", new Class[0], Void.TYPE);
        }
    }

    /**
     * Base map for toMap. The class and method are not final, so a subclass can supply extra
     * entries here.
     */
    public Map<String, String> customMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9c4b94aad2e08603ea3cc725154effe2", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9c4b94aad2e08603ea3cc725154effe2", new Class[0], Map.class);
        }
        return new HashMap();
    }

    /**
     * Copies customMap first, so any field added below overwrites a custom entry with the same
     * key. Null fields are left out, and the Integer fields are turned into strings. Some keys
     * differ from the field names: userId becomes "userid", deviceId "deviceid" and fromId
     * "fromid". For example, loginMode 2 with a null version gives "loginMode"→"2" and no
     * "version" key.
     */
    public Map<String, String> toMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "513ff975ad79bae71f7efff95dd64aa7", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "513ff975ad79bae71f7efff95dd64aa7", new Class[0], Map.class);
        }
        Map extCommonMap = new HashMap(customMap());
        if (this.category != null) {
            extCommonMap.put("category", this.category);
        }
        if (this.src != null) {
            extCommonMap.put("src", this.src);
        }
        if (this.utmSource != null) {
            extCommonMap.put("utmSource", this.utmSource);
        }
        if (this.uuid != null) {
            extCommonMap.put("uuid", this.uuid);
        }
        if (this.loginMode != null) {
            extCommonMap.put("loginMode", this.loginMode.toString());
        }
        if (this.userId != null) {
            extCommonMap.put("userid", this.userId);
        }
        if (this.token != null) {
            extCommonMap.put("token", this.token);
        }
        if (this.version != null) {
            extCommonMap.put("version", this.version.toString());
        }
        if (this.queryId != null) {
            extCommonMap.put("queryId", this.queryId);
        }
        if (this.deviceId != null) {
            extCommonMap.put("deviceid", this.deviceId);
        }
        if (this.versionName != null) {
            extCommonMap.put("version_name", this.versionName);
        }
        if (this.fromId != null) {
            extCommonMap.put("fromid", this.fromId);
        }
        return extCommonMap;
    }
}
