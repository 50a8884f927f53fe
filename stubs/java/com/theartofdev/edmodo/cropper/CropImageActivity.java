// Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo.cropper). It has
// no crop window: it lets the user pick an image (ACTION_GET_CONTENT for image/*) and returns it
// as is: RESULT_OK with the picked Uri in CropImage.ActivityResult, RESULT_CANCELED when nothing
// was picked, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when no picker is there to ask.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent()
                        .putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(null, e)));
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE) {
            return;
        }
        Uri picked = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && picked != null) {
            // The picked image comes back uncropped under the picker's own Uri, unlike the
            // library, which returns a file it wrote.
            setResult(RESULT_OK, new Intent()
                    .putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(picked, null)));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
