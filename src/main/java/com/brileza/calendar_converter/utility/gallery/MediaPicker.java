/*
 * Lets the user take or pick a photo or video in a full-screen dialog, stores the result in
 * G.DIR_PICK_IMAGE under a random name, and hands the new path to registered callbacks.
 * onCreateView inflates the layout and wires the gallery and camera buttons. Each button requests
 * permissions through PermissionControl and then launches a gallery pick or a camera capture
 * intent. onActivityResult resizes and rotates images or copies videos, fires each callback that
 * is set, and dismisses the dialog on every path. Setters must run before the view is created or
 * the intent launched, because those steps read the fields.
 */
package com.brileza.calendar_converter.utility.gallery;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.brileza.calendar_converter.R;
import com.brileza.calendar_converter.app.G;
import com.brileza.calendar_converter.app.Logger;
import com.brileza.calendar_converter.app.PermissionControl;
import com.brileza.calendar_converter.dialog.DialogBase;
import com.brileza.calendar_converter.helper.HelperFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MediaPicker extends DialogBase {
    /**
     * mediaType is only ever compared with VIDEO, so any value other than VIDEO, not just IMAGE,
     * is handled as an image.
     */
    public static final int IMAGE = 1;
    public static final int VIDEO = 0;
    /**
     * These request codes are how onActivityResult tells a camera capture from a gallery pick, so
     * the two must differ.
     */
    private static final int REQUEST_CAMERA_INTENT = 1220;
    private static final int REQUEST_GALLERY_INTENT = 1221;
    private static final int MENU_GALLERY_INTENT = 0;
    private static final int MENU_CAMERA_INTENT = 1;

    private View view;
    /**
     * This layout is inflated when setCustomView was never called; a customResId of -1 is the
     * marker for "not set".
     */
    private int defultView = R.layout.dialog_choose_photo;
    private int customResId = -1;
    /**
     * setViews looks these ids up in the inflated layout, so a custom layout that uses other ids
     * needs its setters called before onCreateView.
     */
    private int galleryImageViewId = R.id.txtGallery;
    private int cameraImageViewId = R.id.txtCamera;

    private View imgGallery, imgCamera, txtTitle, imgClose;

    /**
     * The camera app writes its capture here, and for VIDEO the stored copy keeps this path's
     * extension.
     */
    private String cameraDestiantionFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tmp.jpg";
    private int mediaType = IMAGE;
    /**
     * This limit goes to video capture only when it is above zero; 0 or less sends no limit.
     */
    private int videoDuration = 0;

    /**
     * A value of -1 leaves a resize option unset. resizeIfNeeded wins over the width/height pair,
     * and that pair is used only when both values are above zero.
     */
    private int resizeWidth = -1, resizeHeight = -1, resizeIfNeeded = -1;

    private Activity activity;
    private ImageView popupTargetView;

    /**
     * onActivityResult sets this to true for a camera result and false for a gallery result;
     * isCapture() reads it.
     */
    private boolean isCapture = false;
    private ResultCallback resultCallback;
    private ResultCallbackIndependent resultCallbackIndependent;
    /**
     * This value is handed back unchanged to ResultCallbackIndependent, so one listener can tell
     * several pickers apart.
     */
    private int code;


    public interface ResultCallback {
        void onResult(String path, boolean isCapture);
    }

    public interface ResultCallbackIndependent {
        void onResult(int code, String path, boolean isCapture);
    }


    public void setResizeIfNeeded(int resizeIfNeeded) {
        this.resizeIfNeeded = resizeIfNeeded;
    }

    public void setResizeWidth(int resizeWidth) {
        this.resizeWidth = resizeWidth;
    }

    public void setResizeHeight(int resizeHeight) {
        this.resizeHeight = resizeHeight;
    }

    @Override
    public void setOnClicks() {

        if (imgClose != null)
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        // The gallery needs only the storage pair; if it is denied, the dialog stays open and
        // nothing is launched.
        if (imgGallery != null)
            imgGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    PermissionControl.requestPermission(123, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionControl.OnRequestPermissionsCallback() {
                        @Override
                        public void onAllowed(int requestCode, String[] permissions, int[] grantResults) {
                            showGalleryIntent();
                        }

                        @Override
                        public void onDenied(int requestCode, String[] permissions, int[] grantResults) {

                        }
                    });
                }
            });

        if (imgCamera != null)
            imgCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    // Camera permission is asked first and the storage pair only after it is
                    // granted, so capture starts only once all three are allowed; a denial at
                    // either step does nothing.
                    PermissionControl.requestPermission(121, Manifest.permission.CAMERA, new PermissionControl.OnRequestPermissionsCallback() {
                        @Override
                        public void onAllowed(int requestCode, String[] permissions, int[] grantResults) {
                            PermissionControl.requestPermission(123, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionControl.OnRequestPermissionsCallback() {
                                @Override
                                public void onAllowed(int requestCode, String[] permissions, int[] grantResults) {
                                    showCameraIntent();
                                }

                                @Override
                                public void onDenied(int requestCode, String[] permissions, int[] grantResults) {

                                }
                            });
                        }

                        @Override
                        public void onDenied(int requestCode, String[] permissions, int[] grantResults) {

                        }
                    });
                }
            });
    }

    public void setCustomView(int id) {
        customResId = id;
    }

    private View getView(LayoutInflater inflater, ViewGroup container) {
        if (customResId != -1)
            return inflater.inflate(customResId, container, false);
        else
            return inflater.inflate(defultView, container, false);
    }

    @Override
    public void onAttach(Activity _activity) {
        super.onAttach(_activity);
        // showCameraIntent and getPath both use this activity, so they work only after the
        // fragment is attached.
        this.activity = _activity;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: setViews searches the freshly inflated view, and setOnClicks needs
        // the buttons that setViews found.
        view = getView(inflater, container);
        setViews();
        setOnClicks();
        return view;
    }

    private void showCameraIntent() {

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The intent starts as an image capture and is replaced for VIDEO; the duration extra is
        // added only for a positive limit.
        if (mediaType == VIDEO) {
            captureIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

            if (videoDuration > 0) {
                captureIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoDuration);
            }
        }
        File file = new File(cameraDestiantionFilePath);
        // The authority is the package name plus ".provider" and must match a FileProvider the app
        // declares, otherwise getUriForFile throws IllegalArgumentException; the file must also
        // lie under a path that provider exposes.
        Uri outputFileUri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", file);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        List<ResolveInfo> resolvedIntentActivities = activity.getApplicationContext().getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        // The content URI belongs to this app's provider, so every activity that can handle the
        // capture intent gets read and write access; without that grant the camera app cannot
        // write the file.
        for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
            String packageName = resolvedIntentInfo.activityInfo.packageName;

            activity.getApplicationContext().grantUriPermission(packageName, outputFileUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        activity.startActivityForResult(captureIntent, REQUEST_CAMERA_INTENT);
    }

    private void showGalleryIntent() {
        // This picks from the shared image collection, or the video collection for VIDEO. It
        // launches through the fragment, so the result comes back to this class's
        // onActivityResult.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (mediaType == VIDEO)
            pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, REQUEST_GALLERY_INTENT);
    }


    private void setViews() {
        imgGallery = view.findViewById(galleryImageViewId);
        imgCamera = view.findViewById(cameraImageViewId);
    }

    public void setGalleryButtonId(int id) {
        galleryImageViewId = id;
    }

    public void setCameraButtonId(int id) {
        cameraImageViewId = id;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, skips straight to the final dismiss
        // and no callback runs.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALLERY_INTENT) {

                isCapture = false;
                Logger.Log("Original Pick Path : " + FileHelper.getRealPath(data.getData()));

                // mkdirs creates the target folder when it is missing and changes nothing when it
                // already exists.
                new File(G.DIR_PICK_IMAGE).mkdirs();

                String orgFile = FileHelper.getRealPath(data.getData());
                // The random name is letters only, so repeated picks produce distinct files rather
                // than overwriting one another. A video keeps its own extension and is only copied.
                String destFile = G.DIR_PICK_IMAGE + SessionIdentifierGenerator.nextSessionId() + (mediaType == VIDEO ? orgFile.substring(orgFile.lastIndexOf(".")) : ".jpg");

                // Example: an image with resizeIfNeeded -1, resizeWidth 800 and resizeHeight 600
                // skips the first branch and calls resizeImage with 800, 600 and the fixed 100.
                // With width 800 but height -1, it falls through to a plain copy.
                if (mediaType != VIDEO && resizeIfNeeded != -1) {
                    ImageResize.resizeImageIfNeeded(orgFile, destFile, resizeIfNeeded);
                } else if (mediaType != VIDEO && resizeWidth > 0 && resizeHeight > 0) {
                    ImageResize.resizeImage(orgFile, destFile, resizeWidth, resizeHeight, 100);
                } else {
                    // A failed copy dismisses the dialog and returns before any callback runs, so
                    // callers are told nothing on failure.
                    try {
                        HelperFile.copy(new File(orgFile), new File(destFile));
                    } catch (IOException e) {
                        e.printStackTrace();
                        dismiss();
                        return;
                    }
                }

                // Rotation is applied to the new copy, never to the source file, and only for
                // images.
                if (mediaType != VIDEO)
                    ImageHelper.rotateImageIfNeeded(destFile);

                // Both callbacks fire when both are set, and this branch always reports isCapture
                // as false.
                if (resultCallback != null)
                    resultCallback.onResult(destFile, false);

                if (resultCallbackIndependent != null)
                    resultCallbackIndependent.onResult(code, destFile, false);


            }
            // This branch mirrors the gallery one, but its source is the file the camera wrote to
            // cameraDestiantionFilePath.
            if (requestCode == REQUEST_CAMERA_INTENT) {

                isCapture = true;
                new File(G.DIR_PICK_IMAGE).mkdirs();

                String orgFile = cameraDestiantionFilePath;
                // For VIDEO the extension is cut at the last dot of the camera path, so "clip.mp4"
                // gives G.DIR_PICK_IMAGE plus the random id plus ".mp4". A path with no dot makes
                // substring(-1) throw.
                String destFile = G.DIR_PICK_IMAGE + SessionIdentifierGenerator.nextSessionId() + (mediaType == VIDEO ? orgFile.substring(orgFile.lastIndexOf(".")) : ".jpg");

                if (mediaType != VIDEO && resizeIfNeeded != -1) {
                    ImageResize.resizeImageIfNeeded(orgFile, destFile, resizeIfNeeded);
                } else if (mediaType != VIDEO && resizeWidth > 0 && resizeHeight > 0) {
                    ImageResize.resizeImage(orgFile, destFile, resizeWidth, resizeHeight, 100);
                } else {
                    try {
                        HelperFile.copy(new File(orgFile), new File(destFile));
                    } catch (IOException e) {
                        e.printStackTrace();
                        dismiss();
                        return;
                    }
                }

                if (mediaType != VIDEO)
                    ImageHelper.rotateImageIfNeeded(destFile);

                if (resultCallback != null)
                    resultCallback.onResult(destFile, true);

                if (resultCallbackIndependent != null)
                    resultCallbackIndependent.onResult(code, destFile, true);

            }
        }
        // This runs after successful and cancelled results alike, so the dialog closes once any
        // launched activity returns here.
        dismiss();
    }


    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * This also sets code, overwriting any value given earlier to setCode.
     */
    public void setResultCallbackIndependent(int code, ResultCallbackIndependent resultCallbackIndependent) {
        this.code = code;
        this.resultCallbackIndependent = resultCallbackIndependent;
    }

    /**
     * Returns the DATA column of the first row for a media URI. It returns null when the query
     * gives no cursor, and otherwise expects at least one row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title is removed here, before the dialog gets its content, because
        // Window.requestFeature must come before content is set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog. Otherwise the window fills
        // the screen, and its transparent background lets the layout draw its own edges.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setCameraDestiantionFilePath(String path) {
        this.cameraDestiantionFilePath = path;
    }


    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMaxVideoDuration(int dur) {
        this.videoDuration = dur;
    }

    public int getVideoDuration() {
        return this.videoDuration;
    }

    public boolean isCapture() {
        return isCapture;
    }
}
