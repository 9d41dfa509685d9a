/*
 * Requests runtime permissions by starting MtPermissionActivity and passes the outcome to a
 * PermissionCallback. The constructor loads the default dialog texts and registers the helper on
 * PermissionBus. The caller then sets permissions and permissionCallback and calls
 * requestPermissions, which reports a grant at once below API 23 or else launches the activity
 * with these values as extras. The result comes back as a PermissionResultEvent to
 * onPermissionResult, which calls onGranted or onDenied and unregisters from the bus. Each method
 * first asks PatchProxy.isSupport whether a patch through patchRedirect replaces it; if so, it
 * runs accessDispatch and returns.
 */
package com.meituan.android.intl.flight.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.meituan.android.intl.flight.R;
import com.meituan.android.mtpermission.MtPermissionActivity;
import com.meituan.android.mtpermission.busevent.PermissionBus;
import com.meituan.android.mtpermission.busevent.PermissionResultEvent;
import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

/**
 * Describe:权限帮助类
 */
public final class PermissionHelper {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * 需要申请的权限
     */
    public String[] permissions;

    /**
     * 权限申请结果回调
     */
    public PermissionCallback permissionCallback;

    /**
     * 作用的上下文环境
     */
    public WeakReference<Context> contextRef;

    /**
     * 拒绝申请后弹出的警告语
     */
    public String denyMessage;

    /**
     * 取消按钮文本
     */
    public String cancelText;

    /**
     * 跳转设置按钮文本
     */
    public String settingText;

    /**
     * 是否显示跳转设置按钮
     */
    public boolean showSettingButton;

    public PermissionHelper(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "cea23590c3d55692ddee90b024efdd4c", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "cea23590c3d55692ddee90b024efdd4c", new Class[]{Context.class}, void.class);
            return;
        }
        // Defaults to true and is sent as the setting_button extra, so a caller must set it to
        // false before requestPermissions to change it.
        showSettingButton = true;
        // The context is held weakly. If it is collected, checkPermission launches nothing and
        // onPermissionResult skips the callback.
        contextRef = new WeakReference<>(context);
        // Registration has to exist before the activity starts, so that the result event reaches
        // this instance; onPermissionResult removes it.
        PermissionBus.getInstance().register(this);
        //初始化提示信息
        denyMessage = context.getString(R.string.trip_hplus_mtpermission_deny_content);
        cancelText = context.getString(R.string.trip_hplus_mtpermission_close);
        settingText = context.getString(R.string.trip_hplus_mtpermission_setting);
    }

    /**
     * 权限申请后的回调
     * @param event 权限回调事件
     */
    @Subscribe
    public void onPermissionResult(PermissionResultEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, patchRedirect, false, "aad7ff9d46a40d50fb4a36dc1209f951", 4611686018427387904L, new Class[]{PermissionResultEvent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, patchRedirect, false, "aad7ff9d46a40d50fb4a36dc1209f951", new Class[]{PermissionResultEvent.class}, void.class);
            return;
        }
        // The callback runs only while the context is still reachable and a callback is set;
        // otherwise the event is dropped.
        Context context = contextRef.get();
        if (context != null && permissionCallback != null) {
            if (event.granted) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied(event.denyResult);
            }
        }
        // The helper unregisters after the first result event, so later requests through the same
        // instance get no result delivered here.
        PermissionBus.getInstance().unregister(this);
    }

    /**
     * 申请权限
     */
    public void requestPermissions() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1331ef57d1cae103a8e11c4a1ad476ad", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1331ef57d1cae103a8e11c4a1ad476ad", new Class[0], void.class);
            return;
        }
        // If no callback is set, nothing is requested and nothing is reported.
        if (permissionCallback != null) {
            //6.0 以下 不进行权限申请
            if (Build.VERSION.SDK_INT < 23) {
                // Runtime permission requests exist only from API 23, so older devices are
                // reported as granted without showing any screen.
                permissionCallback.onGranted();
                return;
            }

            //权限检查
            checkPermission();
        }
    }

    /**
     * 权限检查
     */
    private void checkPermission() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b2367e5e4085d1aafe91c4af73c82f8d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b2367e5e4085d1aafe91c4af73c82f8d", new Class[0], void.class);
            return;
        }
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        //执行权限申请
        Intent intent = new Intent(context, MtPermissionActivity.class);
        // These extras carry the fields set on this helper, plus the package name taken from the
        // context.
        intent.putExtra("permissions", permissions);
        intent.putExtra("deny_message", denyMessage);
        intent.putExtra("cancel_text", cancelText);
        intent.putExtra("setting_text", settingText);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button", showSettingButton);
        // NEW_TASK lets the activity start from a context that is not an Activity, such as an
        // application context, which Android otherwise rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
