/*
 * Shows the outcome of a forced renewal on a TV layout. Each ForceRenewResultState from the
 * session is bound to the layout, its icon resource is set, and focus moves to the single button.
 * A click only fires ForceRenewResultButtonClickEvent, and the presenter decides what happens
 * next. When the screen stops, the icon's bitmap is cleared.
 */
package ru.valvonex.client.screensimpl.screenforcerenewresult

import android.view.View

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenforcerenewresult.event.ForceRenewResultButtonClickEvent
import ru.valvonex.models.screen.state.ForceRenewResultState
import ru.valvonex.screenforcerenewresult.R
import ru.valvonex.screenforcerenewresult.databinding.ForceRenewResultScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

class ForceRenewResultScreen @Inject constructor() : BaseTvCoroutineScreen<ForceRenewResultScreenLayoutBinding>(
    ForceRenewResultScreenPresenter::class.java,
    R.layout.force_renew_result_screen_layout,
) {
    override fun onStart() {
        //Nothing to do
    }

    override fun onStop(fromLongTime: Boolean) {
        //Clean result image
        useLayoutBinding {
            // This frees the result image while the screen is stopped. The icon is set again from
            // the state's resource id whenever a new state arrives.
            ApplyImageToViewCallback.clearBitmapAndRecycle(it.forceRenewResultIcon)
        }
    }

    override fun onViewCreated(
        newBinding: ForceRenewResultScreenLayoutBinding,
        oldBinding: ForceRenewResultScreenLayoutBinding?,
    ) = with(newBinding) {
        // The view holds no logic of its own. Whether this click closes the screen or navigates
        // onward is decided in the presenter from the init data type.
        forceRenewResultButton.setOnClickListener { _: View? -> fireEvent(ForceRenewResultButtonClickEvent()) }
    }

    override fun onViewDestroy(binding: ForceRenewResultScreenLayoutBinding) {
        //Nothing to do
    }

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>?> = arrayOf(
        session.ofType(ForceRenewResultState::class.java).onEach {
            useLayoutBinding { binding ->
                binding.setState(it)

                binding.forceRenewResultIcon.setImageResource(it.icon)

                // Focus moves to the button on every state, so the remote's select key acts on it
                // without the user navigating first.
                binding.forceRenewResultButton.requestFocus()
            }
        },
    )
}
