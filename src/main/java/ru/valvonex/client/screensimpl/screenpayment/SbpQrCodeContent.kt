/*
 * When composed, draws PaymentScreen's QR code loader with the held Lottie composition, which may
 * be null.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable
import com.airbnb.lottie.LottieComposition

private class SbpQrCodeContent(
    private val screen: PaymentScreen,
    private val composition: LottieComposition?,
) {
    @Composable
    operator fun invoke() {
        screen.QrCodeLoader(composition)
    }
}
