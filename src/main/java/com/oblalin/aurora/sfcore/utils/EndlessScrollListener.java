package com.oblalin.aurora.sfcore.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging for a list: when the user scrolls down to within a few rows of the end, onLoadMore asks
 * for the next page, once, until the screen calls setisDataLoading(false) (page arrived) or
 * resetState() (list restarted). Any scroll also hides the keyboard through hideKeyboard.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private boolean isDataLoading = false;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore();

    public abstract void hideKeyboard();

    public void setisDataLoading(boolean isDataLoading) {
        this.isDataLoading = isDataLoading;
    }

    public void resetState() {
        isDataLoading = false;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            hideKeyboard();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || layoutManager == null || isDataLoading) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        if (totalItemCount > 0 && lastVisibleItem + VISIBLE_THRESHOLD >= totalItemCount) {
            isDataLoading = true;
            onLoadMore();
        }
    }
}
