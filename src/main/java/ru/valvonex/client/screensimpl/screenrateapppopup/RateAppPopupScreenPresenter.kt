/*
 * Runs a rate-the-app popup by turning each screen event into analytics calls on the rocket
 * interactor, rating steps on AppRater, UI state changes and navigation. The page and section used
 * for analytics come from the rocket interactor. The toolbar back path and the system back press
 * both store the current time under the last-showing preference, but only when AppRater's
 * getCanShowForAvod allows it. The lifecycle hooks do nothing.
 */
package ru.valvonex.client.screensimpl.screenrateapppopup

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.AppRater
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.screenrateapppopup.events.RateValueClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.ReportClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.events.SuggestImprovementClickEvent
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppNavigationInteractor
import ru.valvonex.client.screensimpl.screenrateapppopup.interactor.RateAppRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.RateAppPopupScreenInitData
import ru.valvonex.models.screen.state.LowRateState
import ru.valvonex.models.screen.state.MediumRateState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert

class RateAppPopupScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    private val mNavigationInteractor: RateAppNavigationInteractor,
    private val mRocketInteractor: RateAppRocketInteractor,
    private val mAppRater: AppRater,
    baseScreenDependencies: BaseScreenDependencies,
) : BaseScreenPresenter<RateAppPopupScreenInitData>(rocket, screenResultProvider, baseScreenDependencies) {
    override fun onInited() {}

    override fun provideRocketPage(): RocketUIElement {
        return mRocketInteractor.getRocketParent()
    }

    override fun provideRocketSection(): RocketUIElement? {
        return mRocketInteractor.getSection()
    }

    override fun onEnter() {}

    override fun onLeave() {}

    /**
     * Returns one stream per event type. All work happens in doOnNext side effects, so nothing
     * runs until these observables are subscribed.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf(
            session.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext {
                    // With null init data the cancel step is skipped. Otherwise the screen must be
                    // a popup, and the section is cancelled with the concatenated page array; the
                    // !! throws if concat returns null.
                    mInitData?.let {
                        Assert.assertTrue(it.isPopup)
                        mRocket.cancel(section, *ArrayUtils.concat(arrayOf(page), null)!!)
                    }
                }
                .doOnNext {
                    // The time is stamped before the event goes on to navigation logic, so the
                    // popup is recorded as shown even when dismissed from the toolbar.
                    if (mAppRater.getCanShowForAvod()) mAppRater.mPreferencesManager.put(
                        System.currentTimeMillis(), "PREF_SHOW_RATE_APP_POPUP_USER_LAST_TIME_SHOWING"
                    )
                    mNavigationInteractor.doBusinessLogic(it)
                },

            session.ofType(RateValueClickEvent::class.java)
                .doOnNext {
                    val rate = it.rate

                    mRocketInteractor.sendRateClick(rate)
                    // Ratings are bucketed as follows. Any value of 3 or less, including 0 or
                    // negatives, gets the low state. 4 gets the medium state, 5 goes to the
                    // market, and anything above 5 only closes. For example, rate 2 sends
                    // sendRateClick(2), then the support-section event, then nextAvodStep(2) if
                    // allowed, then LowRateState.
                    if (rate <= 3) {
                        mRocketInteractor.sendShowSupportSectionEvent()
                        if (mAppRater.getCanShowForAvod()) mAppRater.nextAvodStep(rate)
                        fireState(LowRateState())
                    } else if (rate == 4) {
                        mRocketInteractor.sectionHighRate()
                        if (mAppRater.getCanShowForAvod()) mAppRater.nextAvodStep(rate)
                        fireState(MediumRateState())
                    } else if (rate == 5) {
                        mRocketInteractor.sectionHighRate()
                        if (mAppRater.getCanShowForAvod()) mAppRater.nextAvodStep(rate)
                        // The popup is closed before the market input form is shown.
                        mNavigationInteractor.close()
                        mAppRater.showMarketInputForm()
                    } else mNavigationInteractor.close()
                },

            session.ofType(ReportClickEvent::class.java)
                .doOnNext { mRocketInteractor.sendOtherButtonClick("app_problem") }
                .doOnNext {
                    // Report and suggestion clicks are handled the same way and differ only in the
                    // analytics label. The popup closes first, then the event goes to navigation
                    // logic.
                    mNavigationInteractor.close()
                    mNavigationInteractor.doBusinessLogic(it)
                },

            session.ofType(SuggestImprovementClickEvent::class.java)
                .doOnNext { mRocketInteractor.sendOtherButtonClick("app_improvement") }
                .doOnNext {
                    mNavigationInteractor.close()
                    mNavigationInteractor.doBusinessLogic(it)
                }
        )
    }

    /**
     * Stamps the time as the toolbar back path does, then always returns false, so the press is
     * reported as not consumed.
     */
    override fun consumeBackPress(): Boolean {
        if (mAppRater.getCanShowForAvod()) mAppRater.mPreferencesManager.put(
            System.currentTimeMillis(), "PREF_SHOW_RATE_APP_POPUP_USER_LAST_TIME_SHOWING"
        )
        return false
    }
}
