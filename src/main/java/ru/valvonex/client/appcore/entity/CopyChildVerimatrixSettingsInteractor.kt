package ru.valvonex.client.appcore.entity

import javax.inject.Inject
import javax.inject.Singleton

import ru.valvonex.auth.UserController
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.ContentRepository
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.ProfilesRepository
import ru.valvonex.modelrepository.rx.UserRepository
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
}
