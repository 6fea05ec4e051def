/*
 * Loads the providers' errors mapping from the repository and keeps it in lastResult. Later
 * refresh calls then replay the stored Result instead of querying again.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.constants.ResultType
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.rx.PycrementRepository
import ru.valvonex.models.pycrement.GetProvidersErrorsMappingResponse

@Singleton
class ProvidersErrorsMappingController @Inject constructor(
    private val pycrementRepository: PycrementRepository
) {
    @Volatile
    var lastResult: Result? = null

    fun refresh(): Observable<Result> {
        return lastResult?.let {
            Observable.just(it)
        } ?: pycrementRepository.providersErrorsMapping
            .map { result ->
                val transformedModel = Result()
                // A non-success result still becomes a Result with null data and is stored, so
                // every later refresh replays that empty result.
                if (result is SuccessResult<*>) {
                    transformedModel.data = result.get()
                }
                transformedModel
            }
            .doOnNext { lastResult = it }
    }

    class Result {
        var data: GetProvidersErrorsMappingResponse? = null
        var resultType: ResultType? = ResultType.UNKNOWN
    }
}
