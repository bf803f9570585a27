// Stand-in for Google Play services' ConnectionResult: the outcome handed to a connection-failed listener.
package com.google.android.gms.common;

public class ConnectionResult {
}
