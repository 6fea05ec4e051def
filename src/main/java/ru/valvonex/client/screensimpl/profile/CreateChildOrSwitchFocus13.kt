package ru.valvonex.client.screensimpl.profile

/**
 * The visibility flag is fixed when the lambda is built. Always returns false after requesting
 * focus.
 */
internal fun createChildOrSwitchFocus13(
    isChildCreationVisible: Boolean,
    screenFocus: ScreenFocusRequester,
): () -> Boolean = {
    if (isChildCreationVisible) {
        screenFocus.requestFocus(key = ProfileFocusKey.CREATE_CHILD.focusKey, index = null)
    } else {
        screenFocus.requestFocus(key = ProfileFocusKey.SWITCH_ACCOUNT.focusKey, index = null)
    }
    false
}
