package ru.valvonex.client.screensimpl.main.interactor

import io.reactivex.rxjava3.core.Observable
import ru.valvonex.client.screensimpl.main.repository.CategoryInfoRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.CategoryInfo

class CategoryInfoInteractor(private val mVersionInfoProvider: VersionInfoProvider.Runner, private val mCategoryInfoRepository: CategoryInfoRepository) {

    class Parameters(var catalogPageId: Int)

    /**
     * Each emitted version starts its own request, with no limit on how many run at once. Failed
     * results are dropped, so a failure emits nothing instead of an error. A null version number
     * throws. The version stream, the repository and PagesInteractor all use RxJava 3.
     */
    fun doBusinessLogic(parameters: Parameters): Observable<CategoryInfo> = mVersionInfoProvider.fromVersion()
        .map { versionPair ->
            CategoryInfoRepository.Parameters(
                    versionPair.first!!.toInt(),
                    // catalog page id -> category id requested from the repository
                    when (parameters.catalogPageId) {
                        2 -> 14
                        3 -> 15
                        else -> 17
                    }
            )
        }
        .flatMap({ CategoryInfoRepository.request(it) }, Int.MAX_VALUE)
        .filter { it is SuccessResult<*> }
        .map { it.get() as CategoryInfo }
}
