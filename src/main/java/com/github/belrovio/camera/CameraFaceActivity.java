package com.github.belrovio.camera;

import android.content.Intent;

/** CameraActivity for the face photo: asks the camera app for the front camera. */
public class CameraFaceActivity extends CameraActivity {

    @Override
    protected Intent captureIntent() {
        // Camera apps that do not know this extra ignore it.
        return super.captureIntent().putExtra("android.intent.extras.CAMERA_FACING", 1);
    }
}
