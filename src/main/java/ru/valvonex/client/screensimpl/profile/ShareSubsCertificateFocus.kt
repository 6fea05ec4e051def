/*
 * Moves screen focus to the certificate key with no index, then always returns false.
 */
package ru.valvonex.client.screensimpl.profile

internal class ShareSubsCertificateFocus(
    private val screenFocus: ScreenFocusRequester
) : () -> Boolean {
    override fun invoke(): Boolean {
        screenFocus.requestFocus(ProfileFocusKey.CERTIFICATE.focusKey, null)
        return false
    }
}
