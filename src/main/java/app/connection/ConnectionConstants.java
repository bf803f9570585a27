/*
 * Holds a single int constant, zero, while inheriting from AccountInterface.Stub.
 */
package app.connection;

public class ConnectionConstants extends AccountInterface.Stub {
    public static final int DEFAULT_VALUE = 0;
}
