/*
 * Builds the paid-buttons block state for a compilation content card and handles that block's
 * click and visibility events. requestState skips video content and, when the player lacks DRM
 * support, first checks the button type. loadForContent emits a loading state and then either
 * subscription buttons or Homer buttons. The season for the Homer request comes from
 * mCurrentSeason, which a season-tab click sets, so a tab click only changes the result of a later
 * state request. Paid-button clicks fetch the button type again and pass it to the navigation
 * interactor with mUseCaseExecutor, which fires use cases under one tag.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SeasonTabClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardInfoInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.CurrentEpisodeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ProductOptionsDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.SubscribeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsType
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.HomerButtonsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons.BaseButtonsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonDataInteractor
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.player.adapter.factory.PlayerCapabilitiesChecker
import ru.valvonex.utils.ArrayUtils

@BasePresenterScope
class CompilationButtonsBlockInteractor @Inject constructor(
    private val mHomerContentCardButtonsInteractor: HomerContentCardButtonsInteractor,
    private val mHomerButtonsStateInteractor: HomerButtonsStateInteractor,
    private val mContentCardInfoInteractor: ContentCardInfoInteractor,
    private val mStateInteractor: ButtonsStateInteractor,
    private val mNavigationInteractor: CompilationButtonsNavigationInteractor,
    private val mSubscribeDataInteractor: SubscribeDataInteractor,
    private val mProductOptionsDataInteractor: ProductOptionsDataInteractor,
    val mSeasonsDataInteractor: SeasonDataInteractor,
    private val mRocketInteractor: ButtonsRocketInteractor,
    private val mButtonsTypeDataInteractor: ButtonsTypeDataInteractor,
    private val mCurrentEpisodeInteractor: CurrentEpisodeInteractor,
    private val mAppBuildConfiguration: AppBuildConfiguration,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<ButtonsBlockState>(contentParamsHolder),
    BaseButtonsInteractor<ButtonsBlockState> {

    /**
     * Handed to the navigation handlers so that any observable they start runs through fireUseCase
     * under UPDATE_BUTTONS_TAG.
     */
    private val mUseCaseExecutor: ((Observable<*>) -> Unit) = { fireUseCase(it, UPDATE_BUTTONS_TAG) }

    /**
     * Stays null until a valid season tab is clicked, and only getScreenEvents writes it.
     * clearData does not reset it, so the chosen season persists across reloads.
     */
    private var mCurrentSeason: ContentCardSeason? = null

    override fun requestState(contentParams: ContentParams): Observable<ButtonsBlockState> {
        // A video gets no buttons block, because the empty observable completes without emitting.
        if (contentParams.isVideo)
            return Observable.empty()

        // The type lookup runs only on devices without DRM support. If the type is UNAVAILABLE,
        // the stream emits one DRM-unavailable state and skips the loading state. Any other type
        // continues as on a DRM-capable device.
        if (!PlayerCapabilitiesChecker.isDrmSupported) {
            return mButtonsTypeDataInteractor.fireObservable(contentParams, true)
                .flatMap { type ->
                    if (type === ButtonsType.UNAVAILABLE)
                        Observable.just(mStateInteractor.createUnavailableForDrmBlockState())
                    else
                        loadForContent(contentParams)
                }
        }

        return loadForContent(contentParams)
    }

    /**
     * Every path here starts with the loading state, so the view shows loading before the data
     * arrives.
     */
    private fun loadForContent(contentParams: ContentParams): Observable<ButtonsBlockState> {
        // The fake check reads the holder's params, not the argument. For fake content, a
        // non-empty purchases list leads to Homer buttons. An empty purchases list leads to
        // subscription buttons built from the boolean the subscribe interactor emits.
        return (if (mContentParamsHolder.contentParams.isFake) {
            mProductOptionsDataInteractor.fireObservable(contentParams, true)
                .flatMap { productOptions ->
                    val notEmpty = ArrayUtils.notEmpty(productOptions.purchases)
                    if (notEmpty) {
                        loadForHomer(contentParams)
                    } else {
                        mSubscribeDataInteractor.fireObservable(contentParams, true)
                            .map { booleanValue -> mStateInteractor.createSubscribeButtonsBlockState(booleanValue) }
                    }
                }
        } else {
            loadForHomer(contentParams)
        }).startWithItem(mStateInteractor.createLoadingState(null))
    }

    /**
     * Resolves a season number, requests Homer buttons for the content id and that season, and
     * maps the response to block state.
     */
    private fun loadForHomer(contentParams: ContentParams): Observable<ButtonsBlockState> {
        // the season picked on a tab wins over the season of the current episode
        return (mCurrentSeason?.number?.let { Observable.just(it) }
            ?: mCurrentEpisodeInteractor.fireObservable(contentParams, true).map { it.season })
            .flatMap { seasonNumber ->
                mHomerContentCardButtonsInteractor.fireObservable(
                    HomerParams(contentParams.contentId, seasonNumber),
                    false,
                )
            }
            .map { response: GetButtonsV1Response -> mHomerButtonsStateInteractor.createButtonsBlockState(response) }
    }

    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<*>> {
        // The hasData check on the position guards the later seasons[position] lookup.
        val firstEvent = collector.ofType(SeasonTabClickEvent::class.java)
            .filter { mSeasonsDataInteractor.hasData(it.position) }
            .onEach { seasonTabClickEvent ->
                val seasons: List<ContentCardSeason>? = mSeasonsDataInteractor.data
                // When the season data is null, nothing is stored and the previous season stays.
                seasons?.let { mCurrentSeason = seasons[seasonTabClickEvent.position] }
            }
        val secondEvent = with(FlowUtils) {
            collector.ofType(FirstPaidButtonClickEvent::class.java)
                .filter { !mContentParamsHolder.contentParams.isVideo }
                .flatMapLatest {
                    mButtonsTypeDataInteractor.fireObservable(mContentParamsHolder.contentParams, true)
                        .asFlow()
                }
                .onEach { mRocketInteractor.onFirstButtonClick() }
                .onEach { mNavigationInteractor.onFirstButtonClick(it, mUseCaseExecutor) }
        }
        val thirdEvent = with(FlowUtils) {
            collector.ofType(SecondPaidButtonClickEvent::class.java)
                .filter { !mContentParamsHolder.contentParams.isVideo }
                .flatMapLatest {
                    mButtonsTypeDataInteractor.fireObservable(mContentParamsHolder.contentParams, true)
                        .asFlow()
                }.onEach { mRocketInteractor.onSecondButtonClick() }
                .onEach { mNavigationInteractor.onSecondButtonClick(it, mUseCaseExecutor) }
        }
        // Visibility events only report the section to the rocket interactor and never touch state
        // or navigation.
        val fourthEvent = collector.ofType(FirstPaidButtonVisibleEvent::class.java)
            .onEach { mRocketInteractor.onFirstButtonSection() }
        val fifthEvent = collector.ofType(SecondPaidButtonVisibleEvent::class.java)
            .onEach { mRocketInteractor.onSecondButtonSection() }
        return arrayOf(firstEvent, secondEvent, thirdEvent, fourthEvent, fifthEvent)
    }

    public override
    /**
     * Clears the Homer buttons, card info, subscribe and button-type interactors, so the next
     * request fetches them again. Product options, episode and season data and mCurrentSeason are
     * left as they are.
     */
    fun clearData() {
        mHomerContentCardButtonsInteractor.clearData()
        mContentCardInfoInteractor.clearData()
        mSubscribeDataInteractor.clearData()
        mButtonsTypeDataInteractor.clearData()
    }

    companion object {
        private const val UPDATE_BUTTONS_TAG = "update_buttons_tag"
    }
}
