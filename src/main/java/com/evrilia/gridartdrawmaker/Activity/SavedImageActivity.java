/*
 * Lists every file in the app-named folder under the public Pictures directory as a two-column
 * grid. Each scan runs on a single-thread executor and shows a blocking progress dialog. It then
 * applies its result on the UI thread by building a new ImageListAdapter and switching between the
 * empty-state layout, the grid and a banner. A scan is queued from onCreate and again from every
 * onResume; with one worker thread, scans run one after another in the order they were submitted.
 * The executor is shut down in onDestroy.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilia.gridartdrawmaker.Adapters.ImageListAdapter;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsBannerUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsPreloadUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivitySavedImageBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SavedImageActivity extends BaseActivity {

    ActivitySavedImageBinding binding;
    ImageListAdapter imageListAdapter;
    /**
     * Holds the list from the most recently finished scan; each scan replaces it instead of
     * editing it.
     */
    ArrayList<String> arrayList;
    /**
     * A single worker thread, so queued scans never overlap.
     */
    ExecutorService executorService;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = ActivitySavedImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        arrayList = new ArrayList<>();

        executorService = Executors.newSingleThreadExecutor();

        progressDialog = new ProgressDialog(SavedImageActivity.this);
        // Not cancelable, so it stays up until a scan's UI callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.saved_please_wait));

        reSize();

        binding.savedImageBack.setOnClickListener(v -> onBackPressed());

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(SavedImageActivity.this, 2);
        binding.savedRecyclerView.setLayoutManager(layoutManager);

        getData();
    }

    private void reSize() {
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.savedImageBack, 90, 90, true);
        HelperResizer.setSize(binding.emptylogo, 545, 344, true);
    }

    private void getData() {
        executorService.execute(() -> {
            // show is posted to the UI thread, and the later dismiss is posted to the same queue
            // from the same worker, so it runs after show.
            runOnUiThread(() -> progressDialog.show());

            // The folder is Pictures/<app_name>. listFiles returns null when the folder is missing
            // or unreadable, which takes the else branch.
            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getResources().getString(R.string.app_name));
            File[] files = myDir.listFiles();
            if (files != null) {
                // A fresh list is built on the worker thread and handed to a new adapter, so the
                // list the current adapter holds, or that another scan's callback reads, is never
                // changed.
                ArrayList<String> list = new ArrayList<>();
                // Every entry is added in the order listFiles returns, with no filtering by file
                // type.
                for (File value : files) {
                    list.add(value.getAbsolutePath());
                }
                runOnUiThread(() -> {
                    arrayList = list;
                    progressDialog.dismiss();
                    imageListAdapter = new ImageListAdapter(SavedImageActivity.this, arrayList);
                    binding.savedRecyclerView.setAdapter(imageListAdapter);

                    // An empty folder shows the empty layout and hides both the grid and the
                    // banner.
                    if (arrayList.isEmpty()) {
                        binding.emptylay.setVisibility(View.VISIBLE);
                        binding.savedRecyclerView.setVisibility(View.GONE);
                        binding.mainbanner.getRoot().setVisibility(View.GONE);
                    } else {
                        binding.emptylay.setVisibility(View.GONE);
                        binding.savedRecyclerView.setVisibility(View.VISIBLE);
                        // A banner is requested only when more than four images are listed; with
                        // four or fewer it is hidden.
                        if (arrayList.size() > 4) {
                            // The remote value "11" for banner_savedImage turns the banner off
                            // without loading anything.
                            if (AdsVariable.banner_savedImage.equalsIgnoreCase("11")) {
                                binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                                binding.mainbanner.getRoot().setVisibility(View.GONE);
                            } else {
                                binding.mainbanner.shimmerEffect.startShimmer();
                                new AdsBannerUtils(getApplicationContext()).callAdMobBanner(binding.mainbanner.adViewContainer, AdsVariable.banner_savedImage,this,new AdsBannerUtils.AdsInterface() {
                                    @Override
                                    public void nextActivity() {
                                        // Even after a load, the banner is shown only if a network
                                        // is available when this callback runs.
                                        if(AdsPreloadUtils.isNetworkAvailable(SavedImageActivity.this)){
                                            binding.mainbanner.adViewContainer.setVisibility(View.VISIBLE);
                                            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                                            binding.mainbanner.getRoot().setVisibility(View.VISIBLE);
                                        }else {
                                            binding.mainbanner.getRoot().setVisibility(View.GONE);
                                            binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void loadToFail() {
                                        binding.mainbanner.getRoot().setVisibility(View.GONE);
                                        binding.mainbanner.shimmerEffect.setVisibility(View.GONE);
                                        binding.mainbanner.adViewContainer.setVisibility(View.GONE);
                                    }
                                });
                            }
                        } else {
                            binding.mainbanner.getRoot().setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // With no folder, the grid and banner are hidden, but emptylay keeps whatever
                // visibility it already had.
                runOnUiThread(() -> {
                    progressDialog.dismiss();
                    binding.savedRecyclerView.setVisibility(View.GONE);
                    binding.mainbanner.getRoot().setVisibility(View.GONE);
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued scan finish but accepts no new ones.
        executorService.shutdown();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
