/*
 * Shows the outcome of an upsale as an info block with a primary button and an optional other
 * button. onViewCreated turns taps on the close, primary and other buttons into screen events, and
 * subscribeToScreenStates fills the view from each UpsaleResultState that arrives. The lifecycle
 * hooks are empty, so the screen keeps no state of its own.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.screen.BaseCoroutineScreen
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.screenupsaleresult.event.UpsaleResultOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screenupsaleresult.event.UpsaleResultPrimaryButtonClickEvent
import ru.valvonex.dskt.generated.organism.DsIconContainer
import ru.valvonex.dskt.generated.organism.DsInfoBlock
import ru.valvonex.models.screen.initdata.UpsaleResultInitData
import ru.valvonex.models.screen.state.upsale.UpsaleResultState
import ru.valvonex.screenupsaleresult.R
import ru.valvonex.screenupsaleresult.databinding.UpsaleResultScreenLayoutBinding
import ru.valvonex.utils.ViewUtils

class UpsaleResultScreen : BaseCoroutineScreen<UpsaleResultScreenLayoutBinding>(
    presenterClass = UpsaleResultScreenPresenter::class.java,
    layoutId = R.layout.upsale_result_screen_layout,
) {

    override fun onStart() {
    }

    override fun onStop(isFinish: Boolean) {
    }

    override fun onViewCreated(
        binding: UpsaleResultScreenLayoutBinding,
        associatedBinding: UpsaleResultScreenLayoutBinding?
    ) {
        with(binding) {
            closeButton.setOnClickListener { fireEvent(CloseButtonClickEvent()) }
            primaryButton.setOnClickListener { fireEvent(UpsaleResultPrimaryButtonClickEvent()) }
            otherButton.setOnClickListener { fireEvent(UpsaleResultOtherButtonClickEvent()) }
        }
    }

    override fun onViewDestroy(binding: UpsaleResultScreenLayoutBinding) {
    }

    /**
     * Returns a single flow; each state emission is drawn inside useLayoutBinding, which is the
     * only place this method touches the binding.
     */
    override fun subscribeToScreenStates(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType<UpsaleResultState>().onEach { state ->
                useLayoutBinding { binding ->
                    with(binding.infoBlock) {
                        setAlignCriterion(DsInfoBlock.Align.Twin)
                        setSizeCriterion(DsInfoBlock.Size.Ghost)
                        // Success types get the Amin style and every other type gets Ardel.
                        val style = if (UpsaleResultInitData.Type.isSuccess(state.type)) DsIconContainer.Style.Amin
                        else DsIconContainer.Style.Ardel
                        setIconContainer(style)
                        title = state.title
                        subtitle = state.subtitle
                    }
                    with(binding.primaryButton) {
                        setTitle(state.primaryButtonCaption)
                    }
                    // The other button is titled and made visible only when a caption exists. A
                    // null caption leaves it as the layout set it, and nothing here hides it again
                    // if a later state drops the caption.
                    state.otherButtonCaption?.let { caption ->
                        with(binding.otherButton) {
                            setTitle(caption)
                            ViewUtils.setViewVisible(this, true)
                        }
                    }
                }
            },
        )
    }
}
