/*
 * Focus callback that always sends focus to the subscriptions key with no index, then returns
 * false.
 */
package ru.valvonex.client.screensimpl.profile

private class LoginSubscriptionsFocusNestedLambda(
    private val screenFocus: ScreenFocusRequester
) : () -> Boolean {
    override fun invoke(): Boolean {
        screenFocus.requestFocus(ProfileFocusKey.SUBSCRIPTIONS.focusKey, null)
        return false
    }
}
