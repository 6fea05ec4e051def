/*
 * Builds the single-movie screen's presenter from MainComponent services and repository factories.
 * Nested providers fetch MainComponent services on demand; the cache manager feeds the
 * movie-details repository, which with the version runner feeds the content, video-for-play and
 * queue-status use cases. The video-for-play case also gets a subscription repository, a details
 * helper and a billing repository made by billingRepositoryFactory. These, the module's content
 * and the MainComponent services go into SimpleMoviePresenterImpl_Factory, whose presenter inject
 * hands to the fragment. A caller must set simpleMovieModule and mainComponent on the Builder
 * before build, then call inject.
 */
package ru.valvonex.client.tv.di.sliding;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SimpleMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SimpleMoviePresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.sliding.SimpleMovieFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

/**
 * Wires the single-movie screen. The presenter and the shown content are each kept once per
 * component. The repository and use-case factories are not wrapped in
 * DoubleCheck.
 */
public final class DaggerSimpleMovieComponent implements SimpleMovieComponent {
  private AbTestsManagerProvider abTestsManagerProvider;
  private UserControllerProvider userControllerProvider;
  private ContextProvider contextProvider;
  private NavigatorProvider navigatorProvider;
  private StringResourceWrapperProvider stringResourceWrapperProvider;
  private RocketProvider rocketProvider;
  private CacheManagerProvider cacheManagerProvider;
  private RepositoriesModule_ProvideMovieDetailsRepositoryFactory provideMovieDetailsRepositoryProvider;
  private VersionInfoRunnerProvider versionInfoProvider;
  private GetContentUseCase_Factory getContentUseCaseProvider;
  private GetVideoForPlayUseCase_Factory getVideoForPlayUseCaseProvider;
  private ChangeContentQueueStatusUseCase_Factory changeContentQueueStatusUseCaseProvider;
  private Provider<IContent> provideContentProvider;
  private SimpleMoviePresenterImpl_Factory simpleMoviePresenterImplProvider;
  /**
   * Read by inject; set last in initialize because it wraps the presenter factory.
   */
  private Provider<SimpleMoviePresenter> provideSimpleMoviePresenterProvider;

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  public DaggerSimpleMovieComponent(Builder builder, byte unused) {
    this(builder);
  }

  private DaggerSimpleMovieComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each field must be assigned before a later step passes it on, since an unassigned field would
   * be handed over as null; the suppression covers the raw Provider cast below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.abTestsManagerProvider =
        new AbTestsManagerProvider(builder.mainComponent);
    this.userControllerProvider =
        new UserControllerProvider(builder.mainComponent);
    this.contextProvider =
        new ContextProvider(builder.mainComponent);
    this.navigatorProvider =
        new NavigatorProvider(builder.mainComponent);
    this.stringResourceWrapperProvider =
        new StringResourceWrapperProvider(builder.mainComponent);
    this.rocketProvider =
        new RocketProvider(builder.mainComponent);
    this.cacheManagerProvider =
        new CacheManagerProvider(builder.mainComponent);
    // The repository factory gets the builder's RepositoriesModule, never null after build, and
    // the cache-manager provider set just above.
    this.provideMovieDetailsRepositoryProvider =
        new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(builder.repositoriesModule, cacheManagerProvider);
    // Assigned here, after the repository but before the three use cases, all of which receive
    // this field; set any later, they would receive null.
    this.versionInfoProvider =
        new VersionInfoRunnerProvider(builder.mainComponent);
    // The content and queue-status use cases take the repository and version info; the
    // video-for-play one also the landing and billing repositories and the details helper.
    this.getContentUseCaseProvider =
        new GetContentUseCase_Factory(provideMovieDetailsRepositoryProvider, versionInfoProvider);
    // Unlike the nested providers, the method references here bind builder.mainComponent when
    // evaluated, so a null MainComponent throws at this point, and they add no null check of their
    // own on what they return. The subscription repository factory built inline is used only by
    // this use case. The raw Provider cast lets the billing factory be passed as the parameter's
    // type.
    this.getVideoForPlayUseCaseProvider =
        GetVideoForPlayUseCase_Factory.create(
            versionInfoProvider,
            provideMovieDetailsRepositoryProvider,
            new RepositoriesModule_ProvideSubscriptionRepositoryFactory(builder.repositoriesModule, versionInfoProvider),
            MovieDetailsHelper_Factory.create(builder.mainComponent::subscriptionController, builder.mainComponent::stringResourceWrapper),
            (Provider) billingRepositoryFactory(builder.repositoriesModule, builder.mainComponent, versionInfoProvider));
    // Takes the same repository factory and version provider as the content use case.
    this.changeContentQueueStatusUseCaseProvider =
        new ChangeContentQueueStatusUseCase_Factory(provideMovieDetailsRepositoryProvider, versionInfoProvider);
    // DoubleCheck keeps the first IContent from the module, so every presenter built here sees one
    // content object.
    this.provideContentProvider =
        DoubleCheck.provider(new SimpleMovieModule_ProvideContentFactory(builder.simpleMovieModule));
    // Takes the six service providers, the three use-case factories and the memoized content
    // provider.
    this.simpleMoviePresenterImplProvider =
        new SimpleMoviePresenterImpl_Factory(
            abTestsManagerProvider,
            userControllerProvider,
            contextProvider,
            navigatorProvider,
            stringResourceWrapperProvider,
            rocketProvider,
            getContentUseCaseProvider,
            getVideoForPlayUseCaseProvider,
            changeContentQueueStatusUseCaseProvider,
            provideContentProvider);
    // Memoizes the presenter, so inject hands every fragment from this component the same instance
    // and the presenter factory runs at most once per component.
    this.provideSimpleMoviePresenterProvider =
        DoubleCheck.provider(new SimpleMovieModule_ProvideSimpleMoviePresenterFactory(builder.simpleMovieModule, simpleMoviePresenterImplProvider));
  }

  @Override
  public void inject(SimpleMovieFragment simpleMovieFragment) {
    // Overwrites the fragment's presenter field on each call.
    simpleMovieFragment.mSimpleMoviePresenter = provideSimpleMoviePresenterProvider.get();
  }

  /**
   * Starting point for callers; the returned Builder has every field null until set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The fields are public, so they can be set without the null checks the setter methods apply;
   * build still checks the two required ones.
   */
  public static final class Builder {
    public RepositoriesModule repositoriesModule;
    public SimpleMovieModule simpleMovieModule;
    public MainComponent mainComponent;

    /**
     * The byte argument is ignored; it only exposes the private no-argument constructor.
     */
    public Builder(byte unused) {
      this();
    }

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder simpleMovieModule(SimpleMovieModule simpleMovieModule) {
      this.simpleMovieModule = Preconditions.checkNotNull(simpleMovieModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * simpleMovieModule, mainComponent are required; a module left unset is created with its default
     * constructor.
     */
    public DaggerSimpleMovieComponent build() {
      // A default RepositoriesModule fills in when none was set.
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // Checked before mainComponent, so with both missing the IllegalStateException names
      // SimpleMovieModule.
      Preconditions.checkBuilderRequirement(simpleMovieModule, SimpleMovieModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerSimpleMovieComponent(this);
    }
  }


  /**
   * The billing repository the video-for-play use case takes, as the movie detail component
   * builds it: cache and version runner, and the Homer, Profit and Hermes requesters over one
   * Pivi client.
   */
  private static RepositoriesModule_ProvideBillingRepositoryFactory billingRepositoryFactory(
      RepositoriesModule repositoriesModule, MainComponent mainComponent,
      dagger.internal.Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    // One client factory is built per call and shared by the three requester factories; it reads
    // okHttpProvider and preferencesManager from mainComponent through method references.
    final PiviRetrofitClient_Factory piviRetrofitClientProvider =
        new PiviRetrofitClient_Factory(mainComponent::okHttpProvider, mainComponent::preferencesManager);
    // cacheManager is passed as a method reference rather than through CacheManagerProvider, so
    // its result is not null-checked here; initialize calls this method once, so one billing
    // factory exists per component.
    return new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModule,
        mainComponent::cacheManager, versionInfoProvider,
        new HomerPiviRequester_Factory(piviRetrofitClientProvider),
        new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
        new HermesPiviRequester_Factory(piviRetrofitClientProvider));
  }
  /**
   * Each nested provider keeps the MainComponent and asks it again on every get; a null answer
   * throws NullPointerException with the shown message. The six classes below repeat this for
   * their own service.
   */
  static final class AbTestsManagerProvider implements dagger.internal.Provider<AbTestsManager> {
    private final MainComponent mainComponent;

    AbTestsManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public AbTestsManager get() {
      return Preconditions.checkNotNull(mainComponent.abTestsManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the movie-details repository factory.
   */
  static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    CacheManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICacheManager get() {
      return Preconditions.checkNotNull(mainComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class RocketProvider implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    RocketProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Rocket get() {
      return Preconditions.checkNotNull(mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    UserControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNull(mainComponent.userController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    StringResourceWrapperProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by the three use cases and the subscription repository factory.
   */
  static final class VersionInfoRunnerProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    VersionInfoRunnerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the Android Context to the presenter factory.
   */
  static final class ContextProvider implements dagger.internal.Provider<Context> {
    private final MainComponent mainComponent;

    ContextProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(mainComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    NavigatorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public Navigator get() {
      return Preconditions.checkNotNull(mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
