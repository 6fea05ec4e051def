/*
 * Builds and drives a screen that offers two payment buttons for one season of a piece of content.
 * On entry it requests the season's buttons through an Rx observable turned into a Flow, and maps
 * each response into a state that holds a title and two two-line button labels. Screen events are
 * handled afterwards: a click reports an analytics click and starts a navigation whose result is
 * awaited, and a visibility event reports both button sections. Both event handlers read the
 * response cached in mHomerInteractor.data, so they do nothing until the load started in onEnter
 * has stored one.
 */
package ru.valvonex.client.screensimpl

import ru.valvonex.client.R

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.screensimpl.contentcard.factory.HomerButtonItemStateFactory
import ru.valvonex.client.screensimpl.contentcard.interactor.HomerContentCardButtonsInteractor
import ru.valvonex.client.screensimpl.event.SeasonPaymentVariantItemClickEvent
import ru.valvonex.client.screensimpl.event.SeasonPaymentVariantItemsVisibleEvent
import ru.valvonex.client.screensimpl.interactor.SeasonPaymentVariantsNavigationInteractor
import ru.valvonex.client.screensimpl.interactor.SeasonPaymentVariantsRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.kotlinmodels.homer.ButtonGrootParamsDetail
import ru.valvonex.models.kotlinmodels.homer.GetButtonsV1Response
import ru.valvonex.models.kotlinmodels.homer.HomerButton
import ru.valvonex.models.screen.HomerParams
import ru.valvonex.models.screen.initdata.SeasonPaymentVariantsInitData
import ru.valvonex.models.screen.state.SeasonPaymentVariantsScreenItemsState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.utils.ScreenUtils

/**
 * Content id, season, episode, title and product options all come from initData, which the base
 * presenter supplies before onEnter runs.
 */
class SeasonPaymentVariantsScreenPresenter @Inject constructor(
    presenterErrorHandler: PresenterErrorHandler,
    screenResultProvider: ScreenResultProvider,
    private val mHomerInteractor: HomerContentCardButtonsInteractor,
    mNavigator: Navigator,
    private val mRocket: SeasonPaymentVariantsRocketInteractor,
    private val mSeasonPaymentVariantNavigator: SeasonPaymentVariantsNavigationInteractor,
    private val mResources: ResourcesWrapper,
    private val mAppBuildConfiguration: AppBuildConfiguration,
) : BaseCoroutineScreenPresenter<SeasonPaymentVariantsInitData>(
    screenResultProvider,
    mRocket,
    presenterErrorHandler,
    mNavigator,
) {

    override fun onEnter() {
        // The request is keyed by content id and season number, and each emitted response yields a
        // new items state that fireUseCase publishes under the given state class.
        fireUseCase(mHomerInteractor.fireObservable(HomerParams(initData.contentId, initData.season.number), true)
            .compose(RxUtils.betterErrorStackTrace())
            .asFlow()
            .map { response ->
                SeasonPaymentVariantsScreenItemsState().apply {
                    val seasonNumber: Int = initData.season.number
                    // The same width check drives both button states, so the two buttons always
                    // share one layout mode.
                    val isTablet = ScreenUtils.isWindowWidth600dp(mResources)
                    // The title is formatted from the content title and the season number, for
                    // example title "Show" and season 2 filling the two placeholders of the string
                    // resource.
                    title = mResources.getString(R.string.season_payment_variants_title, initData.title, seasonNumber)

                    // The first button may be absent from the response, and its state is then read
                    // through safe calls below.
                    val seasonsFirstButton: HomerButton? = response.getSeasonsFirstButton()
                    val firstButtonState = HomerButtonItemStateFactory.createButtonState(
                        seasonsFirstButton,
                        false,
                        isTablet,
                    )

                    val seasonsSecondButton: HomerButton? = response.getSeasonsSecondButton()
                    val secondButtonState = HomerButtonItemStateFactory.createButtonState(
                        seasonsSecondButton,
                        false,
                        isTablet,
                    )

                    // Each label joins title, a line break and subtitle with no separator, so
                    // title "Buy" and subtitle "299" give "Buy\n299".
                    firstButtonTitle = listOf(firstButtonState?.title, "\n", firstButtonState?.subtitle).joinToString(separator = "")
                    secondButtonTitle = listOf(secondButtonState?.title, "\n", secondButtonState?.subtitle).joinToString(separator = "")
                }
            },
            SeasonPaymentVariantsScreenItemsState::class.java
        )
    }

    override fun onInited() {}

    override fun onLeave() {}

    /**
     * Returns one flow per handled event type, and the session collects them while the screen is
     * active.
     */
    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        return arrayOf(
            session.ofType(SeasonPaymentVariantItemClickEvent::class.java).onEach { event ->
                (mHomerInteractor.data as GetButtonsV1Response?)?.let { response ->
                    val homerButton: HomerButton? = if (event.isFirstButton) response.getSeasonsFirstButton() else response.getSeasonsSecondButton()
                    homerButton?.groot_params?.let { groot ->
                        // Non-positive object ids are not reported
                        val objectId = if (groot.object_id <= 0) null else groot.object_id
                        val element = RocketUiFactory.create(groot.ui_type, event.title, objectId, groot.object_type)
                        // Every detail entry is copied into the event details in array order, and
                        // when the button has no details the EMPTY instance is sent instead.
                        val details: RocketBaseEvent.Details? = groot.details?.let { detailsArray ->
                            RocketBaseEvent.Details().apply {
                                detailsArray.forEach { detail: ButtonGrootParamsDetail -> put(detail.value, detail.name) }
                            }
                        }
                        // The click carries the UI element built from the button's params, the
                        // details and the page reported by the analytics interactor.
                        mRocket.mRocket.click(element, details ?: RocketBaseEvent.Details.EMPTY, mRocket.getPage())
                    }
                    // Navigation starts even when the button has no analytics params, and the
                    // screen waits for the show-content-after-buy result.
                    startForResult(
                        ScreenResultKeys.SHOW_CONTENT_AFTER_BUY,
                        {
                            try {
                                mSeasonPaymentVariantNavigator.navigate(
                                    homerButton?.action,
                                    initData.season,
                                    initData.episode,
                                    initData.productOptions,
                                )
                            } catch (_throwable: Throwable) {
                                // Any error from navigate is caught here, and its stack trace is
                                // printed only on test or debug builds.
                                if (mAppBuildConfiguration.isTestBuild || mAppBuildConfiguration.isDebugBuild()) _throwable.printStackTrace()
                            }
                        },
                        null,
                    )
                }
            },
            session.ofType(SeasonPaymentVariantItemsVisibleEvent::class.java).onEach { event ->
                (mHomerInteractor.data as GetButtonsV1Response?)?.let { response ->
                    mRocket.onButtonSection(
                        params = response.getSeasonsFirstButton()?.groot_params,
                        text = event.firstButtonTitle,
                    )
                    // Each button section is reported on its own with the label text carried by
                    // the event, and params stay null when that button is missing from the
                    // response.
                    mRocket.onButtonSection(
                        params = response.getSeasonsSecondButton()?.groot_params,
                        text = event.secondButtonTitle,
                    )
                }
            },
        )
    }
}
