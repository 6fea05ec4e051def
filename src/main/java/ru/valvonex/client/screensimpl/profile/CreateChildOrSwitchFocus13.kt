/*
 * Builds a focus handler that requests CREATE_CHILD when the flag is true, else SWITCH_ACCOUNT,
 * with no position. The flag is captured at build time, and the handler always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal fun createChildOrSwitchFocus13(
    isChildCreationVisible: Boolean,
    screenFocus: ScreenFocusRequester,
): () -> Boolean = {
    if (isChildCreationVisible) {
        screenFocus.requestFocus(focusKey = ProfileFocusKey.CREATE_CHILD.focusKey, position = null)
    } else {
        screenFocus.requestFocus(focusKey = ProfileFocusKey.SWITCH_ACCOUNT.focusKey, position = null)
    }
    false
}
