/*
 * Builds the state of a content-card row that joins a paid-buttons block with an actions block,
 * and routes the row's click and visibility events. requestState picks the content or compilation
 * buttons source, then runs its stream before the actions stream. Loaded results from each are
 * cached in buttonsStateSubj and mActionsState, and every emission from either stream is turned
 * into a full row state from those two caches. Click events first report to the rocket interactors
 * and then go to the navigation interactors. Those hand new block states back through fireUseCase
 * into the state interactor's updateVisibleState.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screensimpl.contentcard.ContentCardInteractorsController
import ru.valvonex.client.screensimpl.contentcard.event.click.FirstPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.NotificationClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.SecondPaidButtonClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.click.WatchLaterClickEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.FirstPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.event.visibility.SecondPaidButtonVisibleEvent
import ru.valvonex.client.screensimpl.contentcard.interactor.BaseBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder
import ru.valvonex.client.screensimpl.contentcard.interactor.WatchTimeInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsNavigationInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.actions.ActionsStateInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsRocketInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.ButtonsTypeDataInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.compilation.CompilationButtonsNavigationInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsBlockInteractor
import ru.valvonex.client.screensimpl.contentcard.interactor.buttons.content.ContentButtonsNavigationInteractor
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.models.screen.ContentParams
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.ActionsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsBlockState
import ru.valvonex.models.screen.state.contentcard.ButtonsRowBlockState
import ru.valvonex.models.screen.state.contentcard.PapirusBlockState
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.SoleaItem

@BasePresenterScope
class ButtonsRowBlockInteractor @Inject constructor(
    private val mActionsInteractor: ActionsInteractor,
    private val mActionsNavigationInteractor: ActionsNavigationInteractor,
    private val mActionsRocketInteractor: ActionsRocketInteractor,
    private val mCompilationButtonsInteractor: CompilationButtonsBlockInteractor,
    private val mCompilationButtonsNavigationInteractor: CompilationButtonsNavigationInteractor,
    private val mContentButtonsInteractor: ContentButtonsBlockInteractor,
    private val mContentButtonsNavigationInteractor: ContentButtonsNavigationInteractor,
    private val mRocketInteractor: ButtonsRocketInteractor,
    private val mSoleaPrefetcher: SoleaPrefetcher,
    private val mStateInteractor: ButtonsRowStateInteractor,
    private val mButtonsTypeDataInteractor: ButtonsTypeDataInteractor,
    private val mWatchTimeInteractor: WatchTimeInteractor,
    contentParamsHolder: ContentParamsHolder,
) : BaseBlockInteractor<ButtonsRowBlockState>(contentParamsHolder) {

    @Volatile
    private var mActionsState: ActionsBlockState = ActionsBlockState().apply { isLoading = true }

    /**
     * Holds the last loaded buttons state and starts with a loading one. It is typed
     * PapirusBlockState, but requestState casts its value to ButtonsBlockState, so only
     * ButtonsBlockState values may be pushed into it.
     */
    internal val buttonsStateSubj = BehaviorSubject.createDefault<PapirusBlockState>(
        ButtonsBlockState().apply { isLoading = true }
    )

    /**
     * Passed to the navigation interactors as their result callback. Each ButtonsBlockState the
     * given Observable emits is wrapped and applied through updateVisibleState, run under
     * TAG_BUTTONS_UPDATE. The trailing Unit makes the lambda return Unit rather than whatever
     * fireUseCase returns.
     */
    private val mUseCaseExecutor = { newState: Observable<ButtonsBlockState> ->
        fireUseCase(
            obs = newState.map { buttonsState ->
                mStateInteractor.updateVisibleState(
                    ButtonsRowStateInteractorUpdateButtonsBlockState1(buttonsState)
                )
            },
            tag = TAG_BUTTONS_UPDATE
        )
        Unit
    }

    override fun onEnter(controller: ContentCardInteractorsController) {
        // The base class handling runs before the icons are warmed up.
        super.onEnter(controller)
        // Prefetches eight icon images so the actions block can draw them without a fetch:
        // favourite and notify icons, each unchecked and checked, in two colours.
        val optionStateFil = SoleaItem(
            state = ActionsStateInteractor.UNCHECKED_FAVOURITE_ICON,
            soleaColors = SoleaColors.white,
        )
        mSoleaPrefetcher.prefetch(optionStateFil)

        val optionStateChecked = SoleaItem(
            state = ActionsStateInteractor.CHECKED_FAVOURITE_ICON,
            soleaColors = SoleaColors.white,
        )
        mSoleaPrefetcher.prefetch(optionStateChecked)

        val notifyStateFil = SoleaItem(
            state = ActionsStateInteractor.UNCHECKED_NOTIFY_ICON,
            soleaColors = SoleaColors.white,
        )
        mSoleaPrefetcher.prefetch(notifyStateFil)

        val notifyStateChecked = SoleaItem(
            state = ActionsStateInteractor.CHECKED_NOTIFY_ICON,
            soleaColors = SoleaColors.white,
        )
        mSoleaPrefetcher.prefetch(notifyStateChecked)

        // The same four icons again, this time in SoleaColors.sofala instead of white.
        val optionStateFilDis = SoleaItem(
            state = ActionsStateInteractor.UNCHECKED_FAVOURITE_ICON,
            soleaColors = SoleaColors.sofala,
        )
        mSoleaPrefetcher.prefetch(optionStateFilDis)

        val optionStateCheckedDis = SoleaItem(
            state = ActionsStateInteractor.CHECKED_FAVOURITE_ICON,
            soleaColors = SoleaColors.sofala,
        )
        mSoleaPrefetcher.prefetch(optionStateCheckedDis)

        val notifyStateFilDis = SoleaItem(
            state = ActionsStateInteractor.UNCHECKED_NOTIFY_ICON,
            soleaColors = SoleaColors.sofala,
        )
        mSoleaPrefetcher.prefetch(notifyStateFilDis)

        val notifyStateCheckedDis = SoleaItem(
            state = ActionsStateInteractor.CHECKED_NOTIFY_ICON,
            soleaColors = SoleaColors.sofala,
        )
        mSoleaPrefetcher.prefetch(notifyStateCheckedDis)
    }

    override fun requestState(params: ContentParams): Observable<ButtonsRowBlockState> {
        // This choice uses the params argument, while the click handlers below read isVideo from
        // mContentParamsHolder at the time of each click.
        val mButtonsBlockInteractor = if (params.isVideo) {
            mContentButtonsInteractor
        } else {
            mCompilationButtonsInteractor
        }
        // Loading states pass through to the row stream but are not cached. For example, if the
        // buttons stream emits loading and then a loaded state S, the first row uses the subject's
        // default loading state and the second uses S.
        val buttonsBlockInteractor = mButtonsBlockInteractor
            .requestState(params)
            .doOnNext { state -> if (!state.isLoading) buttonsStateSubj.onNext(state) }

        // The fake check reads the holder's params, not the params argument. For fake content the
        // actions block is hidden up front, and the empty stream lets concat finish right after
        // the buttons stream.
        val actionsBlockInteractor = if (!mContentParamsHolder.contentParams.isFake) {
            mActionsInteractor
                .requestState(params = params)
                .doOnNext { state -> if (!state.isLoading) mActionsState = state }
        } else {
            mActionsState = ActionsBlockState().apply { this.isVisible = false }
            Observable.empty()
        }

        // concat subscribes to the actions stream only after the buttons stream completes. If the
        // buttons stream never completes, actions are never requested and doOnComplete never runs.
        return Observable
            .concat(buttonsBlockInteractor, actionsBlockInteractor)
            .map {
                // The emitted item itself is ignored: each emission from either stream rebuilds
                // the row from the two cached states, so a loading emission still yields a row
                // from the latest loaded data.
                mStateInteractor.createVisibleState(
                    ButtonsRowStateInteractorCreateBlockState1(
                        buttonsStateSubj.value as ButtonsBlockState,
                        mActionsState,
                    )
                )
            }
            .doOnComplete {
                // This runs only after both streams complete; an error in either stream skips it.
                // reloadIfParamsNotChange = false refetches the buttons type and watch time. The results are replaced
                // by an empty ScreenState because only the fetch itself matters here.
                fireUseCase(
                    obs = mButtonsTypeDataInteractor
                        .fireObservable(
                            params = mContentParamsHolder.contentParams,
                            reloadIfParamsNotChange = false
                        )
                        .map { buttonsType -> ScreenState() },
                    tag = TAG_BUTTONS_VM,
                )
                fireUseCase(
                    mWatchTimeInteractor.fireObservable(
                        params = mContentParamsHolder.contentParams,
                        reloadIfParamsNotChange = false,
                    ).map { watchTime -> ScreenState() },
                    TAG_WATCH_TIME_VM,
                )
            }
    }

    /**
     * Returns one flow per event type, six in all. Within each flow the rocket report runs before
     * navigation, because the onEach steps run in order for every event.
     */
    override fun getScreenEvents(collector: SharedFlowsHolder.Collector): Array<Flow<Any?>> = listOf(
        collector.ofType<WatchLaterClickEvent>().onEach {
            mActionsRocketInteractor.onWatchLaterClick()
        }.onEach {
            // Watch-later navigation reports new actions states through onResult. Each state is
            // applied to the row with updateVisibleState under the inherited tag.
            mActionsNavigationInteractor.onWatchLaterClick(
                params = mContentParamsHolder.contentParams,
                onResult = { newState ->
                    fireUseCase(
                        newState.map { actionsBlockState ->
                            mStateInteractor.updateVisibleState(
                                ButtonsRowStateInteractorUpdateActionBlockState1(actionsBlockState)
                            )
                        },
                        tag
                    )
                },
            )
        },

        collector.ofType<NotificationClickEvent>().onEach {
            mActionsRocketInteractor.onNotifyClick()
        }.onEach {
            // Handled the same way as watch later, but through the notify click paths of the
            // rocket and navigation interactors.
            mActionsNavigationInteractor.onNotifyClick(
                params = mContentParamsHolder.contentParams,
                onResult = { newState ->
                    fireUseCase(
                        newState.map { actionsBlockState ->
                            mStateInteractor.updateVisibleState(
                                ButtonsRowStateInteractorUpdateActionBlockState1(actionsBlockState)
                            )
                        },
                        tag = tag
                    )
                },
            )
        },

        collector
            .ofType<FirstPaidButtonClickEvent>()
            .transformLatest {
                // transformLatest cancels the fetch for an earlier click when a new click arrives,
                // so only the latest click drives navigation. The buttons type is refetched with
                // reloadIfParamsNotChange = false on every click. Each emitted type triggers both the rocket event
                // and the navigation below.
                emitAll(
                    mButtonsTypeDataInteractor
                        .fireObservable(
                            params = mContentParamsHolder.contentParams,
                            reloadIfParamsNotChange = false,
                        )
                        .asFlow()
                )
            }
            .onEach { type ->
                mRocketInteractor.onFirstButtonClick()
            }
            .onEach { type ->
                if (mContentParamsHolder.contentParams.isVideo) {
                    // isVideo is read from the holder on each emitted type, so the navigation
                    // target follows the current content, not the one seen when requestState ran.
                    mContentButtonsNavigationInteractor.onFirstButtonClick(
                        type,
                        mUseCaseExecutor,
                    )
                } else {
                    mCompilationButtonsNavigationInteractor.onFirstButtonClick(
                        type,
                        mUseCaseExecutor,
                    )
                }
            },

        collector
            .ofType<SecondPaidButtonClickEvent>()
            .transformLatest {
                // Same pattern as the first button: the latest click refetches the buttons type,
                // and every emitted type fires the rocket event and then second-button navigation.
                emitAll(mButtonsTypeDataInteractor.fireObservable(
                    params = mContentParamsHolder.contentParams,
                    reloadIfParamsNotChange = false,
                ).asFlow())
            }
            .onEach {
                mRocketInteractor.onSecondButtonClick()
            }
            .onEach { type ->
                if (mContentParamsHolder.contentParams.isVideo) {
                    mContentButtonsNavigationInteractor.onSecondButtonClick(
                        type,
                        mUseCaseExecutor,
                    )
                } else {
                    mCompilationButtonsNavigationInteractor.onSecondButtonClick(
                        type,
                        mUseCaseExecutor,
                    )
                }
            },

        collector
            .ofType<FirstPaidButtonVisibleEvent>()
            .onEach {
                // Visibility events only report to the rocket interactor; they change no state.
                mRocketInteractor.onFirstButtonSection()
            },

        collector
            .ofType<SecondPaidButtonVisibleEvent>()
            .onEach {
                mRocketInteractor.onSecondButtonSection()
            },
    ).toTypedArray()

    /**
     * Clears the four data interactors' data. buttonsStateSubj and mActionsState keep their
     * current values until the next requestState emissions overwrite them.
     */
    override fun clearData() {
        mCompilationButtonsInteractor.clearData()
        mContentButtonsInteractor.clearData()
        mActionsInteractor.clearData()
        mButtonsTypeDataInteractor.clearData()
    }

    /**
     * Tags that tell apart the fireUseCase calls made by this interactor.
     */
    companion object {
        private const val TAG_BUTTONS_VM = "buttons_type_tag"
        private const val TAG_BUTTONS_UPDATE = "update_buttons_tag"
        private const val TAG_WATCH_TIME_VM = "watch_time_tag"
    }
}
