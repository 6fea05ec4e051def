/*
 * Shows a payment QR code on a TV screen. SberpayBillingScreenState values from the shared flow
 * holder are bound to the layout. When the state's QR URL is not blank, the image is loaded into
 * qrImage. The logo is applied once the view is created. The QR bitmap is cleared and recycled
 * both on stop and when the view is destroyed.
 */
package ru.valvonex.client.screensimpl.sberpaybilling

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SberpayBillingScreenState
import ru.valvonex.screensberpaybilling.R
import ru.valvonex.screensberpaybilling.databinding.SberpayBillingLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.uikit.applySoleaItem
import ru.valvonex.uikit.utils.SoleaItem

class SberpayBillingScreen @Inject constructor() : BaseTvCoroutineScreen<SberpayBillingLayoutBinding>(SberpayBillingScreenPresenter::class.java, R.layout.sberpay_billing_layout) {

    override fun onStart() {

    }

    /**
     * Clears the QR bitmap on every stop, whatever fromLongTime is; a later state with a URL loads
     * it again.
     */
    override fun onStop(fromLongTime: Boolean) {
        useLayoutBinding {
            ApplyImageToViewCallback.clearBitmapAndRecycle(it.qrImage)
        }
    }

    override fun subscribeToScreenStates(sharedFlowHolder: SharedFlowsHolder.CollectorSession) = arrayOf<Flow<*>>(
            sharedFlowHolder.ofType(SberpayBillingScreenState::class.java).onEach { state ->
                useLayoutBinding {
                    it.setState(state)
                    // A null or blank URL skips the image load, but setState above still binds the
                    // rest of the state.
                    if (!state.qrCodeUrl.isNullOrBlank()) {
                        ImageViewBindings.setImageUrl(state.qrCodeUrl, it.qrImage)
                    }
                }
            },
    )

    override fun onViewCreated(binding: SberpayBillingLayoutBinding, prevBinding: SberpayBillingLayoutBinding?) {
        useLayoutBinding {
            it.sberpayLogo.applySoleaItem(SoleaItem(SoleaTypedItem.sberPayPlate), true)
        }
    }

    override fun onViewDestroy(binding: SberpayBillingLayoutBinding) {
        useLayoutBinding {
            ApplyImageToViewCallback.clearBitmapAndRecycle(it.qrImage)
        }
    }
}
