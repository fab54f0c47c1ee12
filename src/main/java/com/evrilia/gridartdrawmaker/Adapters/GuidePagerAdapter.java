/*
 * Serves a ViewPager2 from a list of fragments filled through addFragment. createFragment hands
 * back the instance stored at the requested index, and the page count is the list's current size.
 */
package com.evrilia.gridartdrawmaker.Adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class GuidePagerAdapter extends FragmentStateAdapter {
    ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    public GuidePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void addFragment(Fragment fragment) {
        fragmentArrayList.add(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one, so each position is the fragment added at
        // that index.
        return fragmentArrayList.get(position);

    }

    @Override
    public int getItemCount() {
        return fragmentArrayList.size();
    }
}
