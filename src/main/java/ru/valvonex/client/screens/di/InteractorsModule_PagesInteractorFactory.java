/*
 * Builds a PagesInteractor on demand for the Dagger object graph. It takes one value from each of
 * thirty-three dependency providers and hands them, in a fixed order, to the static
 * InteractorsModule.pagesInteractor method. The constructor and the static create method only
 * store the module and the providers, so nothing is resolved until get() runs. Each get() call
 * resolves every provider again and returns what the module method builds, after a null check that
 * turns a null result into a NullPointerException. The factory keeps no built interactor, so any
 * reuse of one instance has to come from whatever wraps this factory or from the providers
 * themselves.
 */
package ru.valvonex.client.screens.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.utils.RestrictProvider;
import ru.valvonex.modelrepository.VersionInfoProvider;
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
import ru.valvonex.tools.BooleanResourceWrapper;
import ru.valvonex.tools.IntegerResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so the rest of the graph can
 * ask it for a PagesInteractor like any other provider; its only state is the module reference and
 * the providers, all final and set once in the constructor.
 */
public final class InteractorsModule_PagesInteractorFactory implements Factory<PagesInteractor> {
  /**
   * Module instance stored as given with no null check and handed on unchanged to the static
   * pagesInteractor method on every get() call.
   */
  private final InteractorsModule module;

  /**
   * The string, integer and boolean resource wrappers are resolved first in get(), because Java
   * evaluates argument expressions left to right; an exception from any of them stops the build
   * before a later provider is called.
   */
  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  private final Provider<IntegerResourceWrapper> integerResourceWrapperProvider;

  private final Provider<BooleanResourceWrapper> booleanResourceWrapperProvider;

  /**
   * Resolved on every get() rather than once at construction, so each built interactor receives
   * whatever this provider returns at that moment.
   */
  private final Provider<UserController> userControllerProvider;

  private final Provider<BlockInteractor> blockInteractorProvider;

  /**
   * Supplies the PromoInteractor; although the field name differs from the type, it fills the
   * module method's promosRequestInteractor slot, which is matched by position and type, not by
   * name.
   */
  private final Provider<PromoInteractor> promosRequestInteractorProvider;

  private final Provider<ContinueWatchInteractor> continueWatchInteractorProvider;

  /**
   * Collection and watch-later providers follow the continue-watch provider in the same order as
   * the module method's parameters; get() calls them in exactly this sequence.
   */
  private final Provider<CollectionInteractor> collectionInteractorProvider;

  private final Provider<WatchLaterInteractor> watchLaterInteractorProvider;

  private final Provider<MiniPromoInteractor> miniPromoInteractorProvider;

  private final Provider<PersonInteractor> personInteractorProvider;

  private final Provider<PopularFilterInteractor> popularFilterInteractorProvider;

  private final Provider<GenresInteractor> genresInteractorProvider;

  private final Provider<BundleInteractor> bundleInteractorProvider;

  private final Provider<PromoNavigationInteractor> promoNavigationInteractorProvider;

  /**
   * Supplies PagesNavigationInteractor, distinct from the PromoNavigationInteractor provider just
   * above; each dependency type here appears only once, so passing two of them in swapped slots
   * would fail to compile instead of wiring silently.
   */
  private final Provider<PagesNavigationInteractor> navigationInteractorProvider;

  private final Provider<PagesRocketInteractor> pagesRocketInteractorProvider;

  /**
   * AppStatesGraph is not an interactor but sits among them in the argument list; its place must
   * keep matching the module method's parameter order when either side changes.
   */
  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<CategoryInfoInteractor> categoryInfoInteractorProvider;

  private final Provider<TvChannelsInteractor> tvChannelsInteractorProvider;

  /**
   * Typed as TimeProvider; the field name mentions server time, but this factory only forwards
   * whatever instance the provider yields and never reads it.
   */
  private final Provider<TimeProvider> serverTimeProvider;

  /**
   * The video, semantic, person and recommendation search providers are resolved one after another
   * in get(), in this field order, each producing its own argument.
   */
  private final Provider<SearchVideoInteractor> searchVideoInteractorProvider;

  private final Provider<SearchSemanticInteractor> searchSemanticInteractorProvider;

  private final Provider<SearchPersonInteractor> searchPersonInteractorProvider;

  private final Provider<SearchRecommendationInteractor> searchRecommendationInteractorProvider;

  /**
   * Resolved after the four search providers and before the quick-links provider, matching its
   * slot in the module method.
   */
  private final Provider<LastWatchedRecommendationsInteractor> lastWatchedRecommendationsInteractorProvider;

  private final Provider<QuickLinksInteractor> quickLinksInteractorProvider;

  private final Provider<SportBroadcastsInteractor> sportBroadcastsInteractorProvider;

  private final Provider<SearchPresetsInteractor> searchPresetsInteractorProvider;

  private final Provider<ProfileAvatarsInteractor> profileAvatarsInteractorProvider;

  /**
   * The build-configuration, restriction and version providers come last, so they are resolved
   * only after every interactor provider has already returned successfully.
   */
  private final Provider<AppBuildConfiguration> appBuildConfigurationProvider;

  private final Provider<RestrictProvider> restrictProvider;

  /**
   * Yields the nested VersionInfoProvider.Runner type rather than VersionInfoProvider itself; its
   * value becomes the versionRunner argument of pagesInteractor.
   */
  private final Provider<VersionInfoProvider.Runner> versionProvider;

  /**
   * Takes the module and all thirty-three providers in the same order as the fields and as the
   * module method's parameters; keeping the three orders aligned is what lets get() be checked
   * against the module line by line.
   */
  public InteractorsModule_PagesInteractorFactory(final InteractorsModule module,
      final Provider<StringResourceWrapper> stringResourceWrapperProvider,
      final Provider<IntegerResourceWrapper> integerResourceWrapperProvider,
      final Provider<BooleanResourceWrapper> booleanResourceWrapperProvider,
      final Provider<UserController> userControllerProvider,
      final Provider<BlockInteractor> blockInteractorProvider,
      final Provider<PromoInteractor> promosRequestInteractorProvider,
      final Provider<ContinueWatchInteractor> continueWatchInteractorProvider,
      final Provider<CollectionInteractor> collectionInteractorProvider,
      final Provider<WatchLaterInteractor> watchLaterInteractorProvider,
      final Provider<MiniPromoInteractor> miniPromoInteractorProvider,
      final Provider<PersonInteractor> personInteractorProvider,
      final Provider<PopularFilterInteractor> popularFilterInteractorProvider,
      final Provider<GenresInteractor> genresInteractorProvider,
      final Provider<BundleInteractor> bundleInteractorProvider,
      final Provider<PromoNavigationInteractor> promoNavigationInteractorProvider,
      final Provider<PagesNavigationInteractor> navigationInteractorProvider,
      final Provider<PagesRocketInteractor> pagesRocketInteractorProvider,
      final Provider<AppStatesGraph> appStatesGraphProvider,
      final Provider<CategoryInfoInteractor> categoryInfoInteractorProvider,
      final Provider<TvChannelsInteractor> tvChannelsInteractorProvider,
      final Provider<TimeProvider> serverTimeProvider,
      final Provider<SearchVideoInteractor> searchVideoInteractorProvider,
      final Provider<SearchSemanticInteractor> searchSemanticInteractorProvider,
      final Provider<SearchPersonInteractor> searchPersonInteractorProvider,
      final Provider<SearchRecommendationInteractor> searchRecommendationInteractorProvider,
      final Provider<LastWatchedRecommendationsInteractor> lastWatchedRecommendationsInteractorProvider,
      final Provider<QuickLinksInteractor> quickLinksInteractorProvider,
      final Provider<SportBroadcastsInteractor> sportBroadcastsInteractorProvider,
      final Provider<SearchPresetsInteractor> searchPresetsInteractorProvider,
      final Provider<ProfileAvatarsInteractor> profileAvatarsInteractorProvider,
      final Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      final Provider<RestrictProvider> restrictProvider,
      final Provider<VersionInfoProvider.Runner> versionProvider) {
    // Assignments only: no provider is called and none is checked here, so a null provider shows
    // up as a NullPointerException on the first get(), not at construction.
    this.module = module;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
    this.integerResourceWrapperProvider = integerResourceWrapperProvider;
    this.booleanResourceWrapperProvider = booleanResourceWrapperProvider;
    this.userControllerProvider = userControllerProvider;
    this.blockInteractorProvider = blockInteractorProvider;
    this.promosRequestInteractorProvider = promosRequestInteractorProvider;
    this.continueWatchInteractorProvider = continueWatchInteractorProvider;
    this.collectionInteractorProvider = collectionInteractorProvider;
    this.watchLaterInteractorProvider = watchLaterInteractorProvider;
    this.miniPromoInteractorProvider = miniPromoInteractorProvider;
    this.personInteractorProvider = personInteractorProvider;
    this.popularFilterInteractorProvider = popularFilterInteractorProvider;
    this.genresInteractorProvider = genresInteractorProvider;
    this.bundleInteractorProvider = bundleInteractorProvider;
    this.promoNavigationInteractorProvider = promoNavigationInteractorProvider;
    this.navigationInteractorProvider = navigationInteractorProvider;
    this.pagesRocketInteractorProvider = pagesRocketInteractorProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.categoryInfoInteractorProvider = categoryInfoInteractorProvider;
    this.tvChannelsInteractorProvider = tvChannelsInteractorProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.searchVideoInteractorProvider = searchVideoInteractorProvider;
    this.searchSemanticInteractorProvider = searchSemanticInteractorProvider;
    this.searchPersonInteractorProvider = searchPersonInteractorProvider;
    this.searchRecommendationInteractorProvider = searchRecommendationInteractorProvider;
    this.lastWatchedRecommendationsInteractorProvider = lastWatchedRecommendationsInteractorProvider;
    this.quickLinksInteractorProvider = quickLinksInteractorProvider;
    this.sportBroadcastsInteractorProvider = sportBroadcastsInteractorProvider;
    this.searchPresetsInteractorProvider = searchPresetsInteractorProvider;
    this.profileAvatarsInteractorProvider = profileAvatarsInteractorProvider;
    this.appBuildConfigurationProvider = appBuildConfigurationProvider;
    this.restrictProvider = restrictProvider;
    this.versionProvider = versionProvider;
  }

  /**
   * Resolves one value from each provider in parameter order and builds one PagesInteractor from
   * them; two get() calls run every provider twice and the module method twice, so they can yield
   * two separate interactors unless the providers or the module method return shared objects.
   */
  @Override
  public final PagesInteractor get() {
    return pagesInteractor(module, stringResourceWrapperProvider.get(), integerResourceWrapperProvider.get(), booleanResourceWrapperProvider.get(), userControllerProvider.get(), blockInteractorProvider.get(), promosRequestInteractorProvider.get(), continueWatchInteractorProvider.get(), collectionInteractorProvider.get(), watchLaterInteractorProvider.get(), miniPromoInteractorProvider.get(), personInteractorProvider.get(), popularFilterInteractorProvider.get(), genresInteractorProvider.get(), bundleInteractorProvider.get(), promoNavigationInteractorProvider.get(), navigationInteractorProvider.get(), pagesRocketInteractorProvider.get(), appStatesGraphProvider.get(), categoryInfoInteractorProvider.get(), tvChannelsInteractorProvider.get(), serverTimeProvider.get(), searchVideoInteractorProvider.get(), searchSemanticInteractorProvider.get(), searchPersonInteractorProvider.get(), searchRecommendationInteractorProvider.get(), lastWatchedRecommendationsInteractorProvider.get(), quickLinksInteractorProvider.get(), sportBroadcastsInteractorProvider.get(), searchPresetsInteractorProvider.get(), profileAvatarsInteractorProvider.get(), appBuildConfigurationProvider.get(), restrictProvider.get(), versionProvider.get());
  }

  /**
   * Static entry point for obtaining this factory; it forwards every argument unchanged to the
   * constructor and adds no caching or validation, so it behaves exactly like calling new
   * directly.
   */
  public static InteractorsModule_PagesInteractorFactory create(final InteractorsModule module,
      final Provider<StringResourceWrapper> stringResourceWrapperProvider,
      final Provider<IntegerResourceWrapper> integerResourceWrapperProvider,
      final Provider<BooleanResourceWrapper> booleanResourceWrapperProvider,
      final Provider<UserController> userControllerProvider,
      final Provider<BlockInteractor> blockInteractorProvider,
      final Provider<PromoInteractor> promosRequestInteractorProvider,
      final Provider<ContinueWatchInteractor> continueWatchInteractorProvider,
      final Provider<CollectionInteractor> collectionInteractorProvider,
      final Provider<WatchLaterInteractor> watchLaterInteractorProvider,
      final Provider<MiniPromoInteractor> miniPromoInteractorProvider,
      final Provider<PersonInteractor> personInteractorProvider,
      final Provider<PopularFilterInteractor> popularFilterInteractorProvider,
      final Provider<GenresInteractor> genresInteractorProvider,
      final Provider<BundleInteractor> bundleInteractorProvider,
      final Provider<PromoNavigationInteractor> promoNavigationInteractorProvider,
      final Provider<PagesNavigationInteractor> navigationInteractorProvider,
      final Provider<PagesRocketInteractor> pagesRocketInteractorProvider,
      final Provider<AppStatesGraph> appStatesGraphProvider,
      final Provider<CategoryInfoInteractor> categoryInfoInteractorProvider,
      final Provider<TvChannelsInteractor> tvChannelsInteractorProvider,
      final Provider<TimeProvider> serverTimeProvider,
      final Provider<SearchVideoInteractor> searchVideoInteractorProvider,
      final Provider<SearchSemanticInteractor> searchSemanticInteractorProvider,
      final Provider<SearchPersonInteractor> searchPersonInteractorProvider,
      final Provider<SearchRecommendationInteractor> searchRecommendationInteractorProvider,
      final Provider<LastWatchedRecommendationsInteractor> lastWatchedRecommendationsInteractorProvider,
      final Provider<QuickLinksInteractor> quickLinksInteractorProvider,
      final Provider<SportBroadcastsInteractor> sportBroadcastsInteractorProvider,
      final Provider<SearchPresetsInteractor> searchPresetsInteractorProvider,
      final Provider<ProfileAvatarsInteractor> profileAvatarsInteractorProvider,
      final Provider<AppBuildConfiguration> appBuildConfigurationProvider,
      final Provider<RestrictProvider> restrictProvider,
      final Provider<VersionInfoProvider.Runner> versionProvider) {
    return new InteractorsModule_PagesInteractorFactory(module, stringResourceWrapperProvider, integerResourceWrapperProvider, booleanResourceWrapperProvider, userControllerProvider, blockInteractorProvider, promosRequestInteractorProvider, continueWatchInteractorProvider, collectionInteractorProvider, watchLaterInteractorProvider, miniPromoInteractorProvider, personInteractorProvider, popularFilterInteractorProvider, genresInteractorProvider, bundleInteractorProvider, promoNavigationInteractorProvider, navigationInteractorProvider, pagesRocketInteractorProvider, appStatesGraphProvider, categoryInfoInteractorProvider, tvChannelsInteractorProvider, serverTimeProvider, searchVideoInteractorProvider, searchSemanticInteractorProvider, searchPersonInteractorProvider, searchRecommendationInteractorProvider, lastWatchedRecommendationsInteractorProvider, quickLinksInteractorProvider, sportBroadcastsInteractorProvider, searchPresetsInteractorProvider, profileAvatarsInteractorProvider, appBuildConfigurationProvider, restrictProvider, versionProvider);
  }

  /**
   * Builds the interactor from values that are already resolved rather than from providers, so a
   * caller holding the dependencies can skip the Provider layer; get() also routes through here
   * after resolving its providers.
   */
  public static PagesInteractor pagesInteractor(final InteractorsModule instance,
      final StringResourceWrapper stringResourceWrapper,
      final IntegerResourceWrapper integerResourceWrapper,
      final BooleanResourceWrapper booleanResourceWrapper,
      final UserController userController, final BlockInteractor blockInteractor,
      final PromoInteractor promosRequestInteractor,
      final ContinueWatchInteractor continueWatchInteractor,
      final CollectionInteractor collectionInteractor,
      final WatchLaterInteractor watchLaterInteractor,
      final MiniPromoInteractor miniPromoInteractor, final PersonInteractor personInteractor,
      final PopularFilterInteractor popularFilterInteractor,
      final GenresInteractor genresInteractor, final BundleInteractor bundleInteractor,
      final PromoNavigationInteractor promoNavigationInteractor,
      final PagesNavigationInteractor navigationInteractor,
      final PagesRocketInteractor pagesRocketInteractor, final AppStatesGraph appStatesGraph,
      final CategoryInfoInteractor categoryInfoInteractor,
      final TvChannelsInteractor tvChannelsInteractor, final TimeProvider serverTimeProvider,
      final SearchVideoInteractor searchVideoInteractor,
      final SearchSemanticInteractor searchSemanticInteractor,
      final SearchPersonInteractor searchPersonInteractor,
      final SearchRecommendationInteractor searchRecommendationInteractor,
      final LastWatchedRecommendationsInteractor lastWatchedRecommendationsInteractor,
      final QuickLinksInteractor quickLinksInteractor,
      final SportBroadcastsInteractor sportBroadcastsInteractor,
      final SearchPresetsInteractor searchPresetsInteractor,
      final ProfileAvatarsInteractor profileAvatarsInteractor,
      final AppBuildConfiguration appBuildConfiguration, final RestrictProvider restrictProvider,
      final VersionInfoProvider.Runner versionRunner) {
    // The static module method receives every value positionally; Dagger's checkNotNull throws a
    // NullPointerException with the given message if it returns null, so a caller of get() never
    // receives null.
    return Preconditions.checkNotNull(InteractorsModule.pagesInteractor(stringResourceWrapper, integerResourceWrapper, booleanResourceWrapper, userController, blockInteractor, promosRequestInteractor, continueWatchInteractor, collectionInteractor, watchLaterInteractor, miniPromoInteractor, personInteractor, popularFilterInteractor, genresInteractor, bundleInteractor, promoNavigationInteractor, navigationInteractor, pagesRocketInteractor, appStatesGraph, categoryInfoInteractor, tvChannelsInteractor, serverTimeProvider, searchVideoInteractor, searchSemanticInteractor, searchPersonInteractor, searchRecommendationInteractor, lastWatchedRecommendationsInteractor, quickLinksInteractor, sportBroadcastsInteractor, searchPresetsInteractor, profileAvatarsInteractor, appBuildConfiguration, restrictProvider, versionRunner), "Cannot return null from a non-@Nullable @Provides method");
  }
}
