/*
 * Drives the rate-playback popup. On init it pushes the state with the rate options visible, then
 * reacts to the screen's events. A back click runs the navigation interactor's business logic for
 * that event and then closes the popup. A chosen rate either switches to the thank-you state or
 * passes the report-problem data from the init data to the navigation interactor. Analytics
 * section and details come from the rocket interactor, which receives the same report-problem data
 * in prepareRocket.
 */
package ru.valvonex.client.screensimpl.rateplayback

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screensimpl.rateplayback.event.RateSelectedEvent
import ru.valvonex.client.screensimpl.rateplayback.factory.RatePlaybackStateFactory
import ru.valvonex.client.screensimpl.rateplayback.interactor.RatePlaybackNavigationInteractor
import ru.valvonex.client.screensimpl.rateplayback.interactor.RatePlaybackRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.screen.initdata.ReportPlayerProblemInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement

@BasePresenterScope
class RatePlaybackPopupScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    internal val mNavigationInteractor: RatePlaybackNavigationInteractor,
    internal val mRocketInteractor: RatePlaybackRocketInteractor
) : BaseScreenPresenter<ReportPlayerProblemInitData>(
    rocket,
    screenResultProvider,
    baseScreenDependencies
) {
    /**
     * The popup opens with the options shown and the thank-you hidden.
     */
    override fun onInited() {
        fireState(RatePlaybackStateFactory.createWithRateOptions())
    }

    override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        // The base class subscribes to both returned streams. In the back-click stream the two
        // doOnNext steps run in order, so the business logic sees the event before close is
        // called.
        return arrayOf(
            screenEvents.ofType(ToolBarBackClickEvent::class.java)
                .doOnNext { event -> mNavigationInteractor.doBusinessLogic(event) }
                .doOnNext { mNavigationInteractor.close() },
            screenEvents.ofType(RateSelectedEvent::class.java)
                .doOnNext { event ->
                    // Low rates lead to the problem report, high ones show the thank-you state
                    if (event.rateIndex >= MINIMUM_POSITIVE_RATE_INDEX) {
                        // For example, rateIndex 4 gives 4 >= 3, so only the state changes and the
                        // popup stays open. rateIndex 2 falls to the else branch and navigates
                        // instead.
                        fireState(RatePlaybackStateFactory.createSuccessfulRate())
                    } else {
                        mNavigationInteractor.doBusinessLogic(mInitData.reportProblemData)
                    }
                }
        )
    }

    override fun provideRocketPage(): RocketUIElement = RocketUIElement.EMPTY
    override fun provideRocketSection(): RocketUIElement = mRocketInteractor.section()
    override fun provideRocketSectionDetails(): RocketBaseEvent.Details? = mRocketInteractor.details()

    override fun onEnter() {}
    override fun onLeave() {}

    /**
     * The base preparation runs first, and then the rocket interactor stores the report-problem
     * data that details() reads.
     */
    override fun prepareRocket() {
        super.prepareRocket()
        mRocketInteractor.init(mInitData.reportProblemData)
    }

    companion object {
        /**
         * This is the lowest index treated as positive, and every lower index leads to the problem
         * report.
         */
        const val MINIMUM_POSITIVE_RATE_INDEX = 3
    }
}
