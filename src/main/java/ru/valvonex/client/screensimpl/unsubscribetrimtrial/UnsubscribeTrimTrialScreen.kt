/*
 * Shows the unsubscribe-trim-trial screen, with the base screen tied to
 * UnsubscribeTrimTrialScreenPresenter and the unsubscribe_trim_trial_layout. Each
 * UnsubscribeTrimTrialState collected from the shared flows fills the layout, and the two buttons
 * turn clicks into events sent through fireEvent. onViewCreated wires the buttons, each collected
 * state rewrites the texts and restarts the image load, and onStop frees the image bitmap.
 */
package ru.valvonex.client.screensimpl.unsubscribetrimtrial

import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.R
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.event.UnsubscribeTrimTrialCancelButtonClickEvent
import ru.valvonex.client.screensimpl.unsubscribetrimtrial.event.UnsubscribeTrimTrialNextButtonClickEvent
import ru.valvonex.models.screen.state.UnsubscribeTrimTrialState
import ru.valvonex.screenunsubscribetrimtrial.databinding.UnsubscribeTrimTrialLayoutBinding
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback
import ru.valvonex.tools.imagefetcher.ImageFetcher

class UnsubscribeTrimTrialScreen : BaseTvCoroutineScreen<UnsubscribeTrimTrialLayoutBinding>(
    UnsubscribeTrimTrialScreenPresenter::class.java,
    R.layout.unsubscribe_trim_trial_layout
) {
    /**
     * Returns a single flow; each emitted state is applied in full, so a later state replaces
     * every text set by an earlier one.
     */
    override fun subscribeToScreenStates(collector: SharedFlowsHolder.CollectorSession) = arrayOf(
        collector
            .ofType(UnsubscribeTrimTrialState::class.java)
            .onEach {
                useLayoutBinding { binding: UnsubscribeTrimTrialLayoutBinding ->
                    binding.title.text = it.title
                    binding.description.text = it.description
                    binding.cancelButton.setTitle(it.otherButtonCaption)
                    binding.nextButton.setTitle(it.primaryButtonCaption)

                    // The image URL comes from a string resource rather than from the state, so
                    // the same image is requested again on every state emission.
                    ImageFetcher.getInstance().loadImage(
                        binding.root.resources.getString(R.string.unsubscribe_trim_trial_image_url),
                        ApplyImageToViewCallback(binding.image)
                    )
                }
            }
    )

    override fun onViewCreated(binding: UnsubscribeTrimTrialLayoutBinding, previousBinding: UnsubscribeTrimTrialLayoutBinding?) {
        // Both click events are created with no arguments, so they carry no state from the screen.
        binding.cancelButton.setOnClickListener { fireEvent(UnsubscribeTrimTrialCancelButtonClickEvent()) }
        binding.nextButton.setOnClickListener { fireEvent(UnsubscribeTrimTrialNextButtonClickEvent()) }
    }

    override fun onViewDestroy(binding: UnsubscribeTrimTrialLayoutBinding) {}
    override fun onStart() {}
    /**
     * Because the bitmap is cleared on stop, the image comes back only when another state is
     * collected and the load runs again.
     */
    override fun onStop(fromLongTime: Boolean) {
        useLayoutBinding { binding: UnsubscribeTrimTrialLayoutBinding -> ApplyImageToViewCallback.clearBitmapAndRecycle(binding.image) }
    }
}
