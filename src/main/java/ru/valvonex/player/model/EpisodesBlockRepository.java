package ru.valvonex.player.model;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

@SuppressWarnings("InterfaceWithOnlyOneDirectInheritor")
public interface EpisodesBlockRepository {

    interface OnEpisodeLoadedListener {

        /** The episode after the given one, or null when there is none or loading failed. */
        default void onEpisodeLoaded(Video episode) {
        }
    }

    interface OnCompilationLoadedListener {

        void onCompilationLoaded(Content collection);
    }

    interface OnEpisodesLoadedListener {

        /** The episodes of the block (fake entries left out); may arrive more than once. */
        void onEpisodesLoaded(Video[] episodes);
    }

    interface OnProductOptionsLoadedListener {

        /** The video's product options, or null when loading failed. */
        void onProductOptionsLoaded(ProductOptions options);
    }


    void loadNextEpisode(Video video, OnEpisodeLoadedListener listener);

    void loadProductOptions(Video video, OnProductOptionsLoadedListener listener);

    /**
     * Needs the season info content as well as the season number.
     */
    void loadEpisodesBlock(Content seasonInfo, int season, OnEpisodesLoadedListener listener);

    /**
     * The form the seasons and episode-block holders call with the content they hold and the
     * subscription's product options they were given (null when none); the block is loaded as above.
     */
    default void loadEpisodesBlock(IContent content, int season, ProductOptions subscriptionProductOptions,
                                   OnEpisodesLoadedListener listener) {
        loadEpisodesBlock((Content) content, season, listener);
    }

    void loadCompilation(int collectionId, OnCompilationLoadedListener listener);

    void dispose();
}
