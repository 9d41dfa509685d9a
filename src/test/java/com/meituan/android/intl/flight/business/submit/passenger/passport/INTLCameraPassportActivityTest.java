/*
 * Runs the passport scanning activity under Robolectric with native graphics, so Bitmap.compress
 * writes real JPEG bytes that the local API server can read. A Camera shadow answers takePicture
 * with a generated JPEG, and a TestScheduler replaces RxJava's computation scheduler, so timed
 * work runs only when a test advances that clock. Each test opens the activity, runs the
 * permission screens it started, and then either shoots a picture or picks a file from the album.
 * It then waits, by firing the scheduler, idling the main looper and sleeping in turn, for the
 * result dialog to appear. On success, "next" opens the edit screen already filled with the
 * scanned passport.
 */
package com.meituan.android.intl.flight.business.submit.passenger.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.intl.flight.R;
import com.meituan.android.intl.flight.business.submit.passenger.FlightNewPassengerEditActivity;
import com.meituan.android.intl.flight.business.submit.passenger.PassengerItemLayout;
import com.meituan.android.mtpermission.MtPermissionActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import flightapi.FlightApiServer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The passport camera on the shadow camera, uploading to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = INTLCameraPassportActivityTest.PictureCamera.class)
public class INTLCameraPassportActivityTest {
    /**
     * Departure ten days after now in epoch milliseconds, passed to createIntent.
     */
    private static final long DEPART = System.currentTimeMillis() + 10 * 86400000L;
    private static FlightApiServer server;
    /**
     * One scheduler per test instance; setUp hooks it in and tearDown removes it again with
     * RxJavaHooks.reset.
     */
    private final TestScheduler clock = new TestScheduler();

    /** The device camera: its shutter gives a JPEG of the frame. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * Robolectric fills this with the Camera being shadowed, which is handed back to the JPEG
         * callback.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            shutter.onShutter();
            jpeg.onPictureTaken(jpeg(640, 480), camera);
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = FlightApiServer.startAsFlightApi();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Granting camera and storage permissions up front lets the page open the camera once the
        // permission screens have answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers one back-facing camera at id 0, so the page has a camera to open.
        ShadowCamera.addCameraInfo(0, back);
        // Every request for the computation scheduler returns the test clock, so delays such as
        // the failure dialog's two-second close wait for advanceTimeBy.
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A single flat colour; the tests choose the size for each case, 300×190 for a successful
        // scan and 40×30 for the failing one.
        bitmap.eraseColor(Color.rgb(31, 78, 140));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 200 rounds of 20 ms, about four seconds. Each round runs the actions due at the
        // current virtual time without moving that time, runs the main looper, and sleeps so that
        // network threads can answer.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            clock.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the condition never held, the test fails here.
        assertTrue(condition.call());
    }

    /** Runs the host's permission screens the page started; they answer on the bus. */
    private static void answerPermissions(Activity a) {
        Intent started;
        // Only permission screens are taken off the queue: the loop peeks first, so the next other
        // intent, such as the album's ACTION_PICK, stays queued for the caller.
        while ((started = shadowOf(a).peekNextStartedActivity()) != null && started.getComponent() != null
                && MtPermissionActivity.class.getName().equals(started.getComponent().getClassName())) {
            // setup() runs each permission screen through its lifecycle, and the idle below then
            // delivers the answers it posted.
            Robolectric.buildActivity(MtPermissionActivity.class, shadowOf(a).getNextStartedActivity()).setup();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static INTLCameraPassportActivity open() {
        INTLCameraPassportActivity a = Robolectric.buildActivity(INTLCameraPassportActivity.class,
                INTLCameraPassportActivity.createIntent(RuntimeEnvironment.getApplication(), DEPART, 0, false)).setup().get();
        answerPermissions(a);
        return a;
    }

    private static CameraINTLDialogFragment dialog(Activity a) {
        // Null when no dialog has been shown yet or the dialog has already been dismissed.
        return (CameraINTLDialogFragment) ((INTLCameraPassportActivity) a).getSupportFragmentManager().findFragmentByTag("intlCameraTag");
    }

    private static String dialogText(Activity a) {
        CameraINTLDialogFragment d = dialog(a);
        // Gives null until the dialog and its view both exist, so waitFor can poll this before the
        // dialog appears.
        return d == null || d.getView() == null ? null : ((TextView) d.getView().findViewById(R.id.tv_intl_camera_dialog_content)).getText().toString();
    }

    private static Camera camera(Activity a) throws Exception {
        // Reads the fragment's private camera field by reflection; the value is null until the
        // fragment has opened a camera.
        Field field = INTLCameraPassportFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(((INTLCameraPassportActivity) a).getSupportFragmentManager().findFragmentById(R.id.content));
    }

    /** Picks a file of the album, as the system picker answers. */
    private static void pickFromAlbum(Activity a, String name, int width, int height) throws Exception {
        a.findViewById(R.id.rl_intl_camera_photo).performClick();
        // Tapping the album button can start permission screens first; these are run off the queue
        // before the pick intent is taken.
        answerPermissions(a);
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The file name's extension is what each test varies: a name ending in .png is refused
        // even though its bytes are JPEG.
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(width, height));
        }
        // Answers the pick as the system picker would, with the file's URI as the data.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Success dialog, "next": the edit screen opens with the scanned passenger. */
    private void confirmOpensEditScreenWithScan(final Activity a) throws Exception {
        final String success = a.getString(R.string.trip_iflight_intl_camera_identify_success);
        waitFor(() -> success.equals(dialogText(a)));
        dialog(a).getView().findViewById(R.id.ll_intl_camera_dialog_next).performClick();
        // Tapping "next" finishes the scan activity and starts the edit screen; the edit intent is
        // checked by resolving it through the package manager.
        assertTrue(a.isFinishing());
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(FlightNewPassengerEditActivity.class.getName(), a.getPackageManager().resolveActivity(edit, 0).activityInfo.name);
        assertTrue(edit.getBooleanExtra("is_from_passport_scan", false));
        FlightNewPassengerEditActivity e = Robolectric.buildActivity(FlightNewPassengerEditActivity.class, edit).setup().get();
        // These values come from the server's scan reply and end up in the edit screen's fields.
        assertEquals("WANG", ((PassengerItemLayout) e.findViewById(R.id.item_last_name)).getRightEditText());
        assertEquals("FANG", ((PassengerItemLayout) e.findViewById(R.id.item_first_name)).getRightEditText());
        assertEquals("E24681357", ((PassengerItemLayout) e.findViewById(R.id.item_card_num)).getRightEditText());
    }

    @Test
    public void grantedCameraStartsPreview() throws Exception {
        Activity a = open();
        assertNotNull(camera(a));
        // The preview is running just from opening the page, with no further taps.
        assertTrue(shadowOf(camera(a)).isPreviewing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.v_intl_camera_cover).getVisibility());
    }

    @Test
    public void pictureTakenIsUploadedAndEditScreenOpens() throws Exception {
        Activity a = open();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(R.id.v_intl_camera_button).performClick();
        // The shadow's takePicture leaves the preview state untouched, so false here shows that
        // the page itself stopped the preview.
        assertFalse(shadowOf(camera(a)).isPreviewing());
        confirmOpensEditScreenWithScan(a);
    }

    @Test
    public void albumJpgIsUploadedAndEditScreenOpens() throws Exception {
        Activity a = open();
        pickFromAlbum(a, "passport.jpg", 300, 190);
        confirmOpensEditScreenWithScan(a);
    }

    @Test
    public void albumFileOtherThanJpgIsRefused() throws Exception {
        Activity a = open();
        pickFromAlbum(a, "passport.png", 300, 190);
        shadowOf(Looper.getMainLooper()).idle();
        // The refused file opens no dialog and leaves the shot area hidden.
        assertNull(dialog(a));
        assertEquals(View.GONE, a.findViewById(R.id.rl_intl_camera_shot).getVisibility());
    }

    @Test
    public void scanFailureShowsFailureStateThatClosesByItself() throws Exception {
        final Activity a = open();
        pickFromAlbum(a, "small.jpg", 40, 30);
        final String fail = a.getString(R.string.trip_iflight_intl_camera_identify_fail);
        waitFor(() -> fail.equals(dialogText(a)));
        // Moving the virtual clock forward two seconds makes the failure dialog's timed close due;
        // the waitFor below fires it and runs the looper.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        waitFor(() -> dialog(a) == null);
        // closed: the preview is back and the album tip shows
        assertTrue(shadowOf(camera(a)).isPreviewing());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_intl_camera_pic_tip).getVisibility());
        assertFalse(a.isFinishing());
    }
}
