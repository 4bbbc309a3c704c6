/*
 * Delivers each set value to observers at most once: setValue arms a pending flag, and each
 * wrapped observer passes the value on only if it clears that flag first.
 */
package com.oblalin.aurora.commons.utils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
   private static final String TAG = "SingleLiveEvent";
   
   /**
    * Atomic, so two observer wrappers can't both clear it.
    */
   private final AtomicBoolean mPending = new AtomicBoolean(false);
   
   @Override
   public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
      
      hasActiveObservers();
      
      // Deliver each value only once, to the first observer that sees it
      super.observe(owner, t -> {
         if (mPending.compareAndSet(true, false)) {
            observer.onChanged(t);
         }
      });
   }
   
   @Override
   @MainThread
   public void setValue(@Nullable T t) {
      // Armed before super.setValue, which notifies active observers at once.
      mPending.set(true);
      super.setValue(t);
   }
   
   /**
    * Emits a null value.
    */
   @MainThread
   public void call() {
      setValue(null);
   }
}
