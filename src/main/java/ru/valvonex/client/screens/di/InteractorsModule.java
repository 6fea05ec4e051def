/*
 * Builds the pages-screen interactors for Dagger from repositories, resource wrappers and app
 * services. Every method is static, so Dagger calls them without creating the module and the class
 * holds no state. The large pagesInteractor method takes thirty-three dependencies and passes them
 * into a single PagesInteractor. Seven of those are built by the smaller methods below: the block,
 * collection, genres, bundle, person, popular-filter and quick-links interactors. Each of those
 * constructors is therefore wired in one place here.
 */
package ru.valvonex.client.screens.di;

import dagger.Provides;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.CategoriesRepository;
import ru.valvonex.pages.interactor.old.BlockInteractor;
import ru.valvonex.pages.interactor.old.BundleInteractor;
import ru.valvonex.pages.interactor.old.CategoryInfoInteractor;
import ru.valvonex.pages.interactor.old.CollectionInteractor;
import ru.valvonex.pages.interactor.old.ContinueWatchInteractor;
import ru.valvonex.pages.interactor.old.GenresInteractor;
import ru.valvonex.pages.interactor.old.LastWatchedRecommendationsInteractor;
import ru.valvonex.pages.interactor.old.MiniPromoInteractor;
import ru.valvonex.pages.interactor.old.PagesInteractor;
import ru.valvonex.pages.interactor.old.PagesNavigationInteractor;
import ru.valvonex.pages.interactor.old.PagesRocketInteractor;
import ru.valvonex.pages.interactor.old.PersonInteractor;
import ru.valvonex.pages.interactor.old.PopularFilterInteractor;
import ru.valvonex.pages.interactor.old.ProfileAvatarsInteractor;
import ru.valvonex.pages.interactor.old.PromoInteractor;
import ru.valvonex.pages.interactor.old.PromoNavigationInteractor;
import ru.valvonex.pages.interactor.old.QuickLinksInteractor;
import ru.valvonex.pages.interactor.old.SearchPersonInteractor;
import ru.valvonex.pages.interactor.old.SearchPresetsInteractor;
import ru.valvonex.pages.interactor.old.SearchRecommendationInteractor;
import ru.valvonex.pages.interactor.old.SearchSemanticInteractor;
import ru.valvonex.pages.interactor.old.SearchVideoInteractor;
import ru.valvonex.pages.interactor.old.SportBroadcastsInteractor;
import ru.valvonex.pages.interactor.old.TvChannelsInteractor;
import ru.valvonex.pages.interactor.old.WatchLaterInteractor;
import ru.valvonex.pages.repository.old.CollectionRepository;
import ru.valvonex.pages.repository.old.CollectionsRepository;
import ru.valvonex.pages.repository.old.PageRepository;
import ru.valvonex.pages.repository.old.PersonRepository;
import ru.valvonex.pages.repository.old.PopularFilterRepository;
import ru.valvonex.tools.BooleanResourceWrapper;
import ru.valvonex.tools.IntegerResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.imagefetcher.Prefetcher;

/**
 * Registered with Dagger as a module. None of these methods carries a scope annotation, so each
 * request for one of these types runs its method again and yields a new object.
 */
@dagger.Module
public class InteractorsModule {

    /**
     * Dagger must find a binding for every one of these parameters, or the component fails to
     * compile. Adding a dependency to PagesInteractor means adding a parameter here and passing it
     * in the call below.
     */
    @Provides
    static PagesInteractor pagesInteractor(
            StringResourceWrapper localizationManager,
            IntegerResourceWrapper imageManager,
            BooleanResourceWrapper uiManager,
            UserController userController,
            BlockInteractor blockInteractor,
            PromoInteractor promoInteractor,
            ContinueWatchInteractor continueWatchInteractor,
            CollectionInteractor collectionInteractor,
            WatchLaterInteractor watchLaterInteractor,
            MiniPromoInteractor miniPromoInteractor,
            PersonInteractor personInteractor,
            PopularFilterInteractor popularFilterInteractor,
            GenresInteractor genresInteractor,
            BundleInteractor bundleInteractor,
            PromoNavigationInteractor promoNavigationInteractor,
            PagesNavigationInteractor pagesNavigationInteractor,
            PagesRocketInteractor pagesRocketInteractor,
            AppStatesGraph appStatesGraph,
            CategoryInfoInteractor categoryInfoInteractor,
            TvChannelsInteractor tvChannelsInteractor,
            TimeProvider timeProvider,
            SearchVideoInteractor searchVideoInteractor,
            SearchSemanticInteractor searchSemanticInteractor,
            SearchPersonInteractor searchPersonInteractor,
            SearchRecommendationInteractor searchRecommendationInteractor,
            LastWatchedRecommendationsInteractor lastWatchedRecommendationsInteractor,
            QuickLinksInteractor quickLinksInteractor,
            SportBroadcastsInteractor sportBroadcastsInteractor,
            SearchPresetsInteractor searchPresetsInteractor,
            ProfileAvatarsInteractor profileAvatarsInteractor,
            AppBuildConfiguration appBuildConfiguration,
            RestrictProvider restrictProvider,
            VersionInfoProvider.Runner runner) {
        // Arguments follow the PagesInteractor constructor, not the parameter list above. For
        // example, tvChannelsInteractor comes before appStatesGraph, sportBroadcastsInteractor and
        // searchPresetsInteractor come before lastWatchedRecommendationsInteractor, and
        // restrictProvider comes before appBuildConfiguration. Check each position against the
        // constructor when adding or moving an argument.
        return new PagesInteractor(
                localizationManager,
                imageManager,
                uiManager,
                userController,
                blockInteractor,
                promoInteractor,
                continueWatchInteractor,
                collectionInteractor,
                watchLaterInteractor,
                miniPromoInteractor,
                personInteractor,
                popularFilterInteractor,
                genresInteractor,
                bundleInteractor,
                promoNavigationInteractor,
                pagesNavigationInteractor,
                pagesRocketInteractor,
                tvChannelsInteractor,
                appStatesGraph,
                categoryInfoInteractor,
                timeProvider,
                searchVideoInteractor,
                searchSemanticInteractor,
                searchPersonInteractor,
                searchRecommendationInteractor,
                sportBroadcastsInteractor,
                searchPresetsInteractor,
                lastWatchedRecommendationsInteractor,
                profileAvatarsInteractor,
                quickLinksInteractor,
                restrictProvider,
                appBuildConfiguration,
                runner);
    }

    /**
     * Combines the PageRepository with the ConnectionController into one BlockInteractor, which
     * pagesInteractor then receives as its blockInteractor argument.
     */
    @Provides
    static BlockInteractor blockInteractor(PageRepository repository,
            ConnectionController connectionController) {
        return new BlockInteractor(repository, connectionController);
    }

    /**
     * Takes CollectionRepository (singular), not the CollectionsRepository that bundleInteractor
     * and quickLinksInteractor take. The two types are easy to confuse when editing these methods.
     */
    @Provides
    static CollectionInteractor collectionInteractor(
            CollectionRepository repository,
            Prefetcher prefetcher) {
        return new CollectionInteractor(repository, prefetcher);
    }

    /**
     * The only small interactor here that is given AppBuildConfiguration, a type pagesInteractor
     * also asks for directly, so both depend on the same binding.
     */
    @Provides
    static GenresInteractor genresInteractor(CategoriesRepository repository, AppBuildConfiguration appBuildConfiguration) {
        return new GenresInteractor(repository, appBuildConfiguration);
    }

    /**
     * Shares the CollectionsRepository type with quickLinksInteractor. The final modifier on
     * prefetcher only stops reassignment inside this body and has no effect on callers.
     */
    @Provides
    static BundleInteractor bundleInteractor(CollectionsRepository repository, final Prefetcher prefetcher) {
        return new BundleInteractor(repository, prefetcher);
    }

    /**
     * Like bundleInteractor, pairs a repository with the Prefetcher. Whether the two receive the
     * same Prefetcher object depends on how that binding is scoped.
     */
    @Provides
    static PersonInteractor personInteractor(PersonRepository repository, final Prefetcher prefetcher) {
        return new PersonInteractor(repository, prefetcher);
    }

    /**
     * Needs just the PopularFilterRepository, with no Prefetcher or configuration.
     */
    @Provides
    static PopularFilterInteractor popularFilterInteractor(PopularFilterRepository repository) {
        return new PopularFilterInteractor(repository);
    }

    /**
     * Builds QuickLinksInteractor from CollectionsRepository alone, the same type bundleInteractor
     * uses.
     */
    @Provides
    static QuickLinksInteractor quickLinksInteractor(CollectionsRepository collectionsRepository) {
        return new QuickLinksInteractor(collectionsRepository);
    }
}
