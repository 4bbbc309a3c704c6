// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services tasks): called with the
// exception of a task that failed.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
