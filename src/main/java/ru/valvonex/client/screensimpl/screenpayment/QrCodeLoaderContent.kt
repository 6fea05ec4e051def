/*
 * Composable content that shows the QR code loader by passing the stored Lottie composition to
 * PaymentScreen.QrCodeLoader.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable

import com.airbnb.lottie.LottieComposition

internal class QrCodeLoaderContent(
    private val screen: PaymentScreen,
    private val composition: LottieComposition,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.QrCodeLoader(composition)
    }
}
