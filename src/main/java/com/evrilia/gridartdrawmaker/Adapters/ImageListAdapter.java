/*
 * Shows a list of images, each loaded with Glide from a string held in the caller's list, and
 * opens FullScreenActivity when an item is tapped. onCreateViewHolder inflates the item binding,
 * and the ViewHolder sizes it once through HelperResizer. onBindViewHolder then loads the image
 * and attaches the tap handler. The adapter reads the caller's list directly rather than a copy,
 * so its count and entries follow that list.
 */
package com.evrilia.gridartdrawmaker.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evrilia.gridartdrawmaker.Activity.FullScreenActivity;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ImageListBinding;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ViewHolder> {
    Context context;
    ArrayList<String> arrayList;

    public ImageListAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageListBinding imageListBinding = ImageListBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new ViewHolder(imageListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // String.valueOf turns a null entry into the text "null" rather than passing null to
        // Glide.
        String selectImg = String.valueOf(arrayList.get(position));
        Glide.with(context).load(selectImg).into(holder.binding.images);
        holder.binding.imagelistLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FullScreenActivity.class);
                // Sends the raw list entry under "savedImage" and its index under "position", so
                // the full-screen screen gets both the image and where it sits in the list.
                intent.putExtra("savedImage", arrayList.get(position));
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageListBinding binding;

        public ViewHolder(ImageListBinding imageListBinding) {
            super(imageListBinding.getRoot());
            binding = imageListBinding;
            // Sizing runs in the holder constructor, so it happens once per created holder and not
            // on every rebind.
            HelperResizer.setSize(imageListBinding.imagelistLayout, 434, 484, true);
            HelperResizer.setSize(imageListBinding.card, 414, 458, true);
        }
    }
}
