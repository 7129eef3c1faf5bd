package com.symevel.realinkapp.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.Toast;

import com.symevel.realinkapp.utils.DialogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Base of every screen: toasts, input checks, opening a link in the browser and picking an image
 * from the camera or the gallery.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shortest text isInputValid accepts; error_et_password_enter_atleast shows the same number.
     */
    private static final int MIN_INPUT_LENGTH = 6;
    /**
     * Request codes of the image chooser. MainActivity routes 1 and 2 to its payment pages, so
     * these stay apart from them.
     */
    private static final int REQUEST_CODE_CAMERA = 101;
    private static final int REQUEST_CODE_GALLERY = 102;
    /**
     * Appended to the package name, this is the provider authority declared in the manifest.
     */
    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";
    /**
     * Folder under the cache dir that res/xml/file_paths.xml shares with the camera app.
     */
    private static final String IMAGES_DIR = "images";

    /**
     * The caller of the latest showChooserDialog, answered once the picked image comes back.
     */
    private DialogUtils.DialogCallBack mChooserCallBack;
    /**
     * The file the camera app is asked to write the photo into.
     */
    private File mCameraFile;

    public void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    /**
     * Pure check of the address format; callers show their own toast.
     */
    public boolean isEmailValid(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * True when the text has at least MIN_INPUT_LENGTH characters.
     */
    public boolean isInputValid(String input) {
        return input != null && input.length() >= MIN_INPUT_LENGTH;
    }

    public boolean isInputNotEmpty(String input) {
        return !TextUtils.isEmpty(input);
    }

    /**
     * Opens the url in whatever app views it, usually the browser.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Asks camera or gallery, starts that app, and answers callBack.onPosBtnClicked with the
     * picked image's file path under "image_path". Nothing is answered when the pick is cancelled.
     */
    public void showChooserDialog(DialogUtils.DialogCallBack callBack) {
        mChooserCallBack = callBack;
        String[] items = {"Camera", "Gallery"};
        new AlertDialog.Builder(this)
                .setTitle("Choose picture from")
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        openCamera();
                    } else {
                        openGallery();
                    }
                })
                .show();
    }

    private void openCamera() {
        mCameraFile = newImageFile("camera_");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + FILE_PROVIDER_SUFFIX, mCameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    /**
     * A new, not yet written file in the shared images folder of the cache dir.
     */
    private File newImageFile(String prefix) {
        File dir = new File(getCacheDir(), IMAGES_DIR);
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || mChooserCallBack == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAMERA && mCameraFile != null) {
            answerChooser(mCameraFile.getAbsolutePath());
        } else if (requestCode == REQUEST_CODE_GALLERY && data != null && data.getData() != null) {
            // The gallery answers a content Uri: its bytes are copied into a cache file so the
            // caller gets a plain file path.
            File file = newImageFile("gallery_");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            answerChooser(file.getAbsolutePath());
        }
    }

    private void answerChooser(String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putString("image_path", imagePath);
        mChooserCallBack.onPosBtnClicked(bundle);
    }
}
