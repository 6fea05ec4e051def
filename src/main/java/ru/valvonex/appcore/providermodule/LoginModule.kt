/*
 * Dagger module that builds the LoginRepository from injected version, device id, user and request
 * dependencies. The provider has no scope annotation, so Dagger creates a new LoginRepositoryImpl
 * each time a LoginRepository is requested.
 */
package ru.valvonex.appcore.providermodule

import dagger.Module
import dagger.Provides
import ru.valvonex.auth.UserController
import ru.valvonex.client.appcore.entity.DeviceIdProvider
import ru.valvonex.mapi.requester.RequesterAuth
import ru.valvonex.mapi.requester.RequesterAuthVerimatrix
import ru.valvonex.mapi.requester.RequesterExternalAuth
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.LoginRepository
import ru.valvonex.modelrepository.rx.LoginRepositoryImpl
import ru.valvonex.pivi.AuthPiviRequester
import ru.valvonex.pivi.RabbiRequester
import ru.valvonex.preference.PreferencesManager

@Module
class LoginModule {

    /**
     * The provider accepts the full set of login-related requesters and preferences as parameters,
     * so Dagger must be able to supply every one of them for this binding to resolve.
     */
    @Provides
    fun provideLoginRepositoryImpl(
        versionProvider: VersionInfoProvider.Runner,
        deviceIdProvider: DeviceIdProvider,
        userController: UserController,
        authPiviRequester: AuthPiviRequester,
        rabbiRequester: RabbiRequester,
        preferencesManager: PreferencesManager,
        requesterAuthVerimatrix: RequesterAuthVerimatrix,
        requesterUser: RequesterUser,
        requesterAuth: RequesterAuth,
        requesterExternalAuth: RequesterExternalAuth,
    ): LoginRepository {
        // Arguments are passed by position, so their order must follow the LoginRepositoryImpl
        // constructor parameters.
        return LoginRepositoryImpl(
            versionProvider,
            deviceIdProvider,
            userController,
            authPiviRequester,
            rabbiRequester,
        )
    }
}
