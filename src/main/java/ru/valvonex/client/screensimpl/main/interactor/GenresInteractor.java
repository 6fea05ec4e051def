/*
 * Loads the genres of one category from CategoriesRepository and stamps each genre with that
 * category id. It stores them through putResult and emits the inherited toArray() result rather
 * than the array it received.
 */
package ru.valvonex.client.screensimpl.main.interactor;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.screens.interactor.ContentInteractor;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.models.content.Genre;

public final class GenresInteractor extends ContentInteractor<Genre, GenresInteractor.Parameters> {

    private final CategoriesRepository mCategoriesRepository;
    private final AppBuildConfiguration mAppBuildConfiguration;

    public GenresInteractor(CategoriesRepository categoriesRepository,
                            AppBuildConfiguration appBuildConfiguration) {
        mCategoriesRepository = categoriesRepository;
        mAppBuildConfiguration = appBuildConfiguration;
    }

    @Override
    public Observable<Genre[]> doBusinessLogic(final Parameters parameter) {
        // The second argument is always passed as false here.
        return mCategoriesRepository.getGenresInfo(parameter.categoryId, false)
                .map(this::filterGenresIfNeeded)
                .map(genres -> {
                    int len = genres.length;
                    int categoryId = parameter.categoryId;
                    // Mutates the received Genre objects in place, so any other holder of the same
                    // objects sees the new categoryId.
                    for (int i = 0; i < len; i++) {
                        genres[i].categoryId = categoryId;
                    }
                    return genres;
                })
                .doOnNext(this::putResult)
                .map(genres1 -> this.toArray());
    }

    // No filtering is applied at the moment; genres are passed through unchanged
    private Genre[] filterGenresIfNeeded(final Genre[] genres) {
        return genres;
    }

    /**
     * Read inside the map step when data arrives, not when doBusinessLogic is called, so changing
     * it in between changes the stamped id.
     */
    public static final class Parameters {
        public int categoryId;
        public Parameters(int categoryId) {
            this.categoryId = categoryId;
        }
    }

}
