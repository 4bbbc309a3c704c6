package com.oblalin.aurora.sfcore.views;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.sfcore.R;
import com.oblalin.aurora.sfcore.databinding.SfItemProgressBarBinding;

/**
 * The loading row at the end of a paged list: a row whose progress bar shows while the next page
 * loads.
 */
public class ProgressViewHolder extends RecyclerView.ViewHolder {

    public ProgressBar progressBar;

    public ProgressViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.progress_bar);
    }

    public ProgressViewHolder(SfItemProgressBarBinding binding) {
        super(binding.getRoot());
        progressBar = binding.progressBar;
    }
}
