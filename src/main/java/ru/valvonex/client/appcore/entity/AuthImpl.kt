/*
 * Signs users in and out and keeps the current user, its session and its active profile in step
 * with the server, all through Rx streams handed back to callers or run by the alive runner. Every
 * login path, whether by email, phone, code, token or master session, follows the same chain. The
 * request goes through tryOrRetry, the user info is fetched when the login answers a session only,
 * the profiles are loaded with loadProfiles, and applyIviUser or applyVerimatrix stores the result
 * in the user controller before onLoginRegisterOkMsg reports the login. The device's verimatrix
 * user is created or refreshed by checkVerimatrixUser and, on login or registration, can be merged
 * into the new account. The constructor installs session and age restriction providers on
 * Requester. These block the calling thread in waitForUserUpdate until a user with a session
 * exists, so a request made before any user is loaded waits instead of going out without a
 * session.
 */
package ru.valvonex.client.appcore.entity

import android.app.Activity
import android.text.TextUtils

import com.appsflyer.AppsFlyerLib

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable
import io.reactivex.rxjava3.internal.operators.observable.ObservableObserveOn
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.HashMap
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.ConnectionController
import ru.valvonex.appcore.entity.FraudTrialInteractor
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.appcore.entity.UserSettings
import ru.valvonex.appcore.events.auth.UserLoginEvent
import ru.valvonex.appcore.events.auth.UserLogoutEvent
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenChatControllerImpl
import ru.valvonex.client.profilewatching.ProfilesController
import ru.valvonex.constants.AppConfiguration
import ru.valvonex.logging.L
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.Requester
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.exception.ApiException
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.Merge
import ru.valvonex.models.phone.DeliveryMethod
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.user.Properties
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.Assert

/**
 * Авторизация/деавторизация/получение списка профилей/вход под конкретным профилем и т.п.
 */
@Singleton
class AuthImpl @Inject
/**
 * Runs init at construction, so the Requester providers are installed and the user change
 * subscription is started as soon as the single instance is injected.
 */
constructor(activity: Activity,
            activityResultProvider: ActivityCallbacksProvider,
            val mDialogsController: DialogsController,
            val mAppStatesGraph: AppStatesGraph,
            val mUserController: UserController,
            val mUserAccountsController: UserAccountsController,
            val mUserSettings: UserSettings,
            val mUserRepository: UserRepository,
            val mLoginRepository: LoginRepository,
            val mDeviceIdProvider: DeviceIdProvider,
            val mZenvirenChatController: ZenvirenChatControllerImpl,
            val mAliveRunner: AliveRunner,
            val mResultRetrier: ConnectionAwareResultRetrier,
            val mProfilesController: ProfilesController,
            val mConnectionController: ConnectionController,
            val mPreferencesManager: PreferencesManager,
            captchaProvider: CaptchaProvider,
            val mSubscriptionController: SubscriptionController,
            val mCopyChildVerimatrixSettingsInteractor: CopyChildVerimatrixSettingsInteractor,
            val mNavigator: Navigator,
            val mScreenResultProvider: ScreenResultProvider,
            val mFraudTrialInteractor: FraudTrialInteractor)
    : Auth {

    // Exposed through onUserBillingStatusUpdated. Subscribers receive its items on the IO
    // scheduler.
    val mUserBillingStatusUpdated: PublishSubject<Any> = PublishSubject.create()

    // Nullable because onDestroy of the activity clears it. After that, onLoginRegisterOkMsg
    // passes null to the analytics event.
    var mActivity: Activity? = activity
    // Non-null from init until onDestroy, which unregisters the listener through it and then
    // clears it.
    var mActivityResultProvider: ActivityCallbacksProvider?
    val mActivityLifecycleListener: ActivityLifecycleListener = object : SimpleActivityLifecycleListener() {

        // Drops the references to the activity and its callbacks provider and removes the age
        // restriction provider from Requester. Requests made afterwards get no age restriction
        // from this class.
        override fun onDestroy() {
            mActivityResultProvider!!.unregister(this)
            mActivityResultProvider = null
            mActivity = null
            Requester.sAgeRestrictionProvider = null
        }
    }

    // The provider is stored before register is called, so onDestroy always finds a non-null
    // provider to unregister from.
    init {
        this.mActivityResultProvider = activityResultProvider
        activityResultProvider.register(mActivityLifecycleListener as SimpleActivityLifecycleListener)

        // Both providers return the stored session when it is non-empty. Otherwise they block in
        // waitForUserUpdate and then call themselves again, so they return only once the current
        // user has a non-empty session of the asked kind.
        Requester.setSessionProvider(object : Requester.UserSessionProvider {
            override fun provideMasterSession(): String? {
                val currentUser: User? = mUserController.currentUser
                return if (currentUser != null && !TextUtils.isEmpty(currentUser.masterSession)) {
                    currentUser.masterSession
                } else {
                    waitForUserUpdate(mUserController, mAppStatesGraph)
                    L.l4("user ready")
                    provideMasterSession()
                }
            }

            override fun provideSession(): String? {
                val currentUser: User? = mUserController.currentUser
                return if (currentUser != null && !TextUtils.isEmpty(currentUser.session)) {
                    currentUser.session
                } else {
                    waitForUserUpdate(mUserController, mAppStatesGraph)
                    L.l4("user ready")
                    provideSession()
                }
            }
        })
        // Waits for a user the same way as the session providers, then answers the active
        // profile's age_restriction_id. The answer is -1 when the profile has no properties or no
        // id.
        Requester.sAgeRestrictionProvider = object : Requester.AgeRestrictionProvider {
            override fun provideAgeRestriction(): Int {
                val currentUser = mUserController.currentUser
                if (currentUser == null) {
                    waitForUserUpdate(mUserController, mAppStatesGraph)
                    L.l4("user ready")
                    return provideAgeRestriction()
                }
                val properties: Properties? = currentUser.activeProfile.properties
                return properties?.age_restriction_id ?: -1
            }
        }

        // Zenviren user info is refreshed only when the user id changes, not on every update of the
        // same user.
        doAlive("update on user changed",
                onCurrentUserChanged()
                        .distinctUntilChanged { previous: UserUpdatedEvent, current: UserUpdatedEvent -> previous.data()?.id == current.data()?.id }
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext { mZenvirenChatController.updateUserInfo() })


        // Offline with a stored user, the subscription update that a network refresh would give is
        // signalled at once. Otherwise listeners of USER_SUBSCRIPTION_UPDATED would wait for a
        // connection.
        if (!mConnectionController.checkIsNetworkConnected() && mUserController.currentUser != null) {
            mAppStatesGraph.notifyEvent(AppStatesGraph.Type.USER_SUBSCRIPTION_UPDATED)
        }
    }

    // Unlike the captcha overload below, this login result goes straight to doLogin with no user
    // info request. The result is expected to carry the user itself.
    override fun doEmailLoginRx(email: String, password: String): ObservableDoOnEach<RequestResult<*>> {
        return doLogin(mLoginRepository.requestLoginEmail(email, password).doOnNext(RxUtils.EMPTY_CONSUMER))
    }

    override fun doEmailLoginRx(email: String?, password: String, captchaKey: String): ObservableDoOnEach<RequestResult<*>> {
        // the login answers a session only (rabbi.LoginService/ByEmailPassword)
        return doLogin(withUserInfo(mLoginRepository.requestLoginEmail(email, password, captchaKey).doOnNext(RxUtils.EMPTY_CONSUMER)))
    }

    // The result must hold a User with a session and properties, as loadProfiles gives on success.
    // The user replaces the stored ivi user, and only a switch between two different user ids
    // counts as a change of user.
    fun applyIviUser(result: RequestResult<*>) {
        val user = result.get() as User
        val oldUser = mUserController.iviUser
        Assert.assertNotNull(user.session)
        Assert.assertNotNull(user.properties)
        mUserController.iviUser = user
        if (oldUser != null && oldUser.id != user.id) {
            onCurrentUserUpdated()
        }
    }

    // The user needs a session, properties and an active profile id other than -1. updateProfiles
    // is passed on to the user controller: it is true from authVerimatrixUser and
    // loginVerimatrixUserForKartinaTv, and false from checkVerimatrixUser.
    fun applyVerimatrix(user: VerimatrixUser, updateProfiles: Boolean) {
        Assert.assertNotNull(user.session)
        Assert.assertNotNull(user.properties)
        Assert.assertTrue(user.mActiveProfileId != -1L)
        mUserController.setVerimatrixUser(user, updateProfiles)
    }

    // Logs in or creates the device's verimatrix user and stores it on each emitted result. The
    // result is cast to VerimatrixUser, so a non-success result fails the stream.
    override fun authVerimatrixUser(): ObservableDoOnEach<RequestResult<*>> {
        return loginOrCreateVerimatrixUser().doOnNext { result: RequestResult<*> -> applyVerimatrix(result.get() as VerimatrixUser, true) } as ObservableDoOnEach<RequestResult<*>>
    }

    // Reloads the profiles of the current user, keeping its active profile id, so that a profile
    // whose session died can get a fresh one.
    override fun checkOnProfileSessionDied() {
        val currentUser = mUserController.currentUser
        val activeProfileId = currentUser.activeProfileId
        doAlive("check profile session died",
                mProfilesController.loadProfiles(currentUser, activeProfileId))
    }

    // If an ivi user was signed in, it is dropped, a logout is announced and the verimatrix user
    // is checked again. With no ivi user, the verimatrix user is rechecked only when the dying
    // master session is its own; other sessions are ignored.
    override fun checkUserOnSessionDied(dyingSessionMaster: String) {
        val currentUser = mUserController.currentUser
        if (mUserController.resetIviUser()) {
            mAppStatesGraph.notifyEvent(UserLogoutEvent())
            checkVerimatrixUser()
        } else if (currentUser is VerimatrixUser && dyingSessionMaster == currentUser.masterSession) {
            checkVerimatrixUser()
        }
    }

    // A stored verimatrix user with no old device keys left to migrate is refreshed with its own
    // session, without a profile update on apply. In every other case a verimatrix user is logged
    // in or created from the device token. Refresh errors are only logged, while errors on the
    // create path show the no network error.
    fun checkVerimatrixUser() {
        val currentVerimatrixUser = mUserController.verimatrixUser
        if (currentVerimatrixUser != null && mDeviceIdProvider.notEmptyOldKeys == null) {
            mAliveRunner.doOnIoWhileAlive("check existing verimatrix user",
                    requestUserInfoAndProfiles(currentVerimatrixUser.session, VerimatrixUser::class.java, -1L)
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .flatMap { result ->
                                applyVerimatrix(result.get() as VerimatrixUser, false)
                                Observable.just(result)
                            }
                            .doOnNext(RxUtils.EMPTY_CONSUMER),
                    { throwable -> L.e("check existing verimatrix user error=$throwable") })
        } else {
            mAliveRunner.doOnIoWhileAlive("login or create verimatrix user when absent or need migrate",
                    loginOrCreateVerimatrixUser()
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .flatMap { result -> loadProfiles(result.get() as User, -1L) }
                            .doOnNext { result: RequestResult<*> -> applyVerimatrix(result.get() as VerimatrixUser, false) }
                            .doOnNext(RxUtils.EMPTY_CONSUMER),
                    mNavigator::showNoNetworkError)
        }
    }

    // Offline, the switch is made locally and the current user is emitted at once. Online, the
    // profile is logged in with the master session, and the active profile id is set on each
    // answer that comes back, whether it succeeded or not.
    override fun chooseProfile(profileId: Long): ObservableDoOnEach<RequestResult<*>> {
        if (!mConnectionController.checkIsNetworkConnected()) {
            chooseProfileOffline(profileId)
            return Observable.just<RequestResult<*>>(SuccessResult(mUserController.currentUser)).doOnNext(RxUtils.EMPTY_CONSUMER) as ObservableDoOnEach<RequestResult<*>>
        }

        val currentUser = mUserController.currentUser
        return mProfilesController.loginProfile(profileId, currentUser.masterSession)
                .doOnNext { mUserController.activeProfileId = profileId } as ObservableDoOnEach<RequestResult<*>>
    }

    // Every offline switch asks for the PIN again and shows the downloads onboarding again.
    override fun chooseProfileOffline(profileId: Long) {
        mUserController.activeProfileId = profileId
        mUserSettings.mIsPinNeeded = true
        mUserSettings.mIsDownloadsOnboardingHidden = false
    }

    //util methods
    fun doAlive(name: String, observer: Observable<*>) {
        // Runs the stream on IO while the app is alive, with no error handler.
        mAliveRunner.doOnIoWhileAlive(name, observer, null)
    }

    // The master session is read when this is called, not when the stream is subscribed. The
    // stream first emits LogoutModel(true, false). Only when the server answers true is the ivi
    // user reset and LogoutModel(false, true) emitted; any other answer leaves only the first
    // item.
    fun doDefaultLogout(): Observable<*> {
        val session = mUserController.currentUser.masterSession
        val logoutResponse: Observable<RequestResult<*>> = tryOrRetry(mLoginRepository.requestLogout(session))
        val logModel: Observable<LogoutModel> = RxRequests.anySuccessValues(logoutResponse)
                // the logout's simple post answers whether the server said OK
                .filter { logout -> logout == true }
                .map { LogoutModel(false, true) }
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext {
                    mUserController.resetIviUser()
                }
                .map { LogoutModel(false, true) }
        return Observable.concatArray(Observable.just(LogoutModel(true, false)), logModel)
    }

    // Email with a one time code, then the shared chain in doLogin.
    override fun doEmailOtpLoginRx(email: String?, otp: String?, password: String?): ObservableDoOnEach<RequestResult<*>> {
        // the login answers a session only (rabbi.LoginService/ByEmailOTP)
        return doLogin(withUserInfo(mLoginRepository.requestLoginEmailOtp(email, otp, password).doOnNext(RxUtils.EMPTY_CONSUMER)))
    }

    // The old user and its id are taken when the call is made, before the registration changes
    // anything. A non-success result makes throwError end the stream with an ApiException.
    override fun doEmailRegisterAndMergeUsersRx(email: String, password: String, captchaKey: String?): Observable<*> {
        val oldUserId = mUserController.currentUserId
        val oldUser = mUserController.currentUser
        return tryOrRetry(mLoginRepository.register(email, password, captchaKey))
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                // the registration answers a session (RegisterResult): its user is asked for (AuthImplLambda6 case 1)
                .flatMap { AuthImplLambda6(this, 1).apply(it) as Observable<RequestResult<*>> }
                .flatMap { result ->
                    if (result !is SuccessResult<*>) throwError(result, "register")
                    Observable.just(result)
                }
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .flatMap { result ->
                    val newUser = result.get() as User
                    // a verimatrix user that was current before is merged into the new account
                    if (oldUser is VerimatrixUser && oldUserId != newUser.id.toLong()) {
                        mergeVerimatrixAndUpdateProfilesAndApply(newUser, mUserController.masterProfileId, oldUser)
                    } else {
                        loadProfiles(newUser, mUserController.masterProfileId)
                                .doOnNext { profilesResult -> if (profilesResult is SuccessResult<*>) applyIviUser(profilesResult) }
                    }
                }
    }

    // Unlike the merging variant, profiles are loaded with external id -1 and no verimatrix merge
    // is made.
    override fun doEmailRegisterRxPivi(email: String, password: String, captchaKey: String?): Observable<*> {
        return tryOrRetry(mLoginRepository.registerPivi(email, password, captchaKey))
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                // the registration answers a session: its user is asked for (AuthImplLambda6 case 4)
                .flatMap { AuthImplLambda6(this, 4).apply(it) as Observable<RequestResult<*>> }
                .flatMap { result ->
                    if (result !is SuccessResult<*>) throwError(result, "register")
                    Observable.just(result)
                }
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .flatMap { result ->
                    loadProfiles(result.get() as User, -1L)
                            .doOnNext { profilesResult -> if (profilesResult is SuccessResult<*>) applyIviUser(profilesResult) }
                }
    }

    /** A login that answers a session only: its user is asked for with that session, as after the registrations; an error passes on. */
    private fun withUserInfo(login: Observable<*>): Observable<Any?> =
            login.flatMap<Any?> { result -> if ((result as RequestResult<*>).notEmpty()) mLoginRepository.requestUserInfo(User::class.java, (result.get() as User).session) as Observable<Any?> else Observable.just(result) }

    // The master profile id is read at call time and passed on as the external profile to select.
    // onLoginRegisterOkMsg runs for every emitted result, including a passed-through empty one.
    // The casts to ObservableDoOnEach hold because doOnNext is the last operator.
    fun doLogin(login: Observable<*>): ObservableDoOnEach<RequestResult<*>> {
        @Suppress("UNCHECKED_CAST")
        val typedLogin: Observable<RequestResult<*>> = login as Observable<RequestResult<*>>
        val loginResult = tryOrRetry(typedLogin
                .doOnNext(RxUtils.EMPTY_CONSUMER))
        val masterProfileId = mUserController.masterProfileId
        return loginResult
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .flatMap { result ->
                    // an empty result (the login's error answer) passes on to the caller, as
                    // AuthImplLoginProfilesFunction case 1 does
                    if (!result.notEmpty()) Observable.just(result) else loadProfiles(result.get() as User, masterProfileId)
                            .doOnNext { profilesResult -> if (profilesResult is SuccessResult<*>) applyIviUser(profilesResult) }
                }
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext { onLoginRegisterOkMsg() } as ObservableDoOnEach<RequestResult<*>>
    }

    // Picks the storageless session first, then the verimatrix user's session. With neither, a
    // storageless session is registered first and used for the code login. The request starts only
    // after a connection exists plus a 5000 ms delay, and errors are retried with no limit, since
    // the predicate always answers true. A non-success answer ends the stream through throwError.
    override fun doLoginCodeRx(code: String): ObservableDoOnEach<RequestResult<*>> {
        val retryStrategy: RetryStrategy = RetryStrategy.retryErrorInfinity { errorCode ->
            L.e("Wait ivi code error=$errorCode")
            true
        }
        val storagelessSession = mUserController.storagelessSession
        val verimatrixSession = mUserController.verimatrixUser?.session
        val currentStoreLess = storagelessSession ?: verimatrixSession
        val sessionAuthObservable: Observable<RequestResult<*>> = if (TextUtils.isEmpty(currentStoreLess)) {
            (mLoginRepository.registerStorageless() as Observable<*>)
                    .flatMap<RequestResult<*>> { result ->
                        val registeredSession = ((result as SuccessResult<*>).get() as User).session
                        mDeviceIdProvider.deviceId.flatMap { deviceId: String -> mLoginRepository.loginStorageless(deviceId, registeredSession, code) }
                    }
        } else {
            mDeviceIdProvider.deviceId.flatMap { deviceId: String -> mLoginRepository.loginStorageless(deviceId, currentStoreLess, code) }
        }
        val sessionAuth = sessionAuthObservable.doOnNext(RxUtils.EMPTY_CONSUMER)
        return doLogin(Observable.wrap(mResultRetrier.awaitConnected()
                .delay(5000, TimeUnit.MILLISECONDS)
                .flatMap<RequestResult<*>> { mResultRetrier.tryOrRetryAwaitConnection(retryStrategy, sessionAuth as Observable<RequestResult<Any?>>) })
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .flatMap { authorization ->
                    if (authorization !is SuccessResult<*>) throwError(authorization, "login by code")
                    Observable.just(authorization)
                }).doOnNext(RxUtils.EMPTY_CONSUMER) as ObservableDoOnEach<RequestResult<*>>
    }

    // The same master session only switches the profile, with 2 attempts. A new master session
    // fetches that user's info, then loads its profiles selecting externalProfileId and stores the
    // user.
    override fun doLoginFromMasterSession(externalProfileId: Long, newMasterSession: String): Observable<*> {
        val currentUser = mUserController.currentUser
        val currentMasterSession = currentUser.masterSession

        return if (currentMasterSession != null && currentMasterSession == newMasterSession) {
            // already logged in under this master session: only the profile is switched
            L.l4("skip login to the same master session")
            trySwitchToProfile(2, externalProfileId, currentUser)
        } else {
            tryOrRetry(mLoginRepository.requestUserInfo(User::class.java, newMasterSession)
                    .flatMap { authorization ->
                        if (authorization !is SuccessResult<*>) throwError(authorization as RequestResult<*>, "request user info")
                        Observable.just(authorization)
                    }
                    .doOnNext(RxUtils.EMPTY_CONSUMER))
                    .doOnNext(RxUtils.EMPTY_CONSUMER)
                    .flatMap { result ->
                        loadProfiles(result.get() as User, externalProfileId)
                                .doOnNext { profilesResult -> if (profilesResult is SuccessResult<*>) applyIviUser(profilesResult) }
                    }
                    .doOnNext(RxUtils.EMPTY_CONSUMER)
                    .doOnNext { onLoginRegisterOkMsg() }
        }
    }

    // With shared accounts and the share subscriptions toggle on, sessions are refreshed before
    // the default logout, and the logout runs once for each item the refresh emits. Only the other
    // branch resets the age confirmation.
    override fun doLogout(): Observable<*> {
        val byType = mUserAccountsController.accounts
        if (byType.isNotEmpty() && AppConfiguration.FeatureToggles.Toggle.SHARE_SUBS_FEATURE.isOn) {
            return mUserAccountsController.refreshSessions()
                    .flatMap {
                        mUserSettings.clearFlowFirstStartedForChild()
                        doDefaultLogout()
                    }
        } else {
            mUserController.resetAgeConfirmation()
            mUserSettings.clearFlowFirstStartedForChild()
            return doDefaultLogout()
        }
    }

    // An empty result ends the stream with an ApiException. A current verimatrix user with a
    // different id is merged into the phone account before the profiles are loaded.
    override fun doPhoneLoginAndMergeUsersRx(phone: String, code: String, deliveryMethod: DeliveryMethod): ObservableDoOnEach<RequestResult<*>> {
        @Suppress("UNCHECKED_CAST")
        // the login answers a session only (LoginByPhoneResponse)
        val phoneLogin = withUserInfo(mLoginRepository.requestLoginPhone(phone, code, deliveryMethod).doOnNext(RxUtils.EMPTY_CONSUMER)) as Observable<RequestResult<*>>
        val oldUserId = mUserController.currentUserId
        val oldUser = mUserController.currentUser
        return tryOrRetry(phoneLogin.doOnNext(RxUtils.EMPTY_CONSUMER))
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .flatMap { result ->
                    if (!result.notEmpty()) throwError(result, "login by phone")
                    val newUser = result.get() as User
                    // a verimatrix user that was current before is merged into the new account
                    if (oldUser is VerimatrixUser && oldUserId != newUser.id.toLong()) {
                        mergeVerimatrixAndUpdateProfilesAndApply(newUser, mUserController.masterProfileId, oldUser)
                    } else {
                        loadProfiles(newUser, mUserController.masterProfileId)
                                .doOnNext { profilesResult -> if (profilesResult is SuccessResult<*>) applyIviUser(profilesResult) }
                    }
                }
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext { onLoginRegisterOkMsg() } as ObservableDoOnEach<RequestResult<*>>
    }

    // Phone login without a merge: user info, then the shared doLogin chain.
    override fun doPhoneLoginRx(phone: String, code: String, deliveryMethod: DeliveryMethod): ObservableDoOnEach<RequestResult<*>> {
        // the login answers a session only (LoginByPhoneResponse)
        return doLogin(withUserInfo(mLoginRepository.requestLoginPhone(phone, code, deliveryMethod).doOnNext(RxUtils.EMPTY_CONSUMER)))
    }

    // The device id is read blocking inside the callable, so that happens only on subscription and
    // on the subscribing thread. The login answer is wrapped in SuccessResult before doLogin, so
    // it counts as non-empty.
    override fun doRabbiTokenLoginRx(operatorId: Int, rabbitToken: String): Observable<*> {
        return ObservableFromCallable<String>(Callable { mDeviceIdProvider.deviceId.blockingFirst() })
                .flatMap { deviceId: String ->
                    val request: Observable<RequestResult<*>> = mLoginRepository.requestLoginRabbiToken(rabbitToken, deviceId, operatorId)
                            .map<RequestResult<*>> { user -> SuccessResult(user) }
                    doLogin(request)
                }
    }

    // A verimatrix user gets no network call. It gets a single current ADULT profile built from
    // its own session, master_uid and id, and that profile becomes the active master; the
    // profiles update is reported as for an ivi user.
    fun loadProfiles(result: User, externalProfileId: Long): Observable<RequestResult<*>> {
        // Other users are only stored by callers. Their profile load result is replaced by
        // SuccessResult of the user on success, so callers can read the User from it; a failed
        // result passes through unchanged.
        return if (result is VerimatrixUser) {
            val profile = Profile().apply {
                current = true
                kind = ProfileType.ADULT
                session = result.session
                master_uid = result.master_uid
                id = result.id
            }
            val profiles = arrayOf(profile)
            result.mProfiles = profiles
            result.setActiveProfileMaster()
            mProfilesController.mUserController.saveUserIfNeed(result)
            mProfilesController.mUserController.iviUserProfilesUpdated(result, ArrayList<Profile>(), false)
            Observable.just<RequestResult<*>>(SuccessResult(result))
        } else mProfilesController.loadProfiles(result, externalProfileId)
                .doOnNext { L.l4("profiles loaded for user ${result.id}") }
                .map<RequestResult<*>> { profilesResult ->
                    if (profilesResult is SuccessResult<*>) SuccessResult(result) as RequestResult<*> else profilesResult as RequestResult<*>
                }
    }

    // The verimatrix check runs first and on its own stream. A stored ivi user is then refreshed
    // in parallel, keeping its active profile id, and stored again.
    override fun loadUserFromStart() {
        checkVerimatrixUser()

        val currentIviUser = mUserController.iviUser
        if (currentIviUser != null) {
            doAlive("check existing ivi user",
                    requestUserInfoAndProfiles(currentIviUser.session, User::class.java, currentIviUser.activeProfileId)
                            .doOnNext(RxUtils.EMPTY_CONSUMER)
                            .doOnNext { result -> applyIviUser(result) })
        }
    }

    // Gives the raw login result. Callers check success or cast it themselves.
    fun loginOrCreateVerimatrixUser(): Observable<RequestResult<*>> {
        return mDeviceIdProvider.verimatrixToken
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .flatMap { verimatrixToken: String? -> mLoginRepository.requestLoginPivi(verimatrixToken) }
    }

    // After the verimatrix login succeeds, its session is registered as an affiliate storageless
    // session, and the user from that answer is stored with a profile update. A failed login ends
    // the stream through throwError, and errors are logged.
    override fun loginVerimatrixUserForKartinaTv() {
        doAlive("register verimatrix user for kartina tv",
                mDeviceIdProvider.verimatrixToken
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .flatMap { verimatrixToken: String? -> mLoginRepository.requestLoginPivi(verimatrixToken) }
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .flatMap { result ->
                            if (result !is SuccessResult<*>) throwError(result, "login verimatrix user")
                            Observable.just(result)
                        }
                        .flatMap { result -> mLoginRepository.registerAffiliateStorageless(((result as SuccessResult<*>).get() as User).session) }
                        .doOnNext { result -> applyVerimatrix(result.get() as VerimatrixUser, true) }
                        .doOnError { throwable ->
                            L.e("register verimatrix user for kartina tv exception=$throwable")
                        })
    }

    // The merge needs both sessions. Without them it is skipped, with a log line, and the real
    // user still goes on to the profile load. After a merge, the child settings of the verimatrix
    // user are copied into the real user before its profiles are loaded and stored.
    fun mergeVerimatrixAndUpdateProfilesAndApply(realUser: User, externalProfileId: Long, oldUser: VerimatrixUser): Observable<RequestResult<*>> {
        return (if (!TextUtils.isEmpty(oldUser.session) && !TextUtils.isEmpty(realUser.session)) {
            tryOrRetry(mLoginRepository.merge(Merge(realUser.session, oldUser.session))
                    .doOnNext(RxUtils.EMPTY_CONSUMER))
                    .doOnNext(RxUtils.EMPTY_CONSUMER)
                    .flatMap {
                        mCopyChildVerimatrixSettingsInteractor.mergeVerimatrixSettings(realUser, oldUser)
                        Observable.just<RequestResult<*>>(SuccessResult(realUser))
                    }
        } else {
            L.e("mergeVerimatrixIntoUserAndCreateBackup: empty session")
            Observable.just<RequestResult<*>>(SuccessResult(realUser))
        })
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .flatMap { result ->
                    loadProfiles(result.get() as User, externalProfileId)
                            .doOnNext { profilesResult -> if (profilesResult is SuccessResult<*>) applyIviUser(profilesResult) }
                }
    }

    override fun notifyPushTokenUpdated(newToken: String?) {
        // A null token is ignored; no Zenviren update and no token upload happen.
        if (newToken != null) {
            mZenvirenChatController.updateUserInfo()
            doAlive("send gcm token",
                    mUserRepository.saveGcmToken(newToken)
                            .doOnNext(RxUtils.EMPTY_CONSUMER))
        }
    }

    // Events are dropped when their data equals the previous event's data, and when the event or
    // the controller has no user.
    override fun onCurrentUserChanged(): ObservableDoOnEach<UserUpdatedEvent> {
        return mAppStatesGraph.eventsOfType(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
                .distinctUntilChanged { modificationEvent: UserUpdatedEvent -> modificationEvent.data() }
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .filter { modificationEvent -> modificationEvent.data() != null && mUserController.currentUser != null }
                .doOnNext(RxUtils.EMPTY_CONSUMER) as ObservableDoOnEach<UserUpdatedEvent>
    }

    override fun onCurrentUserUpdated(): Observable<User> {
        val currentUser = mUserController.currentUser
        // Each change is mapped to the user it carries. With a current user, it is emitted at
        // once, followed by later changes.
        val changes = onCurrentUserChanged().map { event: UserUpdatedEvent -> event.data() }
        return if (currentUser != null) Observable.merge(changes, Observable.just(currentUser)) else changes
    }

    // Sends the analytics event with the current user id and announces the login. The id is read
    // at this point, after applyIviUser has stored the new user.
    fun onLoginRegisterOkMsg() {
        val values = HashMap<String, Any>()
        values["ivi_id"] = mUserController.currentUserId
        AppsFlyerLib.getInstance().logEvent(mActivity, "signup_success", values)
        mAppStatesGraph.notifyEvent(UserLoginEvent(true))
    }

    // The cast holds because observeOn on an RxJava 3 Observable gives an ObservableObserveOn.
    override fun onUserBillingStatusUpdated(): ObservableObserveOn<Any> {
        return mUserBillingStatusUpdated.observeOn(RxUtils.IO_SCHEDULER) as ObservableObserveOn<Any>
    }

    // Without a verimatrix session, a storageless session is registered first and the code is
    // asked for with it.
    override fun requestLoginCode(): Observable<RequestResult<*>?> {
        val currentUser = mUserController.verimatrixUser
        val currentSession = currentUser?.session
        @Suppress("UNCHECKED_CAST")
        return (if (TextUtils.isEmpty(currentSession)) {
            (mLoginRepository.registerStorageless() as Observable<*>)
                    .flatMap<Any?> { result -> mLoginRepository.requestLoginCodePivi(((result as SuccessResult<*>).get() as User).session) as Observable<Any?> }
        } else mLoginRepository.requestLoginCodePivi(currentSession)) as Observable<RequestResult<*>?>
    }

    // The user info result is cast to User without a success check, so a failed answer ends the
    // stream with a cast error.
    fun requestUserInfoAndProfiles(session: String, userClass: Class<*>, externalId: Long): Observable<RequestResult<*>> {
        return tryOrRetry(mLoginRepository.requestUserInfo(userClass, session))
                .flatMap { result -> loadProfiles(result.get() as User, externalId) }
    }

    // Shared retry policy for every request routed through tryOrRetry.
    // The repositories hand out untyped streams of request results.
    @Suppress("UNCHECKED_CAST")
    fun tryOrRetry(observable: Observable<*>): Observable<RequestResult<*>> {
        // A new strategy is built on each call, and its predicate retries every error code. The
        // same values are used in updateProfilesWithoutNoConnectionPopup.
        val retryStrategy: RetryStrategy = RetryStrategy.retryError(4000L, true, { errorCode ->
            L.e("retry error $errorCode")
            true
        }, 3)

        return mResultRetrier.tryOrRetryAwaitConnection(retryStrategy, observable as Observable<RequestResult<Any?>>) as Observable<RequestResult<*>>
    }

    override fun updateProfilesWithoutNoConnectionPopup(user: User): Observable<RequestResult<*>> {
        val retryStrategy: RetryStrategy = RetryStrategy.retryError(4000L,
                true, { errorCode -> L.e("retry error $errorCode"); true }, 3)
        @Suppress("UNCHECKED_CAST")
        val updateProfiles = mProfilesController.updateProfiles(user) as Observable<RequestResult<Any?>>
        // Waits for a connection before updating the profiles.
        return Observable.wrap(mResultRetrier.awaitConnected()
                .flatMap { updateProfiles }
                .flatMap<RequestResult<*>> { mResultRetrier.tryOrRetryAwaitConnection(retryStrategy, updateProfiles) })
    }

    // Looks the target up in the user's profiles and switches to it when found. Otherwise it
    // updates the profiles and tries again with one attempt less. With attemptsLeft 2 and a
    // profile that never shows up: not found, update, retry with 1; not found, update, retry with
    // 0, which gives ServerAnswerError "can't switch to profile by session". So at most 2 updates
    // are made. A non-success update ends the loop with that result, and an id of 0 or below is
    // refused at once.
    fun trySwitchToProfile(attemptsLeft: Int, externalProfileId: Long, user: User): Observable<*> {
        if (externalProfileId <= 0) {
            return Observable.just(ServerAnswerError<Any>("external profile id not valid"))
        }
        if (attemptsLeft <= 0) {
            return Observable.just(ServerAnswerError<Any>("can't switch to profile by session"))
        }
        var targetProfile: Profile? = null
        val userProfiles = user.mProfiles
        if (userProfiles != null && userProfiles.isNotEmpty()) {
            var i = 0
            while (i < userProfiles.size) {
                if (userProfiles[i] != null && userProfiles[i].id.toLong() == externalProfileId) {
                    targetProfile = userProfiles[i]
                    break
                }
                i++
            }
        }

        return if (targetProfile != null) {
            // Whatever chooseProfile answers, the stream emits SuccessResult of the user.
            chooseProfile(targetProfile.id.toLong())
                    .map { result -> result as RequestResult }
                    .map { SuccessResult(user) }
        } else {
            updateProfilesWithoutNoConnectionPopup(user)
                    .flatMap { result ->
                        if (result is SuccessResult<*>) {
                            trySwitchToProfile(attemptsLeft - 1, externalProfileId, user)
                        } else {
                            Observable.just(result)
                        }
                    }
        }
    }

    // Refreshes the subscription options on IO while the app is alive.
    override fun updateSubscriptionOptions() {
        doAlive("Update subscription options", mSubscriptionController.refresh())
    }

    companion object {

        /**
         * Always throws. A ServerAnswerError with an error container gives
         * ApiException(container); anything else gives a message built from the action name, such
         * as "register error". The lines after a call to it are therefore reached only when its
         * condition was false.
         */
        @JvmStatic
        @Throws(ApiException::class)
        fun throwError(result: RequestResult<*>, actionName: String) {
            if (result is ServerAnswerError<*>) {
                val container: RequestRetrier.MapiErrorContainer? = result.mErrorContainer
                if (container != null) {
                    throw ApiException(container)
                }
            }
            throw ApiException(actionName + " error")
        }

        @JvmStatic
        fun waitForUserUpdate(userController: UserController, appStatesGraph: AppStatesGraph) {
            if (userController.currentUser != null && !TextUtils.isEmpty(userController.currentUserSession)) {
                L.l4("user ready")
            } else {
                L.d("Current user not ready somehow, maybe it wait for verimatrix user. Now begin wait for user change")
                val countDownLatch = CountDownLatch(1)
                val disposable = appStatesGraph
                        .eventsOfTypeWithData(AppStatesGraph.Type.USER, UserUpdatedEvent::class.java)
                        .filter {
                            // Released by the first user event that leaves a user with a session:
                            // the device's verimatrix user (the one waited for) or an ivi user.
                            userController.currentUser != null &&
                                    !TextUtils.isEmpty(userController.currentUserSession) &&
                                    (userController.verimatrixUser != null || userController.iviUser != null)
                        }
                        .take(1)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .subscribe({ countDownLatch.countDown() }, RxUtils.assertOnError())
                try {
                    // The result of await is ignored. A timeout falls through to the recheck; an
                    // interrupt ends the wait.
                    countDownLatch.await(60000L, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    Thread.currentThread().interrupt()
                    throw RuntimeException(e)
                } finally {
                    // The subscription is disposed on every exit, including the interrupt path, so
                    // it is not left behind when the wait ends.
                    disposable.dispose()
                }
                L.d("check current user again")
                // Each round subscribes a new latch, so waiting many rounds adds depth to the
                // stack, one frame per 60 s timeout.
                waitForUserUpdate(userController, appStatesGraph)
            }
        }
    }
}
