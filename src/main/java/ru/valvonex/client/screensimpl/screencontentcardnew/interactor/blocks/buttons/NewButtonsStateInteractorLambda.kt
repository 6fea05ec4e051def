/*
 * Fills a NewButtonsBlockState from Homer's first and second buttons and informer as a function
 * object, so createVisibleState can apply it to a fresh state. The isNewButtons flag chooses
 * between two fill paths. The new path puts the full title with the condition on both buttons. The
 * classic path adapts titles, subtitles and the description to the window width and styles the
 * informer. Caption text comes from the NewButtonsStateInteractor formatters, and informer text
 * goes through GPEReplacer price replacement.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.buttons

import ru.valvonex.billing.GPEReplacer
import ru.valvonex.logging.Buglytics
import ru.valvonex.models.homerv2.ButtonV2
import ru.valvonex.models.homerv2.GetButtonsV2Response
import ru.valvonex.models.homerv2.InformerV2
import ru.valvonex.models.screen.state.contentcard.ButtonItemState
import ru.valvonex.models.screen.state.contentcard.InformerItemState
import ru.valvonex.models.screen.state.newcontentcard.buttons.NewButtonsBlockState
import ru.valvonex.utils.ResourceUtils
import ru.valvonex.utils.ScreenUtils

class NewButtonsStateInteractorLambda(
        private val interactor: NewButtonsStateInteractor,
        private val button: ButtonV2?,
        private val secondButton: ButtonV2?,
        private val informer: InformerV2?,
        // true fills the block with the new button layout, false with the classic one
        private val isNewButtons: Boolean,
) : (NewButtonsBlockState) -> Unit {

    override fun invoke(state: NewButtonsBlockState) {
        if (isNewButtons) {
            state.firstButton = button?.let {
                ButtonItemState().apply {
                    this.title = NewButtonsStateInteractor.formatTitle(it.captions, false)
                    // The informer text, after price replacement, is used only when non-empty.
                    // Otherwise the first button's caption target is used, then "".
                    this.subtitle = informer?.let { info ->
                        GPEReplacer.replacePriceInTextIfNecessary(info.text)
                                .takeIf { !it.isNullOrEmpty() }
                    } ?: it.captions?.target
                            ?: ""
                }
            }
            // In the new layout the second button gets a title only, with no subtitle.
            state.secondButton = secondButton?.let {
                ButtonItemState().apply {
                    this.title = NewButtonsStateInteractor.formatTitle(it.captions, false)
                }
            }
            state.areNewButtons = true
        } else {
            // Not TV: a window 600dp wide gets the tablet block, as HomerButtonItemStateFactory
            // picks the block type.
            val isTabletLayout = ScreenUtils.isWindowWidth600dp(interactor.context.resources.configuration)

            // This value is passed as the short flag. On narrow windows titles drop the condition
            // and subtitles show it instead of the target. At 600dp titles carry the condition and
            // subtitles show the target.
            val showCondition = !isTabletLayout

            state.firstButton = button?.let {
                ButtonItemState().apply {
                    this.title = NewButtonsStateInteractor.formatTitle(it.captions, showCondition)
                    this.subtitle = NewButtonsStateInteractor.formatSubtitle(it.captions, showCondition)
                }
            }
            state.secondButton = secondButton?.let {
                ButtonItemState().apply {
                    this.title = NewButtonsStateInteractor.formatTitle(it.captions, showCondition)
                    this.subtitle = NewButtonsStateInteractor.formatSubtitle(it.captions, showCondition)
                }
            }
            // The target goes into the description only on narrow windows with a condition,
            // because there the subtitle shows the condition instead of the target.
            state.description = button?.let {
                if (it.captions?.condition?.isNotEmpty() == true && !isTabletLayout) {
                    it.captions?.target
                } else {
                    null
                }
            }
            // Without an informer the state's informer is left as it was.
            informer?.let {
                state.informer = InformerItemState().apply {
                    this.text = GPEReplacer.replacePriceInTextIfNecessary(it.text)
                    this.isVisible = true
                    // An empty colour is reported as an assert, and the informer colour is left
                    // unset. Recording and showing happen only when validateException accepts the
                    // exception.
                    if (it.color.isNullOrEmpty()) {
                        val exception = Buglytics.AssertReportException("Homer informer color is empty")
                        if (Buglytics.validateException(exception)) {
                            Buglytics.recordException(exception, 6)
                            Buglytics.showAssertReport(exception)
                        }
                    } else {
                        this.color = ResourceUtils.getColorByName(
                                interactor.context,
                                it.color
                        )
                    }
                }
            }
            state.areNewButtons = false
        }
    }

}

/**
 * The block from homer's main buttons: the first and second button and the informer of its first
 * block, in the classic layout (a new state's areNewButtons is false). NewButtonsStateInteractor
 * is in the gated build, so this stands beside it.
 */
fun NewButtonsStateInteractor.createHomerState(response: GetButtonsV2Response?): NewButtonsBlockState =
    createVisibleState(
        NewButtonsStateInteractorLambda(
            this,
            response?.getMainFirstButton(),
            response?.getMainSecondButton(),
            response?.getMainInformer(),
            false,
        )
    )
