/*
 * Makes the same request as SubscriptionsBlockTilesFocus: focus on the tiles key with no index,
 * returning false.
 */
package ru.valvonex.client.screensimpl.profile

internal class SubscriptionsBlockTilesFocusSecond(
    private val screenFocus: ScreenFocusRequester,
) : () -> Boolean {
    override fun invoke() = false.also {
        screenFocus.requestFocus(ProfileFocusKey.TILES.focusKey, null)
    }
}
