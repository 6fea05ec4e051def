/*
 * Posts the onboarding-passed flag to the user API once version data is available, then emits the
 * Boolean that the server returns.
 */
package ru.valvonex.client.appcore.repository

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.screens.repository.Repository
import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.result.RequestResult
import ru.valvonex.mapi.retrofit.params.DefaultParams
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.version.VersionData

class SaveOnboardingPassedRepository @Inject constructor(
    private val mVersionInfoProvider: VersionInfoProvider.Runner
) : Repository<Boolean, Boolean> {
    override fun request(parameter: Boolean): Observable<Boolean> {
        return mVersionInfoProvider
            .fromVersion()
            .flatMap { pair: VersionData -> RxRequests.simplePost(RequesterUser.USER_API.saveOnboardingPassed(parameter, DefaultParams(pair.first)), false) }
            .filter { obj: RequestResult<Boolean> -> obj.notEmpty() }
            .map { obj -> obj.get() }

    }
}
