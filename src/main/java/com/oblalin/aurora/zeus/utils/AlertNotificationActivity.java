package com.oblalin.aurora.zeus.utils;

import android.os.Bundle;

import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.bus.eventbus.AlertEventBus;
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Opened from an alert push notification: shows the alert sheet over an otherwise empty screen.
 * The stored alerts show at once; the alert list is fetched again and the sheet refreshed when it
 * changes. BaseActivity and the alerts adapter finish this screen when the sheet is cancelled or
 * the last alert is gone.
 */
public class AlertNotificationActivity extends BaseActivity {

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables.add(AlertEventBus.getBusInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> showAlertBottomSheet(false)));
        showAlertBottomSheet(false);
        SyncServerOperations.getInstance().alertPollingApi();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
