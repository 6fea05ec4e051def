/*
 * Shows the confirm-email popup and sends its two button taps to the presenter as events. The
 * close button fires ToolBarBackClickEvent and the confirm button fires ConfirmEmailEvent. The
 * presenter from providePresenterClass handles both events and sends back
 * ConfirmEmailProfileState. The screen passes that state to the layout binding.
 */
package ru.valvonex.client.screensimpl.screenconfirmemailpopup

import androidx.databinding.ViewDataBinding

import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.screenconfirmemailpopup.event.ConfirmEmailEvent
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.state.ConfirmEmailProfileState
import ru.valvonex.client.R
import ru.valvonex.screenconfirmemailpopup.databinding.ConfirmEmailPopupScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

/**
 * Всплывающее окно подтверждения email.
 */
class ConfirmEmailPopupScreen : BaseScreen<ConfirmEmailPopupScreenLayoutBinding>() {
    override fun providePresenterClass() = ConfirmEmailPopupScreenPresenter::class.java

    override fun onViewInflated(binding: ConfirmEmailPopupScreenLayoutBinding, inflatedBinding: ConfirmEmailPopupScreenLayoutBinding?) {
        val lBinding = binding as ConfirmEmailPopupScreenLayoutBinding
        lBinding.closeButton.setOnClickListener {
            fireEvent(ToolBarBackClickEvent())
        }
        lBinding.confirmEmail.setOnClickListener {
            fireEvent(ConfirmEmailEvent())
        }
    }

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>) = arrayOf(session
            .ofType(ConfirmEmailProfileState::class.java)
            .doOnNext {
                // Each state that arrives is handed to the data binding, so the layout redraws
                // from the latest state.
                mLayoutBinding.setState(it)
            }
    )

    override fun onViewDestroy(binding: ConfirmEmailPopupScreenLayoutBinding) {}

    override fun provideLayoutId() = R.layout.confirm_email_popup_screen_layout

    /**
     * The background behind the popup is blurred and tinted with this overlay colour.
     */
    override fun blurBackgroundOverlayColorRes() = R.color.blur_screen_overlay_color

    override fun onStart() {}

    override fun onStop(forced: Boolean) {
        // The avatar bitmap is cleared and recycled on every stop, whether forced or not, so the
        // popup does not hold on to image memory.
        ApplyImageToViewCallback.clearBitmapAndRecycle(mLayoutBinding.avatar.getProfileImageView())
    }
}
