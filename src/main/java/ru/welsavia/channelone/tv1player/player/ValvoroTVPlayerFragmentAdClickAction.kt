/*
 * Zero-argument callback that opens its captured URL in a browser through the fragment.
 */
package ru.welsavia.channelone.tv1player.player

internal class ValvoroTVPlayerFragmentAdClickAction(
        private val fragment: ValvoroTVPlayerFragment,
        private val url: String
) : Function0<Unit> {
    override fun invoke() {
        fragment.openBrowser(url)
    }
}
