// Stand-in for com.google.firebase.iid.InstanceIdResult (Firebase instance id): the id of this app
// instance and the registration token that goes with it.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
