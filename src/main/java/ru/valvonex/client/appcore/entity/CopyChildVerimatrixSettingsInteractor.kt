package ru.valvonex.client.appcore.entity

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.auth.UserController
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser
import ru.valvonex.tools.PreferencesManager

/**
 * Singleton holding the repositories and services that the copy step functions reach through this
 * instance, so every step shares the same dependencies.
 */
@Singleton
class CopyChildVerimatrixSettingsInteractor @Inject constructor(
    @JvmField val mVersionProvider: VersionInfoProvider.Runner,
    @JvmField val mLoginRepository: LoginRepository,
    @JvmField val mProfilesRepository: ProfilesRepository,
    @JvmField val mContentRepository: ContentRepository,
    @JvmField val mUserRepository: UserRepository,
    @JvmField val mUserController: UserController,
    @JvmField val mPreferencesManager: PreferencesManager,
) {
    /**
     * The device (verimatrix) user's collection preferences, read while it is still the current
     * user, so that a child profile's collections can be copied after the merge.
     */
    fun loadVerimatrixCollectionUserPreferences(): Observable<Any> =
        mVersionProvider.fromVersion().flatMap { VersionDataCollectionPreferencesFunction(this).apply(it) as Observable<Any> }

    /**
     * After the server merged the device user into the real one, the real user's settings take
     * the device user's values where they have none yet (-1 or null means none).
     */
    fun mergeVerimatrixSettings(realUser: User, oldUser: VerimatrixUser) {
        val from = oldUser.properties ?: return
        val to = realUser.properties ?: return
        if (to.age_restriction_id == -1) to.age_restriction_id = from.age_restriction_id
        if (to.year_of_birth == -1) to.year_of_birth = from.year_of_birth
        if (to.month_of_birth == -1) to.month_of_birth = from.month_of_birth
        if (to.onboarding_passed == null) to.onboarding_passed = from.onboarding_passed
    }
}
