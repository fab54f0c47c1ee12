/*
 * Home screen that asks for image-reading permissions, lets the user pick a picture from a gallery
 * app or open the saved-images screen, and opens settings. The permission list depends on the
 * platform level. permissionAction records which button started a request, so
 * onRequestPermissionsResult can resume that button's work once access is granted. The
 * saved-images tap and its replay in the result callback share the global counter
 * AdsVariable.mainFlag, which decides whether a fullscreen ad is tried before navigating. A picked
 * image comes back in onActivityResult and is passed to SelectImageActivity as a URI string.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.evrilia.gridartdrawmaker.AdsUtils.AdsLoadUtil;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity {

    ActivityMainBinding binding;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int PERMISSION_CODE = 100;
    /**
     * Filled once in onCreate before any check or request, since checkPermissions, getPermissions
     * and the button handlers all read it.
     */
    String[] PERMISSIONS;
    /**
     * Which action a pending permission request belongs to: 0 for the launch request, 1 for the
     * gallery button, 2 for the saved-images button.
     */
    int permissionAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // From API 33 (TIRAMISU), media access uses READ_MEDIA_IMAGES alone; lower levels need
        // both external storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PERMISSIONS = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES};
        } else {
            PERMISSIONS = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        // permissionAction stays 0 for the launch request, so a denial here does not send the user
        // to app settings. Only requests started by a button do that.
        if (!checkPermissions(this, PERMISSIONS)) {
            permissionAction = 0;
            getPermissions();
        }
        reSize();

        // With permission, opens a chooser for image picks under request code 201, which
        // onActivityResult matches. Without it, the handler marks action 1 and asks, so the pick
        // resumes after a grant.
        binding.galleryBtn.setOnClickListener(v -> {
            if (checkPermissions(this, PERMISSIONS)) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, getResources().getString(R.string.select_image));
                // When no app can handle the pick intent, nothing is started and the tap has no
                // visible effect.
                if (chooser.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(chooser, 201);
                }
            } else {
                permissionAction = 1;
                getPermissions();
            }
        });

        binding.savedImage.setOnClickListener(v -> {
            if (checkPermissions(this, PERMISSIONS)) {
                AdsVariable.fullBackFlag = 0;
                // When the remote setting main_avoid_continue_ads_online is "0", the counter
                // restarts at 0, so the even check below passes and an ad is tried on every tap.
                if (AdsVariable.main_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                    AdsVariable.mainFlag = 0;
                }
                // Ads are tried on even counts only. At 0 an ad is attempted and the counter
                // becomes 1, so the next tap navigates directly; at 2 an ad is tried again.
                if (AdsVariable.mainFlag % 2 == 0) {
                    // Both nextActivity and loadToFail open the saved-images screen, so the user
                    // reaches it whether the ad shows or fails to load.
                    new AdsLoadUtil(this).callAdMobAdsForOneMin(AdsVariable.fullscreen_main_high, this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void changeFlag() {

                        }

                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(MainActivity.this, SavedImageActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void loadToFail() {
                            Intent intent = new Intent(MainActivity.this, SavedImageActivity.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    startActivity(new Intent(MainActivity.this, SavedImageActivity.class));
                }
                // Incremented as soon as the ad call is made, not when its callbacks fire.
                AdsVariable.mainFlag++;
            } else {
                permissionAction = 2;
                getPermissions();
            }
        });

        // Opening settings resets mainFlag to 0, so the next saved-images tap tries an ad.
        binding.settingBtn.setOnClickListener(v -> {
            AdsVariable.mainFlag = 0;
            startActivity(new Intent(MainActivity.this, SettingActivity.class));
        });

    }

    /**
     * Returns false at the first permission that is not granted; an empty array yields true.
     */
    private boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            int result = ActivityCompat.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void getPermissions() {
        ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, PERMISSION_CODE);
    }

    /**
     * True only if every entry is PERMISSION_GRANTED. An empty array would also give true, which
     * is why the caller checks the length first.
     */
    private boolean checkResults(int[] results) {
        boolean returns = true;
        for (int result : results) {
            if (PackageManager.PERMISSION_GRANTED != result) {
                returns = false;
                break;
            }
        }
        return returns;
    }

    /**
     * Opens this app's system details page, addressed by a "package" URI built from its own
     * package name.
     */
    private void redirectToAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        if (PERMISSION_CODE == permsRequestCode) {
            // An empty results array, which the platform can deliver when a request is
            // interrupted, gets the same handling as a denial in the else branch.
            if ((grantResults.length > 0)) {
                if (checkResults(grantResults)) {
                    // Replays the work of the button that started the request, using the same
                    // steps as its granted branch. Action 0 does nothing further on a grant.
                    if (permissionAction == 1) {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        Intent chooser = Intent.createChooser(intent, getResources().getString(R.string.select_image));
                        if (chooser.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(chooser, 201);
                        }
                    } else if (permissionAction == 2) {
                        AdsVariable.fullBackFlag = 0;
                        if (AdsVariable.main_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                            AdsVariable.mainFlag = 0;
                        }
                        if (AdsVariable.mainFlag % 2 == 0) {
                            new AdsLoadUtil(this).callAdMobAdsForOneMin(AdsVariable.fullscreen_main_high, this, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void changeFlag() {

                                }

                                @Override
                                public void nextActivity() {
                                    startActivity(new Intent(MainActivity.this, SavedImageActivity.class));
                                }

                                @Override
                                public void loadToFail() {
                                    startActivity(new Intent(MainActivity.this, SavedImageActivity.class));
                                }
                            });
                        } else {
                            startActivity(new Intent(MainActivity.this, SavedImageActivity.class));
                        }
                        AdsVariable.mainFlag++;
                    }
                } else {
                    // A denial after a button tap opens this app's system settings page. A denial
                    // of the launch request (permissionAction 0) is left alone.
                    if (permissionAction > 0) {
                        redirectToAppSettings();
                        Toast.makeText(this, R.string.please_grant_permission, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (permissionAction > 0) {
                    redirectToAppSettings();
                    Toast.makeText(this, R.string.please_grant_permission, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with code 201 and non-null data goes on. Any other result,
        // including a cancelled pick, sets needToShow to false.
        if (requestCode == 201 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            AdsVariable.needToShow = true;
            // selectFlag is reset to 0, so the first select or back tap on the next screen tries
            // an ad.
            AdsVariable.selectFlag = 0;
            Intent intent = new Intent(MainActivity.this, SelectImageActivity.class);
            // The picked URI travels as the "imagePath" extra, which SelectImageActivity reads.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("imagePath", uri.toString());
            startActivity(intent);
        } else {
            AdsVariable.needToShow = false;
        }

    }

    private void reSize() {
        // getheightandwidth runs before any setSize call, the same order every screen's resize
        // method keeps.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.topLogo, 100, 100, true);
        HelperResizer.setSize(binding.settingBtn, 100, 100, true);
        HelperResizer.setSize(binding.mainLogo, 841, 614, true);
        HelperResizer.setSize(binding.galleryBtn, 430, 480, true);
        HelperResizer.setSize(binding.savedImage, 430, 480, true);
    }
}
