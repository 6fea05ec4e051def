/*
 * Callbacks a player controller sends for loading, playback start, state changes, seeks, ticks,
 * fatal errors, finishing and automatic quality changes.
 */
package ru.valvonex.client.media.base;

public interface OnControllerListener {
	void onLoad(int stateEnd);
    void onStartPlayback();
	void onPlayStateChanged(AvdController.State currentState);
	void onSeek(long currentPosition, int valueMillis);
	void onFatalError();
	void onTick(int currentPosition, int dur);
	void onFinish();

    void onQualityAutoChange();
}
