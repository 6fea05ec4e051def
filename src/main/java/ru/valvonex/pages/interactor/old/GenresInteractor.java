/*
 * Loads the genres of one category and keeps them as the interactor's content. doBusinessLogic
 * asks CategoriesRepository for the category's genres and removes those that Genre.isEro flags
 * unless the build configuration allows adult genres. It then stamps each remaining genre with the
 * requested category id, stores the array with putResult and emits the stored content.
 */
package ru.valvonex.pages.interactor.old;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.models.content.Genre;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;

@BasePresenterScope
public final class GenresInteractor extends ContentInteractor<Genre, GenresInteractor.Parameters> {

    private final CategoriesRepository mCategoriesRepository;
    private final AppBuildConfiguration mAppBuildConfiguration;

    @Inject
    public GenresInteractor(CategoriesRepository categoriesRepository,
                            AppBuildConfiguration appBuildConfiguration) {
        mCategoriesRepository = categoriesRepository;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    @Override
    public Observable<Genre[]> doBusinessLogic(Parameters parameters) {
        return ((Observable<Genre[]>) mCategoriesRepository.getGenres(parameters.categoryId, false))
                .map(this::filterGenresIfNeeded)
                .map(genres -> {
                    final int categoryId = parameters.categoryId;
                    for (final Genre genre : genres) {
                        // Writes into the genre objects themselves, so the requested id overrides
                        // any category_id the repository set.
                        genre.category_id = categoryId;
                    }
                    return genres;
                })
                .doOnNext(this::putResult)
                .map(__ -> toArrayNotNull(Genre.class));
    }

    private Genre[] filterGenresIfNeeded(Genre[] genres) {
        // The filter keeps only genres whose id Genre.isEro rejects; when adult genres are
        // allowed, the array passes through untouched.
        return mAppBuildConfiguration.isShowAdultGenres() ? genres : ArrayUtils.filterNonNull(Genre.class, genres, (Checker<Genre>) genre -> !Genre.isEro(genre.id));
    }

    public static class Parameters {
        public int categoryId;

        public Parameters(int categoryId) {
            this.categoryId = categoryId;
        }
    }
}
