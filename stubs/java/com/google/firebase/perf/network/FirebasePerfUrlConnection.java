// Stand-in for Firebase Performance (not served by the registry): hands the plain connection on, measuring nothing.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
