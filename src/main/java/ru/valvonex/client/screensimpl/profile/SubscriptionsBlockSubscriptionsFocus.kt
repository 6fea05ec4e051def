/*
 * Moves screen focus to the subscriptions key with no index, then always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal class SubscriptionsBlockSubscriptionsFocus(
    private val screenFocus: ScreenFocusRequester,
) : () -> Boolean {
    override fun invoke() = false.also {
        screenFocus.requestFocus(ProfileFocusKey.SUBSCRIPTIONS.focusKey, null)
    }
}
