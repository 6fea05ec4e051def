/*
 * Loads the dynamic filter set for a catalog filter once the runner emits version info, either for
 * the whole catalog or for one collection. When paywall is on and the filter's paid types include
 * AVOD, the paid types are widened to AVOD plus SVOD before the request. Each result is then
 * stamped with the paywall flag and the current subscription state.
 */
package ru.valvonex.client.tv.domain.usecase.catalog

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.models.content.Filter
import ru.valvonex.models.filter.DynamicFilter

class GetDynamicFiltersUseCase @Inject constructor(
    private val mRunner: VersionInfoProvider.Runner,
    private val mUserRepository: UserRepository,
    private val mSubscriptionController: SubscriptionController
) : UseCase<DynamicFilter, GetDynamicFiltersUseCase.Params>() {
    class Params(
        val filter: Filter,
        val collectionId: Int
    ) {
        companion object
    }

    override fun buildUseCaseObservable(params: Params?): Observable<DynamicFilter> {
        return mRunner.fromVersion().flatMap { versionInfo ->
            if (versionInfo.second.paywall && ContentPaidType.hasAvod(params!!.filter.paid_types)) {
                // This reassigns paid_types on the caller's own Filter object, so the widened
                // array stays on that filter after the call. A filter for which hasAvod is true
                // always ends with exactly AVOD and SVOD.
                params.filter.paid_types = arrayOf(
                    ContentPaidType.AVOD,
                    ContentPaidType.SVOD
                )
            }
            // -1 means the filters are not bound to a collection
            val observable =
                if (params!!.collectionId == -1)
                    mUserRepository.getDynamicFilters(versionInfo.first, params.filter)
                else
                    mUserRepository.getDynamicFiltersCollection(
                        versionInfo.first, params.filter, params.collectionId
                    )
            observable.map { dynamicFilter ->
                dynamicFilter.isPaywall = versionInfo.second.paywall
                // This is read as each filter is emitted, not when the use case is built, so every
                // emission carries the subscription state of that moment.
                dynamicFilter.hasAnyActiveSubscription = mSubscriptionController.hasAnyActiveSubscription()
                dynamicFilter
            }
        }
    }
}
