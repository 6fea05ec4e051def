/*
 * Turns a content item's local season data into Season objects. request() waits on the version
 * runner, then for each version asks the compilations repository for local seasons, using the
 * fake-showing and product-option flags from Params. It composes the raw stream with
 * RxUtils.betterErrorStackTrace and wraps every emitted season in a Result. Result copies the
 * season number, extra info, sort order and videos into a new Season, marks it numbered or not
 * according to its source, and spreads one video's product options to all episodes.
 */
package ru.valvonex.client.screens.repository;

import io.reactivex.rxjava3.core.Observable;

import javax.inject.Inject;

import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.compilations.CompilationsRepository;
import ru.valvonex.modelrepository.rx.compilations.LocalEpisodeRow;
import ru.valvonex.modelrepository.rx.compilations.LocalSeason;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

@BasePresenterScope
public class GetSerialEpisodesRepository implements Repository<GetSerialEpisodesRepository.Result, GetSerialEpisodesRepository.Params> {

    public final VersionInfoProvider.Runner mVersionProvider;
    public final CompilationsRepository mCompilationsRepository;

    @Inject
    public GetSerialEpisodesRepository(VersionInfoProvider.Runner versionProvider,
                                       final CompilationsRepository compilationsRepository) {
        mVersionProvider = versionProvider;
        mCompilationsRepository = compilationsRepository;
    }

    /**
     * The content's local seasons, each as a Result, for each version emission
     * (BillingManager$$ExternalSyntheticLambda33 case 12 holds the same step).
     */
    @SuppressWarnings("unchecked")
    public final Observable<Result> request(final Params params) {
        // flatMap merges the season streams of all version emissions. The error-trace transformer
        // is applied to the raw LocalSeason stream before each item is wrapped in its own Result.
        return mVersionProvider.fromVersion().flatMap(versionData ->
                ((Observable<LocalSeason>) mCompilationsRepository.getLocalSeasonObservable(
                        versionData.first, params.content, params.showFakes, params.loadProductOptions))
                        .compose(RxUtils.<LocalSeason>betterErrorStackTrace())
                        .map(localSeason -> new Result(localSeason)));
    }

    public static class Params {
        public final IContent content;
        public final boolean showFakes;
        /**
         * Defaults to true. Only the three-argument constructor sets it otherwise, and the field
         * stays writable after construction.
         */
        public boolean loadProductOptions = true;

        public Params(final IContent content, final boolean showFakes) {
            this.content = content;
            this.showFakes = showFakes;
        }

        /**
         * Chains to the two-argument constructor first and then overwrites the default.
         */
        public Params(final IContent content, final boolean showFakes, final boolean loadProductOptions) {
            this(content, showFakes);
            this.loadProductOptions = loadProductOptions;
        }
    }

    /**
     * Wraps one Season built from local data. Equality and hash both delegate to that season, so
     * two Results built from equal seasons compare equal.
     */
    public static class Result {
        public final Season season = new Season();

        /**
         * Episode-row source: the Season is marked not numbered, unlike the LocalSeason
         * constructor, while the other fields are copied the same way.
         */
        public Result(final LocalEpisodeRow episodeRow) {
            season.id = episodeRow.mNumber;
            season.isNumbered = false;
            season.seasonExtraInfo = episodeRow.mSeasonExtraInfo;
            season.isReverseSortOrder = episodeRow.mIsReverseSortOrder;
            // The same Video objects sit in season.episodes and get their product options set in
            // place by setProductOptions.
            final Video[] episodes = ArrayUtils.<Video>toArray(Video.class, episodeRow.mVideos);
            season.episodes = episodes;
            setProductOptions(episodes, episodeRow.mVideoWithProductOptions);
        }

        public Result(final LocalSeason localSeason) {
            season.id = localSeason.mNumber;
            season.isNumbered = true;
            season.seasonExtraInfo = localSeason.mSeasonExtraInfo;
            season.isReverseSortOrder = localSeason.mIsReverseSortOrder;
            final Video[] episodes = ArrayUtils.<Video>toArray(Video.class, localSeason.mVideos);
            season.episodes = episodes;
            setProductOptions(episodes, localSeason.mVideoWithProductOptions);
        }

        /**
         * Copies one video's product options onto every episode, and changes nothing when that
         * video or its options are null. purchased is touched only when ArrayUtils.notEmpty holds
         * for purchases or purchase_options, and then it is set to whether purchases is non-empty.
         * For example, no purchases but two purchase options sets purchased to false, while both
         * empty leaves each episode's earlier value.
         */
        public static void setProductOptions(final Video[] episodes, final Video videoWithProductOptions) {
            if (videoWithProductOptions != null) {
                final ProductOptions productOptions = videoWithProductOptions.productOptions;
                if (productOptions != null) {
                    for (Video episode : episodes) {
                        episode.productOptions = productOptions;
                        if (ArrayUtils.notEmpty(productOptions.purchases) || ArrayUtils.notEmpty(productOptions.purchase_options)) {
                            episode.purchased = ArrayUtils.notEmpty(productOptions.purchases);
                        }
                    }
                }
            }
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Uses getClass rather than instanceof, so a subclass of Result never equals a plain
            // Result.
            if (o == null || getClass() != o.getClass()) return false;

            final Result result = (Result) o;

            return season.equals(result.season);

        }

        @Override
        public final int hashCode() {
            return season.hashCode();
        }
    }
}
