// Stand-in for com.google.android.gms.tasks.OnCompleteListener (Play services tasks): called once a
// task has finished, whether it succeeded or failed.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
