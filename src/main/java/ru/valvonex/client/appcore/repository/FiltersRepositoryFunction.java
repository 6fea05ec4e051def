/*
 * One RxJava Function whose branch is fixed by mCaseId at construction: case 0 turns VersionData
 * into a combined genres-and-countries filter stream for a FiltersRepository, and case 1 asks a
 * MovieDetailsRepositoryImpl for the watch times of a Video array. Every other value, including
 * the 2 set by the compilations constructor, requests product options for a season's paid video.
 * mTarget, mIntValue and mFlag change meaning per case, and the input must have the type the case
 * casts to, or apply throws ClassCastException.
 */
package ru.valvonex.client.appcore.repository;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;

import ru.valvonex.billing.interactors.PlayPurchaserDispatchFunction;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.logging.L;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepositoryImpl;
import ru.valvonex.modelrepository.rx.RepositoryResultFunction;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepositoryImpl;
import ru.valvonex.modelrepository.rx.compilations.LocalSeason;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.version.VersionData;
import ru.valvonex.player.model.EpisodesCallback;

public final class FiltersRepositoryFunction implements Function {
    public final int mCaseId;
    /**
     * Cast per case: FiltersRepository for 0, MovieDetailsRepositoryImpl for 1,
     * CompilationsRepositoryImpl otherwise.
     */
    public final Object mTarget;
    public final int mIntValue;
    public final boolean mFlag;

    public FiltersRepositoryFunction(CompilationsRepositoryImpl compilationsRepositoryImpl, boolean flag, int intValue) {
        this.mCaseId = 2;
        this.mTarget = compilationsRepositoryImpl;
        this.mFlag = flag;
        this.mIntValue = intValue;
    }

    /**
     * The parameter order differs from the first constructor: the flag comes first and the case id
     * last.
     */
    public FiltersRepositoryFunction(boolean flag, Object target, int intValue, int caseId) {
        this.mCaseId = caseId;
        this.mTarget = target;
        this.mIntValue = intValue;
        this.mFlag = flag;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object input) {
        Observable result;
        // The case id chosen at construction selects which mapping this function performs
        switch (this.mCaseId) {
            case 0:
                // Combines genres (or meta genres when no category is given) with countries info
                VersionData versionData = (VersionData) input;
                FiltersRepository filtersRepository = (FiltersRepository) this.mTarget;
                CategoriesRepository categoriesRepository = filtersRepository.mCategoriesRepository;
                int categoryId = this.mIntValue;
                boolean flag = this.mFlag;
                Observable metaGenres = categoryId <= 0 ? categoriesRepository.getMetaGenres(flag) : categoriesRepository.getGenres(Integer.valueOf(categoryId), flag);
                // distinctUntilChanged with the identity key compares emissions by equals, so an
                // equal genre list repeated in a row is dropped before it is mapped.
                Function function = Functions.identity();
                Observable map = metaGenres.distinctUntilChanged(function).map(new PlayPurchaserDispatchFunction(filtersRepository, 8)).map(new AuthImplLambda7(12));
                AppBuildConfiguration appBuildConfiguration = filtersRepository.mAppBuildConfiguration;
                appBuildConfiguration.getClass();
                // combineLatest waits until both genres and countries have emitted once, then
                // emits again on each change of either, each time with the VersionData of this
                // emission.
                return Observable.combineLatest(map, filtersRepository.mCountriesRepository.getCountriesInfo(36, flag).distinctUntilChanged(function).map(new AuthImplLambda7(11)), new EpisodesCallback(filtersRepository, categoryId, versionData));
            case 1:
                // The input must be a Video[] here.
                return ((MovieDetailsRepositoryImpl) this.mTarget).getWatchTimesObservable(this.mIntValue, (Video[]) input, this.mFlag);
            default:
                // Requests product options for the season's first paid video, if any
                LocalSeason localSeason = (LocalSeason) input;
                CompilationsRepositoryImpl compilationsRepositoryImpl = (CompilationsRepositoryImpl) this.mTarget;
                compilationsRepositoryImpl.getClass();
                boolean paidOnly = this.mFlag;
                // For example, with paidOnly true it first calls getFirstPaidVideo with false and
                // calls it with true only when that finds nothing; with paidOnly false both stay
                // null, so the season is returned unchanged.
                Video firstPaidVideo = paidOnly ? CompilationsRepositoryImpl.getFirstPaidVideo(localSeason.mVideos, false) : null;
                Video video = paidOnly && firstPaidVideo == null ? CompilationsRepositoryImpl.getFirstPaidVideo(localSeason.mVideos, true) : null;
                if (firstPaidVideo != null) {
                    video = firstPaidVideo;
                }
                if (video != null) {
                    L.l4("downl request product options for season " + localSeason + " video.id=" + video.id);
                    result = compilationsRepositoryImpl.mMovieDetailsRepository.getProductOptions(this.mIntValue, video.id, video.allow_download).map(new RepositoryResultFunction(video, localSeason, 5));
                } else {
                    result = Observable.just(localSeason);
                }
                return result;
        }
    }
}
