/*
 * A static page of the instruction guide: it inflates its view-bound layout and returns the root,
 * with no state or listeners.
 */
package com.evrilia.gridartdrawmaker.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.evrilia.gridartdrawmaker.databinding.FragmentFirstInstructionBinding;

/**
 * A page of InstructionActivity's guide.
 */
public class FirstInstructionFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentFirstInstructionBinding.inflate(inflater, container, false).getRoot();
    }
}
