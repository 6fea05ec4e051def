/*
 * Supplies the content card's rating block. Loading maps each who-am-i emission to a new block
 * state built from the card model. The screen-event subscriptions turn a rating click into an
 * analytics click followed by the rate-content popup. Description-visible events and tooltip
 * show/cancel events only send analytics. The click handler reads the inherited contentInfo and
 * reports an assert instead of navigating when it has no model.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.ratinginfo

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.client.R
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.extensions.content.isVideo
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.RatingBlockClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.CancelTipGuideEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.DescriptionVisibleEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.event.TipGuideClickEvent
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.ContentCardBlockInteractor
import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data.ContentCardInfo
import ru.valvonex.logging.Buglytics
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.screen.initdata.RateContentPopupScreenInitData
import ru.valvonex.models.screen.state.newcontentcard.ratinginfo.NewRatingInfoBlockState
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@StabilityInferred(parameters = 1)
@BasePresenterScope
class NewRatingInfoBlockInteractor @Inject constructor(
    private val stateInteractor: NewRatingInfoStateInteractor,
    private val rocketInteractor: NewRatingInfoRocketInteractor,
    private val whoami: VersionInfoProvider.WhoAmIRunner,
    private val navigator: Navigator,
) : ContentCardBlockInteractor<NewRatingInfoBlockState>() {
    /**
     * Emits one state per who-am-i emission, so a new country code rebuilds the state from the
     * same card info captured in this call.
     */
    override fun loadDataInternal(info: ContentCardInfo): Flow<NewRatingInfoBlockState> {
        return whoami.withWhoAmIFlow().map { whoami ->
            val countryCode = whoami.country_code
            stateInteractor.createState(info.model, countryCode)
        }
    }

    /**
     * No images are prefetched for this block.
     */
    override fun prefetchImages(state: NewRatingInfoBlockState) = Unit

    /**
     * Each returned flow handles one event type and does nothing until the caller collects it.
     */
    override fun subscribeScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> = arrayOf<Flow<*>>(
        collector.ofType<RatingBlockClickEvent>().onEach { event ->
            val rawElementName = if (event.isClickFromButton) rocketInteractor.strings.getString(2131952847) else null
            // The element name is a string resource only for clicks from the button; other clicks
            // send a null name.
            rocketInteractor.contentCardRocketInteractor.sendClickEvent(RocketUiFactory.evaluateButton(rawElementName))
            // Without a model there is no id for the popup. An assert report is then recorded, if
            // validateException accepts it, and the event ends without navigation. The click
            // analytics above has already been sent at that point.
            val model = contentInfo?.model ?: run {
                val message = Buglytics.concatenateLogMessage { "model == null" }
                val exception = Buglytics.AssertReportException(message)
                if (Buglytics.validateException(exception)) {
                    Buglytics.recordException(exception, 5)
                    Buglytics.showAssertReport(exception)
                }
                return@onEach
            }
            // The popup gets both the content id and whether the content is a video.
            navigator.showRateContent(RateContentPopupScreenInitData().apply {
                contentId = model.id
                isVideo = model.isVideo
            })
        },
        collector.ofType<DescriptionVisibleEvent>().onEach {
            rocketInteractor.contentCardRocketInteractor.sendSectionImpression(RocketUiFactory.create(UIType.description))
        },
        collector.ofType<TipGuideClickEvent>().onEach {
            // Opening the tooltip is sent as a section impression of the shared tooltip element,
            // and cancelling it sends a cancel event for the same element.
            rocketInteractor.contentCardRocketInteractor.sendSectionImpression(NewRatingInfoRocketInteractor.TOOL_TIP_ELEMENT)
        },
        collector.ofType<CancelTipGuideEvent>().onEach {
            rocketInteractor.contentCardRocketInteractor.sendCancelEvent(NewRatingInfoRocketInteractor.TOOL_TIP_ELEMENT)
        },
    )
}

/**
 * The visible rating block of the card, read as the old card's rating block reads it: the detailed
 * rating's main score (accented from 7) with its positive actors, director, visuals and story
 * scores as the chart, else the ivi_rating_10 score alone. The country code (who-am-i) changes
 * nothing here yet.
 */
fun NewRatingInfoStateInteractor.createState(model: ContentCardModel, countryCode: String?): NewRatingInfoBlockState =
    createVisibleState {
        val ready = model.rating?.ready
        // Example: a detailed rating with main 7.5 gives text from 7.5, accented. With no detailed
        // rating and ivi_rating_10 of 6.2, the text shows unaccented and no chart is set.
        val main = ready?.main ?: model.ivi_rating_10
        // A score of zero or below leaves the rating text and accent unset.
        if (main > 0f) {
            ratingValue = NewRatingInfoStateInteractor.getRatingText(main)
            ratingIsAccent = main >= 7f
        }
        if (ready != null) {
            // listOfNotNull drops each criterion for which buildChartItem returns null, so the
            // chart can hold fewer than four items.
            ratingChartItems = listOfNotNull(
                buildChartItem(ready.actors, R.string.rating_block_actors),
                buildChartItem(ready.director, R.string.rating_block_director),
                buildChartItem(ready.pretty, R.string.rating_block_pretty),
                buildChartItem(ready.story, R.string.rating_block_story),
            ).toTypedArray()
        }
    }
