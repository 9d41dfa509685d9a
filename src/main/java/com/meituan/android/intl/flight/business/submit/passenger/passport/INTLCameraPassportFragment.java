/*
 * Runs a full-screen passport capture page: once camera permission is granted it opens the back
 * camera into a SurfaceView, lets the user shoot a photo or pick a JPEG from the gallery, and
 * hands the resulting bitmap to PassportScanner for recognition. Both image paths end in
 * showScanResult. One shared CameraINTLDialogFragment, driven by showDialog with states 0, 1 and
 * 2, reports progress. Confirming it finishes the page, first opening the passenger edit screen
 * when scan data is present; cancelling it restarts the preview. The camera follows the lifecycle:
 * onPause stops and releases it, and onResume reopens it through requestCameraPermission, with the
 * paused flag shared by both and by the dialog listener. While the torch is off, a preview
 * callback samples frame brightness and shows a light tip after three dark samples, and a per-user
 * set in shared preferences decides whether the first-run tip appears.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.hplus.ripper.block.Block;
import com.meituan.android.hplus.ripper.model.RipperEventBus;
import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.passenger.FlightNewPassengerEditActivity;
import com.meituan.android.intl.flight.business.submit.passenger.FlightPassportScanShowcaseDialogFragment;
import com.meituan.android.intl.flight.common.utils.FlightErrorUtils;
import com.meituan.android.intl.flight.common.utils.PermissionDialogHelper;
import com.meituan.android.intl.flight.common.utils.PermissionHelper;
import com.meituan.android.intl.flight.model.international.INTLIDScanData;
import com.meituan.android.mtpermission.PermissionCallback;
import com.meituan.android.trafficayers.base.ripper.fragment.TrafficContainerDetailFragment;
import com.meituan.android.trafficayers.utils.ClickUtils;
import com.meituan.android.trafficayers.utils.TrafficActivityUtils;
import com.meituan.android.trafficayers.utils.TrafficSharedPrefUtils;
import com.meituan.hotel.android.compat.passport.PassportCompat;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.Iceberg;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 国际护照摄像页面
 */
public class INTLCameraPassportFragment extends TrafficContainerDetailFragment implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class and its inner classes;
     * when a check succeeds, PatchProxy.accessDispatch handles the call and the method body that
     * follows is skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Bundle keys written by newInstance and read back by onCreate, so the two must stay in step.
     */
    private static final String argForwardDate = "forwardDate";
    private static final String argBackwardDate = "backwardDate";
    private static final String argIsReqPhone = "isReqPhone";

    private SurfaceView previewSurface;//预览界面
    private RelativeLayout lightLayout;//闪光灯布局
    private RelativeLayout photoLayout;//相册布局
    private RelativeLayout shotLayout;//拍照结果显示布局
    private RelativeLayout demoLayout;//展示布局

    private ImageView closeImage;
    private ImageView resultImage;//扫描结果图片
    private ImageView lightImage;

    private TextView lightTipView;
    private TextView picTipView;
    private TextView takePictureTipView;

    private Button captureButton;

    /**
     * Overlay whose computeFrameRange result gives the y positions used to place demoLayout and
     * picTipView once the camera has opened.
     */
    private INTLCameraCoverView coverView;

    private View rootView;
    /**
     * Activity-level view, not part of rootView; onCreateView paints it black and the camera grant
     * path clears its background when the preview becomes visible.
     */
    private View contentView;
    /**
     * Overlay that takePicture fades from alpha 1 to 0 as a shutter flash.
     */
    private View whiteView;

    /**
     * Each request builds a new helper; the previous helper's callback is nulled first, and
     * onDestroy nulls both, so only the latest request can act on a result.
     */
    private PermissionHelper cameraPermission;
    private PermissionHelper storagePermission;

    /**
     * Null before the first open and after releaseCamera; openCamera only runs the full setup when
     * this is null, otherwise it just rebinds and restarts the held camera.
     */
    private Camera camera;

    /**
     * With the declared value 90, takePictureHandler takes the branch that stretches the shot to
     * the full surface size; 0 or 180 would keep the aspect ratio instead.
     */
    private int pictureRotation = 90;//拍照时的旋转角度
    /**
     * Overwritten by openCamera with the computed orientation; any value other than 90 adds a
     * further 180 degree turn to captured photos.
     */
    private int displayOrientation = 90;//相机显示角度

    /**
     * Starts true so the first onResume opens the camera; while true, the dialog listener's
     * onCancelled does not restart a preview on a camera that onPause has released.
     */
    private boolean paused = true;
    /**
     * Set once the low-light tip has fired; after that setupBrightnessCallback registers no frame
     * callback, and this class never sets it back to false.
     */
    public boolean detected = false;
    /**
     * Recognition result stored through setScanData; onConfirmed only launches the edit screen
     * when it is non-null.
     */
    private INTLIDScanData scanData = null;
    /**
     * Placeholder -1 until onCreate copies the arguments; the dates and reqPhone are forwarded
     * unchanged to FlightNewPassengerEditActivity.newIntent.
     */
    private long forwardDate = -1;
    private long backwardDate = -1;
    private boolean reqPhone = false;

    public INTLCameraPassportFragment() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "bc271299b065cfbdb7207a66802945ec", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "bc271299b065cfbdb7207a66802945ec", new Class[0], void.class);
        }
    }

    @Override
    public final List<ViewGroup> getChildViews() {
        return null;
    }

    @Override
    public final List<Block> getBlocks(ViewGroup root) {
        return null;
    }

    @Override
    public final RipperEventBus getModel() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "e7e7d7c1d8363de885e184a9cfc62005", 4611686018427387904L, new Class[0], RipperEventBus.class)) {
            return (RipperEventBus) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "e7e7d7c1d8363de885e184a9cfc62005", new Class[0], RipperEventBus.class);
        }
        // The event bus is created lazily on the first call, and every later call returns that
        // same instance.
        if (model == null) {
            model = new RipperEventBus();
        }
        return model;
    }

    public static INTLCameraPassportFragment newInstance(long forwardDate, long backwardDate, boolean isReqPhone){
        if (PatchProxy.isSupport(new Object[]{new Long(forwardDate), new Long(backwardDate), new Byte(isReqPhone ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "da21d5139e8ab8d515af5ef270672cf1", 4611686018427387904L, new Class[]{long.class, long.class, boolean.class}, INTLCameraPassportFragment.class)){
            return (INTLCameraPassportFragment)PatchProxy.accessDispatch(new Object[]{new Long(forwardDate), new Long(backwardDate), new Byte(isReqPhone ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, "da21d5139e8ab8d515af5ef270672cf1", new Class[]{long.class, long.class, boolean.class}, INTLCameraPassportFragment.class);
        }
        // The values travel in the arguments bundle, which the framework keeps when it recreates
        // the fragment, so onCreate can always read them back.
        INTLCameraPassportFragment fragment = new INTLCameraPassportFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(argForwardDate, forwardDate);
        bundle.putLong(argBackwardDate, backwardDate);
        bundle.putBoolean(argIsReqPhone, isReqPhone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, quickRedirect, false, "921d5d69acbc4f8b1f193e19862b3eed", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, quickRedirect, false, "921d5d69acbc4f8b1f193e19862b3eed", new Class[]{Bundle.class}, void.class);
            return;
        }
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Reads back what newInstance stored; a missing key yields Bundle's defaults of 0 and
        // false rather than the -1 field defaults.
        forwardDate = arguments.getLong(argForwardDate);
        backwardDate = arguments.getLong(argBackwardDate);
        reqPhone = arguments.getBoolean(argIsReqPhone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "8f169dbd1d1b3ca30322bc99f3858edc", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, "8f169dbd1d1b3ca30322bc99f3858edc", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The root starts GONE and the activity content turns black; the camera grant path reveals
        // the root only after openCamera succeeds, so the controls appear together with a live
        // preview.
        rootView = inflater.inflate(R.layout.trip_iflight_fragment_intl_camera, container, false);
        contentView = getActivity().findViewById(R.id.content);
        contentView.setBackgroundColor(getContext().getResources().getColor(R.color.trip_iflight_default_black));
        rootView.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * 拍照完成回调
     */
    private Camera.PictureCallback takePictureHandler = new Camera.PictureCallback() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public final void onPictureTaken(byte[] data, Camera camera) {
            if (PatchProxy.isSupport(new Object[]{data, camera}, this, quickRedirect, false, "0be0e69d9e269f7f1953d747ee888ca0", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{data, camera}, this, quickRedirect, false, "0be0e69d9e269f7f1953d747ee888ca0", new Class[]{byte[].class, Camera.class}, void.class);
                return;
            }
            // JPEG callback for camera.takePicture. The dialog shows state 0, the flash is turned
            // off and the preview stopped on the calling thread, then decoding, rotation and
            // scaling run on the computation scheduler and the bitmap returns on the main thread
            // to showScanResult.
            showDialog(0);
            turnOffFlash();
            // The preview stays stopped while the result is shown; onCancelled restarts it when
            // the dialog is closed.
            INTLCameraPassportFragment.this.camera.stopPreview();
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void call(Subscriber<? super Bitmap> subscriber) {
                    if (PatchProxy.isSupport(new Object[]{subscriber}, this, quickRedirect, false, "4a7d134beb9e43bed3efb386c9e7eea5", 4611686018427387904L, new Class[]{Subscriber.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{subscriber}, this, quickRedirect, false, "4a7d134beb9e43bed3efb386c9e7eea5", new Class[]{Subscriber.class}, void.class);
                        return;
                    }

                    // An exception thrown while decoding, rotating or scaling in this block
                    // reaches onError below, which switches the dialog to state 2.
                    Bitmap rotateBitmap = BitmapRotator.rotateBitmap(BitmapFactory.decodeByteArray(data, 0, data.length), pictureRotation);
                    // 显示角度不是90度时再翻转180度
                    if (displayOrientation != 90) {
                        rotateBitmap = BitmapRotator.rotateBitmap(rotateBitmap, 180);
                    }

                    Bitmap compressionBitmap = null;
                    // Rotations of 90 or 270 stretch the bitmap to exactly the surface size. Other
                    // rotations keep the aspect ratio at surface width, e.g. a 1000x500 bitmap on
                    // a 1080-wide surface becomes 1080 x (1080 / 1000 * 500) = 540.
                    if (pictureRotation == 90 || pictureRotation == 270) {
                        compressionBitmap = Bitmap.createScaledBitmap(rotateBitmap,
                                previewSurface.getWidth(),
                                previewSurface.getHeight(), true);
                    } else {
                        compressionBitmap = Bitmap.createScaledBitmap(rotateBitmap,
                                previewSurface.getWidth(),
                                (int) (previewSurface.getWidth() / (double) rotateBitmap.getWidth() * rotateBitmap.getHeight()),
                                true);
                    }
                    subscriber.onNext(compressionBitmap);
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                public static ChangeQuickRedirect quickRedirect;
                @Override
                public final void onCompleted() {

                }

                @Override
                public final void onError(Throwable e) {
                    if (PatchProxy.isSupport(new Object[]{e}, this, quickRedirect, false, "21435fa47e761e6cdc02041cfe03f978", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{e}, this, quickRedirect, false, "21435fa47e761e6cdc02041cfe03f978", new Class[]{Throwable.class}, void.class);
                        return;
                    }
                    // State 2 also arms showDialog's two-second auto-dismiss timer.
                    showDialog(2);
                }

                @Override
                public final void onNext(Bitmap result) {
                    if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "dd69eaae7d53e496ce9fd4cba1c59312", 4611686018427387904L, new Class[]{Bitmap.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "dd69eaae7d53e496ce9fd4cba1c59312", new Class[]{Bitmap.class}, void.class);
                        return;
                    }
                    // Runs on the main thread because of observeOn, so showScanResult may touch
                    // views.
                    showScanResult(result);
                }
            });
        }
    };

    /**
     * 展示拍照结果并上传识别
     */
    private void showScanResult(Bitmap result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "4bc8675c9feb4c9200c6908840920d43", 4611686018427387904L, new Class[]{Bitmap.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "4bc8675c9feb4c9200c6908840920d43", new Class[]{Bitmap.class}, void.class);
            return;
        }
        // The result overlay covers the stopped preview; photoTaken is set before the upload
        // starts and is cleared again in onCancelled.
        shotLayout.setVisibility(View.VISIBLE);
        resultImage.setImageBitmap(result);
        INTLCameraPassportFragment.this.photoTaken = true;
        // Success stores the scan and shows state 1; any failure arms the album tip and shows state 2.
        PassportScanner.uploadScanImage(getActivity(), result, new PassportScanResultCallback(this));
    }

    /**
     * 关闭闪光灯
     */
    private void turnOffFlash() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "182a9d4ac64b70133c825092ef48dee1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "182a9d4ac64b70133c825092ef48dee1", new Class[0], void.class);
            return;
        }
        // Unlike turnOffTorch, this switches any flash mode that is not off, torch included, and
        // applies it with setParameters; a null or empty mode leaves the camera untouched. It runs
        // right after a shot, before stopPreview.
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            if (params != null && !TextUtils.isEmpty(params.getFlashMode()) && !params.getFlashMode().equals(Camera.Parameters.FLASH_MODE_OFF)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                lightImage.setSelected(false);
                camera.setParameters(params);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "ccf16889a9f6b503732c3554316e049a", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, quickRedirect, false, "ccf16889a9f6b503732c3554316e049a", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        TrafficActivityUtils.setWindowMode(getActivity(), false);

        // demoShown defaults to true and becomes false only when the current user's id, turned
        // into a string, is missing from the stored set; the camera grant path then shows the
        // first-run tip and records the id.
        Set<String> set = TrafficSharedPrefUtils.getStringSet(TrafficSharedPrefUtils.getPreferences(this.getContext()), DETECT_KEY_SET);
        if (!set.contains(PassportCompat.getInstance(getContext()).getUserId(getContext()) + "")) {
            this.demoShown = false;
        }

        initViewComponent();

        Activity activity = getActivity();
        // Sets a fixed screenBrightness on this activity's window; the value finally written lies
        // in the 0 to 1 range that the attribute uses.
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(178)}, this, quickRedirect, false, "b4c8778f6899019e8895cfc1c9ac8a4c", 4611686018427387904L, new Class[]{Activity.class, int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(178)}, this, quickRedirect, false, "b4c8778f6899019e8895cfc1c9ac8a4c", new Class[]{Activity.class, int.class}, void.class);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // 屏幕亮度设为 178/255
            lp.screenBrightness = 178.0F;
            lp.screenBrightness = 0.69803923F;
            activity.getWindow().setAttributes(lp);
        }
    }

    /**
     * 初始化 View 各个组件
     */
    private void initViewComponent() {

        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "874df8ebf31f553d9fe9880bddfb7895", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "874df8ebf31f553d9fe9880bddfb7895", new Class[0], void.class);
            return;
        }

        // Every lookup goes through rootView from onCreateView, so this must run after the view is
        // inflated, as onViewCreated does.
        this.previewSurface = (SurfaceView) rootView.findViewById(R.id.surfaceview_trip_intl_camera_preview);
        this.captureButton = (Button) rootView.findViewById(R.id.v_intl_camera_button);
        this.lightLayout = (RelativeLayout) rootView.findViewById(R.id.rl_intl_camera_light);
        this.lightImage = (ImageView) rootView.findViewById(R.id.iv_intl_camera_light);
        this.resultImage = (ImageView) rootView.findViewById(R.id.iv_intl_camera_result);
        this.shotLayout = (RelativeLayout) rootView.findViewById(R.id.rl_intl_camera_shot);
        // FIT_CENTER shows the whole scaled result without cropping.
        this.resultImage.setScaleType(ImageView.ScaleType.FIT_CENTER);

        this.takePictureTipView = rootView.findViewById(R.id.tv_intl_camera_take_picture_tip);
        this.lightTipView = rootView.findViewById(R.id.tv_intl_camera_light_tip);
        this.picTipView = rootView.findViewById(R.id.tv_intl_camera_pic_tip);

        this.demoLayout = rootView.findViewById(R.id.rl_intl_camera_demo);

        this.demoLayout.setOnClickListener(this);

        this.coverView = rootView.findViewById(R.id.v_intl_camera_cover);
        this.closeImage = rootView.findViewById(R.id.iv_intl_camera_close);
        this.closeImage.setOnClickListener(this);
        FlightErrorUtils.applyMargin(getActivity(), R.dimen.trip_iflight_camera_leftright_margin, this.closeImage);

        this.whiteView = rootView.findViewById(R.id.v_intl_camera_white);
        this.photoLayout = rootView.findViewById(R.id.rl_intl_camera_photo);

        this.photoLayout.setOnClickListener(this);
        this.captureButton.setOnClickListener(this);
        // The light, album and capture controls start unclickable; their listeners are set now,
        // and the camera grant path turns clickability on only after openCamera succeeds.
        this.photoLayout.setClickable(false);
        this.captureButton.setClickable(false);
        this.lightLayout.setClickable(false);
        this.lightLayout.setOnClickListener(this);
        // Registering this callback makes surfaceCreated fire once the surface exists, which
        // starts the camera permission request.
        this.previewSurface.getHolder().addCallback(this);
    }

    private void showDialog(int tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, quickRedirect, false, "68b7260ef2bdb99a7db1c24e106b3a73", 4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, quickRedirect, false, "68b7260ef2bdb99a7db1c24e106b3a73", new Class[]{int.class}, void.class);
            return;
        }

        // The request is dropped when the fragment is detached or the activity is gone or
        // finishing, since a dialog cannot be shown then.
        final FragmentActivity activity = getActivity();
        if  (!isAdded() || activity == null || activity.isFinishing()) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Looking up by cameraTag keeps a single dialog: the first call creates and shows it with
        // the given state, and later calls switch the state of the one already present.
        CameraINTLDialogFragment dialogFragment = (CameraINTLDialogFragment) fragmentManager.findFragmentByTag(cameraTag);

        if (dialogFragment == null) {
            // Only a newly created dialog gets dialogListener here; one found by tag keeps the
            // listener it already holds.
            dialogFragment = CameraINTLDialogFragment.newInstance(tag);
            dialogFragment.listener = dialogListener;
            dialogFragment.show(fragmentManager, cameraTag);
        } else if (tag == 2) {
            if (PatchProxy.isSupport(new Object[0], dialogFragment, CameraINTLDialogFragment.patchRedirect, false, "0e1ccab1bde76a33dc22f9eb9a9c59f0", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], dialogFragment, CameraINTLDialogFragment.patchRedirect, false, "0e1ccab1bde76a33dc22f9eb9a9c59f0", new Class[0], void.class);
            } else {
                dialogFragment.showStatus(2);
            }
        } else if (tag == 0) {
            if (PatchProxy.isSupport(new Object[0], dialogFragment, CameraINTLDialogFragment.patchRedirect, false, "588de55cd74cedc19b9398209237d6ae", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], dialogFragment, CameraINTLDialogFragment.patchRedirect, false, "588de55cd74cedc19b9398209237d6ae", new Class[0], void.class);
            } else {
                dialogFragment.showStatus(0);
            }
        } else if (tag == 1) {
            if (PatchProxy.isSupport(new Object[0], dialogFragment, CameraINTLDialogFragment.patchRedirect, false, "901152e4b0d7513909066a3653dbdea6", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], dialogFragment, CameraINTLDialogFragment.patchRedirect, false, "901152e4b0d7513909066a3653dbdea6", new Class[0], void.class);
            } else {
                dialogFragment.showStatus(1);
            }
        }

        // A pending auto-dismiss timer is cancelled on every call, so a later state, e.g. 0 for a
        // new picture shortly after a 2, is not closed by the earlier timer.
        Subscription subscription = dialogFragment.subscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        dialogFragment.subscription = null;
        // State 2 closes itself after two seconds. The weak reference lets the dialog be collected
        // meanwhile, the check skips one already gone or hidden, and dismissAllowingStateLoss
        // avoids an exception when state has already been saved.
        if (tag == 2) {
            final WeakReference<CameraINTLDialogFragment> reference = new WeakReference<>(dialogFragment);
            dialogFragment.subscription = Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect quickRedirect;
                @Override
                public final void call(Object o) {
                    if (PatchProxy.isSupport(new Object[]{o}, this, quickRedirect, false, "e0bb1a3d3e9a830b699e483a1e57c94f", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, quickRedirect, false, "e0bb1a3d3e9a830b699e483a1e57c94f", new Class[]{Object.class}, void.class);
                        return;
                    }
                    CameraINTLDialogFragment fragment = reference.get();
                    if (fragment != null && fragment.getDialog() != null && fragment.getDialog().isShowing()) {
                        fragment.dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    /**
     * 显示提示文案，4秒后自动隐藏
     */
    private void showDemoTips(TextView tipView) {
        if (PatchProxy.isSupport(new Object[]{tipView}, this, quickRedirect, false, "8c4c04e1e0a52a7747fa0ccc68d853f1", 4611686018427387904L, new Class[]{TextView.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tipView}, this, quickRedirect, false, "8c4c04e1e0a52a7747fa0ccc68d853f1", new Class[]{TextView.class}, void.class);
            return;
        }
        // The tip view's tag holds its current hide timer; a repeated call cancels that timer and
        // starts a fresh four seconds, e.g. calls at 0 s and 3 s hide the tip at 7 s.
        if (tipView != null) {
            tipView.setVisibility(View.VISIBLE);
            if (tipView.getTag() != null && tipView.getTag() instanceof Subscription) {
                Subscription previous = (Subscription) tipView.getTag();
                if (!previous.isUnsubscribed()) {
                    previous.unsubscribe();
                }
            }
            final WeakReference<TextView> reference = new WeakReference<>(tipView);
            // DemoTipHideAction receives a weak reference, so the pending timer does not hold the
            // view.
            tipView.setTag(Observable.timer(4L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DemoTipHideAction(this, reference)));
        }
    }

    //Dialog监听接口
    private CameraINTLDialogFragment.Listener dialogListener = new CameraINTLDialogFragment.Listener() {
        public static ChangeQuickRedirect quickRedirect;
        @Override
        public final void onCancelled() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "25228d379fa3803ea9aa2aa2f156ce0d", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "25228d379fa3803ea9aa2aa2f156ce0d", new Class[0], void.class);
                return;
            }
            //demo过程中
            if (tipPending) {
                tipPending = false;
                showDemoTips(picTipView);
            }

            // Resets the capture state: drops the result, cancels any scan request in flight and
            // hides the shot overlay so the live preview is visible again.
            photoTaken = false;
            PassportScanner.cancelRequest();
            shotLayout.setVisibility(View.GONE);
            resultImage.setImageBitmap(null);
            // Restarts only while resumed; when paused the camera has been released and onResume
            // reopens it. A null camera goes through the permission path to reopen it, and any
            // exception is swallowed, leaving the page as it is.
            if (!paused) {
                try {
                    if (camera != null) {
                        setupBrightnessCallback();
                        camera.startPreview();
                    } else {
                        requestCameraPermission();
                    }
                    turnOffTorch();
                } catch (Exception ex) {
                }
            }
        }

        @Override
        public final void onConfirmed() {
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4b5ac45a5ef3b8cbf8605e782daba40f", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4b5ac45a5ef3b8cbf8605e782daba40f", new Class[0], void.class);
                return;
            }
            // Without scan data nothing is launched, but the page still finishes. CLEAR_TOP with
            // SINGLE_TOP returns to an edit activity already in the task instead of stacking
            // another copy.
            if (scanData != null) {
                Intent intent = FlightNewPassengerEditActivity.newIntent(scanData.toPassenger(), forwardDate, backwardDate, reqPhone, true, true);
                intent.putExtra("is_from_passport_scan", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                if (getActivity() != null && isAdded()) {
                    getContext().startActivity(intent);
                }
            }
            getActivity().finish();

        }
    };

    /**
     * 启动相机预览
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (PatchProxy.isSupport(new Object[]{surfaceHolder}, this, quickRedirect, false, "486fd716e76e86d375e475d8f9a12c89", 4611686018427387904L, new Class[]{SurfaceHolder.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{surfaceHolder}, this, quickRedirect, false, "486fd716e76e86d375e475d8f9a12c89", new Class[]{SurfaceHolder.class}, void.class);
            return;
        }

        // Camera opening waits for the surface because openCamera binds the preview to
        // previewSurface's holder.
        requestCameraPermission();
    }

    /**
     * Size changes are not handled; preview and picture sizes are chosen once in openCamera from
     * the screen size.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Nothing is released here; the camera is released in onPause instead.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * 重新启动视频预览
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "1290cdf2a305067fd04633ce32179b1b", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "1290cdf2a305067fd04633ce32179b1b", new Class[0], void.class);
            return;
        }

        super.onResume();

        // Because paused starts true, the first onResume takes this path as well; with no camera
        // yet it calls requestCameraPermission, possibly alongside the call from surfaceCreated,
        // and the newer helper detaches the older one's callback. A held camera just gets its
        // brightness callback and preview back, and any exception is only logged.
        if (this.paused) {
            this.paused = false;
            try {
                if (this.camera != null) {
                    setupBrightnessCallback();
                    this.camera.startPreview();
                } else {
                    requestCameraPermission();
                }
                turnOffTorch();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * 暂停视频预览
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9db99950059f326ca4d21734a5da2aa1", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9db99950059f326ca4d21734a5da2aa1", new Class[0], void.class);
            return;
        }

        super.onPause();

        try {
            // The flag is set before the release so the dialog listener cannot restart the preview
            // on a camera about to be released.
            this.paused = true;
            if (camera != null) {
                camera.stopPreview();
            }
            // Releasing on every pause frees the camera device; the next onResume sees a null
            // camera and reopens it through the permission path.
            releaseCamera();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 回收各种资源
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "0749d000a2eeed219cff4424843bd2ec", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "0749d000a2eeed219cff4424843bd2ec", new Class[0], void.class);
            return;
        }

        super.onDestroy();

        // Detaching the permission callbacks keeps a late permission result from touching this
        // fragment's views, and cancelRequest cancels any scan request still running.
        if (storagePermission != null) {
            storagePermission.permissionCallback = null;
        }
        if (cameraPermission != null) {
            cameraPermission.permissionCallback = null;
        }
        PassportScanner.cancelRequest();
    }

    /**
     * 释放相机
     */
    private void releaseCamera() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "44f817542430f3499c074b9bf931e93e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "44f817542430f3499c074b9bf931e93e", new Class[0], void.class);
            return;
        }
        if (this.camera != null) {
            try {
                // The frame callback is removed before release so onPreviewFrame cannot run on a
                // released camera; if release throws, the field keeps its reference.
                this.camera.setPreviewCallback(null);
                this.camera.release();
                this.camera = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 手电筒模式开启时将参数中的闪光灯模式置为关闭
     */
    private void turnOffTorch() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ecb4ccb46da85b45b97d7cb9adc00130", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ecb4ccb46da85b45b97d7cb9adc00130", new Class[0], void.class);
            return;
        }
        // Only a mode that reads exactly torch is switched to off in the Parameters object fetched
        // here, and the light icon is deselected; onResume and onCancelled call this after
        // restarting the preview.
        if (camera != null) {
            Camera.Parameters params = camera.getParameters();
            String flashMode = params.getFlashMode();
            if (!TextUtils.isEmpty(flashMode) && flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                lightImage.setSelected(false);
            }
        }
    }

    private volatile boolean opening = false;
    /**
     * Index of the first back-facing camera that openCamera finds; it stays at its earlier value,
     * -1 on the first open, when no camera faces back.
     */
    private int cameraId = -1;

    private boolean openCamera() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "9fd5a09af5534b644411fa1c7567b83f", 4611686018427387904L, new Class[0], boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "9fd5a09af5534b644411fa1c7567b83f", new Class[0], boolean.class);
        }

        // Returns true once a preview is running. On any exception it shows the settings dialog
        // and returns false, which keeps the grant path from showing the UI. A camera already held
        // skips the setup below and is only rebound to the surface and restarted.
        opening = true;
        try {
            if (camera == null) {
                int num = Camera.getNumberOfCameras();
                // The loop stops at the first back-facing camera, so later back cameras are never
                // chosen.
                for (int i = 0; i < num; i++) {
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, info);
                    if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = i;
                        break;
                    }
                }

                camera = Camera.open(cameraId);
                camera.setPreviewDisplay(previewSurface.getHolder());

                // enableShutterSound exists only from API 17 on, hence the version check.
                if (Build.VERSION.SDK_INT >= 17) {
                    camera.enableShutterSound(true);
                }

                // 根据屏幕旋转计算相机显示角度
                Activity activity = getActivity();
                int orientation;
                if (PatchProxy.isSupport(new Object[]{activity, new Integer(cameraId)}, null, BitmapRotator.changeQuickRedirect, true, "4bdd04878db57316ee82c1655e6ac3be", 4611686018427387904L, new Class[]{Activity.class, int.class}, int.class)) {
                    orientation = (Integer) PatchProxy.accessDispatch(new Object[]{activity, new Integer(cameraId)}, null, BitmapRotator.changeQuickRedirect, true, "4bdd04878db57316ee82c1655e6ac3be", new Class[]{Activity.class, int.class}, int.class);
                } else {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraId, cameraInfo);
                    int degrees;
                    // Maps the display rotation constants 0 to 3 onto 0, 90, 180 and 270 degrees;
                    // any other value counts as 0.
                    switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                        case 0:
                            degrees = 0;
                            break;
                        case 1:
                            degrees = 90;
                            break;
                        case 2:
                            degrees = 180;
                            break;
                        case 3:
                            degrees = 270;
                            break;
                        default:
                            degrees = 0;
                            break;
                    }
                    // Back camera example: sensor orientation 90 at rotation 0 gives (90 - 0 +
                    // 360) % 360 = 90, and at rotation 90 gives 0. A front camera is mirrored,
                    // e.g. sensor 270 at rotation 0 gives (360 - 270) % 360 = 90.
                    orientation = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                            ? (360 - (degrees + cameraInfo.orientation) % 360) % 360
                            : (cameraInfo.orientation - degrees + 360) % 360;
                }
                displayOrientation = orientation;

                try {
                    // A failure here is only logged, so focus, quality and size setup still run.
                    camera.setDisplayOrientation(displayOrientation);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Camera.Parameters parameters = camera.getParameters();

                // Continuous picture focus is set only if the camera lists it, since setParameters
                // rejects unsupported values.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                parameters.setJpegQuality(90);

                // Screen height is passed as the width target and screen width as the height
                // target, matching camera sizes listed in landscape: a 1080x2160 screen gives a
                // 2160x1080 target. A null result leaves the camera's default size in place.
                Camera.Size previewSize = findBestSize(parameters.getSupportedPreviewSizes(), DisplayUtils.getScreenHeight(getContext()), DisplayUtils.getScreenWidth(getContext()));
                if (previewSize != null) {
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                }

                Camera.Size pictureSize = findBestSize(parameters.getSupportedPictureSizes(), DisplayUtils.getScreenHeight(getContext()), DisplayUtils.getScreenWidth(getContext()));
                if (pictureSize != null) {
                    parameters.setPictureSize(pictureSize.width, pictureSize.height);
                }

                // None of the focus, quality or size changes take effect until this call.
                camera.setParameters(parameters);
            } else {
                camera.setPreviewDisplay(previewSurface.getHolder());
            }

            // The brightness callback is registered before startPreview so sampling covers the
            // first frames.
            setupBrightnessCallback();
            camera.startPreview();

        } catch (Exception e) {
            e.printStackTrace();
            Activity activity = getActivity();
            if (activity != null) {
                String message = activity.getString(R.string.trip_iflight_intl_camera_permission);
                // 相机不可用时弹出权限提示
                if (PatchProxy.isSupport(new Object[]{activity, message}, null, PermissionDialogHelper.changeQuickRedirect, true, "3a6cf521e883118291beec6698c752b4", 4611686018427387904L, new Class[]{Activity.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{activity, message}, null, PermissionDialogHelper.changeQuickRedirect, true, "3a6cf521e883118291beec6698c752b4", new Class[]{Activity.class, String.class}, void.class);
                } else if (activity != null) {
                    final WeakReference<Activity> reference = new WeakReference<>(activity);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(false);
                    builder.setMessage(message);
                    builder.setPositiveButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Activity current = reference.get();
                            if (current != null) {
                                current.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", current.getPackageName(), null)));
                            }
                        }
                    });
                    builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Activity current = reference.get();
                            if (current != null) {
                                current.finish();
                            }
                        }
                    });
                    // No dialog is shown on an activity that is already finishing.
                    if (!activity.isFinishing()) {
                        builder.create().show();
                    }
                }
            }
            return false;
        } finally {
            // opening is cleared on both the success and the failure exit.
            opening = false;
        }

        return true;
    }

    //宽度、高度都相同则为目标size，否则取差值最小的size
    private Camera.Size findBestSize(List<Camera.Size> list, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{list, width, height}, this, quickRedirect, false, "bf1371899f7f5b3de445fabe603051a2", 4611686018427387904L, new Class[]{List.class, int.class, int.class}, Camera.Size.class)) {
            return (Camera.Size) PatchProxy.accessDispatch(new Object[]{list, width, height}, this, quickRedirect, false, "bf1371899f7f5b3de445fabe603051a2", new Class[]{List.class, int.class, int.class}, Camera.Size.class);
        }
        // Scores each size by the sum of absolute width and height differences. An exact match
        // returns at once; otherwise the first size with the smallest sum wins. With target
        // 2160x1080, 1920x1080 scores 240 and 1280x720 scores 1240, so 1920x1080 is chosen. A null
        // or empty list returns null.
        Camera.Size bestSize = null;
        int diff = Integer.MAX_VALUE;

        if (list != null && list.size() > 0) {
            for (Camera.Size size : list) {
                int delta = Math.abs(size.width - width) + Math.abs(size.height - height);
                if (delta == 0) {
                    return size;
                } else if (delta < diff) {
                    bestSize = size;
                    diff = delta;
                }
            }
        }
        return bestSize;
    }

    // 上次处理预览帧的时间
    public long lastFrameTime = System.currentTimeMillis();
    //索引值
    public int brightnessIndex = 0;
    // 样本数据
    public long[] brightnessSamples = new long[] {255, 255, 255};

    /**
     * 设置亮度回调
     */
    private void setupBrightnessCallback() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3dbe66eaae06fe5b4b3f5599e28ac40f", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3dbe66eaae06fe5b4b3f5599e28ac40f", new Class[0], void.class);
            return;
        }

        // Requires a non-null camera. No frames are sampled while the torch icon is selected or
        // after the warning has fired; otherwise a new frame callback replaces any earlier one.
        if (lightImage != null && lightImage.isSelected()) {
            camera.setPreviewCallback(null);

        } else if (detected) {
            camera.setPreviewCallback(null);
        } else {
            camera.setPreviewCallback(new Camera.PreviewCallback() {
                public static ChangeQuickRedirect quickRedirect;
                @Override
                public final void onPreviewFrame(byte[] data, Camera camera) {
                    if (PatchProxy.isSupport(new Object[]{
                            data, camera}, this, quickRedirect, false, "cf31cc24ddbd736be5c6df1895491763", 4611686018427387904L, new Class[]{byte[].class, Camera.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{
                                data, camera}, this, quickRedirect, false, "cf31cc24ddbd736be5c6df1895491763", new Class[]{byte[].class, Camera.class}, void.class);
                        return;
                    }
                    // Limits work to one sample per 500 ms; skipped frames do not move
                    // lastFrameTime.
                    if (System.currentTimeMillis() - lastFrameTime < 500) {
                        return;
                    }
                    lastFrameTime = System.currentTimeMillis();

                    // The torch may have been turned on, or the warning fired, since this callback
                    // was registered; either way it unregisters itself and stops.
                    if (lightImage != null && lightImage.isSelected()) {
                        INTLCameraPassportFragment.this.camera.setPreviewCallback(null);
                        return;
                    }

                    if (detected) {
                        INTLCameraPassportFragment.this.camera.setPreviewCallback(null);
                        return;
                    }

                    int width = INTLCameraPassportFragment.this.camera.getParameters().getPreviewSize().width;
                    int height = INTLCameraPassportFragment.this.camera.getParameters().getPreviewSize().height;
                    // 每 10 个像素取一个点
                    long rate = 10;
                    long prevBrightness = 0;

                    // 仅在YUV数据长度正确时采样
                    if (Math.abs(data.length - (float)(height * width) * 1.5f) < 0.0001f) {
                        // Every tenth luma byte is summed, masked to 0..255, then divided by the
                        // sample count; a 1920x1080 frame gives 2,073,600 / 10 = 207,360 samples.
                        for (int i = 0; i < width * height; i += rate) {
                            prevBrightness += data[i] & 0xFF;
                        }
                        prevBrightness = prevBrightness / ((width * height) / rate);

                        int length = brightnessSamples.length;

                        // 保存此样本的值
                        brightnessIndex = brightnessIndex % length;
                        brightnessSamples[brightnessIndex] = prevBrightness;

                        //新值索引值
                        brightnessIndex++;

                        // gate stays true only if all three stored samples are at most 50; with
                        // the 500 ms throttle that needs three dark samples spanning at least a
                        // second.
                        boolean gate = true;
                        for (int i = 0; i < length; i++) {
                            if (brightnessSamples[i] > 50) {
                                gate = false;
                            }
                        }

                        // The warning fires once: the callback is removed, detected stops
                        // setupBrightnessCallback from registering again, and showDemoTips hides
                        // the tip after four seconds. The lifecycle checks keep it away from the
                        // views of a detached fragment.
                        if (!detected && getActivity() != null && !getActivity().isFinishing() && isAdded() && !isDetached() && gate) {
                            //当光亮均不高于50时，显示光线提醒
                            INTLCameraPassportFragment.this.camera.setPreviewCallback(null);
                            detected = true;
                            lightTipView.setVisibility(View.VISIBLE);
                            showDemoTips(lightTipView);
                        }
                    }
                }
            });
        }
    }


    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "e57607e087dfa204807a3c5ea4fa68d7", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "e57607e087dfa204807a3c5ea4fa68d7", new Class[]{View.class}, void.class);
            return;
        }

        // Dispatches on the clicked view's id, and each branch records the click through Iceberg
        // with its own bid.
        if (view.getId() == R.id.rl_intl_camera_demo) {
            //展示demo bid统计
            Iceberg.click(view).bid("b_h6bi6y9d").channel("traffic");
            final FragmentActivity activity = getActivity();
            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Lookup by demoTag keeps repeated taps from stacking a second showcase dialog.
            FlightPassportScanShowcaseDialogFragment showcaseDialogFragment = (FlightPassportScanShowcaseDialogFragment) fragmentManager.findFragmentByTag(demoTag);
            if (showcaseDialogFragment == null) {
                showcaseDialogFragment = FlightPassportScanShowcaseDialogFragment.newInstance();
                showcaseDialogFragment.show(fragmentManager, demoTag);
            }
        } else if (view.getId() == R.id.rl_intl_camera_light) {
            //闪光灯
            Iceberg.click(view).bid("b_sr7tl9ma").channel("traffic");
            if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "49bced97e2ac2c2768facb0fdcb6b68d", 4611686018427387904L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "49bced97e2ac2c2768facb0fdcb6b68d", new Class[0], void.class);
            } else {
                // Toggles the flash between torch and off and keeps lightImage's selected state in
                // step; setupBrightnessCallback and onPreviewFrame read that state to stop
                // sampling while the torch is on. Exceptions are swallowed.
                try {
                    if (camera != null) {
                        Camera.Parameters params = camera.getParameters();
                        if (params.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            lightImage.setSelected(false);
                        } else {
                            params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            lightImage.setSelected(true);
                        }
                        camera.setParameters(params);
                    }
                } catch (Exception ex) {
                }
            }
        } else if (view.getId() == R.id.v_intl_camera_button) {
            //相机拍照
            if (ClickUtils.isFastDoubleClick()) {
                return;
            }
            Iceberg.click(view).bid("b_tpn1cu47").channel("traffic");
            takePicture();
        } else if (view.getId() == R.id.rl_intl_camera_photo) {
            //获取相册
            Iceberg.click(view).bid("b_vns5s6y0").channel("traffic");
            // The gallery opens only after the storage permission is granted.
            requestStoragePermission();
        } else if (view.getId() == R.id.iv_intl_camera_close) {
            //关闭相机页面
            if (getActivity() != null) {
                Iceberg.click(view).bid("b_s1snixpe").channel("traffic");
                getActivity().finish();
            }
        }
    }


    /**
     * 拍照
     */
    private void takePicture() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a46e936efd8d33b4d63920542e8cb03d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a46e936efd8d33b4d63920542e8cb03d", new Class[0], void.class);
            return;
        }

        //拍照闪白动画
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "aae7a5bcf2144858cc33aee797a61b6a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "aae7a5bcf2144858cc33aee797a61b6a", new Class[0], void.class);
        } else {
            // The white overlay fades from alpha 1 to 0 over 300 ms with linear timing,
            // independent of whether the capture succeeds; WhiteFlashAnimatorListener receives the
            // fragment.
            whiteView.setVisibility(View.VISIBLE);
            ObjectAnimator whiteAnimator = ObjectAnimator.ofFloat(whiteView, "alpha", 1f, 0f);
            whiteAnimator.setDuration(300);
            whiteAnimator.setInterpolator(new LinearInterpolator());
            whiteAnimator.addListener(new WhiteFlashAnimatorListener(this));
            whiteAnimator.start();
        }

        try {
            if (camera != null) {
                // No raw data is requested; the JPEG goes to takePictureHandler. With a null
                // camera no picture is taken, though the flash animation still plays.
                camera.takePicture(new NoOpShutterCallback(this), null, takePictureHandler);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 请求相机权限，获得后打开相机
     */
    private void requestCameraPermission() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "d86ef048b667885db7cad0b0efc9c86d", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "d86ef048b667885db7cad0b0efc9c86d", new Class[0], void.class);
            return;
        }

        // Nothing happens without an activity. A new helper replaces the old one, whose callback
        // is detached first so only this request's result is handled.
        String[] PERMISSIONS = {"android.permission.CAMERA"};
        final Activity activity = getActivity();
        if (activity != null) {
            final WeakReference<Activity> reference = new WeakReference<>(activity);
            if (cameraPermission != null) {
                cameraPermission.permissionCallback = null;
            }
            cameraPermission = new PermissionHelper(activity);
            cameraPermission.denyMessage = activity.getString(R.string.trip_iflight_intl_camera_permission);
            PermissionHelper permissionHelper = cameraPermission;
            permissionHelper.permissions = PERMISSIONS;

            permissionHelper.permissionCallback = new PermissionCallback() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public final void onDenied(ArrayList<String> arrayList) {
                    if (PatchProxy.isSupport(new Object[]{arrayList}, this, quickRedirect, false, "0a893d81d94cb04cb83d18877b6efce7", 4611686018427387904L, new Class[]{ArrayList.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{arrayList}, this, quickRedirect, false, "0a893d81d94cb04cb83d18877b6efce7", new Class[]{ArrayList.class}, void.class);
                        return;
                    }
                    // Denial finishes the activity, so the page closes.
                    Activity current = reference.get();
                    if (current != null) {
                        current.finish();
                    }
                }

                @Override
                public final void onGranted() {
                    if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "5c08b841f27cc9d5beb5f4a458758b0f", 4611686018427387904L, new Class[0], void.class)) {
                        PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "5c08b841f27cc9d5beb5f4a458758b0f", new Class[0], void.class);
                        return;
                    }

                    Activity next = reference.get();
                    // The UI is revealed only when the fragment is still added and openCamera
                    // succeeds; a failed open leaves the root hidden and the controls unclickable.
                    if (next != null && !activity.isFinishing() && isAdded() && openCamera()) {
                        contentView.setBackground(null);
                        rootView.setVisibility(View.VISIBLE);
                        //相机启动后调整布局
                        coverView.post(new Runnable() {
                            public static ChangeQuickRedirect quickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "4da9e95b0d6ed88f5a31d80530c90f3a", 4611686018427387904L, new Class[0], void.class)) {
                                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "4da9e95b0d6ed88f5a31d80530c90f3a", new Class[0], void.class);
                                    return;
                                }
                                int range[] = coverView.computeFrameRange(coverView.getContext(), coverView.getWidth(), coverView.getHeight());
                                demoLayout.setY(range[0] - DisplayUtils.dp2px(coverView.getContext(), 35.0F));
                                picTipView.setY(range[1] + DisplayUtils.dp2px(coverView.getContext(), 15.0F));
                            }
                        });

                        //如果是第一次进入页面，则显示相应的提示动画
                        if (!demoShown) {
                            demoShown = true;
                            showDemoTips(takePictureTipView);

                            Set<String> set = TrafficSharedPrefUtils.getStringSet(TrafficSharedPrefUtils.getPreferences(getContext()), DETECT_KEY_SET);
                            set.add(PassportCompat.getInstance(getContext()).getUserId(getContext()) + "");
                            SharedPreferences preferences = TrafficSharedPrefUtils.getPreferences(getContext());
                            if (PatchProxy.isSupport(new Object[]{preferences, DETECT_KEY_SET, set}, null, TrafficSharedPrefUtils.quickRedirect, true, "24419e3eaf7cf157916635a1ac96e254", 4611686018427387904L, new Class[]{SharedPreferences.class, String.class, Set.class}, void.class)) {
                                PatchProxy.accessDispatch(new Object[]{preferences, DETECT_KEY_SET, set}, null, TrafficSharedPrefUtils.quickRedirect, true, "24419e3eaf7cf157916635a1ac96e254", new Class[]{SharedPreferences.class, String.class, Set.class}, void.class);
                            } else {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putStringSet(DETECT_KEY_SET, set);
                                editor.apply();
                            }
                        }

                        // The controls become usable only here, after a successful open.
                        photoLayout.setClickable(true);
                        captureButton.setClickable(true);
                        lightLayout.setClickable(true);
                    }
                }
            };
            cameraPermission.requestPermissions();
        }
    }

    /**
     * 请求存储权限，获得后打开相册
     */
    private void requestStoragePermission() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "981e15deb58b6c8164b39174eb03b726", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "981e15deb58b6c8164b39174eb03b726", new Class[0], void.class);
            return;
        }

        // Nothing happens without an activity; the previous helper's callback is detached, as in
        // requestCameraPermission.
        String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        FragmentActivity activity = getActivity();
        if (activity != null) {
            final WeakReference<Activity> reference = new WeakReference<Activity>(activity);
            if (storagePermission != null) {
                storagePermission.permissionCallback = null;
            }
            storagePermission = new PermissionHelper(activity);
            PermissionHelper permissionHelper = storagePermission;
            permissionHelper.permissions = PERMISSIONS;
            // A denial does nothing and the camera page stays.
            permissionHelper.permissionCallback = new PickPhotoPermissionCallback(this, reference);
            storagePermission.requestPermissions();
        }
    }


    /**
     * Request code for the gallery picker, matched again in onActivityResult.
     */
    private static final int PICK_FROM_FILE = 1001;

    /**
     * 进行相册请求事件分发
     */
    private void pickPhoto() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "98d4e0afd7fb38bebef5cc7e4d32b495", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "98d4e0afd7fb38bebef5cc7e4d32b495", new Class[0], void.class);
            return;
        }
        try {
            // An exception when starting the picker, such as no app handling ACTION_PICK, is only
            // logged.
            Intent getAlbum = new Intent(Intent.ACTION_PICK);
            getAlbum.setType("image/*");
            startActivityForResult(getAlbum, PICK_FROM_FILE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 回调处理结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, "9d149bff6fc03bfd509e22a19b669e03", 4611686018427387904L, new Class[]{int.class, int.class, Intent.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, quickRedirect, false, "9d149bff6fc03bfd509e22a19b669e03", new Class[]{int.class, int.class, Intent.class}, void.class);
            return;
        }
        // Only PICK_FROM_FILE with RESULT_OK is handled; a cancelled picker or any other request
        // code does nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_FROM_FILE: {
                if (resultCode == Activity.RESULT_OK) {
                    try{
                        // Any exception while resolving, decoding or scaling falls to the catch
                        // below and is only logged; no dialog has been shown by then.
                        Uri uri = data.getData();
                        Context context = getActivity();
                        // 解析图片的本地路径
                        String filePath;
                        if (PatchProxy.isSupport(new Object[]{context, uri}, null, BitmapRotator.changeQuickRedirect, true, "499f49e68e0b6371678a0bdfc1150d08", 4611686018427387904L, new Class[]{Context.class, Uri.class}, String.class)) {
                            filePath = (String) PatchProxy.accessDispatch(new Object[]{context, uri}, null, BitmapRotator.changeQuickRedirect, true, "499f49e68e0b6371678a0bdfc1150d08", new Class[]{Context.class, Uri.class}, String.class);
                        } else if (uri == null) {
                            filePath = null;
                        } else {
                            // A missing scheme or the file scheme uses the uri's path directly,
                            // content uris query the _data column, and any other scheme gives no
                            // path.
                            String scheme = uri.getScheme();
                            if (scheme == null) {
                                filePath = uri.getPath();
                            } else if ("file".equals(scheme)) {
                                filePath = uri.getPath();
                            } else if ("content".equals(scheme)) {
                                // content uris are resolved through the _data column. A missing
                                // row or column gives a null path, and the uri's type then
                                // decides.
                                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                                if (cursor != null) {
                                    int columnIndex;
                                    if (cursor.moveToFirst() && (columnIndex = cursor.getColumnIndex("_data")) >= 0) {
                                        filePath = cursor.getString(columnIndex);
                                    } else {
                                        filePath = null;
                                    }
                                    cursor.close();
                                } else {
                                    filePath = null;
                                }
                            } else {
                                filePath = null;
                            }
                        }

                        // 校验本地图片后缀
                        if(null != uri && ((!TextUtils.isEmpty(filePath) && (filePath.toLowerCase(Locale.ROOT).endsWith(".jpg") || filePath.toLowerCase(Locale.ROOT).endsWith(".jpeg")))
                                || "image/jpeg".equals(getActivity().getContentResolver().getType(uri)))) {
                            // Only paths ending in .jpg or .jpeg in any case, or uris typed as
                            // JPEG, are accepted, e.g. .png is ignored without any message. The image itself is
                            // read through the uri, not through the path.
                            InputStream inputStream = getActivity().getContentResolver().openInputStream(uri);
                            Bitmap photo = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                            // 超出预览区域时按比例缩小
                            SurfaceView surface = this.previewSurface;
                            if (PatchProxy.isSupport(new Object[]{photo, surface}, null, BitmapRotator.changeQuickRedirect, true, "1622bf13d7db4cb796077d6b07b03595", 4611686018427387904L, new Class[]{Bitmap.class, SurfaceView.class}, Bitmap.class)) {
                                photo = (Bitmap) PatchProxy.accessDispatch(new Object[]{photo, surface}, null, BitmapRotator.changeQuickRedirect, true, "1622bf13d7db4cb796077d6b07b03595", new Class[]{Bitmap.class, SurfaceView.class}, Bitmap.class);
                            } else {
                                double photoWidth = photo.getWidth();
                                double photoHeight = photo.getHeight();
                                double viewWidth = surface.getWidth();
                                double viewHeight = surface.getHeight();
                                if (!(photoWidth <= viewWidth) || !(photoHeight <= viewHeight)) {
                                    double ratio = photoWidth / photoHeight;
                                    if (ratio > viewWidth / viewHeight) {
                                        viewHeight = (int) (viewWidth / ratio);
                                    } else {
                                        viewWidth = (int) (viewHeight * ratio);
                                    }
                                    photo = Bitmap.createScaledBitmap(photo, (int) viewWidth, (int) viewHeight, true);
                                }
                            }
                            // State 0 is shown just as for a camera shot. The observable below
                            // only re-emits the already scaled bitmap and delivers it to
                            // showScanResult on the main thread.
                            showDialog(0);
                            final Bitmap image = photo;

                            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                                public static ChangeQuickRedirect quickRedirect;

                                @Override
                                public void call(Subscriber<? super Bitmap> subscriber) {
                                    if (PatchProxy.isSupport(new Object[]{subscriber}, this, quickRedirect, false, "64cf13081e75b02eb352deaa33525bd3", 4611686018427387904L, new Class[]{Subscriber.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{subscriber}, this, quickRedirect, false, "64cf13081e75b02eb352deaa33525bd3", new Class[]{Subscriber.class}, void.class);
                                        return;
                                    }
                                    subscriber.onNext(image);
                                }
                            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Bitmap>() {
                                public static ChangeQuickRedirect quickRedirect;

                                @Override
                                public final void onCompleted() {

                                }

                                @Override
                                public final void onError(Throwable e) {
                                    if (PatchProxy.isSupport(new Object[]{e}, this, quickRedirect, false, "72ea77643ff19ab91bb758a6f701b62f", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{e}, this, quickRedirect, false, "72ea77643ff19ab91bb758a6f701b62f", new Class[]{Throwable.class}, void.class);
                                        return;
                                    }
                                    // Errors switch the dialog to state 2, which closes itself
                                    // after two seconds.
                                    showDialog(2);
                                }

                                @Override
                                public final void onNext(Bitmap result) {
                                    if (PatchProxy.isSupport(new Object[]{result}, this, quickRedirect, false, "ac8a7ce665bb319727314f3551eb87d4", 4611686018427387904L, new Class[]{Bitmap.class}, void.class)) {
                                        PatchProxy.accessDispatch(new Object[]{result}, this, quickRedirect, false, "ac8a7ce665bb319727314f3551eb87d4", new Class[]{Bitmap.class}, void.class);
                                        return;
                                    }
                                    showScanResult(result);
                                }
                            });
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    // 是否已有拍照结果
    private boolean photoTaken = false;
    /**
     * Set through setTipPending and consumed once in onCancelled, where it shows picTipView.
     */
    private boolean tipPending = false;
    /**
     * Stays true unless onViewCreated finds the user id missing from the stored set; the camera
     * grant path sets it back to true after showing the tip.
     */
    private boolean demoShown = true;
    /**
     * Fragment manager tags used to find an existing camera dialog or showcase dialog instead of
     * adding another.
     */
    private final String cameraTag = "intlCameraTag";
    private final String demoTag = "intlDemoTag";

    /**
     * Shared-preference key of the string set holding the ids of users who have already seen the
     * first-run tip.
     */
    private static final String DETECT_KEY_SET = "INTL_CAMERA";

    // Accessors of the fragment's pieces PassportScanResultCallback, PickPhotoPermissionCallback
    // and WhiteFlashAnimatorListener.
    static boolean isPhotoTaken(INTLCameraPassportFragment fragment) {
        return fragment.photoTaken;
    }

    /**
     * Only stores the result; onConfirmed reads it when the user confirms.
     */
    static void setScanData(INTLCameraPassportFragment fragment, INTLIDScanData data) {
        fragment.scanData = data;
    }

    /**
     * Consumed in onCancelled, which shows picTipView once and resets the flag.
     */
    static void setTipPending(INTLCameraPassportFragment fragment, boolean pending) {
        fragment.tipPending = pending;
    }

    /**
     * Runs showDialog with its early returns and state handling unchanged.
     */
    static void showCameraDialog(INTLCameraPassportFragment fragment, int state) {
        fragment.showDialog(state);
    }

    /**
     * Starts the gallery picker, whose result comes back to onActivityResult.
     */
    static void pickImage(INTLCameraPassportFragment fragment) {
        fragment.pickPhoto();
    }

    static View getWhiteView(INTLCameraPassportFragment fragment) {
        return fragment.whiteView;
    }
}
