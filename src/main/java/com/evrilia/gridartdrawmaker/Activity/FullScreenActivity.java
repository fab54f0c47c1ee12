/*
 * Shows one saved image full screen from a path passed in the launching intent, and lets the user
 * delete it or go back. deleteMyFile either removes the file directly or falls back to a system
 * delete request, and each successful route ends in setUpBack, which returns the image's list
 * position as the result. The delete and back actions share the static ad counter in AdsVariable,
 * so an interstitial is offered on every other use unless fullBack_avoid_continue_ads_online is
 * "0". isFinishFlag ties the ad to the deletion, so the screen closes only after the ad step is
 * over and the file is gone.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsLoadUtil;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivityFullScreenBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FullScreenActivity extends BaseActivity {

    ActivityFullScreenBinding binding;
    String path;
    Dialog dialog;
    /**
     * Holds the single content URI handed to the system delete request; it is cleared and refilled
     * on each attempt.
     */
    ArrayList<Uri> imageArrayList = new ArrayList<>();
    /**
     * Starts false and is set false again while a delete-time ad is being shown. setUpBack
     * finishes the activity only when this is true, so a deletion that completes during the ad
     * just records the result.
     */
    boolean isFinishFlag;


    /**
     * List position from the "position" extra, 0 if absent. It is handed back as "pos1" so the
     * caller can tell which item was removed.
     */
    int imagePosition;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(FullScreenActivity.this);
        binding = ActivityFullScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        reSize();

        path = getIntent().getStringExtra("savedImage");
        imagePosition = getIntent().getIntExtra("position", 0);


        Glide.with(FullScreenActivity.this).load(path).into(binding.fullScreenImage);

        binding.fullScreenBack.setOnClickListener(view -> onBackPressed());

        binding.deleteBtn.setOnClickListener(view -> {

            //////////////////////////////// delete dialog ///////////////////////////////////////////////////////////////////
            dialog = new Dialog(FullScreenActivity.this);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete, null);
            dialog.setContentView(dialogView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so the dialog closes only through the Later or Delete button.
            dialog.setCancelable(false);
            dialog.show();

            ////////////////////////// Initializing //////////

            LinearLayout delete_dialog_layout = dialogView.findViewById(R.id.delete_dialog_layout);
            LinearLayout ll_later = dialogView.findViewById(R.id.ll_later);
            LinearLayout ll_delete = dialogView.findViewById(R.id.ll_delete);


            HelperResizer.setSize(delete_dialog_layout,920,540,true);
            HelperResizer.setSize(ll_later,300,115,true);
            HelperResizer.setSize(ll_delete,300,115,true);

            ll_later.setOnClickListener(v -> dialog.dismiss());


            ll_delete.setOnClickListener(view1 -> {
                dialog.dismiss();
                // Deletion starts before the ad decision, so it may complete while the ad is still
                // on screen; isFinishFlag decides which side closes the activity.
                deleteMyFile(new File(path).getAbsolutePath());


                AdsVariable.mainFlag = 0;
                // A value of "0" resets the shared counter, so every delete offers an ad.
                // Otherwise the counter alternates: 0 shows an ad, 1 skips, 2 shows again.
                if(AdsVariable.fullBack_avoid_continue_ads_online.equalsIgnoreCase("0")){
                    AdsVariable.fullBackFlag = 0;
                }

                if(AdsVariable.fullBackFlag % 2 ==0){
                    isFinishFlag = false;
                    new AdsLoadUtil(FullScreenActivity.this).callAdMobAdsForOneMin(AdsVariable.fullscreen_fullImage_back, FullScreenActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {

                            // The screen closes once the file is gone, after setUpBack has
                            // set the result; a pending delete request finishes it later.
                            isFinishFlag = true;
                            if (!new File(path).exists()) setUpBack();
                        }

                        @Override
                        public void loadToFail() {
                            isFinishFlag = true;
                            if (!new File(path).exists()) setUpBack();
                        }

                        @Override
                        public void changeFlag() {

                        }
                    });

                }
                else {
                    // No ad is shown, so the next setUpBack, from the scan callback or the delete
                    // request result, closes the screen at once.
                    isFinishFlag = true;
                }
                // Counted whether or not an ad was shown, and shared with onBackPressed, so a
                // delete followed by a back press alternates between them.
                AdsVariable.fullBackFlag++;


            });


        });

    }

    private void reSize() {

        HelperResizer.getheightandwidth(FullScreenActivity.this);
        HelperResizer.setSize(binding.fullScreenBack,90,90,true);
        HelperResizer.setSize(binding.deleteBtn,90,90,true);
        HelperResizer.setWidth(FullScreenActivity.this,binding.fullScreenImage,1015);

    }


    /**
     * The file is scanned before and after the attempt. A direct delete that succeeds rescans and
     * then calls setUpBack. A failed delete looks up the image's MediaStore id and asks the system
     * to delete it, and the outcome arrives in onActivityResult.
     */
    public void deleteMyFile(String path) {
        scanFile(FullScreenActivity.this, path);
        File file = new File(path);

        if (file.delete()) {

            // The scanner delivers this callback, so setUpBack is posted to the UI thread before
            // it sets the result and may finish.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{path}, null, (path1, uri1) -> {
                Log.i("TAG", "Finished scanning " + path1);
                runOnUiThread(this::setUpBack);
            });


        } else {

            // When the direct delete fails, the media id is looked up so the system can ask the
            // user to confirm removing the image instead.
            long id = getFilePathToMediaID(file.getAbsolutePath(), getApplicationContext());
            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), id);
            imageArrayList.clear();
            imageArrayList.add(contentUri);
            requestDeletePermission(imageArrayList);
        }

        // Scanning the path again after the attempt refreshes its media index entry.
        scanFile(FullScreenActivity.this, path);

    }


    public void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, (path1, uri1) -> Log.i("TAG", "Finished scanning " + path1));
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 must match the request code passed in requestDeletePermission. The result is only
        // set after the user confirms the deletion.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            setUpBack();
        }
    }

    private void requestDeletePermission(List<Uri> mediaList) {
        // Below Android 11 no request is made, so nothing calls setUpBack on this route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent pi = MediaStore.createDeleteRequest(getContentResolver(), mediaList);
            try {
                startIntentSenderForResult(pi.getIntentSender(), 1000, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the MediaStore id of the row whose stored file path equals filePath, or 0 when there
     * is no match or the query returns no cursor.
     */
    public long getFilePathToMediaID(String filePath, Context context) {
        long id = 0;
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Audio.Media.DATA;
        String[] selectionArgs = {filePath};
        String[] projection = {MediaStore.Audio.Media._ID};
        // The Audio.Media constants name the path and id columns shared by all media tables, so
        // they also work on the Files table queried here.
        Cursor cursor = cr.query(uri, projection, selection + "=?", selectionArgs, null);
        if (cursor != null) {
            // If several rows match, the last one's id wins. With no match, 0 is returned and the
            // content URI built from it ends in /0.
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Audio.Media._ID);
                Log.d("cursorDemo", "CursorDemo");
                id = Long.parseLong(cursor.getString(idIndex));
            }
            cursor.close();

        }
        return id;
    }


/**
 * Always records RESULT_OK with "pos1", even while an ad keeps the screen open, so whichever
 * finish comes later still reports the deletion.
 */
private void setUpBack() {
    Intent intent = new Intent();
    intent.putExtra("pos1", imagePosition);
    setResult(RESULT_OK, intent);
    if (isFinishFlag) {
        finish();
    }
}


    @Override
    public void onBackPressed() {

        AdsVariable.mainFlag = 0;
        if (AdsVariable.fullBack_avoid_continue_ads_online.equalsIgnoreCase("0")) {
            AdsVariable.fullBackFlag = 0;
        }

        // Back shares fullBackFlag with delete. On an even count an ad is requested and the screen
        // finishes when it closes or fails to load; on an odd count it finishes at once.
        if (AdsVariable.fullBackFlag % 2 == 0) {
            new AdsLoadUtil(FullScreenActivity.this).callAdMobAdsForOneMin(AdsVariable.fullscreen_fullImage_back, FullScreenActivity.this, new AdsLoadUtil.FullscreenAds() {
                @Override
                public void nextActivity() {
                    FullScreenActivity.this.finish();
                }

                @Override
                public void loadToFail() {
                    FullScreenActivity.this.finish();
                }

                @Override
                public void changeFlag() {

                }
            });

        } else {
            finish();
        }
        AdsVariable.fullBackFlag++;


    }


}
