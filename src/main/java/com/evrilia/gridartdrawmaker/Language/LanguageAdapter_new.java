/*
 * Binds the language rows for LanguageActivity. Each row shows a flag and a name and is
 * highlighted when its index equals selectedPosition. A tap clears every select flag, marks the
 * tapped model, tells the listener and then records the new selectedPosition. The rebinding
 * requested by the adapter and by the activity then draws the highlight on the tapped row.
 */
package com.evrilia.gridartdrawmaker.Language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.LanguageItemNewBinding;

import java.util.List;

@SuppressWarnings("ALL")
public class LanguageAdapter_new extends RecyclerView.Adapter<LanguageAdapter_new.MyViewHolder> {
    /**
     * The same list object as LanguageActivity.languageList, so select flags set here are visible
     * there.
     */
    public List<LanguageModel_new> languageList;
    Context context;
    OnClickItemListener mOnClickItemListener;
    /**
     * Index of the highlighted row. It is the only value onBindViewHolder reads to choose the
     * highlight.
     */
    int selectedPosition;
    /**
     * Set by the first tap and never reset for the life of this adapter.
     */
    boolean click = false;

    public LanguageAdapter_new(List<LanguageModel_new> languageList,
                               Context context, OnClickItemListener onClickItemListener
            , int position) {
        this.languageList = languageList;
        this.context = context;
        mOnClickItemListener = onClickItemListener;

        this.selectedPosition = position;
    }

    @Override
    public LanguageAdapter_new.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LanguageItemNewBinding binding = LanguageItemNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LanguageAdapter_new.MyViewHolder holder, int position) {
        holder.binding.iconLanguage.setImageResource(languageList.get(position).drawRes);
        holder.binding.txtLanguage.setText(languageList.get(position).lan_name);
        if (selectedPosition == position) {
            holder.binding.selectUnselect.setImageResource(R.drawable.press_point);
            holder.binding.imgSelectLanguage.setImageResource(R.drawable.language_button_press_bg);
            // Until a language has been saved as selected, the selectedPosition row stays plain
            // until the first tap, so first-run users see no preselected row.
            if (!BOOKER_SpManager.getLanguageSelected()) {
                if (click) {
                    holder.binding.selectUnselect.setImageResource(R.drawable.press_point);
                    holder.binding.imgSelectLanguage.setImageResource(R.drawable.language_button_press_bg);
                } else {
                    holder.binding.selectUnselect.setImageResource(R.drawable.unpress_point);
                    holder.binding.imgSelectLanguage.setImageResource(R.drawable.language_bg);
                }
            }
        } else {
            holder.binding.selectUnselect.setImageResource(R.drawable.unpress_point);
            holder.binding.imgSelectLanguage.setImageResource(R.drawable.language_bg);
        }
        // position is captured at bind time, and the listener is replaced on every bind. The
        // listener is told before selectedPosition changes.
        holder.itemView.setOnClickListener(v -> {
            click = true;
            unSelectAll();
            languageList.get(position).setSelect(true);
            notifyItemChanged(position);
            mOnClickItemListener.onClickItem(languageList.get(position), position);
            // Set last, yet the rows still show it, because the rebinds requested by
            // notifyItemChanged and by the activity's notifyDataSetChanged run on a later layout
            // pass.
            selectedPosition = position;
        });
    }


    /**
     * Clears every model's select flag and rebinds every row. Binding itself reads only
     * selectedPosition.
     */
    public void unSelectAll() {
        for (int i = 0; i < languageList.size(); i++) {
            languageList.get(i).setSelect(false);
            notifyItemChanged(i);
        }
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * Implemented by LanguageActivity; it receives the tapped model and its index.
     */
    public interface OnClickItemListener {
        void onClickItem(LanguageModel_new languageModel, int position);
    }

    /**
     * Sizes the background to 940 by 170, the flag to 120 by 120 and the dot to 50 by 50. This
     * runs once per holder on creation, not on each bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LanguageItemNewBinding binding;

        public MyViewHolder(LanguageItemNewBinding languageItemBinding) {
            super(languageItemBinding.getRoot());
            this.binding = languageItemBinding;
            HelperResizer.setSize(binding.imgSelectLanguage, 940, 170, true);
            HelperResizer.setSize(binding.iconLanguage, 120, 120, true);
            HelperResizer.setSize(binding.selectUnselect, 50, 50, true);
        }
    }
}
