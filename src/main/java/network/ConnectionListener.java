/*
 * Declares one no-argument callback for losing the other player.
 */
package network;

/**
 * Told when the other player of a multiplayer game leaves the database.
 */
public interface ConnectionListener {
    void onDisconnected();
}
