package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.mapi.`RxUtils$$ExternalSyntheticLambda1`
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository

class SetAgreedGdprUserPropertyUseCase(
    @JvmField val mRunner: VersionInfoProvider.Runner,
    @JvmField val mUserRepository: UserRepository
) : UseCase() {
    override fun buildUseCaseObservable(params: Any?): Observable<*> {
        // The params argument is ignored. Version info is fetched first and the property update is
        // chained onto its result.
        return mRunner.fromVersion()
            .flatMap(`RxUtils$$ExternalSyntheticLambda1`(this, 2))
    }

    /**
     * Carries no data; execute() still expects an instance.
     */
    class Params
}
