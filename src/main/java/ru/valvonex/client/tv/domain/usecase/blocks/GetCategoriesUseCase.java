/*
 * Fetches the genres for one category id from the categories repository and emits them as a list.
 * The repository result is cast to Observable<Genre[]> so that Arrays.asList can wrap each emitted
 * array. Params made through its only constructor always ask for unsorted results, because
 * needToSort is fixed to false.
 */
package ru.valvonex.client.tv.domain.usecase.blocks;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;

import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.base.UseCase;
import ru.valvonex.models.content.Genre;
import ru.valvonex.modelrepository.rx.CategoriesRepository;

public final class GetCategoriesUseCase extends UseCase {
    private final CategoriesRepository mCategoriesRepository;

    GetCategoriesUseCase(PostExecutionThread postExecutionThread, CategoriesRepository categoriesRepository) {
        super(postExecutionThread);
        mCategoriesRepository = categoriesRepository;
    }

    @Override
    public final Observable buildUseCaseObservable(Object o) {
        // There is no assertion here; a null params fails with NullPointerException when its
        // fields are read below.
        Params params = (Params) o;
        return ((Observable<Genre[]>) mCategoriesRepository.getGenres(params.categoryId, params.needToSort))
                .map(Arrays::asList);
    }

    public final static class Params {
        final int categoryId;
        final boolean needToSort;

        public Params(int categoryId) {
            this.categoryId = categoryId;
            this.needToSort = false;
        }
    }

}
