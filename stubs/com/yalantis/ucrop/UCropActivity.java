// Replacement for uCrop's crop screen, written for this app: shows the source picture and, on
// its button, crops it to the requested ratio and writes the result to the output URI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A plain Activity with a built-in layout, unlike uCrop's crop screen, which has a toolbar and
 * crop controls.
 */
public class UCropActivity extends Activity {

    private Bitmap source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IllegalArgumentException("Cannot decode " + input);
            }
        } catch (Exception e) {
            finishWithError(e);
            return;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(source);
        layout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button cropButton = new Button(this);
        cropButton.setText(android.R.string.ok);
        cropButton.setOnClickListener(view -> crop());
        layout.addView(cropButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    /**
     * Cuts the largest centred part of the requested ratio, shrinks it to the maximum result size,
     * writes it and finishes with RESULT_OK and the output URI, or RESULT_ERROR and the cause.
     */
    private void crop() {
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_RATIO_X, 0);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_RATIO_Y, 0);
            int width = source.getWidth();
            int height = source.getHeight();
            int cropWidth = width;
            int cropHeight = height;
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    cropWidth = Math.round(height * ratioX / ratioY);
                } else {
                    cropHeight = Math.round(width * ratioY / ratioX);
                }
            }
            // The user cannot move or zoom the frame; the centre is always taken. uCrop lets the
            // user position and scale the picture under the frame.
            Bitmap result = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
            int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
            if (maxWidth > 0 && maxHeight > 0 && (cropWidth > maxWidth || cropHeight > maxHeight)) {
                float scale = Math.min(maxWidth / (float) cropWidth, maxHeight / (float) cropHeight);
                result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(cropWidth * scale)),
                        Math.max(1, Math.round(cropHeight * scale)), true);
            }
            String format = intent.getStringExtra(UCrop.EXTRA_FORMAT);
            // A file URI, as the app passes, is written directly; other URIs go through the
            // content resolver.
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                if (!result.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                        intent.getIntExtra(UCrop.EXTRA_QUALITY, 90), out)) {
                    throw new IOException("Cannot write " + output);
                }
            }
            // Only the output URI is returned; uCrop also adds the crop's aspect ratio, size and
            // offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            finish();
        } catch (Exception e) {
            finishWithError(e);
        }
    }

    private void finishWithError(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
