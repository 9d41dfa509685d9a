/*
 * Shows a centred, non-cancelable dialog for passport photo recognition and reports how it ends
 * through Listener. newInstance stores the starting status in the arguments. onViewCreated binds
 * the views and passes that status to showStatus, which swaps the image, text, buttons and
 * magnifier animation; the host can call showStatus again from the package to move between states.
 * The next button sets confirmed before dismissing, onDestroyView sets viewDestroyed before
 * teardown, and onDismiss reads both flags to decide whether to report a cancel.
 * stopMagnifierAnimation runs on each state change away from identifying and in onDestroy, so the
 * endlessly repeating animator is halted.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.trafficayers.base.fragment.TrafficRxBaseDialogFragment;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;

/**
 * Dialog shown while a passport photo is being identified. It shows one of three states:
 * identifying, success or failure. The host reacts through Listener. Every dismissal, other than
 * the one made while the view is torn down, ends in exactly one callback: onConfirmed after the
 * next button, otherwise onCancelled.
 */
public class CameraINTLDialogFragment extends TrafficRxBaseDialogFragment {
    /**
     * Consulted at the start of every method here except onDestroyView: when PatchProxy.isSupport
     * accepts the call, the work is handed to PatchProxy.accessDispatch and the method body below
     * is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Bundle key under which newInstance stores the status; onViewCreated reads it back and falls
     * back to IDENTIFYING.
     */
    private static final String ARG_STATUS = "ARG_STATUS";

    /**
     * Status codes understood by showStatus; any other value makes it dismiss the dialog, and that
     * dismissal is reported as a cancel.
     */
    private static final int IDENTIFYING = 0;
    private static final int IDENTIFY_SUCCESS = 1;
    private static final int IDENTIFY_FAIL = 2;

    /**
     * Distance in dp the magnifier slides to the right; it is set to 20 in the constructor and
     * converted to pixels each time the animation starts.
     */
    private float offsetDp;
    private ImageView closeView;
    private LinearLayout nextLayout;
    private ImageView magnifierView;
    private ImageView contentImage;
    private TextView contentText;
    /**
     * Kept so stopMagnifierAnimation can cancel it; each start replaces it with a new animator.
     */
    private ObjectAnimator magnifierAnimator;
    /**
     * Set only by the next button, before it dismisses, so onDismiss skips onCancelled for that
     * dismissal.
     */
    private boolean confirmed;
    /**
     * Set when the view is torn down, so the dismissal that follows is not reported as a cancel.
     */
    private boolean viewDestroyed;

    /**
     * May be null; every callback site checks it first, so without a listener the dialog still
     * closes but reports nothing.
     */
    Listener listener;
    Subscription subscription;

    public interface Listener {
        /**
         * camera 相关页面取消时调用
         */
        void onCancelled();

        /**
         * camera 相关页面点击继续后调用
         */
        void onConfirmed();
    }

    public CameraINTLDialogFragment() {
        // The field defaults below are assigned only when PatchProxy declines the call.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3e72d07b1a8db0fe4aa76bc3d1296b2b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3e72d07b1a8db0fe4aa76bc3d1296b2b", new Class[0], Void.TYPE);
        } else {
            offsetDp = 20; // magnifier 移动的偏移量 20dp
            confirmed = false;
        }
    }

    /**
     * Builds the dialog for a starting status, which must be one of the three codes; any other
     * value makes the dialog dismiss itself as soon as its view is created.
     */
    public static CameraINTLDialogFragment newInstance(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, null, patchRedirect, true, "0bbd23d1c2cefe949fd2c65b396a8239", 4611686018427387904L, new Class[]{Integer.TYPE}, CameraINTLDialogFragment.class)) {
            return (CameraINTLDialogFragment) PatchProxy.accessDispatch(new Object[]{new Integer(status)}, null, patchRedirect, true, "0bbd23d1c2cefe949fd2c65b396a8239", new Class[]{Integer.TYPE}, CameraINTLDialogFragment.class);
        }
        CameraINTLDialogFragment fragment = new CameraINTLDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("gravity", Gravity.CENTER);
        bundle.putInt(ARG_STATUS, status);
        bundle.putInt("animation", R.style.trip_iflight_dialog_alpha);
        fragment.setArguments(bundle);
        // Because the dialog is not cancelable, the back key and outside touches do not close it.
        // It ends only through the close button, the next button, an unknown status or an explicit
        // dismiss call.
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * 将fragment居中显示
     *
     * @param dialog 默认的dialog
     */
    @Override
    public final void configureWindow(Dialog dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "4ea8203bd6b32c832df568ff6ffb6d92", 4611686018427387904L, new Class[]{Dialog.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "4ea8203bd6b32c832df568ff6ffb6d92", new Class[]{Dialog.class}, Void.TYPE);
            return;
        }
        super.configureWindow(dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width less 58dp on each side. For example, a 1080px-wide screen
        // at density 3 loses 174px per side, which gives 732px.
        params.width = DisplayUtils.getScreenWidth(getContext())
                - DisplayUtils.dp2px(getContext(), 58) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "bc2a6679e3880271607514e67b8af489", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "bc2a6679e3880271607514e67b8af489", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.trip_iflight_fragment_dialog_intl_camera, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "50460716cb97f4aa2d7aaae883e27d91", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, patchRedirect, false, "50460716cb97f4aa2d7aaae883e27d91", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        closeView = (ImageView) view.findViewById(R.id.iv_intl_camera_dialog_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "395490f02aaff8f79e9276fdaffcb2bc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "395490f02aaff8f79e9276fdaffcb2bc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The close button dismisses without setting confirmed, so onDismiss reports
                // onCancelled. The state-loss variant lets this run even after the host's state
                // has been saved.
                dismissAllowingStateLoss();
            }
        });
        nextLayout = (LinearLayout) view.findViewById(R.id.ll_intl_camera_dialog_next);
        nextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "d998cc60933cdabb063949ffe29e24ae", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "d998cc60933cdabb063949ffe29e24ae", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // confirmed is set before the listener call and the dismissal, so onDismiss, which
                // runs as a result of dismissing, does not also report a cancel.
                CameraINTLDialogFragment.this.confirmed = true;
                if (listener != null) {
                    listener.onConfirmed();
                }
                dismissAllowingStateLoss();
            }
        });
        magnifierView = (ImageView) view.findViewById(R.id.iv_intl_camera_dialog_magnifier);
        contentImage = (ImageView) view.findViewById(R.id.iv_intl_camera_dialog_content);
        contentText = (TextView) view.findViewById(R.id.tv_intl_camera_dialog_content);
        // Missing arguments and a missing key both fall back to IDENTIFYING.
        int status = IDENTIFYING;
        if (getArguments() != null) {
            status = getArguments().getInt(ARG_STATUS, IDENTIFYING);
        }
        showStatus(status);
    }

    void showStatus(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, patchRedirect, false, "d52d2b46ddb9e6af21ad2fccf59254ad", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(status)}, this, patchRedirect, false, "d52d2b46ddb9e6af21ad2fccf59254ad", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Does nothing when the fragment is not attached, because the views and resources used
        // below need a live host; a call after detach is ignored.
        if (!isAdded() || isDetached()) {
            return;
        }
        switch (status) {
            case IDENTIFYING:
                // IDENTIFYING 显示叉叉按钮，不显示继续按钮，显示图片，显示Magnifier，Magnifier水平来回移动动画
                closeView.setVisibility(View.VISIBLE);
                // The padding under the text is 24dp when the close button shows and 12dp when the
                // next button takes the space below.
                contentText.setPadding(0, 0, 0, DisplayUtils.dp2px(getContext(), 24));
                nextLayout.setVisibility(View.GONE);
                contentImage.setImageResource(R.drawable.trip_iflight_intl_camera_identify_bg);
                contentText.setText(getResources().getText(R.string.trip_iflight_intl_camera_identifying));
                startMagnifierAnimation();
                break;
            case IDENTIFY_SUCCESS:
                // IDENTIFY_SUCCESS 显示继续按钮，不显示叉叉按钮，显示图片，不显示Magnifier，关闭Magnifier移动动画
                closeView.setVisibility(View.GONE);
                contentText.setPadding(0, 0, 0, DisplayUtils.dp2px(getContext(), 12));
                nextLayout.setVisibility(View.VISIBLE);
                contentImage.setImageResource(R.drawable.trip_iflight_intl_camera_identify_success);
                contentText.setText(getResources().getText(R.string.trip_iflight_intl_camera_identify_success));
                stopMagnifierAnimation();
                break;
            case IDENTIFY_FAIL:
                // IDENTIFY_FAIL 显示叉叉按钮，不显示继续按钮，显示图片，不显示Magnifier，关闭Magnifier移动动画
                closeView.setVisibility(View.VISIBLE);
                contentText.setPadding(0, 0, 0, DisplayUtils.dp2px(getContext(), 24));
                nextLayout.setVisibility(View.GONE);
                contentImage.setImageResource(R.drawable.trip_iflight_intl_camera_identify_fail);
                contentText.setText(getResources().getText(R.string.trip_iflight_intl_camera_identify_fail));
                stopMagnifierAnimation();
                break;
            default:
                // Unlike the buttons, this uses plain dismiss rather than the state-loss variant.
                // onDismiss then reports onCancelled because confirmed is still false.
                dismiss();
                break;
        }
    }

    // Magnifier 水平来回移动的动画
    private void startMagnifierAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9b310499d395aa579eaa1a1c130bdc0e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9b310499d395aa579eaa1a1c130bdc0e", new Class[0], Void.TYPE);
            return;
        }
        // With the default 20dp at density 3 this is 60px. The magnifier slides from its laid-out
        // position to 60px right over 800ms, REVERSE brings it back, and INFINITE repeats this
        // until cancel is called.
        int offset = DisplayUtils.dp2px(getContext(), offsetDp);
        magnifierView.setVisibility(View.VISIBLE);
        // Each call creates a new animator; the field keeps only the latest one.
        magnifierAnimator = ObjectAnimator.ofFloat(magnifierView, "translationX", new float[]{0, offset});
        magnifierAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        magnifierAnimator.setDuration(800);
        magnifierAnimator.setRepeatCount(ValueAnimator.INFINITE);
        magnifierAnimator.setRepeatMode(ValueAnimator.REVERSE);
        magnifierAnimator.start();
    }

    // 停止 Magnifier 水平来回移动的动画
    private void stopMagnifierAnimation() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "192546f162ea14d66373603990821b5c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "192546f162ea14d66373603990821b5c", new Class[0], Void.TYPE);
            return;
        }
        // magnifierView is hidden only while the fragment is attached; the animator is cancelled
        // either way, but only if it is running.
        if (isAdded()) {
            magnifierView.setVisibility(View.GONE);
        }
        if (magnifierAnimator != null && magnifierAnimator.isRunning()) {
            magnifierAnimator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5078563774e26628c3be70e7e5622926", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5078563774e26628c3be70e7e5622926", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Stops the infinitely repeating animator when the fragment is destroyed.
        stopMagnifierAnimation();
    }

    @Override
    public void onDestroyView() {
        // Set before super.onDestroyView, so any dismissal triggered during the superclass
        // teardown already sees the flag and is not reported as a cancel.
        viewDestroyed = true;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.isSupport(new Object[]{dialog}, this, patchRedirect, false, "288d7ba170b1e97af3b911dd9cece71f", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialog}, this, patchRedirect, false, "288d7ba170b1e97af3b911dd9cece71f", new Class[]{DialogInterface.class}, Void.TYPE);
            return;
        }
        // Any dismissal not preceded by the next button, and not caused by view teardown, counts as
        // a cancel. This covers the close button and the unknown-status path.
        if (!confirmed && !viewDestroyed && listener != null) {
            listener.onCancelled();
        }
        // onCancelled fires before the superclass handles the dismissal.
        super.onDismiss(dialog);
    }
}
