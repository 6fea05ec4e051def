/*
 * Renders an activation result on a TV screen from the SecretActivationResultState values
 * collected through the shared flows, filling an info block and one primary button. The base
 * screen creates the view and presenter from the class and layout passed in the constructor.
 * Button clicks go back to the presenter as events. The start, stop and destroy hooks do no work.
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult

import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.screen.BaseTvCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screensecretactivationresult.event.SecretActivationResultButtonClickEvent
import ru.valvonex.constants.ResultType
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.state.SecretActivationResultState
import ru.valvonex.screensecretactivationresult.R
import ru.valvonex.screensecretactivationresult.databinding.SecretActivationResultScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

class SecretActivationResultScreen @Inject constructor() :
    BaseTvCoroutineScreen<SecretActivationResultScreenLayoutBinding>(
        presenterClass = SecretActivationResultScreenPresenter::class.java,
        layoutId = R.layout.secret_activation_result_screen_layout,
    ) {

    /** The bound presenter under its own type (the base holds it as [mPresenter]). */
    private val presenter: SecretActivationResultScreenPresenter
        get() = mPresenter as SecretActivationResultScreenPresenter


    /**
     * Returns a single subscription, and each state emission rewrites every field of the layout,
     * so the newest state fully replaces what an earlier one showed.
     */
    override fun subscribeToScreenStates(
        session: SharedFlowsHolder.CollectorSession
    ): Array<Flow<*>> =
        arrayOf(
            session.ofType(SecretActivationResultState::class.java).onEach { state ->
                useLayoutBinding { binding -> with(binding) {
                    infoBlock.alignCriterion = DsInfoBlock.Align.Twin
                    infoBlock.sizeCriterion = DsInfoBlock.Size.Mirror
                    // Only ResultType.SUCCESS selects the Amin icon style; every other type value
                    // falls through to Ardel.
                    infoBlock.setIconContainer(
                        if (state.type == ResultType.SUCCESS) DsIconContainer.Style.Amin
                        else DsIconContainer.Style.Ardel
                    )
                    infoBlock.title = state.title
                    infoBlock.subtitle = state.description

                    primaryButton.setTitle(state.buttonCaption)
                    // A null or blank caption, such as "  ", hides the button after its title is
                    // set. A later non-blank state makes it visible again with the new title.
                    if (state.buttonCaption.isNullOrBlank()) ViewUtils.setViewVisible(primaryButton, false)
                    else ViewUtils.setViewVisible(primaryButton, true)
                    // Focus is requested on every emission, whichever visibility was just applied.
                    primaryButton.requestFocus()
                }}
            }
        )

    /**
     * Nothing to start or stop here, because state updates arrive only through
     * subscribeToScreenStates.
     */
    override fun onStart() {}

    override fun onStop(fromLongTime: Boolean) {}

    override fun onViewCreated(
        binding: SecretActivationResultScreenLayoutBinding,
        previousBinding: SecretActivationResultScreenLayoutBinding?
    ) {
        // Bound once per created view; the click is only forwarded to the presenter, which handles
        // SecretActivationResultButtonClickEvent.
        binding.primaryButton.setOnClickListener {
            fireEvent(SecretActivationResultButtonClickEvent())
        }
    }

    override fun onViewDestroy(binding: SecretActivationResultScreenLayoutBinding) {
    }
}
