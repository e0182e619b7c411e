// Stand-in for Firebase Performance's FirebasePerfUrlConnection, a host service: instrument returns
// the connection unchanged (no timing is recorded).
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}

    public static Object instrument(Object connection) {
        return connection;
    }
}
