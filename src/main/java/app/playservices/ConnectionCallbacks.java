/*
 * Callbacks for a connection becoming available or being suspended with a cause.
 */
package app.playservices;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
