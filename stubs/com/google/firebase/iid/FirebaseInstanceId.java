// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id): the id and token
// are made on this machine from random UUIDs and kept for the life of the process, until
// deleteInstanceId drops them; the next getInstanceId then makes a new pair. No server is asked.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private InstanceIdResult current;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /** A completed task with the current id and token, made first if there is none. */
    public synchronized Task<InstanceIdResult> getInstanceId() {
        if (current == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            String token = id + ":" + UUID.randomUUID().toString().replace("-", "");
            current = new LocalResult(id, token);
        }
        return Tasks.forResult(current);
    }

    /** Drops the id and its token. Declared as the real call is, which can fail on I/O. */
    public synchronized void deleteInstanceId() throws IOException {
        current = null;
    }

    private static final class LocalResult implements InstanceIdResult {
        private final String id;
        private final String token;

        LocalResult(String id, String token) {
            this.id = id;
            this.token = token;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getToken() {
            return token;
        }
    }
}
