/*
 * Runs the profile screen: onEnter turns many Rx and Flow sources into screen states and hands
 * each to fireUseCase with its state class or a UseCaseTag, and subscribeToScreenEvents maps each
 * view event to handlers and navigation. Rx sources from auth, billing and the interactors are
 * bridged with asFlow, and flatMapLatest lets a newer user or billing update cancel the work
 * started for an older one. Choosing a profile, from a click or from a result left for SCREEN
 * CHOOSE_PROFILE_AFTER_PINCODE_ENTER, shows the overlay and loader, refreshes subscriptions,
 * reloads the list and hides both when the flow ends. The rocketInteractor impression flags are
 * shared state: onLeave and the visibility events set them to true, and a profile selection clears
 * them. In most event chains a flowOn after each stage puts the first handler on IO and the next,
 * often navigationInteractor.doBusinessLogic, on Main.
 */
package ru.valvonex.client.screensimpl.profile

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.Language
import ru.valvonex.appcore.entity.ReferralProgramController
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.events.language.SetDefaultLanguageEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.appcore.entity.UiKitLoaderController
import ru.valvonex.client.appcore.interactor.SupportInfoStateInteractor
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.model.MenuTypes
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.FeatureToggleInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.ProfileRocketInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor.TurkDiziStateInteractor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.interactor.pages.MenuInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.ActivateCertificateClickEvent
import ru.valvonex.client.screens.event.LoginButtonVisibleEvent
import ru.valvonex.client.screens.event.LoginClickEvent
import ru.valvonex.client.screens.event.LogoutButtonClickEvent
import ru.valvonex.client.screens.event.MainMenuClickEvent
import ru.valvonex.client.screens.interactor.ProfilesInteractor
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screensimpl.profile.events.AddEmailButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.AddPhoneButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.CertificateClickEvent
import ru.valvonex.client.screensimpl.profile.events.ConfirmEmailButtonClickEvent
import ru.valvonex.client.screensimpl.profile.events.CreateChildClickEvent
import ru.valvonex.client.screensimpl.profile.events.NotificationsClickEvent
import ru.valvonex.client.screensimpl.profile.events.OnboardingClickEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileChooseEvent
import ru.valvonex.client.screensimpl.profile.events.ProfileEditClickEvent
import ru.valvonex.client.screensimpl.profile.events.ProfilesPanelVisibleEvent
import ru.valvonex.client.screensimpl.profile.events.ReferralProgramClickEvent
import ru.valvonex.client.screensimpl.profile.events.SettingsClickEvent
import ru.valvonex.client.screensimpl.profile.events.ShareSubsTileClickEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionInfoblockVisibleEvent
import ru.valvonex.client.screensimpl.profile.events.SubscriptionTileClickEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchAccountClickEvent
import ru.valvonex.client.screensimpl.profile.events.SwitchLanguageClickEvent
import ru.valvonex.client.screensimpl.profile.events.TileClickEvent
import ru.valvonex.client.screensimpl.profile.interactor.NotificationsInteractor
import ru.valvonex.client.screensimpl.profile.interactor.ProfileNavigationInteractor
import ru.valvonex.client.screensimpl.profile.interactor.ProfileScreenRocketInteractor
import ru.valvonex.client.screensimpl.profile.interactor.TileListInteractor
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.mapi.FlowUtils
import ru.valvonex.mapi.FlowUtils.betterErrorStackTrace
import ru.valvonex.mapi.FlowUtils.startsWith
import ru.valvonex.mapi.FlowUtils.throttleFirst
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.LandingRepository
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.models.screen.state.AuthDependentProfileState
import ru.valvonex.models.screen.state.BalanceState
import ru.valvonex.models.screen.state.LoginButtonState
import ru.valvonex.models.screen.state.OnboardingTileState
import ru.valvonex.models.screen.state.ProfileNotificationsAndPromotionsState
import ru.valvonex.models.screen.state.ProfileNotificationsState
import ru.valvonex.models.screen.state.ReferralProgramTileState
import ru.valvonex.models.screen.state.ScreenLoadingOverlayState
import ru.valvonex.models.screen.state.SubscriptionsTileState
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.models.screen.state.TileListState
import ru.valvonex.models.screen.state.UserAuthorizedState
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.tools.imagefetcher.SoleaPrefetcher
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Most dependencies are internal rather than private, so the helper flows and handlers in the same
 * module that receive this presenter (ProfileListMapFlow, TileItemsToStatesFlow, the event
 * handlers) can read them; the rest are used only inside this class.
 */
@BasePresenterScope
class ProfileScreenPresenter @Inject constructor(
    private val appBuildConfiguration: AppBuildConfiguration,
    internal val appStatesGraph: AppStatesGraph,
    internal val auth: Auth,
    internal val billingRepository: BillingRepository,
    internal val cacheManager: ICacheManager,
    private val connectionController: ConnectionController,
    private val featureToggleInteractor: FeatureToggleInteractor,
    internal val turkDiziStateInteractor: TurkDiziStateInteractor,
    internal val landingRepository: LandingRepository,
    internal val loaderController: UiKitLoaderController,
    internal val menuInteractor: MenuInteractor,
    internal val navigationInteractor: ProfileNavigationInteractor,
    internal val navigator: Navigator,
    internal val notificationsInteractor: NotificationsInteractor,
    internal val profileScreenRocketInteractor: ProfileScreenRocketInteractor,
    internal val profilesInteractor: ProfilesInteractor,
    private val referralProgramController: ReferralProgramController,
    internal val rocketInteractor: ProfileRocketInteractor,
    private val screenResultProvider: ScreenResultProvider,
    private val soleaPrefetcher: SoleaPrefetcher,
    internal val strings: StringResourceWrapper,
    internal val subscriptionController: SubscriptionController,
    private val supportInfoInteractor: SupportInfoStateInteractor,
    internal val tileListInteractor: TileListInteractor,
    internal val userController: UserController,
    internal val versionInfoProvider: VersionInfoProvider.Runner,
    presenterErrorHandler: PresenterErrorHandler,
) : BaseCoroutineScreenPresenter<ScreenInitData>(screenResultProvider, profileScreenRocketInteractor, presenterErrorHandler, navigator) {
    // Tags for use cases whose result is not one screen state class; CHOOSE_PROFILE and
    // CHOOSE_PROFILE_OFFLINE keep the online and offline branches of chooseProfile apart, and MENU
    // labels the menu items from updateMenu.
    enum class UseCaseTag {
        MENU,
        CHOOSE_PROFILE,
        CHOOSE_PROFILE_OFFLINE
    }

    // @Volatile because this presenter's flows run on both IO and Main; a write on one thread is
    // seen by reads on the other. It starts as false.
    @Volatile
    internal var isB2b: Boolean = false

    // Also @Volatile for cross-dispatcher reads; it stays empty until something assigns it.
    @Volatile
    internal var subscriptionInfoblockTitle: String = ""

    // Same visibility rule as the infoblock title; empty until assigned.
    @Volatile
    internal var subscriptionButtonTitle: String = ""

    // Runs during construction, so the handler exists before onInited or onEnter fires the
    // onboarding use case; the handler ignores the error and returns a fresh default
    // OnboardingTileState.
    init {
        registerErrorHandler(
            OnboardingTileState::class.java,
        ) { _ -> OnboardingTileState() }
    }

    // The feature toggle use case is fired once here, while everything in onEnter is fired again
    // on each entry.
    override fun onInited() {
        fireUseCase(featureToggleInteractor)
    }

    // Both screen results are consumed, so each acts once: returning again without a new result
    // does not repeat the language switch or the profile choice.
    override fun onEnter() {
        val switchedLanguage = screenResultProvider.consumeScreenResult(ScreenResultKeys.SWITCH_LANGUAGE) as Language?
        if (switchedLanguage != null) {
            appStatesGraph.notifyEvent(SetDefaultLanguageEvent(switchedLanguage))
        }

        // as? yields null for a missing result or one that is not a Long, so only a real profile
        // id takes the choose path.
        val profileIdAfterPinCodeEnter = screenResultProvider.consumeScreenResult(ScreenResultKeys.CHOOSE_PROFILE_AFTER_PINCODE_ENTER) as? Long
        // With a profile id from the pin-code screen only chooseProfile runs; none of the other
        // use cases below are fired on that entry.
        if (profileIdAfterPinCodeEnter != null) {
            chooseProfile(profileIdAfterPinCodeEnter)
        } else {
            // The white spinner is prefetched before the use cases below start, so it is ready
            // when loading states show it.
            soleaPrefetcher.prefetch(SoleaItem(SoleaTypedItem.spinner, SoleaColors.white))

            // Starts with a loading state. Consecutive equal items are dropped. An
            // error fires a default state and ends this use case.
            if (AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) {
                // Fired only while SHARE_SUBS_FEATURE is on. flatMapLatest cancels emitAccountInfo
                // for an older account info once a newer one arrives, so states from a stale value
                // are not emitted after the new one.
                fireUseCase(
                    flow = profilesInteractor.getAccountInfo().asFlow()
                        .flatMapLatest { accountInfo ->
                            flow<UserAccountInfoState> { emitAccountInfo(this, accountInfo) }
                        }
                        .distinctUntilChanged(accountInfoStateEquals)
                        .startsWith(UserAccountInfoState().apply { isLoading = true })
                        .catch { throwable -> onAccountInfoError(this, throwable) },
                    UserAccountInfoState::class.java
                )
            }

            // The same interactor is read again by updateOnboardingTileState, which builds its
            // tile from the Turk Dizi state.
            fireUseCase(turkDiziStateInteractor)

            // flowOf emits this one state and completes; the title comes from a string resource
            // looked up at entry time.
            fireUseCase(
                flow = flowOf(ProfileNotificationsAndPromotionsState().apply { title = strings.getString(2131953803) }),
                ProfileNotificationsAndPromotionsState::class.java
            )

            // catch sits after map, so a failure in the interactor or in the mapping becomes a
            // ProfileNotificationsState that carries the throwable, and the stream ends after it.
            fireUseCase(
                flow = notificationsInteractor.doBusinessLogic(Unit)
                    .betterErrorStackTrace()
                    .map { ProfileNotificationsState(entity = it) }
                    .catch { emit(ProfileNotificationsState(throwable = it)) },
                ProfileNotificationsState::class.java
            )

            // isCurrentUserIvi is read once, when onEnter builds the flow, so this state does not
            // follow a later login during the same visit; when the user is not authorized, the
            // cached child account page is removed before the state is mapped.
            fireUseCase(
                flow = flowOf(UserAuthorizedState(userController.isCurrentUserIvi))
                    .onEach {
                        if (!it.isUserAuthorized) {
                            cacheManager.removeChildAccountPageIfExists()
                        }
                    }
                    .map { userAuthorizedState -> AuthDependentProfileState(userAuthorizedState) },
                AuthDependentProfileState::class.java
            )

            // Online, the list follows user updates. Offline, it is loaded once with
            // Parameters(false); a list arrives only while a session exists and the profile screen
            // is still current, and it sends the profiles impression.
            if (connectionController.checkIsNetworkConnected()) {
                // Online the list depends on user updates; see updateProfileList for the debounce
                // and user check.
                updateProfileList()
            } else {
                fireUseCase(
                    flow = ProfileListOfflineFilterFlow(
                        profilesInteractor.doBusinessLogic(ProfilesInteractor.Parameters(false)).asFlow(),
                        this
                    ).onEach { ProfileListOfflineImpression(this)(it) },
                    ProfileListState::class.java
                )
            }

            updateTilesState()

            updateSubscriptionsTileState()

            // flatMapMerge does not cancel earlier inner flows, so when version data arrives again
            // the balance flows from older and newer emissions can run at the same time and their
            // states can interleave.
            fireUseCase(
                versionInfoProvider.fromVersionFlow()
                    .flatMapMerge { versionData -> VersionBalanceFlow(this@ProfileScreenPresenter)(versionData) },
                BalanceState::class.java
            )

            // An error from the availability source becomes a tile state carrying the throwable,
            // and the stream ends.
            fireUseCase(
                flow = referralProgramController.isReferralProgramAvailable.asFlow()
                    .map { isAvailable -> ReferralProgramTileState(isAvailable = isAvailable) }
                    .catch { error -> emit(ReferralProgramTileState(throwable = error)) },
                ReferralProgramTileState::class.java
            )

            // Fired as a single state, not a stream: visible exactly when the user is not
            // isCurrentUserIvi at entry.
            fireState(LoginButtonState().apply { isVisible = !userController.isCurrentUserIvi })
            updateOnboardingTileState()
            updateMenu()

            // The support info interactor's flow is passed on unchanged, with no catch of its own
            // here.
            fireUseCase(
                flow = supportInfoInteractor.doBusinessLogic(Unit),
                SupportInfoState::class
            )
        }
    }

    // The folder's TileItemsToStatesFlow turns the loaded tiles into their item states, in order.
    fun updateTilesState() {
        // Each list of item states from TileItemsToStatesFlow is wrapped in one TileListState; a
        // new tile list from the interactor yields a new TileListState.
        fireUseCase(
            flow = TileItemsToStatesFlow(tileListInteractor.doBusinessLogic(Unit).betterErrorStackTrace(), this)
                .map { tileStates -> TileListState(tileStates) },
            TileListState::class.java
        )
    }

    fun updateMenu() {
        // The PROFILE menu items come from an Rx source bridged to a flow and are fired under the
        // MENU tag, not a state class.
        fireUseCase(menuInteractor.menuItemsObservable(MenuInteractor.Params(MenuTypes.PROFILE)).asFlow(), UseCaseTag.MENU)
    }

    fun updateSubscriptionsTileState() {
        // onStart emits a loading tile first, before any refresh. The stream restarts on every current-user or billing-status update, and flatMapLatest
        // cancels a refresh that is still running.
        fireUseCase(
            flow = merge(
                auth.onCurrentUserUpdated().asFlow(),
                auth.onUserBillingStatusUpdated().asFlow()
            )
                .flatMapLatest {
                    // For a user who is not isCurrentUserIvi, nothing follows the loading tile.
                    // After the subscriptions refresh, the folder's SubscriptionsTileStateMapFlow
                    // maps the billing's subscriptions info to the tile (status and caption).
                    if (userController.isCurrentUserIvi) {
                        // The inner flatMapLatest restarts the subscriptions info mapping on each
                        // refresh emission and cancels the one before, so the tile always reflects
                        // the latest refresh.
                        subscriptionController.refresh().asFlow().flatMapLatest {
                            SubscriptionsTileStateMapFlow(billingRepository.getSubscriptionsInfo().asFlow(), this@ProfileScreenPresenter)
                        }
                    } else {
                        // emptyFlow completes at once, so such a user is left with only the
                        // loading tile from onStart.
                        emptyFlow()
                    }
                }
                .onEach {
                    // Set on each emitted tile state.
                    rocketInteractor.sendSubscriptionInfoblockSectionImpression = true
                }
                // A failure hides the tile (SubscriptionsErrorHandler); the loading tile comes first.
                .catch { error -> SubscriptionsErrorHandler(this@ProfileScreenPresenter)(this, error) }
                .onStart { SubscriptionsLoadingEmitter()(this) },
            SubscriptionsTileState::class.java
        )
    }

    fun updateOnboardingTileState() {
        // The folder's OnboardingTileStateFlow builds one tile state per Turk Dizi state: the tile
        // shows for an ivi subscription on a non-child profile while Turk Dizi is off.
        fireUseCase(
            flow = OnboardingTileStateFlow(turkDiziStateInteractor.doBusinessLogic(Unit).asFlow(), this),
            OnboardingTileState::class.java
        )
    }

    // debounce(100) lets through only the last of a burst of user updates: two updates 40 ms apart
    // cause one load, 100 ms after the second. The filter reads isCurrentUserIvi when the update
    // passes, so other users get no load and the last list stays. A list loads only when
    // onCurrentUserUpdated emits. The first flowOn(IO) moves the Rx source, debounce, load and
    // distinct check to IO.
    fun updateProfileList() {
        fireUseCase(
            flow = auth
                .onCurrentUserUpdated()
                .asFlow()
                .debounce(100)
                .filter { userController.isCurrentUserIvi }
                .flatMapLatest {
                    // flatMapLatest cancels a list load still running when a newer user update
                    // passes the filter. The online path passes Parameters(true), the offline path
                    // in onEnter and chooseProfile passes Parameters(false).
                    profilesInteractor.doBusinessLogic(ProfilesInteractor.Parameters(true)).asFlow()
                }
                // Equal consecutive list states are dropped.
                .distinctUntilChanged(ProfileListEquality)
                .flowOn(Dispatchers.IO)
                // Each loaded list goes through the folder's ProfileListMapFlow, with no focus
                // request: it hides the overlay and loader, sends the profiles impression and fires
                // the contacts (e-mail, phone); this runs on Main because of the flowOn below.
                .map { profileListState -> false to profileListState }
                .let { ProfileListMapFlow(it, this) }
                .flowOn(Dispatchers.Main),
            ProfileListState::class.java
        )
    }

    fun chooseProfile(profileId: Long) {
        // The network check is made once, at call time; the chosen branch is kept even if the
        // connection changes while the flow runs.
        if (connectionController.checkIsNetworkConnected()) {
            // The overlay and loader are shown before the flow is fired, so they are visible while
            // the selection, refresh and reload run.
            fireState(ScreenLoadingOverlayState(true))
            loaderController.show(null)

            fireUseCase(
                flow = getChooseProfile(profileId)
                    .onCompletion {
                        // it is null only on normal completion; on failure or cancellation
                        // getChooseProfile's own onCompletion still clears the overlay and hides
                        // the loader.
                        if (it == null) {
                            fireState(ScreenLoadingOverlayState(false))
                            loaderController.hide()
                        }
                    },
                UseCaseTag.CHOOSE_PROFILE
            )
        } else {
            // without network the profile is switched locally and the cached list is reloaded
            profilesInteractor.auth.chooseProfileOffline(profileId)
            // Offline the overlay and loader are not shown here. Both onCompletion blocks run on
            // any ending, success, failure or cancellation; the upstream one sends the overlay
            // state first, then the loader is hidden.
            fireUseCase(
                flow = profilesInteractor.doBusinessLogic(ProfilesInteractor.Parameters(false))
                    .asFlow()
                    .onCompletion {
                        fireState(ScreenLoadingOverlayState(false))
                    }
                    .onCompletion {
                        loaderController.hide()
                    },
                UseCaseTag.CHOOSE_PROFILE_OFFLINE
            )
        }
    }

    // Returns a cold flow: nothing is selected until fireUseCase collects it. flatMapConcat keeps
    // the steps in order, so for each selection result the subscriptions refresh runs to its end
    // before the list reload starts.
    fun getChooseProfile(profileId: Long): Flow<ProfileListState> {
        return profilesInteractor.selectProfile(profileId)
            .onEach {
                // Clears, for each selection result, the four impression flags that onLeave and
                // the visibility events set to true.
                rocketInteractor.sendNotificationsAlert = false
                rocketInteractor.sendRegistrationSectionImpression = false
                rocketInteractor.sendSubscriptionInfoblockSectionImpression = false
                rocketInteractor.sendProfilesSectionImpression = false
            }
            .flatMapConcat { success ->
                // subscriptions of the new profile are loaded before the profile list is reloaded
                subscriptionController.refresh().asFlow().map { success }
            }
            // The folder's ChooseProfileLambda reloads the list and pairs it with the selection
            // result; ChooseProfileFlow1 passes it on, or fires it and fails on a failed choice.
            .flatMapConcat { success -> ChooseProfileLambda(this).invoke(success) }
            .let { ChooseProfileFlow1(it, this) }
            .onCompletion {
                // Runs on any ending of the chain, so a failed choice, which ChooseProfileFlow1
                // ends with an error, still clears the overlay and hides the loader.
                fireState(ScreenLoadingOverlayState(false))
                loaderController.hide()
            }
    }

    override fun consumeBackPress(): Boolean {
        // Always returns true after sending the back event; BackEvent in subscribeToScreenEvents
        // calls this on Main.
        profileScreenRocketInteractor.sendBackRocketEvent()

        return true
    }

    override fun onLeave() {
        // Hiding the loader here keeps a profile choice still in flight from leaving it shown
        // after the screen is left.
        loaderController.hide()
        // Sets to true all four impression flags that getChooseProfile clears.
        rocketInteractor.sendNotificationsAlert = true
        rocketInteractor.sendRegistrationSectionImpression = true
        rocketInteractor.sendSubscriptionInfoblockSectionImpression = true
        rocketInteractor.sendProfilesSectionImpression = true
    }

    fun isKidsProfileCreated(): Boolean {
        // A null profile list gives false, as does a list with no child profile; e.g. profiles
        // [adult, child] give true, and [adult] gives false.
        return userController.getCurrentUser().mProfiles?.any { profile -> profile.isChild }
            ?: false
    }

    override fun subscribeToScreenEvents(session: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        // One flow per event type. A flowOn moves only the operators above it up to the previous
        // flowOn, so in a chain of onEach, flowOn(IO), onEach, flowOn(Main) the first handler runs
        // on IO and the second on Main. BackEvent has only ofType above its IO flowOn, so
        // consumeBackPress runs on Main. For LoginClickEvent, onLoginClick runs on IO after the
        // throttle, then ProfileScreenPresenterSubscribeToScreenEvents4 runs on Main. For
        // TileClickEvent, onTileItemClick runs on IO and onTileTypeClick on Main.
        return arrayOf(
            session.ofType<BackEvent>()
                .flowOn(Dispatchers.IO)
                .onEach { consumeBackPress() }
                .flowOn(Dispatchers.Main),
            session.ofType<MainMenuClickEvent>()
                .onEach { event -> ProfileScreenPresenterSubscribeToScreenEvents2(this).invoke(event) },
            session.ofType<LoginClickEvent>()
                // throttleFirst keeps the first click and drops further login clicks for 2000 ms,
                // so the analytics click and navigation run once per window.
                .throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .onEach { onLoginClick(it) }
                .flowOn(Dispatchers.IO)
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents4(this)(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<LoginButtonVisibleEvent>()
                .onEach {
                    // Sets the registration impression flag back to true while the login button is
                    // visible, after a profile selection cleared it.
                    rocketInteractor.sendRegistrationSectionImpression = true
                },
            session.ofType<SubscriptionInfoblockVisibleEvent>()
                .onEach {
                    // Sets the infoblock impression flag to true while the subscription infoblock
                    // is visible; updateSubscriptionsTileState also sets it on each emitted tile.
                    rocketInteractor.sendSubscriptionInfoblockSectionImpression = true
                },
            session.ofType<AddEmailButtonClickEvent>()
                .flowOn(Dispatchers.IO)
                .onEach { AddEmailButtonClickHandler(this).handle(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<ConfirmEmailButtonClickEvent>()
                .onEach(FlowUtils.logFlow())
                .flowOn(Dispatchers.IO)
                .onEach { ConfirmEmailButtonClickHandler(this).handle(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<AddPhoneButtonClickEvent>()
                .flowOn(Dispatchers.IO)
                .onEach { AddPhoneButtonClickHandler(this).handle(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<ShareSubsTileClickEvent>()
                .onEach { SubscribeToScreenEvents10(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { SubscribeToScreenEvents11(this)(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<SettingsClickEvent>()
                .onEach { SubscribeToScreenEvents12(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<SwitchAccountClickEvent>()
                .onEach { SubscribeToScreenEvents14(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<SwitchLanguageClickEvent>()
                .flowOn(Dispatchers.IO)
                .onEach { SubscribeToScreenEvents16(this)(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<CreateChildClickEvent>()
                .onEach { SubscribeToScreenEvents17(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<CertificateClickEvent>()
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents19(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<SubscriptionTileClickEvent>()
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents21(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<ReferralProgramClickEvent>()
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents23(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<NotificationsClickEvent>()
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents25(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<ActivateCertificateClickEvent>()
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents27(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<TileClickEvent>()
                // The event carries the tile's position in the loaded tiles; a position outside
                // them (the holder may report -1) is dropped.
                .mapNotNull { event -> tileListInteractor.tileItems.getOrNull(event.position) }
                .onEach { tile -> onTileItemClick(tile) }
                .flowOn(Dispatchers.IO)
                .onEach { tile -> onTileTypeClick(tile.tileType) }
                .flowOn(Dispatchers.Main),
            session.ofType<LogoutButtonClickEvent>()
                .onEach {
                    // The overlay is shown before onLogoutClick runs and before logout starts.
                    // flatMapConcat queues a second logout click until the first doLogout flow
                    // ends.
                    fireState(ScreenLoadingOverlayState(true))
                    onLogoutClick(it)
                }
                .flatMapConcat {
                    // onCompletion runs on any ending of the logout, success or failure, so the
                    // overlay shown above is always cleared for this click.
                    auth.doLogout()
                        .asFlow()
                        .onCompletion { fireState(ScreenLoadingOverlayState(false)) }
                },
            // The event carries the avatar's position; ChooseEventFilterFlow drops positions past
            // the five avatars, and the handler maps the position to a profile or an add tile.
            ChooseEventFilterFlow(session.ofType<ProfileChooseEvent>())
                .flowOn(Dispatchers.IO)
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents36(this)(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<ProfileEditClickEvent>()
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents37(this)(it) }
                // The event takes the active profile id and the B2B flag before navigation.
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents38(this)(it) }
                .onEach { loaderController.hide() }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
            session.ofType<ProfilesPanelVisibleEvent>()
                .onEach {
                    // Sets the profiles impression flag to true while the profiles panel is
                    // visible; getChooseProfile clears it on a selection.
                    rocketInteractor.sendProfilesSectionImpression = true
                },
            session.ofType<OnboardingClickEvent>()
                .onEach { ProfileScreenPresenterSubscribeToScreenEvents41(this)(it) }
                .flowOn(Dispatchers.IO)
                .onEach { navigationInteractor.doBusinessLogic(it) }
                .flowOn(Dispatchers.Main),
        )
    }

    companion object
}
