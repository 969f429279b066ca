/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult (Play services
 * can't run under Robolectric). Only the constant the app reads.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;

    private ConnectionResult() {
    }
}
