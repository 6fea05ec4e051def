/*
 * Shows a popup screen with one primary button and a background image. Clicking the button fires a
 * ChildPopupNextButtonClickEvent for ChildPopupScreenPresenter to handle. The image is loaded when
 * the view is created, and its bitmap is cleared when the screen stops. No state flows are
 * collected.
 */
package ru.valvonex.client.screensimpl.childpopup

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.childpopup.event.ChildPopupNextButtonClickEvent
import ru.valvonex.screenchildpopup.databinding.ChildPopupScreenLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class ChildPopupScreen @Inject constructor() :
    BaseTvCoroutineScreen<ChildPopupScreenLayoutBinding>(
        ChildPopupScreenPresenter::class.java, R.layout.child_popup_screen_layout) {

    override fun onStart() {
    }

    override fun onStop(fromLongTime: Boolean) {
        // Releases the bitmap that onViewCreated loaded into backgroundImage, so it is not held
        // while the screen is stopped.
        useLayoutBinding { binding ->
            ApplyImageToViewCallback.clearBitmapAndRecycle(binding.backgroundImage)
        }
    }

    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<out Flow<*>> = emptyArray()

    override fun onViewCreated(binding: ChildPopupScreenLayoutBinding, lastBinding: ChildPopupScreenLayoutBinding?) {
        binding.primaryButton.setOnClickListener {
            fireEvent(ChildPopupNextButtonClickEvent())
        }

        // Focus is placed on the button when the view is created, so select input acts on it
        // without first moving focus.
        binding.primaryButton.requestFocus()

        // The image loads asynchronously, and the callback applies it to backgroundImage. onStop
        // later clears and recycles that bitmap.
        ImageFetcher.getInstance()
            .loadImage(
                "https://cdn.example/notifications/images/vpk/20220201_vpk_crm.png",
                ApplyImageToViewCallback(binding.backgroundImage)
            )
    }

    override fun onViewDestroy(binding: ChildPopupScreenLayoutBinding) {}
}
