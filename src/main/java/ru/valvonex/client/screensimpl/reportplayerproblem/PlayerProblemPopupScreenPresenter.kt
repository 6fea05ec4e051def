/*
 * Drives the popup where a user reports a player problem. On init it fires the background color
 * and loads the problem pages into a ReportPlayerProblemState, which it keeps in
 * mLastProblemState. It also streams keyboard padding and fires an initial checked-items state.
 * Screen events then edit that cached state, update the checked items held by
 * TabCheckedItemsInteractor and log analytics through the rocket interactor. Sending turns the
 * checked items into stat ids, reports them and fires either a success state with support info or
 * an error state that a retry can repeat.
 */
package ru.valvonex.client.screensimpl.reportplayerproblem

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.client.appcore.entity.AdjustResizeController
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor
import ru.valvonex.client.screensimpl.reportplayerproblem.events.EmptySpaceClickEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.OtherDescriptionChangedEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.ProblemCheckedEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.RetryClickEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.SendButtonEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.events.TabChangedEvent
import ru.valvonex.client.screensimpl.reportplayerproblem.factory.PlayerProblemTabStateFactory
import ru.valvonex.client.screensimpl.reportplayerproblem.factory.ReportProblemResultStateFactory
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.LogReportInteractor
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemNavigationInteractor
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemRocketInteractor
import ru.valvonex.client.screensimpl.reportplayerproblem.interactor.PlayerProblemsInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.models.IntArray
import ru.valvonex.models.screen.initdata.ReportPlayerProblemInitData
import ru.valvonex.models.screen.state.BackgroundColorState
import ru.valvonex.models.screen.state.KeyboardPaddingState
import ru.valvonex.models.screen.state.ReportPlayerProblemState
import ru.valvonex.models.screen.state.TabCheckedItemsState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.R

class PlayerProblemPopupScreenPresenter @Inject constructor(
    rocket: Rocket,
    screenResultProvider: ScreenResultProvider,
    baseScreenDependencies: BaseScreenDependencies,
    val mNavigatorInteractor: PlayerProblemNavigationInteractor,
    val mRocketInteractor: PlayerProblemRocketInteractor,
    val mPlayerProblemsInteractor: PlayerProblemsInteractor,
    val mTabCheckedItemsInteractor: TabCheckedItemsInteractor,
    val mSupportInfoInteractor: SupportInfoInteractor,
    val mStringResourceWrapper: StringResourceWrapper,
    val mAdjustResizeController: AdjustResizeController,
    val mLogReportInteractor: LogReportInteractor
) : BaseScreenPresenter<ReportPlayerProblemInitData?>(rocket, screenResultProvider, baseScreenDependencies) {
    /**
     * Set once the problem pages load. Until then, description edits and the others-visibility
     * toggle are skipped, and sendProblems logs no send click. Later events mutate its tab states
     * in place.
     */
    var mLastProblemState: ReportPlayerProblemState?=null

    override fun onInited() {
        fireState(
            BackgroundColorState().apply {
                // The isFromPlayer flag picks between two color resources and also decides below
                // whether a tap on empty space closes the popup. A null mInitData throws here.
                colorRes = if (mInitData!!.isFromPlayer) {
                    R.color.osaka_opacity_72
                } else {
                    R.color.ibiza
                }
            })

        // The section impression is logged on each page emission before mapping. The mapped state
        // is cached before fireUseCase delivers it, so later events edit the same object the view
        // received. A null reportProblemData throws here.
        fireUseCase(
            mPlayerProblemsInteractor
                .doBusinessLogic(mInitData?.reportProblemData!!.hasSubtitles)
                .doOnNext { mRocketInteractor.sectionImpression() }
                .map { pages -> mPlayerProblemsInteractor.createState(pages) }
                .doOnNext { state -> mLastProblemState = state },
                ReportPlayerProblemState::class.java
        )

        // Each padding value the subject emits is wrapped in a new KeyboardPaddingState and fired
        // for as long as the subject keeps emitting.
        fireUseCase(
                    mAdjustResizeController.paddingBottomSubject
                    .map { padding -> KeyboardPaddingState().also { it.paddingBottom = padding } }, KeyboardPaddingState::class.java)

        // The view starts from a checked-items state with no values set, before any
        // ProblemCheckedEvent arrives.
        val tabChecked = TabCheckedItemsState()
        fireState(tabChecked)
    }

    /**
     * The provide methods below delegate to the same interactor this call sets up with mInitData,
     * which must not be null.
     */
    override fun prepareRocket() {
        mRocketInteractor.init(mInitData!!)
    }

    override fun provideRocketPage(): RocketUIElement {
        return mRocketInteractor.page()
    }

    override fun provideRocketSection(): RocketUIElement? {
        return mRocketInteractor.section()
    }

    override fun provideRocketSectionDetails(): RocketBaseEvent.Details {
        return mRocketInteractor.details()
    }

    override fun provideRocketSectionNestedParents(): Array<RocketUIElement> {
        return mRocketInteractor.nestedParents()
    }

    override fun onEnter() {
        // ignore
    }

    override fun onLeave() {
        // ignore
    }

    /**
     * Each returned observable handles one event type. Side effects run in doOnNext, and flatMap
     * is used where an event starts further asynchronous work.
     */
    override fun subscribeToScreenEvents(screenEvents: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>> {
        return arrayOf<Observable<*>>(
            screenEvents.ofType(
                ToolBarCancelClickEvent::class.java
            ).doOnNext { event -> mRocketInteractor.rocketToolbarBackClick() }
                .doOnNext { event -> mNavigatorInteractor.close() },
            screenEvents.ofType(
                EmptySpaceClickEvent::class.java
            ).filter { event -> mInitData!!.isFromPlayer }
                .doOnNext { event -> mNavigatorInteractor.close() },
            screenEvents.ofType(
                TabChangedEvent::class.java
            ).doOnNext { event ->
                    val tab = mPlayerProblemsInteractor.getTabByPos(event.tab)
                    // A position with no tab gives null, and then no impression is logged.
                    if(tab != null) {
                        mRocketInteractor.sectionImpressionProblemType(tab.rocketUiId, tab.title)
                    }
                },
            screenEvents.ofType(
                SendButtonEvent::class.java
            ).flatMap { event -> sendProblemsOrShowError() },
            screenEvents.ofType(
                RetryClickEvent::class.java
            ).flatMap { event -> sendProblemsOrShowError() },
            screenEvents.ofType(
                OtherDescriptionChangedEvent::class.java
            ).doOnNext { event ->
                    mLastProblemState?.let {
                        // The description is written into the cached tab state without firing it,
                        // so typing causes no re-render. sendProblems reads the text later.
                        PlayerProblemTabStateFactory.updateOtherDescription(
                            it.tabStates[event.page],
                            event.text
                        )
                    }
                },
            screenEvents.ofType(
                ProblemCheckedEvent::class.java
            ).doOnNext { event -> mRocketInteractor.clickCheckbox(event.title) }
                .doOnNext { event ->
                    // The "others" problem shows its description field while it is checked.
                    mLastProblemState?.takeIf { mPlayerProblemsInteractor.isOtherDescriptionPosition(event.page, event.position) }?.let {
                        // Only the others position reaches this step. The cached state is fired
                        // again so the view shows or hides the description field. Every checked
                        // event still goes on to the checked-items update below.
                        PlayerProblemTabStateFactory.updateOtherDescriptionVisibility(it.tabStates[event.page], event.checked)
                        fireState(it)
                    }
                }
                .flatMap { event ->
                    mTabCheckedItemsInteractor.doBusinessLogic(
                        TabCheckedItemsInteractor.Parameters(
                            event.page,
                            event.position,
                            event.checked
                        )
                    )
                }
                .map { values ->
                    val tabCheckedItemsState = TabCheckedItemsState()
                    // A new state object is built for each check change rather than reusing the
                    // one fired in onInited.
                    tabCheckedItemsState.setValues(values)
                    tabCheckedItemsState
                }
                .doOnNext { state -> fireState(state) }
        )
    }

    // Emits false and shows the error result when the problems could not be sent
    private fun sendProblemsOrShowError(): Observable<Boolean> {
        // The error becomes false inside this inner observable, so the flatMap in the send and
        // retry streams keeps its subscription and a later retry still runs.
        return sendProblems()
            .map { true }
            .onErrorReturnItem(false)
            .doOnNext { isSent ->
                if (!isSent) {
                    // The error result carries no support info. The section is switched to
                    // REPORT_ERROR before the impression, so the impression is logged for that
                    // section.
                    fireState(ReportProblemResultStateFactory.createWithEmptySupport(false, mStringResourceWrapper))
                    mRocketInteractor.sectionUiId = PlayerProblemRocketInteractor.SectionUiId.REPORT_ERROR
                    mRocketInteractor.sectionImpression()
                }
            }
    }

    /**
     * Reads the checked items from TabCheckedItemsInteractor, maps them to stat ids and emits
     * those. The first doOnNext logs the send click with all pages and one description per tab;
     * the second fires the success result. An error from either call reaches
     * sendProblemsOrShowError instead of the success steps.
     */
    fun sendProblems(): Observable<Array<IntArray>> {
        return mTabCheckedItemsInteractor.doBusinessLogic(TabCheckedItemsInteractor.Parameters(false))
            .flatMap { values -> mPlayerProblemsInteractor.getStatIds(values) }
            .doOnNext { statIds ->
                mLastProblemState?.let { state ->
                    mRocketInteractor.clickSendProblem(
                        mPlayerProblemsInteractor.allPages, statIds,
                        Array(state.tabStates.size) {
                            // Descriptions are taken in tabStates order, one per tab, so the index
                            // matches the tab position; a tab with none typed gives an empty one,
                            // as the analytics' details take no null.
                            state.tabStates[it].otherDescription.orEmpty()
                        })
                }
            }
            .doOnNext { statIds ->
                fireUseCase((mSupportInfoInteractor.mSupportInfo?.let { Observable.just(it) }
                    ?: mSupportInfoInteractor.doBusinessLogic())
                    .map { supportInfo ->
                        ReportProblemResultStateFactory.createWithSupportInfo(
                            true,
                            mStringResourceWrapper,
                            supportInfo
                        )
                    }
                    , ReportProblemResultStateFactory::class.java)
                // Support info the interactor already holds is reused; otherwise it is loaded, and
                // the success state fires when it arrives. The section switches to REPORT_SUCCESS
                // and logs its impression right away, without waiting for that load.
                mRocketInteractor.sectionUiId = PlayerProblemRocketInteractor.SectionUiId.REPORT_SUCCESS
                mRocketInteractor.sectionImpression()
            }
    }

}
