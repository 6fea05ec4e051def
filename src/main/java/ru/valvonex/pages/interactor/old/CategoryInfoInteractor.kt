/*
 * Fetches category info for a catalog page. It maps the page id to a category number, requests it
 * with the current app version, and emits only the values of successful results, so a failed
 * request yields no item rather than an error value.
 */
package ru.valvonex.pages.interactor.old

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.appcore.interactor.Interactor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.models.content.CategoryInfo
import ru.valvonex.pages.repository.old.CategoryInfoRepository

@BasePresenterScope
class CategoryInfoInteractor @Inject constructor(private val mVersionInfoProvider: VersionInfoProvider.Runner,
                                                 private val mCategoryInfoRepository: CategoryInfoRepository) : Interactor<CategoryInfo?, CategoryInfoInteractor.Parameters> {
    override fun doBusinessLogic(parameters: Parameters): Observable<CategoryInfo?> {
        return mVersionInfoProvider.fromVersion().map { integerStringPair ->
            val catalogPageId: Int = parameters.catalogPageId
            // Page 2 maps to 14, page 3 to 15, and every other page id, including 0 or 1, to 17.
            val category = if (catalogPageId == 2) 14 else if (catalogPageId == 3) 15 else 17
            CategoryInfoRepository.Parameters(integerStringPair.first, category)
        }.flatMap { parameters2 -> mCategoryInfoRepository.request(parameters2) }
            .filter { genresResultRequestResult -> genresResultRequestResult is SuccessResult<*> }
            .map { t -> t.get() }
    }

    /**
     * Mutable holder of the catalog page id read by doBusinessLogic.
     */
    class Parameters(var catalogPageId: Int)
}
