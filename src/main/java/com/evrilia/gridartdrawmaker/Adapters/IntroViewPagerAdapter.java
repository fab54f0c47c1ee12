/*
 * Builds the pages of an intro carousel for a classic ViewPager from a list of ScreenItem entries.
 * For each page, instantiateItem inflates a fresh binding. It picks either a full-screen native ad
 * layout or the normal guide layout, fills in the text and image, and marks one of three indicator
 * dots by index. On the first page it may also request a small native ad. The continue button
 * passes the page index to the ClickButton callback, so the host decides whether to advance or
 * finish. destroyItem and isViewFromObject depend on the page object being the inflated root view.
 */
package com.evrilia.gridartdrawmaker.Adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.evrilia.gridartdrawmaker.AdsUtils.AdsNativeFullUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsNativeSmallUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.Utils.ScreenItem;
import com.evrilia.gridartdrawmaker.databinding.IntroLayBinding;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {


    List<ScreenItem> arraylist;
    Activity mContext;
    ClickButton clickButton;
    private Uri uri;
    private String videoPath;

    public IntroViewPagerAdapter(Activity mContext, List<ScreenItem> arraylist, ClickButton clickButton) {
        this.mContext = mContext;
        this.arraylist = arraylist;
        this.clickButton = clickButton;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflates with no parent, so the root is attached to container by hand at the end of this
        // method, and destroyItem later removes it.
        IntroLayBinding introLayBinding = IntroLayBinding.inflate((LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE));
        // An item titled "AdsView" turns its page into a full-screen native ad slot. The shimmer
        // plays until the ad arrives, nextActivity swaps the shimmer for the ad container, and
        // loadToFail hides the whole ad block. Title, description and image are still set below
        // for this item.
        if (arraylist.get(position).getTitle().equals("AdsView")) {
            introLayBinding.fullScreenRl.setVisibility(View.VISIBLE);
            introLayBinding.introGuidRl.setVisibility(View.GONE);
            AdsNativeFullUtils adsNativeFullUtils = new AdsNativeFullUtils(mContext);
            introLayBinding.mainNativeFull.constraintAds.setBackground(adsNativeFullUtils.getRoundRectForBg());
            introLayBinding.mainNativeFull.getRoot().setVisibility(View.VISIBLE);
            introLayBinding.mainNativeFull.shimmerEffect.startShimmer();
            adsNativeFullUtils.callAdMobNative(AdsVariable.adsPreloadUtilsfullIntro, introLayBinding.mainNativeFull.nativeView1.flNativeAds, AdsVariable.native_intro_full_screen, mContext, new AdsNativeFullUtils.AdsInterface() {
                @Override
                public void nextActivity() {
                    introLayBinding.mainNativeFull.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                    introLayBinding.mainNativeFull.shimmerEffect.setVisibility(View.GONE);
                }

                @Override
                public void loadToFail() {
                    introLayBinding.mainNativeFull.getRoot().setVisibility(View.GONE);
                }
            });
        } else {
            introLayBinding.introGuidRl.setVisibility(View.VISIBLE);
            introLayBinding.fullScreenRl.setVisibility(View.GONE);
        }

        introLayBinding.introTitle.setText(arraylist.get(position).getTitle());
        introLayBinding.introDescription.setText(arraylist.get(position).getDescription());
        introLayBinding.imgLogo.setImageResource(arraylist.get(position).getScreenImg());

        // For the dots, the active one gets scroll_selected and the size 68, 25, while the others
        // get scroll_unselected and 25, 25.
        if (position == 0) {
            introLayBinding.scroll0.setImageResource(R.drawable.scroll_selected);
            introLayBinding.scroll1.setImageResource(R.drawable.scroll_unselected);
            introLayBinding.scroll2.setImageResource(R.drawable.scroll_unselected);
            HelperResizer.getheightandwidth(mContext);
            HelperResizer.setSize(introLayBinding.scroll0, 68, 25, true);
            HelperResizer.setSize(introLayBinding.scroll1, 25, 25, true);
            HelperResizer.setSize(introLayBinding.scroll2, 25, 25, true);

            // The small native ad is only requested on page 0, and only when Small_Native_Check is
            // "1". If native_intro_high and native_intro are both "11", the slot is hidden with no
            // request. Otherwise both values go to callAdMobNativeDouble: nextActivity reveals the
            // ad and hides the shimmer, and loadToFail hides the slot.
            if (AdsVariable.Small_Native_Check.equals("1")) {
                if (AdsVariable.native_intro_high.equals("11") && AdsVariable.native_intro.equals("11")){
                    introLayBinding.mainNative.getRoot().setVisibility(View.GONE);
                }else {
                    AdsNativeSmallUtils adsNativeSmallUtils = new AdsNativeSmallUtils(mContext);
                    introLayBinding.mainNative.constraintAds.setBackground(adsNativeSmallUtils.getRoundRectForBg());
                    introLayBinding.mainNative.shimmerEffect.startShimmer();
                    introLayBinding.mainNative.getRoot().setVisibility(View.VISIBLE);
                    adsNativeSmallUtils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsIntro, introLayBinding.mainNative.nativeView1.flNativeAds, AdsVariable.native_intro_high, AdsVariable.native_intro, mContext, new AdsNativeSmallUtils.AdsInterface() {
                        @Override
                        public void nextActivity() {
                            introLayBinding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                            introLayBinding.mainNative.shimmerEffect.setVisibility(View.GONE);
                        }

                        @Override
                        public void loadToFail() {
                            introLayBinding.mainNative.getRoot().setVisibility(View.GONE);
                        }
                    });
                }

            } else {
                introLayBinding.mainNative.getRoot().setVisibility(View.GONE);
            }
        } else if (position == 1) {
            // Pages 1 to 3 hide the small ad slot, since only page 0 ever fills it.
            introLayBinding.mainNative.getRoot().setVisibility(View.GONE);
            introLayBinding.scroll0.setImageResource(R.drawable.scroll_unselected);
            introLayBinding.scroll1.setImageResource(R.drawable.scroll_selected);
            introLayBinding.scroll2.setImageResource(R.drawable.scroll_unselected);
            HelperResizer.getheightandwidth(mContext);
            HelperResizer.setSize(introLayBinding.scroll0, 25, 25, true);
            HelperResizer.setSize(introLayBinding.scroll1, 68, 25);
            HelperResizer.setSize(introLayBinding.scroll2, 25, 25, true);
        } else if (position == 2) {
            introLayBinding.mainNative.getRoot().setVisibility(View.GONE);
            introLayBinding.scroll0.setImageResource(R.drawable.scroll_unselected);
            introLayBinding.scroll1.setImageResource(R.drawable.scroll_unselected);
            introLayBinding.scroll2.setImageResource(R.drawable.scroll_selected);
            HelperResizer.getheightandwidth(mContext);
            HelperResizer.setSize(introLayBinding.scroll0, 25, 25, true);
            HelperResizer.setSize(introLayBinding.scroll1, 25, 25, true);
            HelperResizer.setSize(introLayBinding.scroll2, 68, 25, true);

        } else if (position == 3) {
            // Page 3 marks the third dot, the same as page 2, because only scroll0 to scroll2
            // exist. Pages past index 3 set no dot images and keep the layout's defaults.
            introLayBinding.mainNative.getRoot().setVisibility(View.GONE);
            introLayBinding.scroll0.setImageResource(R.drawable.scroll_unselected);
            introLayBinding.scroll1.setImageResource(R.drawable.scroll_unselected);
            introLayBinding.scroll2.setImageResource(R.drawable.scroll_selected);
            HelperResizer.getheightandwidth(mContext);
            HelperResizer.setSize(introLayBinding.scroll0, 25, 25, true);
            HelperResizer.setSize(introLayBinding.scroll1, 25, 25, true);
            HelperResizer.setSize(introLayBinding.scroll2, 68, 25, true);

        }
        HelperResizer.setSize(introLayBinding.imgLogo, 1021, 888, true);
        // The last index, size minus one, shows instruction_done and the others show
        // instruction_next. For example, with 4 items, index 3 reads done and 0 to 2 read next.
        if (arraylist.size() - 1 == position) {
            introLayBinding.continuetxt.setText(R.string.instruction_done);
        } else {
            introLayBinding.continuetxt.setText(R.string.instruction_next);
        }
        // The lambda captures the position this page was built for, and that index is what the
        // callback receives.
        introLayBinding.conNext.setOnClickListener(view -> clickButton.click(position));
        // PagerAdapter expects the page to be added to container here. Returning the same root
        // lets isViewFromObject match it by identity and lets destroyItem cast and remove it.
        container.addView(introLayBinding.getRoot());
        return introLayBinding.getRoot();
    }

    @Override
    public int getCount() {
        return arraylist.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }

    /**
     * Implemented by the host to react to the continue button; click receives the tapped page's
     * index.
     */
    public interface ClickButton {
        void click(int position);
    }
}
