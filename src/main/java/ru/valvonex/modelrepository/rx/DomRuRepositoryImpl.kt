package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.core.Observable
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
) : DomRuRepository {

    @Suppress("UNCHECKED_CAST")
    override fun setAgreementUserProperty(isChecked: Boolean): Observable<Boolean> =
        mVersionProvider.fromVersion()
            .flatMap { data -> AgreementRequestFunction(isChecked).apply(data) as Observable<Boolean> }
            .flatMap(AgreementUserInfoFunction(this))
}
