/*
 * Backs a developer dialog that lists the current user's master session and each profile's
 * session, and lets one of them be replaced. requestShowSetUserSessionDialog rebuilds that list,
 * caches it, records the active entry as the selection and passes display labels to a listener.
 * requestShowEditSessionDialog reuses the cached list, records the chosen index and passes the raw
 * sessions to a second listener. setUserSession then writes a new value into the entry at the
 * recorded index. The listeners, index and caches are shared @Volatile fields, so the order of
 * calls decides which user and entry a write reaches.
 */
package ru.valvonex.client.screensimpl.developeroptions.interactor

import javax.inject.Inject

import ru.valvonex.auth.UserController
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.user.User
import ru.valvonex.utils.Assert

@BasePresenterScope
class SetUserSessionsInteractor @Inject constructor(
    private val userController: UserController
) {

    /**
     * The profile list is a copy made by toList, but its Profile objects are the user's own, so
     * later session writes change them.
     */
    data class UserData(
        val currentUser: User,
        val profiles: List<Profile>
    )

    /**
     * sessionToDisplay is the label sent to the selection listener; session is the raw value sent
     * to the edit listener.
     */
    data class SessionData(
        val sessionToDisplay: String,
        val session: String
    )

    /**
     * selectedSessionIndex indexes sessionInfos: 0 is the master session and k is profiles[k-1].
     */
    data class UserSessionData(
        val selectedSessionIndex: Int,
        val sessionInfos: List<SessionData>,
        val userData: UserData
    )

    @Volatile
    private var showSetUserSessionDialogRequestListener: Function2<Int, List<String>, Unit>? = null

    @Volatile
    private var showEditSessionDialogRequestListener: Function2<Int, List<String>, Unit>? = null

    /**
     * The entry that setUserSession overwrites; both request methods set it, and only
     * setUserSession checks it against 0..profiles.size.
     */
    @Volatile
    private var selectedIndex: Int = 0

    /**
     * Replaced on every fresh build in getUserSessions, so setUserSession writes to the same User
     * and Profile objects the last list came from.
     */
    @Volatile
    private var userDataCache: UserData? = null

    /**
     * Filled only by requestShowSetUserSessionDialog; until then getUserSessions(true) rebuilds
     * the list on each call.
     */
    @Volatile
    private var userSessionDataCache: UserSessionData? = null

    fun onShowSetUserSessionDialogRequest(callback: Function2<Int, List<String>, Unit>?) {
        this.showSetUserSessionDialogRequestListener = callback
    }

    fun onShowEditSessionDialogRequest(callback: Function2<Int, List<String>, Unit>?) {
        this.showEditSessionDialogRequestListener = callback
    }

    /**
     * Succeeds only for a current user whose profile list is non-null and non-empty. Each failing
     * case goes through Assert.handleAssert and returns a failure with the same message.
     */
    fun getUserData(): Result<UserData> {
        val currentUser = userController.getCurrentUserNow()
        if (currentUser != null) {
            val profiles = currentUser.mProfiles
            if (profiles != null) {
                if (profiles.isNotEmpty()) {
                    return Result.success(UserData(currentUser, profiles.toList()))
                } else {
                    Assert.handleAssert("The collection named 'profiles' must contain more than zero values.")
                    return Result.failure(Exception("The collection named 'profiles' must contain more than zero values."))
                }
            } else {
                Assert.handleAssert("The variable named 'profiles' is null.")
                return Result.failure(Exception("The variable named 'profiles' is null."))
            }
        } else {
            Assert.handleAssert("The variable named 'currentUser' is null.")
            return Result.failure(Exception("The variable named 'currentUser' is null."))
        }
    }

    /**
     * Example: with profiles A (id equal to master_uid) and B (active), the labels are "master …",
     * " m A …" and "->B …", and selectedSessionIndex is 2.
     */
    fun getUserSessions(useCache: Boolean): Result<UserSessionData> {
        val userSessionCache = userSessionDataCache
        if (useCache && userSessionCache != null) {
            return Result.success(userSessionCache)
        }
        val userDataResult = getUserData()
        if (userDataResult.isFailure) {
            return Result.failure(exception = userDataResult.exceptionOrNull() ?: Exception())
        }
        val userData = userDataResult.getOrThrow()
        userDataCache = userData
        // Index 0 is the master session, the rest follow the profiles in order
        val sessionInfos = List<SessionData>(userData.profiles.size + 1) {
            val currentUser = userData.currentUser
            val sessionToDisplay: String
            val session: String
            if (it == 0) {
                sessionToDisplay = "master ${currentUser.masterSession}"
                session = currentUser.masterSession
            } else {
                val profile = userData.profiles[it - 1]
                // The active check comes first, so a profile that is both active and the master
                // gets "->".
                val prefix = when (profile.id) {
                    currentUser.activeProfileId -> "->"
                    currentUser.master_uid -> " m "
                    else -> "   "
                }
                sessionToDisplay = "$prefix${profile.nick} ${profile.session}"
                session = profile.session
            }
            return@List SessionData(sessionToDisplay = sessionToDisplay, session = session)
        }
        // indexOfFirst gives -1 when no profile is active, and the +1 turns that into 0, the
        // master entry.
        val selectedIndex = userData.profiles.indexOfFirst { profile ->
            profile.id == userData.currentUser.activeProfileId
        } + 1
        return Result.success(
            UserSessionData(
                selectedSessionIndex = selectedIndex,
                sessionInfos = sessionInfos,
                userData = userData
            )
        )
    }

    fun requestShowEditSessionDialog(index: Int): Result<Unit> {
        // The index is stored before the fetch, so it stays recorded even when the fetch fails.
        selectedIndex = index
        val userSessionsResult = getUserSessions(true)
        if (userSessionsResult.isFailure) {
            return Result.failure(exception = userSessionsResult.exceptionOrNull() ?: Exception())
        }
        val userSessions = userSessionsResult.getOrThrow()
        showEditSessionDialogRequestListener?.invoke(index, userSessions.sessionInfos.map(SessionData::session))
        return Result.success(Unit)
    }

    fun requestShowSetUserSessionDialog(): Result<Unit> {
        // Always rebuilds so the list reflects the user's current state, then makes that build the
        // cache that edit requests read.
        val userSessionsResult = getUserSessions(false)
        if (userSessionsResult.isFailure) {
            return Result.failure(exception = userSessionsResult.exceptionOrNull() ?: Exception())
        }
        val userSessions = userSessionsResult.getOrThrow()
        userSessionDataCache = userSessions
        selectedIndex = userSessions.selectedSessionIndex
        showSetUserSessionDialogRequestListener?.invoke(
            userSessions.selectedSessionIndex,
            userSessions.sessionInfos.map(SessionData::sessionToDisplay)
        )
        return Result.success(Unit)
    }

    fun setUserSession(session: String?): Result<Unit> {
        // Falls back to getUserData only when no build has cached user data yet.
        val userDataCache = userDataCache ?: getUserData().let { getDataResult ->
            if (getDataResult.isSuccess) {
                getDataResult.getOrThrow()
            } else {
                return Result.failure(getDataResult.exceptionOrNull() ?: Exception())
            }
        }
        val currentUser = userDataCache.currentUser
        val profiles = userDataCache.profiles
        // The range is inclusive, matching the size+1 entries: with 2 profiles, indices 0 to 2
        // pass and 3 fails.
        val valueRangeForIndex = IntRange(0, profiles.size)
        if (selectedIndex in valueRangeForIndex) {
            if (selectedIndex == 0) {
                currentUser.setSession(session)
            } else {
                // Index k maps to profiles[k-1], mirroring how sessionInfos was built.
                profiles[selectedIndex - 1].session = session
            }
            return Result.success(Unit)
        } else {
            val message = "The value of the variable 'selectedIndex' " +
                "must be greater than -1 " +
                "and meet the condition 'selectedIndex >= profiles.size + 1'. 'selectedIndex' == $selectedIndex; profiles.size == ${profiles.size}"
            // The caller also receives the same message as a failure result.
            Assert.fail(message)
            return Result.failure(Exception(message))
        }
    }
}
