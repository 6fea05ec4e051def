/*
 * Profile operations are carried out as Rx network calls to the user API. Most methods first wait
 * on the version provider's observable and flatMap its VersionData, whose first element becomes
 * the app version in the request parameters, so no request is built until the version has been
 * emitted. Typed responses go through IviHttpRequester.getWithRxNoCache, and plain posts go
 * through RxRequests.simplePost. The user controller is shared state: resetPin and
 * WhoIsWatchingFunction, which is handed this instance, both edit the cached current user locally
 * and then save it.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.request.MapiRetrofitArrayRequest
import ru.valvonex.mapi.request.MapiRetrofitPostRequest
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.mapi.retrofit.params.CustomParams
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.mapi.retrofit.params.DefaultParamsWithCustomSession
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapi.retrofit.params.ParamSetter.AppVersionSetter
import ru.valvonex.mapi.retrofit.params.ParamSetter.PartnerIdSetter
import ru.valvonex.mapi.retrofit.params.PartnerParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.kotlinmodels.ChangeProfileAuthData
import ru.valvonex.models.profile.AgeRestriction
import ru.valvonex.models.profile.Profile
import ru.valvonex.models.profile.ProfileSession
import ru.valvonex.models.profile.ProfileType
import ru.valvonex.models.version.VersionData
import ru.valvonex.pivi.PincodePiviRequester
import ru.valvonex.tools.cache.ICacheManager
import ru.valvonex.utils.Assert
import ru.valvonex.utils.DateUtils

/**
 * The collaborators are public properties because WhoIsWatchingFunction reads mUserController
 * through the instance passed to it.
 */
class ProfilesRepositoryImpl(
    val mVersionProvider: VersionInfoProvider.Runner,
    val mUserController: UserController,
    val mPincodePiviRequester: PincodePiviRequester,
    val mDeviceUtils: DeviceIdProvider,
    val mCache: ICacheManager
) : ProfilesRepository {
    /**
     * Passing null as the category id requests every age category. No version lookup is done here,
     * only partner params are attached, and each element is parsed as AgeRestriction.
     */
    override fun getAgeRestrictions() = IviHttpRequester.getWithRxNoCache(
        MapiRetrofitArrayRequest(
            RequesterUser.USER_API.getAgeCategories(
                null,
                PartnerParams()
            ), null, AgeRestriction::class.java
        ),
        true
    )

    /**
     * This is the same request limited to a single category id, still without waiting for the
     * version.
     */
    override fun getAgeRestrictions(ageCategoryId: Int) = IviHttpRequester.getWithRxNoCache(
        MapiRetrofitArrayRequest(
            RequesterUser.USER_API.getAgeCategories(
                ageCategoryId,
                PartnerParams()
            ), null, AgeRestriction::class.java
        ),
        true
    )

    /**
     * The timezone and language are read from the device when the flatMap runs, not when the
     * method is called. A gender of zero or less is sent as null, so the server receives no
     * gender: gender 0 gives null, and gender 2 gives 2.
     */
    override fun createProfile(
        masterSession: String,
        type: ProfileType,
        nick: String,
        firstName: String,
        lastName: String,
        gender: Int,
        birthDay: String,
        pinRequired: Boolean
    ) = mVersionProvider.fromVersion()
        .flatMap { data: VersionData ->
            val appVersion = data.first
            val request = RequesterUser.USER_API.createProfile(
                masterSession,
                type.token,
                DateUtils.getTimezone(),
                Locale.getDefault().language,
                firstName,
                lastName,
                if (gender > 0) gender else null,
                nick,
                birthDay,
                pinRequired,
                CustomParams(
                    AppVersionSetter(appVersion),
                    PartnerIdSetter
                )
            )
            // The request is built inside the flatMap so it carries the version that was just
            // emitted, and the response is parsed as ProfileSession.
            IviHttpRequester.getWithRxNoCache(
                MapiRetrofitPostRequest(
                    request,
                    ProfileSession::class.java
                ), false
            )
        }

    /**
     * The result becomes a Boolean. If the result's value is non-null, that value is used.
     * Otherwise it is true only for a ServerAnswerError whose error is ITEM_DOES_NOT_EXIST, and
     * false for every other outcome.
     */
    override fun deleteAgeRestriction() = mVersionProvider
        .fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                RequesterUser.USER_API.deleteProperty(
                    "age_restriction_id", DefaultParams(data.first)
                ), false
            ).map { result: RequestResult<*> ->
                // A property that no longer exists on the server counts as deleted
                result.get() as Boolean? ?: if (result is ServerAnswerError) result.mErrorContainer.mError == RequestRetrier.MapiError.ITEM_DOES_NOT_EXIST else false
            }
        }

    /**
     * The nick is changed under the session passed in, through DefaultParamsWithCustomSession,
     * rather than the default session.
     */
    override fun editProfileNick(nick: String, session: String) = mVersionProvider.fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                RequesterUser.USER_API.editNick(
                    DateUtils.getTimezone(), Locale.getDefault().language, nick,
                    DefaultParamsWithCustomSession(data.first, session)
                ), true
            )
        }

    /**
     * The device id observable must also emit before the request is made, so the version and the
     * device id are chained one after the other. The response is parsed as ChangeProfileAuthData,
     * and the return type is left as Observable<*>.
     */
    override fun emailBeginConfirmation(email: String): Observable<*> = mVersionProvider.fromVersion()
        .flatMap { versionData: VersionData ->
            mDeviceUtils.deviceId
                .flatMap { deviceId: String ->
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                            RequesterUser.USER_API.emailBeginConfirmation(email, deviceId, MasterParams(versionData.first)),
                            ChangeProfileAuthData::class.java
                        ),
                        true
                    )
                }
        }

    /**
     * The confirmation code is posted under master params built from the emitted version.
     */
    override fun emailConfirmation(code: String) = mVersionProvider.fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                RequesterUser.USER_API.emailConfirmation(
                    code, MasterParams(data.first)
                ), true
            )
        }

    /**
     * The profiles of the given master session come back as a list parsed into Profile, with the
     * app version and partner id added as custom params.
     */
    override fun getProfiles(masterSession: String) = mVersionProvider.fromVersion()
        .flatMap { data: VersionData ->
            IviHttpRequester.getWithRxNoCache(
                MapiRetrofitArrayRequest(
                    RequesterUser.USER_API.getProfiles(
                        masterSession,
                        CustomParams(AppVersionSetter(data.first), PartnerIdSetter)
                    ), null, Profile::class.java
                ),
                true
            )
        }
    /**
     * This mirrors emailBeginConfirmation: it chains the version and then the device id, and
     * parses the result as ChangeProfileAuthData.
     */
    override fun phoneBeginConfirmation(phone: String) = mVersionProvider.fromVersion()
        .flatMap { versionData: VersionData ->
            mDeviceUtils.deviceId
                .flatMap { deviceId: String ->
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                            RequesterUser.USER_API.phoneBeginConfirmation(phone, deviceId, MasterParams(versionData.first)),
                            ChangeProfileAuthData::class.java
                        ),
                        true
                    )
                }
        }

    /**
     * The phone code is posted under master params, in the same way as emailConfirmation.
     */
    override fun phoneConfirmation(code: String) = mVersionProvider.fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                RequesterUser.USER_API.phoneConfirmation(
                    code, MasterParams(data.first)
                ), true
            )
        }

    /**
     * WhoIsWatchingFunction.apply is declared to return Any, so its result is cast to the typed
     * observable, and the unchecked cast is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setWhoIsWatching(needToAdd: Boolean): Observable<RequestResult<Boolean>> =
        mVersionProvider.fromVersion().flatMap { data ->
            WhoIsWatchingFunction(this, needToAdd).apply(data) as Observable<RequestResult<Boolean>>
        }

    /**
     * The uid check runs at call time, before anything subscribes. let ignores its result and only
     * puts it ahead of building the chain.
     */
    override fun profileDelete(profileUid: Long, masterSession: String) = Assert.assertTrue("profile uid must be >0", profileUid > 0)
        .let {
            mVersionProvider
                .fromVersion()
                .flatMap { data: VersionData ->
                    RequesterUser.profileDelete(data.first, profileUid, masterSession)
                }
        }

    /**
     * This is guarded by the same call-time uid check as profileDelete. The login response is
     * parsed as ProfileSession.
     */
    override fun profileLogin(profileUid: Long, masterSession: String) = Assert.assertTrue("profile uid must be >0", profileUid > 0)
        .let {
            mVersionProvider
                .fromVersion()
                .flatMap { data: VersionData ->
                    IviHttpRequester.getWithRxNoCache(
                        MapiRetrofitPostRequest(
                            RequesterUser.USER_API.loginProfile(
                                masterSession,
                                profileUid,
                                CustomParams(AppVersionSetter(data.first), PartnerIdSetter)
                            ),
                            ProfileSession::class.java
                        ), false
                    )
                }
        }

    /**
     * run only scopes the version observable so that flatMap can be called on it directly.
     */
    override fun resetPin() = mVersionProvider
        .fromVersion()
        .run {
            flatMap { data: VersionData ->
                val user = mUserController.currentUser
                // The profile is looked up by the user's master_uid, so it is that profile's pin
                // that gets sent.
                val profileId = mUserController.currentUser.master_uid
                // If no profile matches the id, the pin is null and is passed to resetPin as null.
                val pin = user.getProfileById(profileId)?.pin

                // The doOnNext side effect leaves every result unchanged downstream, and local
                // state is cleared only on a SuccessResult.
                mPincodePiviRequester.resetPin(data.first, pin).doOnNext { result ->
                    if (result is SuccessResult<*>) {
                        // The current user is read again when the result arrives, not taken from
                        // the one read before the request.
                        val currentUser = mUserController.currentUser
                        currentUser.pin = ""
                        val profile = currentUser.getProfileById(mUserController.currentUser.master_uid)

                        // The pin is cleared on both the user and the matching profile, and the
                        // profile step is skipped when no profile has the master id.
                        if (profile != null) {
                            profile.pin = ""
                        }

                        // This persists the cleared pins through the controller.
                        mUserController.saveUserIfNeed(currentUser)
                    }
                }
            }
        }

    /**
     * An empty session selects DefaultParams, and any other value is sent as a custom session. For
     * example, "" uses DefaultParams, while a non-empty token uses DefaultParamsWithCustomSession
     * with that token.
     */
    override fun saveDateOfBirth(
        yearsOld: Int,
        monthOfBirth: Int,
        ageRestrictionId: Int,
        session: String
    ) = mVersionProvider
        .fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                if (session.isEmpty())
                    RequesterUser.USER_API.saveDateOfBirth(
                        yearsOld, monthOfBirth, ageRestrictionId, DefaultParams(data.first)
                    )
                else
                    RequesterUser.USER_API.saveDateOfBirth(
                        yearsOld, monthOfBirth, ageRestrictionId, DefaultParamsWithCustomSession(
                            data.first, session
                        )
                    ), false
            )
        }

    /**
     * The age restriction uses the same empty-session rule as saveDateOfBirth to choose between
     * default and custom session params.
     */
    override fun sendAgeRestriction(ageRestrictionId: Int, session: String) = mVersionProvider
        .fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                if (session.isEmpty())
                    RequesterUser.USER_API.sendAgeRestriction(ageRestrictionId, DefaultParams(data.first))
                else
                    RequesterUser.USER_API.sendAgeRestriction(ageRestrictionId, DefaultParamsWithCustomSession(data.first, session)), false
            )
        }

    /**
     * Unlike its neighbours, this method always uses the given session and never falls back to
     * DefaultParams.
     */
    override fun setPinRequired(session: String, isPinRequired: Boolean) = mVersionProvider
        .fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                RequesterUser.USER_API.setPinRequired(
                    DateUtils.getTimezone(),
                    Locale.getDefault().language,
                    isPinRequired,
                    DefaultParamsWithCustomSession(data.first, session)
                ),
                true
            )
        }

    /**
     * The avatar request uses the same empty-session choice, and both branches send the device
     * timezone and language.
     */
    override fun setProfileAvatar(avatarId: Int, session: String) = mVersionProvider
        .fromVersion()
        .flatMap { data: VersionData ->
            RxRequests.simplePost(
                if (session.isEmpty())
                    RequesterUser.USER_API.setProfileAvatar(
                        DateUtils.getTimezone(),
                        Locale.getDefault().language,
                        avatarId,
                        DefaultParams(data.first)
                    )
                else
                    RequesterUser.USER_API.setProfileAvatar(
                    DateUtils.getTimezone(),
                    Locale.getDefault().language,
                    avatarId,
                    DefaultParamsWithCustomSession(data.first, session)),
                true
            )
        }
}
