/*
 * Callback interface with a single no-argument method, onPostDelayed.
 */
package ru.valvonex.player.statistics.tns;

public interface TnsPostDelayedListener {
    void onPostDelayed();
}
