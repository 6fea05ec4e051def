/*
 * Keeps a user's profiles in step with the server through ProfilesRepository. It fetches the
 * profile list, logs profiles in with the master session to get a session for each, and hands the
 * resulting list to checkAndApplyProfiles. That method picks the active profile, saves the user
 * and notifies UserController. Create, remove, rename, avatar, birth-data and PIN operations each
 * send a request and, on a non-empty result, patch the matching local Profile. They save only
 * while the user passed in is still UserController's current user. List, login and create requests
 * go through tryOrRetry, and failures become ServerAnswerError results that keep the server's
 * error container when there is one. All changes land on the User and Profile objects that callers
 * pass in, which UserController also holds.
 */
package ru.valvonex.client.profilewatching

import android.accounts.NetworkErrorException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Collections
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.appcore.entity.AliveRunner
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.logging.L
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.auth.ProfileAvatar
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileSession
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.profilewatching.ChildSettingsData
import ru.valvonex.models.user.User
import ru.valvonex.tools.RetryStrategy
import ru.valvonex.utils.ArrayUtils
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils

/**
 * Holds no state beyond the injected collaborators; the fields are public because the Function
 * classes in this package reach mUserController and loginProfile through them.
 */
@Singleton
class ProfilesController @Inject constructor(
    val mProfilesRepository: ProfilesRepository,
    val mLoginRepository: LoginRepository,
    val mUserRepository: UserRepository,
    val mResultRetrier: ConnectionAwareResultRetrier,
    val mAppBuildConfig: AppBuildConfiguration,
    val mAliveRunner: AliveRunner,
    val mUserController: UserController,
    val mTimeProvider: TimeProvider,
) {

    /**
     * Returns true only when both arguments are non-null and the session is non-blank, after
     * storing it on the profile. A blank session fails an Assert and returns false, and a null
     * argument returns false without asserting. Callers fold these booleans to decide whether a
     * whole profile list was applied.
     */
    private fun applySessionToProfile(session: String?, profile: Profile?): Boolean {
        if (session != null && profile != null) {
            if (session.isNotBlank()) {
                profile.session = session
                return true
            } else {
                Assert.fail("server return empty string for session")
            }
        }
        return false
    }

    fun checkAndApplyProfiles(remoteProfiles: Array<Profile>, user: User, fromPartnerProfileId: Long) {
        // Both the diff and the removed flag are computed before user.mProfiles is overwritten
        // below, since each compares remoteProfiles with the list the user still holds.
        val profileDiff = mUserController.getProfilesChangeDiff(remoteProfiles, user)
        val isIviUserActiveProfileRemoved = mUserController.isIviUserActiveProfileRemoved(remoteProfiles, user)
        val profiles = user.mProfiles

        // The cache is kept only when the diff is empty and it is non-empty; a null or empty cache
        // is replaced even with an empty diff.
        if (profileDiff.isEmpty() && profiles != null && profiles.isNotEmpty()) {
            // No profiles updates, only the active profile is applied
            setActiveProfile(user, fromPartnerProfileId)
        } else {
            // Profiles have been changed, updating them in user's cache
            user.mProfiles = remoteProfiles
            // With no current user the id is compared with 0L; only the current user gets its
            // active profile restored and is saved.
            if (user.id == (mUserController.currentUser?.id ?: 0L)) {
                setActiveProfile(user, fromPartnerProfileId)
                mUserController.saveUserIfNeed(user)
            } else {
                // Not the current user, so the active profile falls back to master
                user.setActiveProfileMaster()
            }
        }

        // Listeners are notified even if no profiles were changed
        if (user.id == mUserController.currentUser?.id) {
            // The diff is cast to List<Profile> for the listener call.
            mUserController.iviUserProfilesUpdated(user, profileDiff as List<Profile>, isIviUserActiveProfileRemoved)
        }
        // Checked after every branch, since setActiveProfile and setActiveProfileMaster are both
        // expected to leave a real id instead of -1.
        Assert.assertTrue(" active profile must be selected ", user.mActiveProfileId != -1L)
    }

    /**
     * Tries fromPartnerProfileId first when it is positive, then the user's own stored id. When
     * that stored id is not positive, it tries the id UserController keeps for the same user id,
     * or -1. The boolean from setActiveProfileId decides the fallback: partner id 0 with a stored
     * id 5 that no longer exists reaches setActiveProfileMaster.
     */
    fun setActiveProfile(user: User, fromPartnerProfileId: Long) {
        val iviUserActiveProfileId = when {
            user.mActiveProfileId > 0 -> user.mActiveProfileId
            else -> mUserController.getUserById(user.id)?.mActiveProfileId ?: -1L
        }

        // the stored active profile is tried only when the given one could not be set
        if (!(fromPartnerProfileId > 0 && user.setActiveProfileId(fromPartnerProfileId)) &&
            !user.setActiveProfileId(iviUserActiveProfileId)
        ) {
            L.d("Profile was removed from outside!, switching active profile to master")
            user.setActiveProfileMaster()
        }
    }

    /**
     * Uses the master session when isMaster is true, otherwise the active profile's session,
     * falling back to the master session when there is no active profile. The list request runs
     * through tryOrRetry and each result is re-emitted unchanged.
     */
    fun getProfilesWithAutoCreateChildIfNeeded(user: User, isMaster: Boolean): Observable<RequestResult<*>> {
        val session = if (isMaster) {
            user.masterSession
        } else {
            user.activeProfile.let { activeProfile -> if (activeProfile != null) activeProfile.session else user.masterSession }
        }
        return mProfilesRepository.getProfiles(session)
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .let { tryOrRetry(it) }
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .flatMap { result ->
                Observable.just(result)
            }
    }

    /**
     * Fetches the list with the master session and logs every profile in, one after another. Only
     * when every session was applied does it pass the list to checkAndApplyProfiles with
     * preferredProfileId as the profile to activate. It emits SuccessResult(true), or a
     * ServerAnswerError when the list is missing or any session failed.
     */
    fun loadProfiles(user: User, preferredProfileId: Long): Observable<*> {
        return getProfilesWithAutoCreateChildIfNeeded(user, true).flatMap { profilesResult ->
            val profiles = profilesResult.get() as Array<Profile>? ?: return@flatMap if (profilesResult is ServerAnswerError<*>) {
                Observable.just(ServerAnswerError<Any>(profilesResult.mErrorContainer))
            } else {
                Observable.just(ServerAnswerError<Any>("loadProfiles"))
            }
            val masterSession = user.masterSession
            val observables = mutableListOf<Observable<Boolean>>()

            // the preferred profile is logged in last
            val orderedProfiles = profiles.toMutableList()
            val profileIndexToSwap = profiles.indexOfFirst {
                it.id == preferredProfileId
            }
            // Example: ids [1, 2, 3] with preferred id 1 give index 0, which is swapped with index
            // 2, so the order becomes [3, 2, 1]. An id not in the list leaves the order unchanged.
            if (profileIndexToSwap != -1) {
                Collections.swap(orderedProfiles, profileIndexToSwap, profiles.lastIndex)
            }

            for (profileI in orderedProfiles) {
                // Each login Observable is cold and starts only when concat subscribes to it, so
                // logins run strictly in list order. The session is written onto the fetched
                // Profile object itself.
                val o = loginProfileAndGetSession(profileI.id, masterSession)
                    .map { profileSessionRequestResult ->
                        val profileSession = profileSessionRequestResult.get() as ProfileSession?
                        applySessionToProfile(profileSession?.session, profileI)
                    }
                observables.add(o)
            }

            // concat keeps the order and toList gathers every boolean, so the result is true only
            // when none is false; an empty list gives true.
            val observable: Observable<Boolean> =
                Observable.concat(observables)
                    .toList()
                    .toObservable()
                    .map { list ->
                        !(list.contains(false))
                    }
            // checkAndApplyProfiles runs as a side effect before map builds the emitted result, so
            // the user is updated by the time subscribers see success.
            observable.doOnNext { allProfilesCorrectlyApplied ->
                if (allProfilesCorrectlyApplied) {
                    checkAndApplyProfiles(profilesResult.get() as Array<Profile>, user, preferredProfileId)
                }
            }.map { allProfilesCorrectlyApplied ->
                if (allProfilesCorrectlyApplied) {
                    SuccessResult(true)
                } else {
                    ServerAnswerError<Any>("getProfilesSessions")
                }
            }
        }
    }

    fun loginProfileAndGetSession(profileId: Long, masterSession: String?): Observable<RequestResult<*>> {
        // A null masterSession throws at the !! here, when the call is made, and is not delivered
        // through the stream.
        return mProfilesRepository.profileLogin(profileId, masterSession!!)
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .let { tryOrRetry(it) }
            .doOnNext(RxUtils.EMPTY_CONSUMER)
    }

    /**
     * The session goes onto the current user's profile with that id, not onto any profile object
     * held by the caller. Any stream error, including a missing current user inside doOnNext, is
     * replaced by one ServerAnswerError, so subscribers never get onError.
     */
    fun loginProfile(profileId: Long, masterSession: String?): Observable<RequestResult<*>> {
        return loginProfileAndGetSession(profileId, masterSession)
            .doOnNext { result ->
                val session = (result.get() as ProfileSession?)?.session
                if (session != null) {
                    applySessionToProfile(session, mUserController.currentUser!!.getProfileById(profileId))
                }
            }.onErrorReturnItem(ServerAnswerError<RequestResult<*>>("loadProfile"))
    }

    /**
     * Fetches the list with the active profile's session. It emits SuccessResult carrying whether
     * every session was applied, even when that is false.
     */
    fun updateProfiles(user: User): Observable<*> {
        // Known sessions of the old profiles are reused, the other profiles are logged in
        return getProfilesWithAutoCreateChildIfNeeded(user, false).flatMap { profilesResult ->
            val profiles = profilesResult.get() as Array<Profile>? ?: return@flatMap if (profilesResult is ServerAnswerError<*>) {
                Observable.just(ServerAnswerError<Any>(profilesResult.mErrorContainer))
            } else {
                Observable.just(ServerAnswerError<Any>("updateProfiles"))
            }
            val masterSession = user.masterSession
            val oldProfiles = user.mProfiles
            // flatMap merges, so new-profile logins may finish in any order, and reduce ANDs all
            // the booleans. An empty list makes reduce complete without a value, so nothing is
            // emitted and checkAndApplyProfiles is not called.
            Observable.fromIterable(profiles.asList())
                .flatMap { remoteProfile ->
                    val localProfile = oldProfiles.firstOrNull { it.id == remoteProfile.id }
                    if (localProfile != null) {
                        // The known session is copied onto the fresh server object; a null or
                        // blank local session counts as a failure.
                        Observable.just(applySessionToProfile(localProfile.session, remoteProfile))
                    } else {
                        loginProfileAndGetSession(remoteProfile.id, masterSession)
                            .map { profileSessionRequestResult ->
                                val profileSession = profileSessionRequestResult.get() as ProfileSession?
                                applySessionToProfile(profileSession?.session, remoteProfile)
                            }
                    }
                }
                .reduce { a: Boolean, b: Boolean -> a && b }
                .toObservable()
                .doOnNext { allProfilesCorrectlyApplied ->
                    if (allProfilesCorrectlyApplied) {
                        // Passing -1 makes setActiveProfile keep the stored active profile.
                        checkAndApplyProfiles(profilesResult.get() as Array<Profile>, user, -1L)
                    }
                }.map { allProfilesCorrectlyApplied ->
                    SuccessResult<Boolean>(allProfilesCorrectlyApplied)
                }
        }
    }

    /**
     * Deletes with the master session, then fetches the list again to confirm the profile is gone.
     * On confirmation it drops the profile from user.mProfiles and moves the active profile to
     * master if it was the removed one. It then notifies and saves when the user is current, and
     * starts a PIN reset when needed. It emits SuccessResult(false) when the deletion is confirmed
     * and SuccessResult(true) when the profile is still listed.
     */
    fun removeProfile(user: User, toRemoveId: Long): Observable<*> {
        // NetworkErrorException is retried, three times at most; any other error is not retried.
        val retryStrategy = RetryStrategy.retryError(0L, false, { err -> err is NetworkErrorException }, 3)

        // The PIN is reset when the removed profile was the only one requiring it
        val isNeedToResetPin = user.mProfiles
            ?.firstOrNull { profile -> profile.id == toRemoveId }
            ?.pin_required
            ?.let { truthyClientPinValueWithRemovedProfile ->
                val profilesWithoutRemoved = user.mProfiles
                    ?.filter { profile ->
                        profile.id != toRemoveId
                    }
                val isAtLeastOneProfilePinRequired = profilesWithoutRemoved?.any { it.pin_required }
                truthyClientPinValueWithRemovedProfile && (isAtLeastOneProfilePinRequired == false)
            }
            ?: false

        // The request is built once and handed to the retrier, with a cast to match the retrier's
        // parameter type.
        val removeProfileRequest = mProfilesRepository.profileDelete(toRemoveId, user.masterSession).doOnNext(RxUtils.EMPTY_CONSUMER)

        val observable = mResultRetrier.tryOrRetryIfConnected(
            retryStrategy,
            removeProfileRequest as Observable<RequestResult<Any?>>
        ).doOnNext(RxUtils.EMPTY_CONSUMER).flatMap onDelete@{ ok ->
            if (!ok.notEmpty()) {
                return@onDelete if (ok is ServerAnswerError<*>) {
                    Observable.just<Any>(ServerAnswerError<Any>(ok.mErrorContainer))
                } else {
                    Observable.just<Any>(ServerAnswerError<Any>("removeProfile"))
                }
            }

            // A null list is treated as empty, so it counts as a confirmed deletion.
            return@onDelete tryOrRetry(mProfilesRepository.getProfiles(user.masterSession))
                .map map@{ profilesResult ->
                    val profiles = (profilesResult.get() as Array<Profile>?) ?: emptyArray()
                    val profile = profiles.firstOrNull { it.id == toRemoveId }

                    // check if really successfully deleted
                    if (profile == null) {
                        // The diff and the removed flag are taken while user.mProfiles still
                        // contains the removed profile.
                        val profileDiff =
                            mUserController.getProfilesChangeDiff(profiles, user)
                        val isIviUserActiveProfileRemoved =
                            mUserController.isIviUserActiveProfileRemoved(profiles, user)
                        val profileIndex = user.findProfileIndex(toRemoveId)
                        // getOrNull skips the removal for any out-of-range index, such as a
                        // negative one.
                        if (user.mProfiles?.getOrNull(profileIndex) != null) {
                            user.mProfiles =
                                ArrayUtils.remove(profileIndex, user.mProfiles) as Array<Profile>
                        }
                        // Checked after the list is trimmed, so a removed active profile never
                        // stays selected.
                        if (user.activeProfileId == toRemoveId) {
                            user.setActiveProfileMaster()
                        }

                        val currentUser = mUserController.currentUser
                        if (currentUser != null) {
                            if (user.id == currentUser.id) {
                                mUserController.iviUserProfilesUpdated(user, profileDiff as List<Profile>, isIviUserActiveProfileRemoved)
                                mUserController.saveUserIfNeed(user)
                            }
                        }

                        if (isNeedToResetPin) {
                            // The reset runs through AliveRunner and its outcome does not change
                            // the result emitted here.
                            mAliveRunner.doOnIoWhileAlive("resetPin", mProfilesRepository.resetPin(), null)
                        }

                        return@map SuccessResult(false)
                    }

                    SuccessResult<Boolean>(true)
                }
        }

        return observable
    }

    /**
     * Type and name must be non-null (!!); the remaining request arguments are fixed empty
     * strings, 0 and providePin. The list is then fetched with the new profile's own session, and
     * the profile flagged current is taken as the created one.
     */
    fun createProfile(user: User, profileType: ProfileType?, newName: String?, providePin: Boolean): Observable<*> {
        return mProfilesRepository.createProfile(
            user.masterSession, profileType!!,
            newName!!, "", "", 0, "", providePin
        )
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .let { tryOrRetry(it) }
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .flatMap { profileSessionRequestResult: RequestResult<*>? ->
                val profileSession = (profileSessionRequestResult as RequestResult<ProfileSession>).get()
                if (profileSession != null) {
                    val createdProfileSession = profileSession.session
                    return@flatMap tryOrRetry(mProfilesRepository.getProfiles(createdProfileSession)).map { profilesRequestResult ->
                        val profiles = profilesRequestResult.get() as Array<Profile>? ?: return@map ServerAnswerError<Any>("createProfile after getProfiles")
                        val createdProfile = profiles.firstOrNull { it.current } ?: return@map ServerAnswerError<Any>("createProfile after getProfiles")

                        // The created profile gets the session returned by the create request,
                        // since the list request does not set it here.
                        applySessionToProfile(createdProfileSession, createdProfile)
                        val localProfiles = user.mProfiles
                        // When a local list exists, sessions from the server objects are copied
                        // onto matching local profiles, and any id unknown locally selects the
                        // appended list. Example: local [1, 2] and remote [1, 2, 7], where 7 is
                        // the created profile, apply [1, 2, created].
                        if (localProfiles != null && localProfiles.isNotEmpty()) {
                            var hasUnknownProfile = false
                            for (remoteProfile in profiles) {
                                val localProfile = user.getProfileById(remoteProfile.id)
                                if (localProfile != null) {
                                    applySessionToProfile(remoteProfile.session, localProfile)
                                } else {
                                    hasUnknownProfile = true
                                }
                            }
                            if (hasUnknownProfile) {
                                L.d("server answer has unknown profile!")
                                checkAndApplyProfiles(
                                    Array(localProfiles.size + 1) { i -> if (i < localProfiles.size) localProfiles[i] else createdProfile },
                                    user,
                                    -1L
                                )
                            } else {
                                checkAndApplyProfiles(profiles, user, -1L)
                            }
                        } else {
                            L.d("user has empty profiles!")
                            // localProfiles is null or empty here, so both cases produce a
                            // one-element array holding the created profile.
                            checkAndApplyProfiles(
                                when {
                                    localProfiles == null -> arrayOf(createdProfile)
                                    else -> Array(localProfiles.size + 1) { i -> if (i < localProfiles.size) localProfiles[i] else createdProfile }
                                },
                                user,
                                -1L
                            )
                        }

                        SuccessResult<Profile>(createdProfile)
                    }
                }
                // Reached only when the create result had no ProfileSession.
                if (profileSessionRequestResult is ServerAnswerError<*>) {
                    Observable.just(ServerAnswerError<Any>(profileSessionRequestResult.mErrorContainer))
                } else {
                    Observable.just(ServerAnswerError<Any>("createProfile"))
                }
            }
    }

    /**
     * If profile is null, the nick of the user's active profile is changed
     */
    fun editProfileNick(nick: String?, user: User, profile: Profile?): Observable<*> {
        // Uses the given profile's session, else user.session; nick must be non-null.
        val profileSession = profile?.session ?: user.session
        return (mProfilesRepository.editProfileNick(nick!!, profileSession) as Observable<RequestResult<*>>).flatMap(Function<RequestResult<*>, ObservableSource<out Any>> { ok ->
            if (!ok.notEmpty()) {
                if (ok is ServerAnswerError<*>) {
                    return@Function Observable.just<Any>(ServerAnswerError<Any>(ok.mErrorContainer))
                }
                return@Function Observable.just<Any>(ServerAnswerError<Any>("editProfileNick"))
            }
            // With an explicit profile the nick changes on that object, and the user is saved only
            // if the current user still has a profile with that id.
            if (profile != null) {
                profile.nick = nick
                if (mUserController.currentUser!!.getProfileById(profile.id) != null) {
                    mUserController.saveUserIfNeed(mUserController.currentUser!!)
                } else {
                    L.d("User have been changed or profile is not available")
                }
            } else {
                // Without a profile, the user's active profile is renamed only when user is still
                // the current user.
                val activeUserId = mUserController.currentUser!!.id
                if (activeUserId == user.id) {
                    user.activeProfile!!.nick = nick
                    mUserController.saveUserIfNeed(mUserController.currentUser!!)
                } else {
                    L.d("User have been changed")
                }
            }
            Observable.just<Any>(SuccessResult(true))
        })
    }

    /**
     * Sets the avatar with user.session, then logs the active profile in again with the master
     * session. The avatar step's true or false is ignored by the next flatMap, so the login always
     * follows.
     */
    fun saveAdultProfileSettings(avatar: ProfileAvatar?, user: User): Observable<*> {
        val setProfileAvatarRequestResult: Observable<Boolean> =
            if (avatar != null) {
                val setProfileAvatarRequest =
                    setProfileAvatar(avatar, user, null)
                        .flatMap SetAvatar@{ setProfileAvatarResultRequestResult ->
                            if (!(setProfileAvatarResultRequestResult as RequestResult<*>).notEmpty()) {
                                return@SetAvatar Observable.just(false)
                            }
                            Observable.just(true)
                        }
                // a failed avatar request does not stop the profile login
                setProfileAvatarRequest.onErrorReturnItem(true)
            } else {
                Observable.just(true)
            }

        return setProfileAvatarRequestResult
            .flatMap loginProfile@{ _: Any? ->
                val currentUserId = mUserController.currentUser!!.id
                // Emits true once loginProfile emits, whatever it returned, because loginProfile
                // turns errors into a ServerAnswerError item.
                if (currentUserId == user.id) {
                    val masterSession = user.masterSession
                    loginProfile(user.activeProfileId, masterSession).map { true }
                } else {
                    L.d("User have been changed or profile is not available")
                    Observable.just(false)
                }
            }
    }

    /**
     * Saves birth data and the avatar, then logs the target profile in again with the master
     * session. Errors on either side become true, and the zip drops both booleans, so a failed
     * save still leads to the login.
     */
    fun saveChildProfileSettings(
        yearsOld: Int,
        monthOfBirth: Int,
        avatar: ProfileAvatar?,
        ageRestriction: Int,
        user: User,
        profile: Profile?
    ): Observable<*> {
        val profileSession = profile?.session ?: user.session

        val setDateOfBirthRequestObservable: Observable<Boolean> =
            mProfilesRepository.saveDateOfBirth(
                yearsOld,
                monthOfBirth,
                ageRestriction,
                profileSession
            )
                .flatMap SaveDate@{ saveDateOfBirthResultRequestResult ->
                    if (!saveDateOfBirthResultRequestResult.notEmpty()) {
                        return@SaveDate Observable.just(false)
                    }
                    // Example: yearsOld 5, birth month 9 and current month 6 give the server year
                    // minus 6, because the birthday has not yet come this year.
                    val serverProvideYear = mTimeProvider.getServerYear()
                    val serverProvideMonth = DateUtils.getCurrentMonth() + 1
                    var yearOfBirth = serverProvideYear - yearsOld
                    // Take in account corner case with month if we still not reached birthdate in current month
                    if (monthOfBirth > serverProvideMonth) {
                        yearOfBirth -= 1
                    }
                    // The local profile is updated only after the server accepted the save,
                    // following the same current-user checks as editProfileNick.
                    if (profile != null) {
                        profile.properties.year_of_birth = yearOfBirth
                        profile.properties.month_of_birth = monthOfBirth
                        profile.properties.age_restriction_id = ageRestriction

                        if (mUserController.currentUser!!.getProfileById(profile.id) != null) {
                            mUserController.saveUserIfNeed(mUserController.currentUser!!)
                        } else {
                            L.d("User have been changed or profile is not available")
                        }
                    } else {
                        val activeUserId = mUserController.currentUser!!.id
                        if (activeUserId == user.id) {
                            val activeProfile = user.activeProfile
                            activeProfile!!.properties.year_of_birth = yearOfBirth
                            activeProfile.properties.month_of_birth = monthOfBirth
                            activeProfile.properties.age_restriction_id = ageRestriction
                            mUserController.saveUserIfNeed(mUserController.currentUser!!)
                        } else {
                            L.d("User have been changed")
                        }
                    }
                    Observable.just(true)
                }

        val setProfileAvatarObservable =
            if (avatar != null) {
                setProfileAvatar(avatar, user, profile)
                    .flatMap SetAvatar@{ setProfileAvatarResultRequestResult ->
                        if (!(setProfileAvatarResultRequestResult as RequestResult<*>).notEmpty()) {
                            return@SetAvatar Observable.just(false)
                        }
                        Observable.just(true)
                    }
            } else {
                Observable.just(true)
            }

        // zipWith waits for one item from each side; each side here emits a single value.
        return setDateOfBirthRequestObservable.onErrorReturnItem(true).zipWith(
            setProfileAvatarObservable.onErrorReturnItem(true)
        ) { _: Boolean, _: Boolean -> true }
            .flatMap loginProfile@{ _: Any? ->
                val activeUserId = mUserController.currentUser!!.id
                if (activeUserId == user.id) {
                    val masterSession = user.masterSession
                    // Logs in the profile that was edited, or the active profile when none was
                    // given.
                    val profileId = if (profile != null) profile.id else user.activeProfileId
                    loginProfile(
                        profileId,
                        masterSession
                    ).map { true }
                } else {
                    L.d("User have been changed or profile is not available")
                    Observable.just(false)
                }
            }
    }

    /**
     * Saves a child profile's settings from the screens' data (birth data, age restriction, avatar)
     * through saveChildProfileSettings, for the data's profile or else the user's active one: true
     * once the profile is logged in again, false when the user changed meanwhile.
     */
    fun setChildSettings(data: ChildSettingsData, userData: User?, reportInfo: Any?): Observable<RequestResult<Boolean>> =
        saveChildProfileSettings(data.yearsOld, data.monthOfBirth, data.profileAvatar, data.ageRestrictionId, userData!!, data.profile)
            .map<RequestResult<Boolean>> { SuccessResult(it as Boolean) }

    /**
     * A null avatar sends id 0 and then stores null as the profile's avatar_info. On success the
     * avatar object is stored on the given profile or, for the current user, on the active
     * profile. The result is a ServerAnswerError or SuccessResult(true), which callers test with
     * notEmpty.
     */
    fun setProfileAvatar(avatar: ProfileAvatar?, user: User, profile: Profile?): Observable<*> {
        val avatarId = avatar?.id ?: 0
        val profileSession = profile?.session ?: user.session
        return mProfilesRepository.setProfileAvatar(avatarId, profileSession)
            .flatMap SetProfileAvatar@{ ok ->
                if (!ok.notEmpty()) {
                    if (ok is ServerAnswerError<*>) {
                        return@SetProfileAvatar Observable.just<Any>(ServerAnswerError<Any>(ok.mErrorContainer))
                    } else {
                        return@SetProfileAvatar Observable.just<Any>(ServerAnswerError<Any>("setProfileAvatar"))
                    }
                }
                if (profile != null) {
                    profile.avatar_info = avatar
                    if (mUserController.currentUser!!.getProfileById(profile.id) != null) {
                        mUserController.saveUserIfNeed(mUserController.currentUser!!)
                    } else {
                        L.d("User have been changed or profile is not available")
                    }
                } else {
                    val currentUserId = mUserController.currentUser!!.id
                    if (currentUserId == user.id) {
                        val activeProfile = user.activeProfile
                        activeProfile!!.avatar_info = avatar
                        mUserController.saveUserIfNeed(mUserController.currentUser!!)
                    } else {
                        L.d("User have been changed")
                    }
                }
                Observable.just<Any>(SuccessResult(true))
            }
    }

    /**
     * Wraps the request with the regular strategy; the casts only adapt the types to the retrier's
     * signature and back.
     */
    fun tryOrRetry(observable: Observable<out RequestResult<*>>): Observable<RequestResult<*>> {
        val retryStrategy = RetryStrategy.regular()

        return mResultRetrier.tryOrRetryAwaitConnection(retryStrategy, observable as Observable<RequestResult<Any?>>) as Observable<RequestResult<*>>
    }

    /**
     * Uses the profile's stored session, or logs the profile in first when that session is null or
     * empty. Both paths share handlePinSaved, which updates pin_required and saves only while user
     * is the current user. It emits SuccessResult(false) otherwise.
     */
    fun setPinRequired(
        isPinRequired: Boolean,
        profileId: Long,
        user: User
    ): Observable<*> {
        val profileSession = user.getProfileById(profileId)?.session

        val handlePinSaved = Function<RequestResult<*>, Observable<Any>> handlePin@{ ok ->
            when {
                ok.notEmpty() -> {
                    val activeUserId = mUserController.currentUser!!.id
                    when {
                        activeUserId == user.id -> {
                            // The profile is looked up again on the passed user, and !! requires
                            // that it is still there.
                            user.getProfileById(profileId)!!.pin_required = isPinRequired
                            mUserController.saveUserIfNeed(mUserController.currentUser!!)
                            Observable.just<Any>(SuccessResult(true))
                        }
                        else -> {
                            L.d("User have been changed or profile is not available")
                            Observable.just<Any>(SuccessResult(false))
                        }
                    }
                }
                ok is ServerAnswerError<*> -> Observable.just<Any>(ServerAnswerError<Any>(ok.mErrorContainer))
                else -> Observable.just<Any>(ServerAnswerError<Any>("setPinRequired"))
            }
        }

        return when {
            profileSession.isNullOrEmpty() -> {
                loginProfileAndGetSession(profileId, user.masterSession).flatMap { profileSessionRequestResult ->
                    if (profileSessionRequestResult is SuccessResult<*>) {
                        val newSession = (profileSessionRequestResult.mT as ProfileSession?)?.session

                        mProfilesRepository.setPinRequired(newSession!!, isPinRequired)
                            .flatMap { handlePinSaved.apply(it as RequestResult<*>) }
                    } else {
                        Observable.just<Any>(ServerAnswerError<Any>((profileSessionRequestResult as ServerAnswerError<*>).mErrorContainer))
                    }
                }
            }
            else -> mProfilesRepository.setPinRequired(profileSession, isPinRequired)
                .flatMap { handlePinSaved.apply(it as RequestResult<*>) }
        }
    }

    companion object
}
