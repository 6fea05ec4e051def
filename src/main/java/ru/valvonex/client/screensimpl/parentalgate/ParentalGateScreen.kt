/*
 * Shows the parental gate screen, turning user input into events for the presenter and binding
 * each ParentalGateState it sends back. Tapping close fires a ToolBarBackClickEvent. A completed
 * code input fires a CodeReadyEvent with the entered text. Tapping the input moves focus back to
 * its edit text. Each incoming state also focuses the code field and opens the soft keyboard.
 */
package ru.valvonex.client.screensimpl.parentalgate

import android.view.View
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreen
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.parentalgate.events.CodeReadyEvent
import ru.valvonex.client.screensimpl.parentalgate.states.ParentalGateState
import ru.valvonex.mapi.RxUtils
import ru.valvonex.screenparentalgate.databinding.ParentalGateScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

class ParentalGateScreen : BaseScreen<ParentalGateScreenLayoutBinding>() {

    override fun blurBackgroundOverlayColorRes(): Int {
        return 2131103240
    }

    override fun provideLayoutId(): Int {
        return R.layout.tv_channel_program_layout
    }

    override fun providePresenterClass(): Class<ParentalGateScreenPresenter> {
        return ParentalGateScreenPresenter::class.java
    }

    override fun onViewInflated(
        viewBinding: ParentalGateScreenLayoutBinding,
        inflatedViewBinding: ParentalGateScreenLayoutBinding?,
    ) {
        val localBinding = viewBinding as ParentalGateScreenLayoutBinding
        localBinding.closeButton.setOnClickListener { v: View? -> fireEvent(ToolBarBackClickEvent()) }
        val uiKitCodeInput = localBinding.codeInput
        // The entered value is forwarded unchanged, and its declared type allows null.
        uiKitCodeInput.setOnCodeInputReadyListener { value: String? ->
            fireEvent(
                CodeReadyEvent(
                    value
                )
            )
        }
        uiKitCodeInput.setOnClickListener { v: View? -> localBinding.codeInput.editText.requestFocus() }
    }

    override fun onViewDestroy(inflatedViewBinding: ParentalGateScreenLayoutBinding) {
    }

    override fun onStart() {
    }

    override fun onStop(screenFinish: Boolean) {
    }

    override fun subscribeToScreenStates(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(ParentalGateState::class.java)
                .doOnNext { parentalGateState ->
                    mLayoutBinding.setState(parentalGateState)
                    // Focus and the keyboard are requested on every state, including the error
                    // state after a wrong code, so the user can retype at once.
                    mLayoutBinding.codeInput.editText.requestFocus()
                    ViewUtils.showSoftKeyboard(mLayoutBinding.codeInput.editText)
                }
        )
    }
}
