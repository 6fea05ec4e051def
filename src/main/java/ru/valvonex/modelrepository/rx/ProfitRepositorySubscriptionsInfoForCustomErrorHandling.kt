/*
 * Runs the subscriptions request inside an Rx operator. apply casts its input to VersionData, so
 * any other type throws ClassCastException, and it skips the server-error step that
 * getSubscriptionsInfo adds.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function
import ru.valvonex.models.version.VersionData

internal class ProfitRepositorySubscriptionsInfoForCustomErrorHandling<T, R> internal constructor(private val repository: ProfitRepository) :
    Function<T, R> {

    override fun apply(versionData: T): R =
        repository.profitRequester
            .getSubscriptionsInfo((versionData as VersionData).appVersion) as R
}
