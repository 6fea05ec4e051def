/*
 * Loads the genres for a category from the categories repository, sorted when asked, and emits
 * each result array as a list.
 */
package ru.valvonex.client.tv.domain.usecase.pages

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.rx.CategoriesRepository
import ru.valvonex.models.content.Genre

class GetCategoriesUseCase @Inject constructor(private val mCategoriesRepository: CategoriesRepository) : UseCase<List<Genre?>, GetCategoriesUseCase.Params>() {
    class Params(val categoryId: Int, val isNeedSort: Boolean)

    override fun buildUseCaseObservable(params: Params?): Observable<List<Genre?>> {
        params!!
        /**
         * The repository stream is treated as untyped and each emission is cast to an array of
         * nullable genres; an emission of any other type fails the stream with ClassCastException.
         */
        return (mCategoriesRepository.getGenres(params.categoryId, params.isNeedSort) as Observable<*>)
                .map { collection -> (collection as Array<Genre?>).toList() }
    }
}
