/*
 * Holds a saved video id, duration, position and playing flag, which defaults to true.
 */
package ru.valvonex.client.ui.player;

public class PlayerState {

    public int savedVideoDuration;

    public int savedVideoId;

    public int savedVideoPosition;

    public boolean savedVideoIsPlaying = true;
}
