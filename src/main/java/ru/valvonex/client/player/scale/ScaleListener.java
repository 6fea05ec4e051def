/*
 * Callback told whether the player has settled into the zoomed-in state.
 */
package ru.valvonex.client.player.scale;

public interface ScaleListener {
  void onScale(boolean isScaledUp);
}
