/*
 * One Consumer whose six signal-selected branches mostly turn screen events into analytics calls
 * on the rocket interactors. Each impression is guarded by nulls in the presenter's fields. Signal
 * 2 toggles the favourite flag locally and rebuilds the actions state from it. Signal 4 starts a
 * creators request and registers it as a use case. Signal 0 moves work for a trailer state onto
 * the UI thread.
 */
package ru.valvonex.client.screensimpl.content

import io.reactivex.rxjava3.functions.Consumer

import ru.valvonex.billing.BillingManagerLambda15
import ru.valvonex.client.screens.event.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screensimpl.content.event.AdditionalMaterialsButtonVisible
import ru.valvonex.client.screensimpl.content.event.PersonsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.content.event.WatchWithAdsContentClickEvent
import ru.valvonex.client.screensimpl.content.factory.ActionsStateFactory
import ru.valvonex.client.screensimpl.content.interactor.CreatorsRequestInteractor
import ru.valvonex.client.screensimpl.content.interactor.rocket.AdditionalMaterialsRocketInteractor
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsButtonsState
import ru.valvonex.client.screensimpl.content.state.AdditionalMaterialsState
import ru.valvonex.logging.LoggingLambda7
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.TrailerState
import ru.valvonex.utils.ThreadUtils

/** Handles one of the presenter's subscriptions, chosen by [signal]. */
class ContentScreenPresenterLambda10(@JvmField val presenter: ContentScreenPresenter, @JvmField val signal: Int) : Consumer<Any?> {
    override fun accept(`object`: Any?) {
        when (signal) {
            0 -> {
                val state = `object` as TrailerState
                // The trailer state is not handled here: a runnable holding the presenter and the
                // state is posted to the UI thread.
                ThreadUtils.runOnUiThread(LoggingLambda7(presenter, state))
            }
            1 -> {
                val event = `object` as WatchWithAdsContentClickEvent
                // The click is reported with the event's title and the second button's current
                // state, and false is passed as the last argument.
                presenter.mContentRocketInteractor.onClick(presenter.content, event.title,
                        presenter.mButtonsState.secondButtonState, false)
            }
            2 -> {
                // Nothing is requested here. The flag is flipped in initData before the actions
                // state is built, so the new state shows the toggled value; mIsWatchLaterChanged
                // records that a change happened.
                presenter.mIsWatchLaterChanged = true
                presenter.initData.isInFavourite = !presenter.initData.isInFavourite
                presenter.fireState(ActionsStateFactory.create(presenter.content, presenter.seasons,
                        presenter.initData.isInFavourite,
                        presenter.initData.isSubscribedOnNewSeries,
                        presenter.isDownloadVisible,
                        presenter.initData.content.isFutureFake,
                        presenter.mResourcesWrapper))
            }
            3 -> {
                val event = `object` as AdditionalMaterialItemClickEvent
                // Like the other impressions, the poster click is reported only when UI positions
                // exist, since its position is built from them.
                if (presenter.mContentBlocksUiPositions != null) {
                    presenter.mAdditionalMaterialsRocketInteractor.posterClick(presenter.content,
                            event.additionalMaterial, event.position,
                            presenter.mContentBlocksUiPositions.buildUiPositionForAdditionalMaterials())
                }
            }
            4 -> {
                val event = `object` as PersonsItemsVisibleScreenEvent
                // The creators request is flat-mapped through a function holding the presenter and
                // the visibility event, and the result is fired as the use case keyed by
                // PersonModel.
                presenter.fireUseCase(presenter.mCreatorsRequestInteractor.doBusinessLogic(presenter.content)
                        .flatMap(BillingManagerLambda15(presenter, event)),
                        CreatorsRequestInteractor.PersonModel::class.java)
            }
            else -> {
                val visible = `object` as AdditionalMaterialsButtonVisible
                val additionalMaterialsState: AdditionalMaterialsState? = presenter.mAdditionalMaterialsState
                // If any of these is null the impression is skipped silently.
                if (presenter.mContentBlocksUiPositions != null && presenter.initData != null
                        && presenter.content != null && additionalMaterialsState != null) {
                    val buttonsState: AdditionalMaterialsButtonsState? = additionalMaterialsState.buttonsState
                    // A button section impression also needs a buttons state with button text;
                    // without text nothing is sent.
                    if (buttonsState != null && buttonsState.buttonText != null) {
                        val rocketInteractor: AdditionalMaterialsRocketInteractor = presenter.mAdditionalMaterialsRocketInteractor
                        val content: IContent = presenter.content
                        val currentButtonsState: AdditionalMaterialsButtonsState = additionalMaterialsState.buttonsState
                        rocketInteractor.buttonSectionImpression(content,
                                currentButtonsState.contentButtonState, currentButtonsState.buttonText,
                                visible.blockUiTitle,
                                presenter.mContentBlocksUiPositions.buildUiPositionForAdditionalButtons())
                    }
                }
            }
        }
    }
}
