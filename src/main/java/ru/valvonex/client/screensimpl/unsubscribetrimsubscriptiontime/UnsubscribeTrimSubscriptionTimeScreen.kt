/*
 * Shows a bottom sheet that the presenter fills through UnsubscribeTrimTrialState emissions, with
 * three buttons that fire screen events. onViewCreated creates the sheet behavior and collapses
 * it, and each state binds the layout, loads an image, then expands the sheet. While the callback
 * registered in onStart is attached, every collapse, whether dragged or caused by a tap outside
 * the sheet, fires a back event.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime

import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screens.bindingutils.ImageViewBindings
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.event.UnsubscribeTrimSubscriptionTimeOtherButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribetrimsubscriptiontime.event.UnsubscribeTrimSubscriptionTimePrimaryButtonClickEvent
import ru.valvonex.models.screen.state.UnsubscribeTrimTrialState
import ru.valvonex.screenunsubscribetrimsubscriptiontime.databinding.UnsubscribeTrimSubscriptionTimeLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback

internal class UnsubscribeTrimSubscriptionTimeScreen : BaseCoroutineScreen<UnsubscribeTrimSubscriptionTimeLayoutBinding>(UnsubscribeTrimSubscriptionTimeScreenPresenter::class.java, R.layout.unsubscribe_trim_subscription_time_layout, false, 2131103240) {

    /**
     * Assigned in onViewCreated; onStart, onStop and state handling all read it, so any of them
     * running earlier throws on the lateinit access.
     */
    private lateinit var mSheetBehavior: BottomSheetBehavior<View>

    override fun onStart() {
        mSheetBehavior.addBottomSheetCallback(this.mBottomSheetCallback)
    }

    override fun onStop(isFinish: Boolean) {
        mSheetBehavior.removeBottomSheetCallback(this.mBottomSheetCallback)
        // The image is loaded again by setImageUrl on the next state emission.
        useLayoutBinding { binding -> with(binding) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(image)
        }}
    }

    /**
     * Each emission rebinds the layout, reloads the same image and re-expands the sheet.
     */
    override fun subscribeToScreenStates(sharedFlowsHolder: SharedFlowsHolder.CollectorSession): Array<Flow<*>> = arrayOf(
        sharedFlowsHolder.ofType<UnsubscribeTrimTrialState>().onEach { state ->

            useLayoutBinding { layout -> with(layout) {
                setState(state)
                val url = root.resources.getString(2131954807)
                ImageViewBindings.setImageUrl(url, image)
                // Posting defers the expansion to a later pass of the view's message queue, after
                // the binding above.
                image.post {
                    mSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }}
        },
    )

    override fun onViewCreated(
        binding: UnsubscribeTrimSubscriptionTimeLayoutBinding,
        oldBinding: UnsubscribeTrimSubscriptionTimeLayoutBinding?
    ) {
        // Outside taps only collapse the sheet; the callback turns that collapse into the back
        // event.
        binding.coordinator.setOnClickListener {
            mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        // The safe call skips layouts that have no background view.
        binding.background?.setOnClickListener {
            mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        mSheetBehavior = BottomSheetBehavior.from<View>(binding.bottomSheet)

        mSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.closeButton.setOnClickListener {
            fireEvent(CloseButtonClickEvent())
        }

        binding.primaryButton.setOnClickListener {
            fireEvent(UnsubscribeTrimSubscriptionTimePrimaryButtonClickEvent())
        }

        binding.otherButton.setOnClickListener {
            fireEvent(UnsubscribeTrimSubscriptionTimeOtherButtonClickEvent())
        }
    }

    override fun onViewDestroy(binding: UnsubscribeTrimSubscriptionTimeLayoutBinding) {

    }

    /**
     * One instance is kept so that the add in onStart and the remove in onStop refer to the same
     * callback.
     */
    private val mBottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Only a collapse fires; all other states do nothing.
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                fireEvent(ToolBarBackClickEvent())
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // do nothing
        }
    }
}
