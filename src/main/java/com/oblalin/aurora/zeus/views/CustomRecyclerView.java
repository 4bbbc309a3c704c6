/*
 * A RecyclerView that runs MyUtility.addTopPadding on construction. On each vertical scroll, it
 * posts an AlertEvent to the AlertEventBus saying whether the first list item is fully visible.
 */
package com.oblalin.aurora.zeus.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.utils.MyUtility;

public class CustomRecyclerView extends RecyclerView {

    Context context;

    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
        MyUtility.addTopPadding(context,this);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        MyUtility.addTopPadding(context,this);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        MyUtility.addTopPadding(context,this);
    }

    @Override
    public boolean fling(final int velocityX, final int velocityY) {
        boolean isFling = super.fling(velocityX, velocityY);
        return isFling;
    }

    /**
     * Horizontal-only scrolls (dy == 0) send nothing. The cast requires a LinearLayoutManager or a
     * subclass, and a missing layout manager fails with NullPointerException.
     * findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item is fully
     * visible; that falls into the else branch like any position above 0, so the event carries
     * showAlert false and alertRemoved true.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        AlertEvent event = new AlertEvent();
        if (dy != 0) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager)getLayoutManager();
            int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            if(position ==0){
                event.setShowAlert(true);
                event.setAlertRemoved(false);
            } else {
                event.setShowAlert(false);
                event.setAlertRemoved(true);
            }
            AlertEventBus.getBusInstance().sendEvent(event);
        }
        super.onScrolled(dx, dy);
    }
}
