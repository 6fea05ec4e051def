package ru.valvonex.client.tv.domain.usecase.user

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository

class SetAgreedGdprUserPropertyUseCase(
    @JvmField val mRunner: VersionInfoProvider.Runner,
    @JvmField val mUserRepository: UserRepository
) : UseCase<Boolean, SetAgreedGdprUserPropertyUseCase.Params>() {
    @Suppress("UNCHECKED_CAST")
    override fun buildUseCaseObservable(params: Params?): Observable<Boolean> {
        // The params argument is ignored. Version info is fetched first and the property update
        // (which emits whether it was set) is chained onto its result.
        return mRunner.fromVersion()
            .flatMap { versionData -> mUserRepository.setAgreedGdprUserProperty(versionData.first) as Observable<Boolean> }
    }

    /**
     * Carries no data; execute() still expects an instance.
     */
    class Params
}
