/*
 * Shows MediaPicker over the main activity and presses its gallery and camera entries. The
 * system's answers are fed back through the activity's shadow: picked or captured file URIs as
 * activity results, and permission answers as the result of the permission request. The result
 * callback stores the saved path and whether it came from the camera, and the tests check these
 * along with the size of the saved image. Native graphics mode makes bitmaps really encode and
 * decode, which the rotation and resize checks rely on.
 */
package com.brileza.calendar_converter.utility.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.brileza.calendar_converter.ActivityMain;
import com.brileza.calendar_converter.AppTestBase;
import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.G;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The picker dialog shown over the app: gallery and camera, with the permissions asked first.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaPickerTest extends AppTestBase {

    /**
     * Both storage permissions: the gallery path expects them already granted, and the camera path
     * asks for them with code 123.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ActivityMain activity;
    private MediaPicker picker;
    private String path;
    /**
     * Stays null until the result callback runs.
     */
    private Boolean capture;

    @Before
    public void showPicker() {
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        picker = new MediaPicker();
        picker.setResultCallback((p, c) -> { path = p; capture = c; });
        picker.show(activity.getSupportFragmentManager(), "picker");
        // Lets the dialog's show transaction finish, so its views exist before any click.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // Running the looper after the click lets posted work, such as a permission request or the
        // dismissal, happen before the checks.
        picker.getDialog().findViewById(id).performClick();
        idle();
    }

    private static File jpeg(File file, int width, int height, int orientation) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank JPEG of the given size, then stamps the EXIF orientation tag so the
            // picker has to turn it.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    private static int[] size(String file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so outWidth and outHeight give the stored size without decoding
        // any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** The permission request that reached the activity, with its code and permissions. */
    private Intent asked(int code, String... permissions) {
        // Robolectric records a permission request as a started activity for result, and the
        // answer must be sent back to that intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(code, request.requestCode);
        assertArrayEquals(permissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        return request.intent;
    }

    /** Answers a permission request as the system does: through the activity's result path. */
    private void answer(Intent request, String[] permissions, int result) {
        // One result per permission, all the same, in the form the platform's request-results
        // extras carry them.
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle();
    }

    private void pickFromGallery(File image) {
        // Granting storage beforehand lets the gallery entry start the pick at once, with no
        // request in between.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        click(R.id.txtGallery);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
        // The picked image comes back as a file URI in the result data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
    }

    @Test
    public void galleryPickIsCopiedUprightIntoThePickFolder() throws IOException {
        // A 60 by 40 image tagged as turned 90 degrees must be saved as 40 by 60.
        File image = jpeg(new File(activity.getCacheDir(), "turned.jpg"), 60, 40, ExifInterface.ORIENTATION_ROTATE_90);
        byte[] original = Files.readAllBytes(image.toPath());

        pickFromGallery(image);

        assertFalse(capture);
        // The constant ends in a slash, so one is appended to the parent before comparing.
        assertEquals(G.DIR_PICK_IMAGE, new File(path).getParent() + "/");
        assertArrayEquals(new int[]{40, 60}, size(path));
        // The source file's bytes are unchanged, so the turning happens on the copy.
        assertArrayEquals(original, Files.readAllBytes(image.toPath()));
        assertFalse(picker.isAdded());
    }

    @Test
    public void resizeScalesTheLongerSideDownBeforeTurningUpright() throws IOException {
        picker.setResizeIfNeeded(100);
        pickFromGallery(jpeg(new File(activity.getCacheDir(), "big.jpg"), 400, 200, ExifInterface.ORIENTATION_ROTATE_90));
        // The longer side 400 goes to 100 and 200 goes to 50, giving 100 by 50, and the turn then
        // makes it 50 by 100.
        assertArrayEquals(new int[]{50, 100}, size(path));
    }

    @Test
    public void aPickedVideoIsCopiedAsItIsUnderItsOwnExtension() throws IOException {
        File video = new File(activity.getCacheDir(), "clip.mp4");
        // Only the start of an MP4 header, since the bytes are copied and never decoded.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        picker.setMediaType(MediaPicker.VIDEO);
        // The resize limit is set here to show that it leaves videos alone.
        picker.setResizeIfNeeded(100);
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        click(R.id.txtGallery);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, started.intent.getData());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        idle();

        assertTrue(path.endsWith(".mp4"));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(path).toPath()));
    }

    @Test
    public void cameraAsksForPermissionsThenItsResultComesBackThroughTheActivity() throws IOException {
        String[] camera = {Manifest.permission.CAMERA};
        click(R.id.txtCamera);
        // Code 121 asks for the camera permission alone, and denying it stops the flow there.
        answer(asked(121, camera), camera, PackageManager.PERMISSION_DENIED);
        // Denied: nothing starts and the dialog stays.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(picker.isAdded());

        // Asked again and granted, then storage is asked for and granted.
        click(R.id.txtCamera);
        answer(asked(121, camera), camera, PackageManager.PERMISSION_GRANTED);
        // After the camera grant, code 123 asks for both storage permissions.
        answer(asked(123, STORAGE), STORAGE, PackageManager.PERMISSION_GRANTED);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        assertEquals(1220, started.requestCode);
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        // The camera is told to write tmp.jpg at the external storage root, through the app's
        // provider.
        assertEquals("content://com.brileza.calendar_converter.provider/external_files/tmp.jpg", output.toString());

        // The camera app writes the photo there; the width/height resize applies to it.
        jpeg(new File(Environment.getExternalStorageDirectory(), "tmp.jpg"), 90, 60, ExifInterface.ORIENTATION_NORMAL);
        // With both width and height set, the 90 by 60 photo is scaled to exactly 30 by 20.
        picker.setResizeWidth(30);
        picker.setResizeHeight(20);
        // The result carries no data, so the photo is found at the output file the picker chose.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();

        assertTrue(capture);
        assertEquals(G.DIR_PICK_IMAGE, new File(path).getParent() + "/");
        assertArrayEquals(new int[]{30, 20}, size(path));
        assertFalse(picker.isAdded());
    }
}
