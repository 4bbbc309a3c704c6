// Stand-in for com.google.android.gms.tasks.Task (Play services tasks): the result of an
// asynchronous call. Only the members the app calls; see Tasks for the completed tasks it hands out.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result of a successful task; for a failed task a RuntimeException carrying the failure. */
    public abstract TResult getResult();

    /** The failure of a failed task, or null. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
