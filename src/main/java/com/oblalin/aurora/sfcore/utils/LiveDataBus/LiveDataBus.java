package com.oblalin.aurora.sfcore.utils.LiveDataBus;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Numbered channels of LiveData shared across the process. A subscriber sees the last value
 * published on its channel and every later one while its owner is active.
 */
public final class LiveDataBus {

    private static final SparseArray<MutableLiveData<Object>> channels = new SparseArray<>();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LiveDataBus() {
    }

    private static synchronized MutableLiveData<Object> channel(int channel) {
        MutableLiveData<Object> liveData = channels.get(channel);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            channels.put(channel, liveData);
        }
        return liveData;
    }

    public static void subscribe(int channel, LifecycleOwner owner, Observer<Object> observer) {
        channel(channel).observe(owner, observer);
    }

    public static void unsubscribe(int channel, LifecycleOwner owner) {
        channel(channel).removeObservers(owner);
    }

    /**
     * Safe from any thread: the value is posted to the main thread, so the caller's next step (the
     * logout's invalidate request after its event) goes before the subscribers act.
     */
    public static void publish(int channel, Object message) {
        final MutableLiveData<Object> liveData = channel(channel);
        mainHandler.post(() -> liveData.setValue(message));
    }
}
