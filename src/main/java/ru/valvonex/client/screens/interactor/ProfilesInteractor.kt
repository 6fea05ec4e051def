/*
 * Builds UI state for the profile picker and account-switching screens from the current user and
 * from server responses. doBusinessLogic emits the profile list, first asking auth to refresh
 * profiles when requested. getProfilesListState pads the user's profiles to five tiles and
 * combines them with flags from the version info. Each account method waits for fromVersion, then
 * passes its first element and the sorted account list to the GodFather requester and maps the
 * response. getUserAccountState also writes sessions back into the accounts controller and its
 * preferences, so it has side effects beyond building state.
 */
package ru.valvonex.client.screens.interactor

import ru.valvonex.client.R
import androidx.compose.runtime.internal.StabilityInferred

import io.reactivex.rxjava3.core.Observable

import java.util.LinkedHashSet

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asFlow

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.appcore.entity.UserAccountsController
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.client.appcore.entity.Auth
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountInfoState
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.state.UserAccountState
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.client.screens.state.ProfileState
import ru.valvonex.client.utils.UserUtils
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUser
import ru.valvonex.models.kotlinmodels.godfather.GodFatherUserInfoResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.tools.StringResourceWrapper
import ru.valvonex.uikit.avatar.UiKitAvatarPillar
import ru.valvonex.uikit.avatar.UiKitAvatarUprightBlock
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils

/**
 * Two UserController instances are injected. The profile-list code reads userController, while
 * getUserAccountState reads mUserController for currentUserId.
 */
@StabilityInferred(parameters = 0)
class ProfilesInteractor @Inject constructor(
    val userController: UserController,
    val resourceWrapper: StringResourceWrapper,
    val versionInfoProviderRunner: VersionInfoProvider.Runner,
    val appBuildConfiguration: AppBuildConfiguration,
    val auth: Auth,
    val mGodFatherPiviRequester: GodFatherPiviRequester,
    val mUserAccountsController: UserAccountsController,
    val mUserController: UserController,
    val mTimeProvider: TimeProvider,
    val mSubscriptionController: SubscriptionController,
): Interactor<ProfileListState, ProfilesInteractor.Parameters> {

    /**
     * updateFromServer defaults to false, so a default Parameters builds the list only from local
     * user state and makes no auth refresh.
     */
    class Parameters(
        val updateFromServer: Boolean = false
    )

    /**
     * The refresh branch is taken only when updateFromServer is true and isCurrentUserIvi holds.
     * startWith emits a list built from the current profiles right away. Each auth emission then
     * rebuilds the list from the updated currentUser. The startWith argument is built eagerly when
     * this method runs, so its profile tiles reflect the state at call time, not at subscription.
     */
    override fun doBusinessLogic(params: Parameters): Observable<ProfileListState> {
        return if (params.updateFromServer && userController.isCurrentUserIvi) {
            (auth.updateProfilesWithoutNoConnectionPopup(userController.currentUser) as Observable<Any>)
                .flatMap { getProfilesListState() }
                .startWith(getProfilesListState())
        } else {
            getProfilesListState()
        }
    }


    /**
     * Results other than SuccessResult are dropped by the filter, so a failed request produces no
     * emission rather than an error state. The device limit is read from the subscription
     * controller at mapping time, not at subscription.
     */
    fun getAccountInfo(): Observable<UserAccountInfoState> {
        return versionInfoProviderRunner
            .fromVersion()
            .flatMap { data ->
                mGodFatherPiviRequester.userInfo(data.first)
            }
            .filter { it is SuccessResult<*> }
            .map {
                val data = it.get() as GodFatherUserInfoResponse?
                val deviceLimit = mSubscriptionController.getDeviceLimit()
                UserAccountInfoState().apply {
                    canBeDonor = data?.can_be_donor
                    numOfFreeSlots = data?.num_of_free_slots
                    // Only invitations whose transfer_uid is null or 0 are kept. Any invitation
                    // with a non-zero transfer_uid is excluded from the state.
                    activeInvitations = data
                        ?.active_invitations
                        ?.filter { it.transfer_uid == null || it.transfer_uid == 0L }
                        ?.toTypedArray()
                    acceptors = data?.acceptors
                    shareAction = data?.share_action
                    this.deviceLimit = deviceLimit
                }
            }
    }

    /**
     * Sends the same validate request as the other account methods, but drops any result that is
     * not a SuccessResult before building the state.
     */
    fun getAccountsInfo(): Observable<UserAccountState> {
        return versionInfoProviderRunner
            .fromVersion()
            .flatMap { data ->
                mGodFatherPiviRequester.validate(
                    data.first,
                    mUserAccountsController.getSortedList()
                )
            }
            .filter { it is SuccessResult<*> }
            .map {
                val data = it.get() as GodFatherValidateResponse?
                getUserAccountState(data)
            }
    }

    /**
     * No success filter is applied here, so every result from validate is passed to get().
     */
    fun getAccountsInfoForSharingWhoIsAccepting(): Flow<Array<GodFatherUser>> {
        return versionInfoProviderRunner
            .fromVersion()
            .flatMap { data ->
                mGodFatherPiviRequester.validate(
                    data.first,
                    mUserAccountsController.getSortedList()
                )
            }
            .asFlow()
            .map {
                val data = it.get() as GodFatherValidateResponse?
                val other = data?.other?.mapNotNull { user ->
                    if (user.profile?.kind.isNullOrEmpty()) return@mapNotNull null
                    return@mapNotNull GodFatherUser().apply {
                        profile = user.profile
                        is_donor = false
                        session = user.session
                    }
                }?.toTypedArray() ?: emptyArray<GodFatherUser>()
                val master = data?.last_active_user?.master
                val masterNotDonor = if (master?.is_donor != true) {
                    master
                } else {
                    null
                }
                val masterDonor = if (master?.is_donor == true) {
                    master
                } else {
                    null
                }
                // The array is ordered as: non-donor master first, then the other users, then a
                // donor master last. Example: a master with is_donor true plus two kept users
                // gives [user1, user2, master]. A null master adds nothing at either end.
                listOf(
                    masterNotDonor,
                    *other,
                    masterDonor
                ).filterNotNull().toTypedArray()
            }
    }

    /**
     * Returns the raw validate result with no filtering or mapping. The caller must handle
     * non-success results itself.
     */
    fun getAccountsInfoForSvpk(): Observable<RequestResult<GodFatherValidateResponse>> {
        return versionInfoProviderRunner
            .fromVersion()
            .flatMap { data ->
                mGodFatherPiviRequester
                    .validate(data.first, mUserAccountsController.getSortedList())
            }
    }

    /**
     * Same as getAccountsInfo but without the SuccessResult filter, so every result reaches get()
     * and getUserAccountState.
     */
    fun getAccountsInfoWithoutFilter(): Observable<UserAccountState> {
        return versionInfoProviderRunner
            .fromVersion()
            .flatMap { data ->
                mGodFatherPiviRequester.validate(
                    data.first,
                    mUserAccountsController.getSortedList()
                )
            }
            .map {
                val data = it.get() as GodFatherValidateResponse?
                getUserAccountState(data)
            }
    }

    /**
     * A profileId of -1 marks a tile that is not a real profile. getProfilesListState relies on
     * this to exclude such tiles from its child and adult arrays.
     */
    fun getAddProfileState(): ProfileState {
        return ProfileState(
            profileId = -1L,
            pillarType = UiKitAvatarPillar.Type.ADD_MORE,
            uprightType = UiKitAvatarUprightBlock.Type.ADD_MORE,
            title = resourceWrapper.getString(R.string.profile_add)
        )
    }

    /**
     * Always yields five tiles. Example with 2 profiles and no child: tiles 0–1 are profiles, 2 is
     * the kids tile, 3 is add (3 < 5), 4 is a stub. With a child, tile 2 is add and tiles 3–4 are
     * stubs. With 4 profiles and no child, tile 4 is the kids tile and there is no add tile.
     * Profiles beyond the fifth are not shown.
     */
    fun getProfilesListState(): Observable<ProfileListState> {
        val profiles = userController.currentUser?.mProfiles
        val activeProfile = userController.currentUser?.activeProfile
        Assert.assertNotNull(profiles)
        Assert.assertNotNull(activeProfile)
        // The asserts do not stop execution here. If either value is null, the method falls
        // through and emits an empty ProfileListState.
        if (profiles != null && activeProfile != null) {
            // This is -1 when the active profile id matches none of the profiles.
            val activeProfileIdx = profiles.indexOfFirst { it.id == activeProfile.id }
            val hasChildProfile = profiles.any { it?.isChild ?: false }
            // True only for three or fewer profiles. It affects only the tile right after the kids
            // tile.
            val hasAvailabilityToCreateProfile = (profiles.size + 1) < 5
            val profileStates = (0 until 5).map {
                when {
                    it < profiles.size -> {
                        val profile = profiles[it]
                        var age = profile.properties?.year_of_birth ?: -1
                        val birthMonth = profile.properties?.month_of_birth ?: -1
                        // Age stays -1 when no birth year is set. Example: birth year Y, server
                        // year Y+10, birth month 7, getCurrentMonth()+1 equal to 5 gives 7 > 5, so
                        // the age is 9.
                        if (age != -1) {
                            // one year less while the birthday month is still ahead
                            val currentYear = mTimeProvider.getServerYear()
                            age = (currentYear - age) - (if (birthMonth > DateUtils.getCurrentMonth() + 1) 1 else 0)
                        }
                        ProfileState(
                            profileId = profile.id,
                            pillarType = UiKitAvatarPillar.Type.AVATAR,
                            uprightType = UiKitAvatarUprightBlock.Type.AVATAR,
                            title = UserUtils.getProfileName(
                                profile,
                                resourceWrapper
                            ),
                            isChosen = activeProfile.id == profiles[it]?.id,
                            isMaster = profiles[it].isMaster,
                            isChild = profiles[it]?.kind == ProfileType.CHILD,
                            isEnabled = true,
                            avatar = profiles[it]?.avatar_info,
                            isPinCodeEnabled = profiles[it]?.pin_required ?: false,
                            age = age,
                            inTransfer = profiles[it].in_transfer
                        )
                    }
                    // The tile right after the last profile is the kids tile when no profile is a
                    // child. Otherwise it becomes the add tile.
                    it == profiles.size -> {
                        if (!hasChildProfile) {
                            ProfileState(
                                profileId = -1L,
                                pillarType = UiKitAvatarPillar.Type.AVATAR,
                                uprightType = UiKitAvatarUprightBlock.Type.AVATAR,
                                title = resourceWrapper.getString(R.string.profile_kids),
                                imgResourceId = R.drawable.breatheofthedreamarise
                            )
                        } else {
                            getAddProfileState()
                        }
                    }
                    it == profiles.size + 1 -> {
                        if (!hasChildProfile && hasAvailabilityToCreateProfile) {
                            getAddProfileState()
                        } else {
                            ProfileState(
                                profileId = -1L,
                                pillarType = UiKitAvatarPillar.Type.STUB,
                                uprightType = UiKitAvatarUprightBlock.Type.STUB,
                                isEnabled = false
                            )
                        }
                    }
                    else -> {
                        ProfileState(
                            profileId = -1L,
                            pillarType = UiKitAvatarPillar.Type.STUB,
                            uprightType = UiKitAvatarUprightBlock.Type.STUB,
                            isEnabled = false
                        )
                    }
                }
            }
            // Tiles are computed before this call, but the flags wait for fromVersion. The button
            // flag requires profile_watching_disabled to be exactly false (null counts as not
            // showing) and isCurrentUserIvi. The same flag fills both of the first two constructor
            // arguments.
            return versionInfoProviderRunner.fromVersion().map {
                val needShowManageProfileButton = (it.second.parameters?.profile_watching_disabled == false
                        && userController.isCurrentUserIvi)

                ProfileListState(
                    needShowManageProfileButton,
                    needShowManageProfileButton,
                    activeProfileIdx,
                    profileStates.toTypedArray(),
                    profileStates.filter { it.profileId != -1L && it.isChild }.toTypedArray(),
                    profileStates.filter { it.profileId != -1L && !it.isChild }.toTypedArray(),
                )
            }
        }
        return Observable.just(ProfileListState())
    }


    /**
     * Builds the list in this order: master, then last_active_user profiles wrapped as users, then
     * other. If the data or master is null, it returns a default state and leaves the accounts
     * controller untouched.
     */
    fun getUserAccountState(data: GodFatherValidateResponse?): UserAccountState {
        return UserAccountState().apply {
            val master = data?.last_active_user?.master
            if (data != null && master != null) {
                val sessions = LinkedHashSet<String>()
                mainAction = data.main_action
                accountList = arrayOf(master)
                accountList = accountList?.plus(
                    data.last_active_user?.profiles
                        ?.sortedBy { !it.kind.isNullOrEmpty() }?.map {
                            GodFatherUser().apply {
                                profile = it
                            }
                        }?.toTypedArray() ?: emptyArray()
                )
                val other = data.other
                if (other != null) {
                    accountList = accountList?.plus(other)
                    // Sessions come only from other, not from the master or the wrapped profiles.
                    // The LinkedHashSet drops duplicates and keeps first-seen order.
                    other.forEach {
                        it.session?.let { session -> sessions.add(session) }
                    }
                }
                // Replaces the stored accounts with this set and persists it under the preference
                // key. Later calls to getSortedList may see the new set.
                mUserAccountsController.accounts = sessions
                mUserAccountsController.preferencesManager.put(
                    "pref_user_accounts",
                    mUserAccountsController.accounts
                )
                // The crown is shown only when the master's is_donor is explicitly true.
                needShowCrown = data.last_active_user?.master?.is_donor == true

                currentUid = mUserController.currentUserId
            }
        }
    }

    fun selectProfile(profileId: Long): Flow<Boolean> {
        // Emits true only for a SuccessResult. Any other result maps to false.
        return auth.chooseProfile(profileId).asFlow().map { it is SuccessResult<*> }
    }

    fun updateProfiles(): Observable<Boolean> {
        // currentUser is read once at call time. Each emission from the auth update maps to true
        // only for a SuccessResult.
        val currentUser = userController.currentUser
        return (auth.updateProfilesWithoutNoConnectionPopup(currentUser) as Observable<Any>)
            .map { it is SuccessResult<*> }
    }
}
