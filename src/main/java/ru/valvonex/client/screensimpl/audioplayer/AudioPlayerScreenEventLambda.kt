/*
 * Adapts an integer code into a no-argument callback that, when invoked, fires one fixed event on
 * the audio player screen, so one class can stand in for several separate click handlers.
 */
package ru.valvonex.client.screensimpl.audioplayer

import ru.valvonex.client.arch.event.BackEvent

private class AudioPlayerScreenEventLambda(
    private val screen: AudioPlayerScreen,
    private val eventType: Int, // 0 - BackEvent, 1 - FastSeekEvent(false), 2 - FastSeekEvent(true), 3 - OpenTitleContents, 4 - PlaybackSpeedToggle, 5 - PlayPauseToggle, 6 - OpenBuySubscription, other - BackToContentCard
) : () -> Unit{
    override fun invoke() {
        // Codes outside 0..6, such as 7 or -1, all fall to the else branch and fire
        // BackToContentCardEvent.
        when(eventType) {
            0 -> screen.fireEvent(BackEvent())
            1 -> screen.fireEvent(FastSeekEvent(false))
            2 -> screen.fireEvent(FastSeekEvent(true))
            3 -> screen.fireEvent(OpenTitleContentsEvent)
            4 -> screen.fireEvent(PlaybackSpeedToggleEvent)
            5 -> screen.fireEvent(TogglePlayPauseClickEvent)
            6 -> screen.fireEvent(OpenBuySubscriptionEvent)
            else -> screen.fireEvent(BackToContentCardEvent)
        }
    }
}
