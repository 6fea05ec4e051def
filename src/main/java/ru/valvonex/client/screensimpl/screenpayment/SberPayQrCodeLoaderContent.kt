/*
 * Shows the QR code loader in the same way as QrCodeLoaderContent, passing its Lottie composition
 * to PaymentScreen.QrCodeLoader.
 */
package ru.valvonex.client.screensimpl.screenpayment

import androidx.compose.runtime.Composable

import com.airbnb.lottie.LottieComposition

internal class SberPayQrCodeLoaderContent(
    private val screen: PaymentScreen,
    private val loaderComposition: LottieComposition,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        screen.QrCodeLoader(loaderComposition)
    }
}
