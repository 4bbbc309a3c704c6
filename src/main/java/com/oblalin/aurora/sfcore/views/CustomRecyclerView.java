/*
 * A RecyclerView that gets the shared top padding in every constructor. On each vertical scroll it
 * posts an AlertEvent on AlertEventBus that tells listeners whether the list is back at its first
 * item.
 */
package com.oblalin.aurora.sfcore.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblalin.aurora.zeus.bus.event.AlertEvent;
import com.oblalin.aurora.sfcore.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.sfcore.utils.MyUtility;

public class CustomRecyclerView extends RecyclerView {
    Context context;
    public CustomRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
        MyUtility.addTopPadding(context, this);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Passes straight through to RecyclerView.fling.
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        AlertEvent alertEvent = new AlertEvent();
        // Scrolls with only horizontal movement send no event.
        if (dy != 0) {
            // The layout manager must be a LinearLayoutManager or a subclass, or this cast throws.
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int positionVisible = layoutManager.findFirstCompletelyVisibleItemPosition();
            // The alert shows only while item 0 is fully visible. A partly visible first item, or
            // NO_POSITION (-1) when no item is fully visible, counts as scrolled away.
            if (positionVisible == 0){
                alertEvent.setShowAlert(true);
                alertEvent.setAlertRemoved(false);
            }
            else {
                alertEvent.setShowAlert(false);
                alertEvent.setAlertRemoved(true);
            }
            AlertEventBus.getBusInstance().sendEvent(alertEvent);
        }
        super.onScrolled(dx, dy);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        MyUtility.addTopPadding(context, this);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyUtility.addTopPadding(context, this);
    }
}
