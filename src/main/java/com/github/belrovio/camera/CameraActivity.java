package com.github.belrovio.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo with the device's camera app and hands back the path of its JPEG file in the
 * cache dir as the extra "imagePath" (RESULT_OK). The extra "aaa" is the prompt shown first.
 * The camera app answers with its picture in the extra "data", so no file has to be shared
 * with it.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String prompt = getIntent().getStringExtra("aaa");
        if (prompt != null) Toast.makeText(this, prompt, Toast.LENGTH_LONG).show();
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(captureIntent(), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    protected Intent captureIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
        if (resultCode == RESULT_OK && photo != null) {
            File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_OK, new Intent().putExtra("imagePath", file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
