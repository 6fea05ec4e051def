package ru.valvonex.player.flow;

/**
 * Phone call start and end, which pause and resume playback.
 */
public interface PhoneCallStateListener {

	void onPhoneCallStarted();

	void onPhoneCallFinished();
}
