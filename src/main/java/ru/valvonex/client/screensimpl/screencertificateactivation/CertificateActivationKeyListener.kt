/*
 * Decides which certificate string to submit when the on-screen keyboard's action key is pressed,
 * and sends it to the screen as a click event. It compares the bound state's raw and formatted
 * certificate with what the input currently shows.
 */
package ru.valvonex.client.screensimpl.screencertificateactivation

import ru.valvonex.client.screensimpl.screencertificateactivation.event.CertificateActivationButtonClickEvent
import ru.valvonex.uikit.UiKitKey
import ru.valvonex.uikit.UiKitKeyboard

internal class CertificateActivationKeyListener(private val screen: CertificateActivationScreen) :
    UiKitKeyboard.ActionKeyListener {
    override fun onAction(key: UiKitKey) {
        screen.useLayoutBinding { binding ->
            var validatedText: String? = binding.mState?.certificate
            val formattedText = binding.mState?.formattedCertificate

            // The raw certificate is sent only while the input still shows its formatted form
            val currentText = binding.certificateActivationInput.text
            // For example, with certificate "ABC123" and formatted text "ABC-123", an input
            // showing "ABC-123" sends "ABC123", while an edited "ABC-12" is sent as typed.
            if (validatedText.isNullOrBlank() ||
                formattedText.isNullOrBlank() ||
                currentText != formattedText
            ) {
                validatedText = currentText
            }

            // A null value becomes an empty string, so the event always carries a non-null string.
            screen.fireEvent(CertificateActivationButtonClickEvent(validatedText.orEmpty()))
        }
    }
}
