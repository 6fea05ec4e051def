/*
 * Drives the broadcast screen. onEnter starts from mVersionInfoProvider.fromVersion(), flat-maps
 * each emission with BroadcastInfoVersionMapper, and hands the stream to fireUseCase. When the
 * broadcast info has not been updated yet, a loading state is placed in front of that stream.
 * Small helper classes in this package read and write the presenter's public state: mInitData
 * holds the current broadcast info and stream status, mVersionInfo feeds the state factory, and
 * the Rocket interactors keep from/to positions that onLeave resets. Other broadcasts of the same
 * tournament and stage are requested separately and mapped into a BroadcastElseState, while screen
 * events are routed by type to consumer classes built around this presenter.
 */
package ru.valvonex.client.screensimpl.broadcast

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.interactor.broadcasts.BroadcastAdditionalMaterialsInteractor
import ru.valvonex.client.arch.event.ToolBarBackClickEvent
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.BaseScreenDependencies
import ru.valvonex.client.screens.BaseScreenPresenter
import ru.valvonex.client.screens.ReloadDataHelper
import ru.valvonex.client.screens.event.AdditionalMaterialItemClickEvent
import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.client.screensimpl.broadcast.events.AdditionalMaterialsItemsInvisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.events.AdditionalMaterialsItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.events.BroadcastButtonVisibleEvent
import ru.valvonex.client.screensimpl.broadcast.events.BroadcastClickEvent
import ru.valvonex.client.screensimpl.broadcast.events.ElseBroadcastClickEvent
import ru.valvonex.client.screensimpl.broadcast.events.ElseItemsInvisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.events.ElseItemsVisibleScreenEvent
import ru.valvonex.client.screensimpl.broadcast.factory.BroadcastUpdatingScreenStateFactory
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastNavigationInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastScreenInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.BroadcastUpdatingInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.ElseBroadcastsInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastButtonRocketInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastMaterialsRocketInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastPageInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.BroadcastShareRocketInteractor
import ru.valvonex.client.screensimpl.broadcast.interactor.rocket.ElseBroadcastsRocketInteractor
import ru.valvonex.mapi.RxUtils
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.broadcast.BroadcastInfo
import ru.valvonex.models.screen.BroadcastButtonType
import ru.valvonex.models.screen.initdata.BroadcastScreenInitData
import ru.valvonex.models.screen.state.BroadcastElseState
import ru.valvonex.models.screen.state.BroadcastScreenState
import ru.valvonex.models.screen.state.BroadcastUpdatingScreenState
import ru.valvonex.models.screen.state.LoadingState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUIElement

@BasePresenterScope
class BroadcastScreenPresenter @Inject constructor(

        rocket: Rocket,
        screenResultProvider: ScreenResultProvider,
        baseScreenDependencies: BaseScreenDependencies,
        val mResourceWrapper: ResourcesWrapper,
        val mNavigationInteractor: BroadcastNavigationInteractor,
        val mElseBroadcastsInteractor: ElseBroadcastsInteractor,
        val mUserController: UserController,
        val mBroadcastScreenInteractor: BroadcastScreenInteractor,
        val mBroadcastUpdatingInteractor: BroadcastUpdatingInteractor,
        val mAdditionalMaterialsInteractor: BroadcastAdditionalMaterialsInteractor,
        val mBroadcastPageInteractor: BroadcastPageInteractor,
        val mBroadcastButtonRocketInteractor: BroadcastButtonRocketInteractor,
        val mBroadcastMaterialsRocketInteractor: BroadcastMaterialsRocketInteractor,
        val mElseBroadcastsRocketInteractor: ElseBroadcastsRocketInteractor,
        val mBroadcastShareRocketInteractor: BroadcastShareRocketInteractor,
        val mVersionInfoProvider: VersionInfoProvider.Runner,
        val mSubscriptionController: SubscriptionController,

        ) : BaseScreenPresenter<BroadcastScreenInitData>(
        rocket,
        screenResultProvider,
        baseScreenDependencies
) {
    /**
     * Not assigned in this class; transformToBroadcastUpdatingScreenState reads it with !!, so it
     * must be set before that call or a NullPointerException is thrown.
     */
    var mVersionInfo: VersionInfo? = null
    /**
     * When non-null, onEnter reports the impression and re-fires this state with isLoading set on
     * reload, and provideRocketPage builds a real page instead of RocketUIElement.EMPTY.
     */
    var mBroadcastScreenState: BroadcastScreenState? = null
    var mBroadcastElseState: BroadcastElseState? = null
    /**
     * onInited seeds this helper through update, and onEnter writes the current session into
     * mUserSession after isNeedReloadData reports true.
     */
    val mReloadDataHelper = ReloadDataHelper()
    /**
     * Read only in onEnter: while false, a loading BroadcastScreenState is emitted ahead of the
     * data stream; nothing in this class sets it to true.
     */
    var mBroadcastInfoUpdated = false

    /**
     * Builds the state from whatever mInitData holds right now. Callers must update mInitData
     * first, or the state reflects the old values. It runs only once the broadcast info has
     * loaded, so the version info saved before that load is there.
     */
    fun transformToBroadcastUpdatingScreenState(): BroadcastUpdatingScreenState {
        // The !! on mVersionInfo throws if the version info has not been stored yet.
        return BroadcastUpdatingScreenStateFactory.create(
                mInitData.broadcastInfo,
                mInitData.broadcastStreamStatus,
                mInitData.informerModel,
                mResourceWrapper,
                mVersionInfo!!)
    }

    override fun onEnter() {
        if (mBroadcastScreenState != null) {
            notifyDataLoadedForImpression()
        }

        // On reload, the existing state object is mutated to isLoading = true and fired again;
        // without an existing state nothing is fired, but the new session is stored either way.
        if (mReloadDataHelper.isNeedReloadData(mUserController)) {
            mBroadcastScreenState?.let {
                it.loadingState.isLoading = true
                fireState(it)
            }
            mReloadDataHelper.mUserSession = mUserController.currentUserSession
        }

        // Declared as Observable<*> so it can be replaced below by a concatenated stream that also
        // carries a BroadcastScreenState.
        var force: Observable<*> = mVersionInfoProvider.fromVersion()
                .flatMap(BroadcastInfoVersionMapper(this))

        // concatArray subscribes to the data stream only after the just() state completes, so the
        // loading state always arrives first: on this path the sequence is the loading state, then
        // whatever the mapper emits.
        if (!mBroadcastInfoUpdated) {
            val screenState = BroadcastScreenState().apply {
                loadingState = LoadingState().apply {
                    isLoading = true
                }
            }
            force = Observable.concatArray(Observable.just(screenState), force)
        }

        // Unchecked cast; both branches are registered under BroadcastScreenState::class.java.
        fireUseCase(force as Observable<Any>, BroadcastScreenState::class.java)
    }

    override fun onInited() {
        // Records the user state that onEnter's isNeedReloadData check later consults.
        mReloadDataHelper.update(mUserController)
    }

    override fun onLeave() {
        // Only the BroadcastUpdatingScreenState use case is disposed here; the
        // BroadcastScreenState and BroadcastElseState use cases are left as they are.
        disposeUseCase(BroadcastUpdatingScreenState::class.java)
        // For both Rocket interactors, mToPosition is set to -1 first and mFromPosition then
        // copies it, so both end at -1.
        mBroadcastMaterialsRocketInteractor.apply {
            mToPosition = -1
            mFromPosition = mToPosition
        }
        mElseBroadcastsRocketInteractor.apply {
            mToPosition = -1
            mFromPosition = mToPosition
        }
    }

    override fun provideRocketPage(): RocketUIElement {
        // Page analytics need the loaded state; before it exists, RocketUIElement.EMPTY is
        // returned.
        return if (mBroadcastScreenState != null) {
            mBroadcastPageInteractor.page(
                    mInitData.broadcastInfo,
                    mBroadcastScreenState!!
            )
        } else RocketUIElement.EMPTY
    }

    override fun provideRocketPageDetails(): RocketBaseEvent.Details {
        // Monetization details come from paid_types of the broadcast info currently in mInitData.
        return RocketDetailsCreator.createMonetization(mInitData.broadcastInfo.paid_types)
    }

    fun requestElseBroadcasts(broadcastModel: BroadcastInfo) {
        // Runs only when both tournament and stage are non-null; otherwise nothing is requested.
        // The tournament and stage come from the passed model, while the third parameter is the id
        // from mInitData rather than from broadcastModel.
        broadcastModel.tournament?.let { tournamentItem ->
            broadcastModel.stage?.let { stageItem ->
                val parameters = ElseBroadcastsInteractor.Parameters(
                        tournamentItem.id,
                        stageItem.id,
                        mInitData.broadcastInfo.id
                )

                // observeOn(Schedulers.single()) runs both mappers below on the single-thread
                // scheduler.
                val server = mElseBroadcastsInteractor
                        .doBusinessLogic(parameters).observeOn(Schedulers.single())

                // ElseBroadcastsMapper runs before ElseBroadcastStateMapper, and the second one
                // receives the first one's output.
                val withElseMap = server.compose(RxUtils.betterErrorStackTrace())
                        .map(ElseBroadcastsMapper(this))
                        .map(ElseBroadcastStateMapper(broadcastModel, this))
                // Results go to the BroadcastElseState use case, kept apart from the main screen
                // state.
                fireUseCase(withElseMap, BroadcastElseState::class.java)
            }
        }
    }

    /**
     * Each of the ten streams filters one event type out of the session and handles it in doOnNext
     * with its own consumer, each built around this presenter.
     */
    override fun subscribeToScreenEvents(session: RxUtils.MultiSubject.MultiObservableSession<*>): Array<Observable<*>?> {
        return arrayOf(
                session.ofType(BroadcastClickEvent::class.java).doOnNext(BroadcastClickConsumer(this)),
                session.ofType(ToolBarBackClickEvent::class.java).doOnNext(ToolBarBackClickConsumer(this)),
                session.ofType(ElseBroadcastClickEvent::class.java).doOnNext(ElseBroadcastClickConsumer(this)),
                session.ofType(AdditionalMaterialItemClickEvent::class.java).doOnNext(AdditionalMaterialItemClickConsumer(this)),
                session.ofType(BroadcastButtonVisibleEvent::class.java).doOnNext(BroadcastButtonVisibleConsumer(this)),
                session.ofType(AdditionalMaterialsItemsVisibleScreenEvent::class.java).doOnNext(AdditionalMaterialsVisibleConsumer(this)),
                session.ofType(ElseItemsVisibleScreenEvent::class.java).doOnNext(ElseItemsVisibleConsumer(this)),
                session.ofType(AdditionalMaterialsItemsInvisibleScreenEvent::class.java).doOnNext(AdditionalMaterialsInvisibleConsumer(this)),
                session.ofType(ElseItemsInvisibleScreenEvent::class.java).doOnNext(ElseItemsInvisibleConsumer(this)),
                session.ofType(ShareClickEvent::class.java).doOnNext(ShareClickConsumer(this))
        )
    }

    /**
     * Sealed set of payloads, each pairing a BroadcastInfo with a button type, an additional data
     * id, or nothing, for the player and share cases named by each subclass.
     */
    sealed class Tag {
        data class BroadcastPlayerInfo(val broadcastInfo: BroadcastInfo, val type: BroadcastButtonType) : Tag()
        data class AdditionalMaterialPlayerInfo(val broadcastInfo: BroadcastInfo, val additionalDataId: Int) : Tag()
        data class BroadcastShareEvent(val broadcastInfo: BroadcastInfo) : Tag()
    }

}
