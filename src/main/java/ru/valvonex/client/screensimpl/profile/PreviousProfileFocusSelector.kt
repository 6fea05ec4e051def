/*
 * Moves focus to the profile one position before the given index, then returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal class PreviousProfileFocusSelector(
    private val screenFocus: ScreenFocusRequester,
) : Function1<Int, Boolean> {
    override fun invoke(index: Int): Boolean {
        val newIndex = index - 1
        // At index 0 no request is made, so -1 is never requested. For example, index 3 requests
        // profile 2.
        if (index > 0) {
            screenFocus.requestFocus(ProfileFocusKey.PROFILES.focusKey, newIndex)
        }
        return false
    }
}
