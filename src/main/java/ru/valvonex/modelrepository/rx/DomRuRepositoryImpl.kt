package ru.valvonex.modelrepository.rx

import javax.inject.Inject
import ru.valvonex.auth.UserController
import ru.valvonex.modelrepository.VersionInfoProvider

/**
 * Properties are public so AgreementUserInfoFunction can use the controller and repository.
 */
class DomRuRepositoryImpl @Inject constructor(
        val mVersionProvider: VersionInfoProvider.Runner,
        val mUserController: UserController,
        val mLoginRepository: LoginRepository
) : DomRuRepository
