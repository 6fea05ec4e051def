/*
 * Wires the objects behind three recommendation screens (settings, rating and result fragments)
 * and hands each fragment its presenter. A caller gets a Builder, supplies a MainComponent and a
 * RecommendationSettingsModule (a RepositoriesModule is optional), and calls build(). The
 * component's constructor builds a graph of providers in two passes: some wrap MainComponent
 * getters, some come from the two modules, and use cases and presenters are assembled from them.
 * Values from the recommendation module and the three presenters are wrapped in DoubleCheck, so
 * one component instance hands out a single copy of each. The inject overloads then write the
 * presenter, and for the settings screen two shared services, into the fragment's fields.
 */
package ru.valvonex.client.tv.di.recommendations;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.interactor.SetContentRatingInteractor;
import ru.valvonex.client.appcore.interactor.SetContentRatingInteractor_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.recommendations.ChangeUserPreferencesUseCase;
import ru.valvonex.client.tv.domain.usecase.recommendations.ChangeUserPreferencesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.recommendations.GetRecommendationSettingsUseCase;
import ru.valvonex.client.tv.domain.usecase.recommendations.GetRecommendationSettingsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.recommendations.RemoveFromWatchHistoryUseCase;
import ru.valvonex.client.tv.domain.usecase.recommendations.RemoveFromWatchHistoryUseCase_Factory;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenter;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationRateFragment;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationResultFragment;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationSettingsFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideUserRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Only holds the static builder entry point and the nested types; the private constructor keeps it
 * from being instantiated.
 */
@DaggerGenerated
public final class DaggerRecommendationSettingsComponent {
  private DaggerRecommendationSettingsComponent() {
  }

  /**
   * Each call returns a new, empty Builder, so separate builds never share configuration.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three inputs before build(); a setter called twice keeps only the last value, and
   * each setter returns this so calls can be chained.
   */
  public static final class Builder {
    private MainComponent mainComponent;

    private RepositoriesModule repositoriesModule;

    private RecommendationSettingsModule recommendationSettingsModule;

    private Builder() {
    }

    /**
     * Required: checkNotNull throws on null here, so a missing main component is caught at the
     * setter instead of later inside a provider.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * Optional; passing null still throws, but leaving it unset lets build() supply a default.
     */
    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    /**
     * Required; this module is the source of the screen's content, flags, rating and the presenter
     * bindings.
     */
    public Builder recommendationSettingsModule(RecommendationSettingsModule recommendationSettingsModule) {
      this.recommendationSettingsModule = Preconditions.checkNotNull(recommendationSettingsModule);
      return this;
    }

    /**
     * Checks inputs and creates the component; nothing is cached on the Builder, so calling
     * build() twice yields two independent components with separate DoubleCheck caches.
     */
    public RecommendationSettingsComponent build() {
      // Only the repository module has a default, because its factories are given a new
      // RepositoriesModule when none was supplied.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // The settings module is checked before the main component, so if both are missing the
      // IllegalStateException names RecommendationSettingsModule.
      Preconditions.checkBuilderRequirement(recommendationSettingsModule, RecommendationSettingsModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new RecommendationSettingsComponentImpl(repositoriesModule, recommendationSettingsModule, mainComponent);
    }
  }

  /**
   * Holds the provider graph for one screen group; its fields are set once in the constructor and
   * read by the inject methods.
   */
  public static final class RecommendationSettingsComponentImpl implements RecommendationSettingsComponent {
    private final RecommendationSettingsComponentImpl recommendationSettingsComponentImpl = this;

    /**
     * Kept so the settings-fragment injection can call MainComponent directly instead of going
     * through the wrapper providers.
     */
    private final MainComponent mainComponent;

    /**
     * Provider fields are not final because they are filled in by initialize and initialize2
     * rather than in the constructor body itself.
     */
    private Provider<Navigator> navigatorProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<ICacheManager> cacheManagerProvider;

    private Provider<MovieDetailsRepository> provideMovieDetailsRepositoryProvider;

    private Provider<VersionInfoProvider.Runner> versionInfoProvider;

    private Provider<GetContentUseCase> getContentUseCaseProvider;

    private Provider<GetRecommendationSettingsUseCase> getRecommendationSettingsUseCaseProvider;

    private Provider<ChangeContentQueueStatusUseCase> changeContentQueueStatusUseCaseProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<PreferencesManager> preferencesManagerProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<ChangeUserPreferencesUseCase> changeUserPreferencesUseCaseProvider;

    private Provider<WatchHistoryController> watchHistoryControllerProvider;

    private Provider<RemoveFromWatchHistoryUseCase> removeFromWatchHistoryUseCaseProvider;

    private Provider<SubscriptionController> subscriptionControllerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    /**
     * Flag and content come from RecommendationSettingsModule; the same IContent provider feeds
     * all three presenters, so every screen of one component sees one content object.
     */
    private Provider<Boolean> provideIsFromUnfinishedProvider;

    private Provider<IContent> getIContentProvider;

    private Provider<Rocket> rocketProvider;

    private Provider<ScreenResultProvider> resultProvider;

    private Provider<RecommendationSettingsPresenterImpl> recommendationSettingsPresenterImplProvider;

    private Provider<RecommendationSettingsPresenter> provideRecommendationSettingsProvider;

    private Provider<ContentRepository> provideContentRepositoryImplProvider;

    private Provider<SetContentRatingInteractor> setContentRatingInteractorProvider;

    /**
     * Boxed integer from the module, consumed only by the rating presenter.
     */
    private Provider<Integer> getUserRatingProvider;

    private Provider<RecommendationRatePresenterImpl> recommendationRatePresenterImplProvider;

    private Provider<RecommendationRatePresenter> provideRecommendationRatePresenterProvider;

    private Provider<DetailActionType> getDetailActionTypeProvider;

    private Provider<Boolean> isHasErrorProvider;

    private Provider<RecommendationResultPresenterImpl> recommendationResultPresenterImplProvider;

    private Provider<RecommendationResultPresenter> provideRecommendationResultPresenterProvider;

    /**
     * mainComponent is stored first, then initialize runs before initialize2, because initialize2
     * passes providers that initialize assigns; reversing the calls would hand null providers to
     * the result presenter factory.
     */
    private RecommendationSettingsComponentImpl(RepositoriesModule repositoriesModuleParam,
        RecommendationSettingsModule recommendationSettingsModuleParam,
        MainComponent mainComponentParam) {
      this.mainComponent = mainComponentParam;
      initialize(repositoriesModuleParam, recommendationSettingsModuleParam, mainComponentParam);
      initialize2(repositoriesModuleParam, recommendationSettingsModuleParam, mainComponentParam);

    }

    /**
     * Each provider is built only after every provider it receives, since the current field value
     * is passed at construction; creating, say, the movie details repository factory before
     * cacheManagerProvider would pass null into it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final RepositoriesModule repositoriesModuleParam,
        final RecommendationSettingsModule recommendationSettingsModuleParam,
        final MainComponent mainComponentParam) {
      this.navigatorProvider = new NavigatorProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      this.cacheManagerProvider = new CacheManagerProvider(mainComponentParam);
      // No DoubleCheck is added here, so no caching happens at this level; the repository factory
      // takes the module plus the cache manager provider.
      this.provideMovieDetailsRepositoryProvider = new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(repositoriesModuleParam, cacheManagerProvider);
      this.versionInfoProvider = new VersionInfoProviderProvider(mainComponentParam);
      // The three detail and recommendation use cases share the same repository and version-info
      // providers, differing only in argument order.
      this.getContentUseCaseProvider = new GetContentUseCase_Factory(provideMovieDetailsRepositoryProvider, versionInfoProvider);
      this.getRecommendationSettingsUseCaseProvider = new GetRecommendationSettingsUseCase_Factory(versionInfoProvider, provideMovieDetailsRepositoryProvider);
      this.changeContentQueueStatusUseCaseProvider = new ChangeContentQueueStatusUseCase_Factory(provideMovieDetailsRepositoryProvider, versionInfoProvider);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.deviceIdProvider = new DeviceIdProviderProvider(mainComponentParam);
      this.preferencesManagerProvider = new PreferencesManagerProvider(mainComponentParam);
      // The user repository needs five inputs from MainComponent-backed providers plus the module;
      // it is used only by the preferences use case.
      this.provideUserRepositoryProvider = new RepositoriesModule_ProvideUserRepositoryFactory(repositoriesModuleParam, cacheManagerProvider, versionInfoProvider, userControllerProvider, deviceIdProvider, preferencesManagerProvider);
      this.changeUserPreferencesUseCaseProvider = new ChangeUserPreferencesUseCase_Factory(versionInfoProvider, provideUserRepositoryProvider);
      this.watchHistoryControllerProvider = new WatchHistoryControllerProvider(mainComponentParam);
      this.removeFromWatchHistoryUseCaseProvider = new RemoveFromWatchHistoryUseCase_Factory(watchHistoryControllerProvider);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      // DoubleCheck calls the module method on the first get() and returns that same value on
      // every later get() for this component instance, using double-checked locking.
      this.provideIsFromUnfinishedProvider = DoubleCheck.provider(RecommendationSettingsModule_ProvideIsFromUnfinishedFactory.create(recommendationSettingsModuleParam));
      this.getIContentProvider = DoubleCheck.provider(RecommendationSettingsModule_GetIContentFactory.create(recommendationSettingsModuleParam));
      this.rocketProvider = new RocketProvider(mainComponentParam);
      this.resultProvider = new ResultProviderProvider(mainComponentParam);
      // The settings presenter takes thirteen providers; it is not cached itself, but the module's
      // presenter binding below wraps it in DoubleCheck, so one component produces one settings
      // presenter.
      this.recommendationSettingsPresenterImplProvider = new RecommendationSettingsPresenterImpl_Factory(navigatorProvider, dialogNavigatorProvider, getContentUseCaseProvider, getRecommendationSettingsUseCaseProvider, changeContentQueueStatusUseCaseProvider, changeUserPreferencesUseCaseProvider, removeFromWatchHistoryUseCaseProvider, subscriptionControllerProvider, stringResourceWrapperProvider, provideIsFromUnfinishedProvider, getIContentProvider, rocketProvider, resultProvider);
      this.provideRecommendationSettingsProvider = DoubleCheck.provider(RecommendationSettingsModule_ProvideRecommendationSettingsFactory.create(recommendationSettingsModuleParam, recommendationSettingsPresenterImplProvider));
      // Built from the same cache manager provider as the other repositories, used only by the
      // rating interactor.
      this.provideContentRepositoryImplProvider = new RepositoriesModule_ProvideContentRepositoryImplFactory(repositoriesModuleParam, cacheManagerProvider);
      this.setContentRatingInteractorProvider = new SetContentRatingInteractor_Factory(provideContentRepositoryImplProvider, versionInfoProvider);
      this.getUserRatingProvider = DoubleCheck.provider(RecommendationSettingsModule_GetUserRatingFactory.create(recommendationSettingsModuleParam));
      // The rating presenter reuses the shared dialog navigator, strings, content and rocket
      // providers, plus the cached user rating.
      this.recommendationRatePresenterImplProvider = new RecommendationRatePresenterImpl_Factory(dialogNavigatorProvider, stringResourceWrapperProvider, setContentRatingInteractorProvider, getIContentProvider, getUserRatingProvider, rocketProvider);
      this.provideRecommendationRatePresenterProvider = DoubleCheck.provider(RecommendationSettingsModule_ProvideRecommendationRatePresenterFactory.create(recommendationSettingsModuleParam, recommendationRatePresenterImplProvider));
      // Both values are consumed only by the result presenter in initialize2; they are created
      // here but must stay ahead of that pass.
      this.getDetailActionTypeProvider = DoubleCheck.provider(RecommendationSettingsModule_GetDetailActionTypeFactory.create(recommendationSettingsModuleParam));
      this.isHasErrorProvider = DoubleCheck.provider(RecommendationSettingsModule_IsHasErrorFactory.create(recommendationSettingsModuleParam));
    }

    /**
     * Second pass of the setup; it only reads providers assigned in initialize, so it must run
     * after it.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final RepositoriesModule repositoriesModuleParam,
        final RecommendationSettingsModule recommendationSettingsModuleParam,
        final MainComponent mainComponentParam) {
      // The result presenter takes six providers, including the cached content, action type and
      // error flag.
      this.recommendationResultPresenterImplProvider = new RecommendationResultPresenterImpl_Factory(dialogNavigatorProvider, stringResourceWrapperProvider, getIContentProvider, getDetailActionTypeProvider, isHasErrorProvider, rocketProvider);
      this.provideRecommendationResultPresenterProvider = DoubleCheck.provider(RecommendationSettingsModule_ProvideRecommendationResultPresenterFactory.create(recommendationSettingsModuleParam, recommendationResultPresenterImplProvider));
    }

    /**
     * Java picks among the three overloads by the argument's static type; each one forwards to a
     * private helper that sets the fields.
     */
    @Override
    public void inject(RecommendationSettingsFragment fragment) {
      injectRecommendationSettingsFragment(fragment);
    }

    @Override
    public void inject(RecommendationRateFragment fragment) {
      injectRecommendationRateFragment(fragment);
    }

    @Override
    public void inject(RecommendationResultFragment fragment) {
      injectRecommendationResultFragment(fragment);
    }

    @CanIgnoreReturnValue
    private RecommendationSettingsFragment injectRecommendationSettingsFragment(
        RecommendationSettingsFragment instance) {
      // The presenter comes from a DoubleCheck provider, so injecting a second settings fragment
      // from this component yields the same presenter object.
      instance.mPresenter = provideRecommendationSettingsProvider.get();
      // These two are read straight from MainComponent on every injection;
      // checkNotNullFromComponent throws a NullPointerException if the main component returns
      // null.
      instance.mStrings = Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      instance.mSubscriptionController = Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      return instance;
    }

    @CanIgnoreReturnValue
    private RecommendationRateFragment injectRecommendationRateFragment(
        RecommendationRateFragment instance) {
      // Only the presenter is set for the rating screen; it is cached per component like the
      // settings presenter.
      instance.mPresenter = provideRecommendationRatePresenterProvider.get();
      return instance;
    }

    @CanIgnoreReturnValue
    private RecommendationResultFragment injectRecommendationResultFragment(
        RecommendationResultFragment instance) {
      // Same per-component caching applies to the result presenter.
      instance.mPresenter = provideRecommendationResultPresenterProvider.get();
      return instance;
    }

    /**
     * Adapts MainComponent's navigator getter to a Provider without caching: every get() calls the
     * getter again and throws if it returns null.
     */
    public static final class NavigatorProvider implements Provider<Navigator> {
      private final MainComponent mainComponent;

      public NavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.navigator());
      }
    }

    /**
     * Same adapter pattern; the dialog navigator feeds all three presenters.
     */
    public static final class DialogNavigatorProvider implements Provider<DialogNavigator> {
      private final MainComponent mainComponent;

      public DialogNavigatorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DialogNavigator get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.dialogNavigator());
      }
    }

    /**
     * The cache manager is passed into the movie details, user and content repository factories.
     */
    public static final class CacheManagerProvider implements Provider<ICacheManager> {
      private final MainComponent mainComponent;

      public CacheManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ICacheManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.cacheManager());
      }
    }

    /**
     * Supplies VersionInfoProvider.Runner, which most use cases and the user repository take as a
     * dependency.
     */
    public static final class VersionInfoProviderProvider implements Provider<VersionInfoProvider.Runner> {
      private final MainComponent mainComponent;

      public VersionInfoProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public VersionInfoProvider.Runner get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.versionInfoProvider());
      }
    }

    /**
     * Used only to build the user repository.
     */
    public static final class UserControllerProvider implements Provider<UserController> {
      private final MainComponent mainComponent;

      public UserControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public UserController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.userController());
      }
    }

    /**
     * Device id provider is also consumed only by the user repository factory.
     */
    public static final class DeviceIdProviderProvider implements Provider<DeviceIdProvider> {
      private final MainComponent mainComponent;

      public DeviceIdProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public DeviceIdProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.deviceIdProvider());
      }
    }

    /**
     * Preferences manager likewise reaches only the user repository.
     */
    public static final class PreferencesManagerProvider implements Provider<PreferencesManager> {
      private final MainComponent mainComponent;

      public PreferencesManagerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public PreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.preferencesManager());
      }
    }

    /**
     * Only the remove-from-watch-history use case depends on this controller.
     */
    public static final class WatchHistoryControllerProvider implements Provider<WatchHistoryController> {
      private final MainComponent mainComponent;

      public WatchHistoryControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public WatchHistoryController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.watchHistoryController());
      }
    }

    /**
     * Feeds the settings presenter; the settings fragment gets its own copy directly from
     * MainComponent instead.
     */
    public static final class SubscriptionControllerProvider implements Provider<SubscriptionController> {
      private final MainComponent mainComponent;

      public SubscriptionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SubscriptionController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.subscriptionController());
      }
    }

    /**
     * Strings reach all three presenters through this adapter and the settings fragment through a
     * direct call.
     */
    public static final class StringResourceWrapperProvider implements Provider<StringResourceWrapper> {
      private final MainComponent mainComponent;

      public StringResourceWrapperProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public StringResourceWrapper get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.stringResourceWrapper());
      }
    }

    /**
     * The rocket dependency is passed to every one of the three presenters.
     */
    public static final class RocketProvider implements Provider<Rocket> {
      private final MainComponent mainComponent;

      public RocketProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public Rocket get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.rocket());
      }
    }

    /**
     * Screen result provider is used only by the settings presenter.
     */
    public static final class ResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.resultProvider());
      }
    }
  }
}
