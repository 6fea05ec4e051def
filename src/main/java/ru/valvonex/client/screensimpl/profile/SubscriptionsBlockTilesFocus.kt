/*
 * Moves screen focus to the tiles key with no index, then always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal class SubscriptionsBlockTilesFocus(
    private val screenFocus: ScreenFocusRequester,
) : () -> Boolean {
    override fun invoke() = false.also {
        screenFocus.requestFocus(ProfileFocusKey.TILES.focusKey, null)
    }
}
