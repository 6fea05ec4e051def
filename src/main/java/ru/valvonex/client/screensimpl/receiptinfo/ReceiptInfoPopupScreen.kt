/*
 * Shows the receipt info popup over a blurred background overlay. ReceiptInfoScreenState emissions
 * are bound into the layout, clicks on open, share and close become events for the screen's
 * presenter, and the background image is cleared on stop. onViewInflated wires the listeners,
 * while state binding and cleanup both go through mLayoutBinding.
 */
package ru.valvonex.client.screensimpl.receiptinfo

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.receiptinfo.event.OpenReceiptScreenEvent
import ru.valvonex.client.screensimpl.receiptinfo.event.ShareScreenEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ReceiptInfoScreenState
import ru.valvonex.screenreceiptinfopopup.R
import ru.valvonex.screenreceiptinfopopup.databinding.ReceiptInfoPopupLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class ReceiptInfoPopupScreen
    : BaseScreen<ReceiptInfoPopupLayoutBinding>() {

    override fun provideLayoutId(): Int = R.layout.receipt_info_popup_layout
    override fun blurBackgroundOverlayColorRes(): Int = R.color.popup_screen_blur_overlay

    override fun onViewInflated(binding: ReceiptInfoPopupLayoutBinding, previousBinding: ReceiptInfoPopupLayoutBinding?) {
        // The listeners only fire events; close sends the same ToolBarBackClickEvent type used for
        // toolbar back clicks.
        binding.buttonsLayout.open.setOnClickListener {
            fireEvent(OpenReceiptScreenEvent())
        }
        binding.buttonsLayout.share.setOnClickListener {
            fireEvent(ShareScreenEvent())
        }
        binding.close.setOnClickListener {
            fireEvent(ToolBarBackClickEvent())
        }
    }

    override fun onStart() {}

    override fun onStop(isFinishing: Boolean) {
        // Runs on every stop, whether or not isFinishing is true.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.background)
    }

    override fun onViewDestroy(binding: ReceiptInfoPopupLayoutBinding) {}

    override fun providePresenterClass() = ReceiptInfoPopupScreenPresenter::class.java

    // ofType passes only ReceiptInfoScreenState values, and each one is set as the binding's
    // current state.
    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>) = arrayOf(
            session.ofType(ReceiptInfoScreenState::class.java)
                    .doOnNext {
                        mLayoutBinding.setState(it)
                    }
    )

}
