/*
 * Builds the presenter-level dependency graph on top of a MainComponent. Builder.build checks its
 * inputs, the private constructor runs initialize once, and initialize creates each provider after
 * the providers it takes. Values owned by the main component, such as the cache manager, version
 * runner, context and navigator, mostly arrive through small nested wrappers that call it on every
 * get and reject null. The use case factories feed MovieDetailPresenterImpl_Factory, and both
 * presenters sit behind DoubleCheck, so each component instance hands out one of each. strings,
 * drawables and time go straight to the MainComponent kept in the last field assigned.
 */
package ru.valvonex.client.tv.di.global.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.SystemIntentStarter;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetRecommendationsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.detail.MovieCollectionsUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.wiget.ConnectionLostPresenter;
import ru.valvonex.client.tv.presentation.presenter.wiget.ConnectionLostPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.MovieDetailPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.MovieDetailPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.MovieDetailRocketSender_Factory;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.MovieDetailsHelper_Factory;
import ru.valvonex.di.RepositoriesModule_ProvideBillingRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideSubscriptionRepositoryFactory;
import ru.valvonex.pivi.HermesPiviRequester_Factory;
import ru.valvonex.pivi.HomerPiviRequester_Factory;
import ru.valvonex.pivi.PiviRetrofitClient_Factory;
import ru.valvonex.pivi.ProfitPiviRequester_Factory;
import ru.valvonex.di.RepositoriesModule_CompilationsRepositoryFactory;
import ru.valvonex.di.RepositoriesModule_ProvideMovieDetailsRepositoryFactory;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.DrawableResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerPresenterComponentNew implements PresenterComponentNew {
  private CacheManagerProvider cacheManagerProvider;

  private RepositoriesModule_ProvideMovieDetailsRepositoryFactory
      provideMovieDetailsRepositoryProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private RunnerVersionInfoProvider versionInfoProvider;

  private GetContentCreatorsUseCase_Factory getContentCreatorsUseCaseProvider;

  private MovieCollectionsUseCase_Factory movieCollectionsUseCaseProvider;

  private GetRecommendationsUseCase_Factory getRecommendationsUseCaseProvider;

  private RepositoriesModule_CompilationsRepositoryFactory compilationsRepositoryProvider;

  private GetCompilationSeasonContentUseCase_Factory getCompilationSeasonContentUseCaseProvider;

  private ChangeContentQueueStatusUseCase_Factory changeContentQueueStatusUseCaseProvider;

  private GetVideoForPlayUseCase_Factory getVideoForPlayUseCaseProvider;

  private CancelPreorderUseCase_Factory cancelPreorderUseCaseProvider;

  private AbTestsManagerProvider abTestsManagerProvider;

  private UserControllerProvider userControllerProvider;

  private NavigatorProvider navigatorProvider;

  private DialogsControllerProvider dialogsControllerProvider;

  private GetContentUseCase_Factory getContentUseCaseProvider;

  private ContextProvider contextProvider;

  private StringResourceWrapperProvider stringResourceWrapperProvider;

  private RocketProvider rocketProvider;

  private MovieDetailRocketSender_Factory movieDetailRocketSenderProvider;

  private MovieDetailPresenterImpl_Factory movieDetailPresenterImplProvider;

  private Provider<MovieDetailPresenter> provideMovieDetailPresenterProvider;

  private SystemIntentStarterProvider systemSystemIntentStarterProvider;

  private ConnectionLostPresenterImpl_Factory connectionLostPresenterImplProvider;

  private Provider<ConnectionLostPresenter> provideConnectionLostPresenterProvider;

  /**
   * Kept only for strings, drawables and time. Every other field is a provider built in
   * initialize.
   */
  private MainComponent mainComponent;

  /**
   * Only Builder.build calls this, after it has checked that mainComponent is set, so initialize
   * can read builder.mainComponent without a null test.
   */
  private DaggerPresenterComponentNew(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder. mainComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory is constructed with provider fields assigned above it, so
   * moving a line ahead of its inputs would pass null into that factory. The wrappers created here
   * only store the main component and call it later, when get runs.
   */
  private void initialize(final Builder builder) {
    this.cacheManagerProvider = new CacheManagerProvider(builder.mainComponent);
    // The movie details repository reads the cache manager through cacheManagerProvider. Most use
    // case factories below reuse it, and so does the compilations repository.
    this.provideMovieDetailsRepositoryProvider =
        new RepositoriesModule_ProvideMovieDetailsRepositoryFactory(
            builder.repositoriesModule, cacheManagerProvider);
    // DoubleCheck memoizes. The first get creates the UI thread, and every use case that takes it
    // then shares that instance for the component's lifetime.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider((Provider) UIThread_Factory.create());
    // This one version runner wrapper is passed to every use case factory below and to the
    // subscription and billing repository factories. Each of its get calls goes to
    // mainComponent.versionInfoProvider() again.
    this.versionInfoProvider = new RunnerVersionInfoProvider(builder.mainComponent);
    this.getContentCreatorsUseCaseProvider =
        new GetContentCreatorsUseCase_Factory(
            provideMovieDetailsRepositoryProvider,
            versionInfoProvider);
    this.movieCollectionsUseCaseProvider =
        new MovieCollectionsUseCase_Factory(
            provideMovieDetailsRepositoryProvider,
            providePostExecutionThreadProvider,
            versionInfoProvider);
    this.getRecommendationsUseCaseProvider =
        new GetRecommendationsUseCase_Factory(
            provideMovieDetailsRepositoryProvider,
            providePostExecutionThreadProvider,
            versionInfoProvider);
    // The compilations repository is layered on the movie details repository provider, so it has
    // to follow that assignment.
    this.compilationsRepositoryProvider =
        new RepositoriesModule_CompilationsRepositoryFactory(
            builder.repositoriesModule, provideMovieDetailsRepositoryProvider);
    this.getCompilationSeasonContentUseCaseProvider =
        new GetCompilationSeasonContentUseCase_Factory(
            compilationsRepositoryProvider,
            versionInfoProvider);
    this.changeContentQueueStatusUseCaseProvider =
        new ChangeContentQueueStatusUseCase_Factory(
            provideMovieDetailsRepositoryProvider,
            versionInfoProvider);
    // This is the only use case built with create and with inline inputs. The subscription
    // repository factory is constructed here and is not kept in a field. The helper reads the
    // subscription controller and strings through method references on the main component, which
    // are called on each get. The billing repository comes from billingRepositoryFactory.
    this.getVideoForPlayUseCaseProvider =
        GetVideoForPlayUseCase_Factory.create(
            versionInfoProvider,
            provideMovieDetailsRepositoryProvider,
            new RepositoriesModule_ProvideSubscriptionRepositoryFactory(builder.repositoriesModule, versionInfoProvider),
            MovieDetailsHelper_Factory.create(builder.mainComponent::subscriptionController, builder.mainComponent::stringResourceWrapper),
            (Provider) billingRepositoryFactory(builder.repositoriesModule, builder.mainComponent, versionInfoProvider));
    this.cancelPreorderUseCaseProvider =
        new CancelPreorderUseCase_Factory(
            provideMovieDetailsRepositoryProvider,
            versionInfoProvider);
    // These wrappers only store the main component. The presenter factory below pulls each value
    // through them.
    this.abTestsManagerProvider = new AbTestsManagerProvider(builder.mainComponent);
    this.userControllerProvider = new UserControllerProvider(builder.mainComponent);
    this.navigatorProvider = new NavigatorProvider(builder.mainComponent);
    this.dialogsControllerProvider = new DialogsControllerProvider(builder.mainComponent);
    this.getContentUseCaseProvider =
        new GetContentUseCase_Factory(
            provideMovieDetailsRepositoryProvider,
            versionInfoProvider);
    this.contextProvider = new ContextProvider(builder.mainComponent);
    this.stringResourceWrapperProvider = new StringResourceWrapperProvider(builder.mainComponent);
    this.rocketProvider = new RocketProvider(builder.mainComponent);
    // The rocket sender factory combines the rocket and string wrappers, and the presenter takes
    // it as its last input.
    this.movieDetailRocketSenderProvider =
        new MovieDetailRocketSender_Factory(rocketProvider, stringResourceWrapperProvider);
    // The inputs are positional: their order must match the presenter factory's constructor,
    // fifteen providers in all.
    this.movieDetailPresenterImplProvider =
        new MovieDetailPresenterImpl_Factory(
            getContentCreatorsUseCaseProvider,
            movieCollectionsUseCaseProvider,
            getRecommendationsUseCaseProvider,
            getCompilationSeasonContentUseCaseProvider,
            changeContentQueueStatusUseCaseProvider,
            getVideoForPlayUseCaseProvider,
            cancelPreorderUseCaseProvider,
            abTestsManagerProvider,
            userControllerProvider,
            navigatorProvider,
            dialogsControllerProvider,
            getContentUseCaseProvider,
            contextProvider,
            stringResourceWrapperProvider,
            movieDetailRocketSenderProvider);
    // DoubleCheck makes movieDetailPresenter return one presenter per component. The raw cast
    // drops the generic type so the implementation factory can be assigned to the interface-typed
    // field.
    this.provideMovieDetailPresenterProvider =
        DoubleCheck.provider((Provider) movieDetailPresenterImplProvider);
    // The connection-lost presenter needs only the intent starter, so it is independent of the use
    // case graph above.
    this.systemSystemIntentStarterProvider = new SystemIntentStarterProvider(builder.mainComponent);
    this.connectionLostPresenterImplProvider =
        new ConnectionLostPresenterImpl_Factory(systemSystemIntentStarterProvider);
    // This is memoized the same way, so connectionLostPresenter also yields a single instance per
    // component.
    this.provideConnectionLostPresenterProvider =
        DoubleCheck.provider((Provider) connectionLostPresenterImplProvider);
    // Assigned last and read only by strings, drawables and time. The providers above captured the
    // main component on their own and do not use this field.
    this.mainComponent = builder.mainComponent;
  }

  @Override
  public final MovieDetailPresenter movieDetailPresenter() {
    // Returns the same instance on every call for this component. The first call runs the
    // presenter factory.
    return provideMovieDetailPresenterProvider.get();
  }

  @Override
  public final ConnectionLostPresenter connectionLostPresenter() {
    return provideConnectionLostPresenterProvider.get();
  }

  @Override
  public final StringResourceWrapper strings() {
    // Not memoized: it asks the main component on each call and throws NullPointerException with
    // this message on null. drawables and time behave the same way.
    return Preconditions.checkNotNull(
        mainComponent.stringResourceWrapper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final DrawableResourceWrapper drawables() {
    return Preconditions.checkNotNull(
        mainComponent.drawableWrapper(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public final TimeProvider time() {
    // The time source is the main component's server time synchronizer, exposed here as a
    // TimeProvider.
    return Preconditions.checkNotNull(
        mainComponent.serverTimeSynchronizer(),
        "Cannot return null from a non-@Nullable component method");
  }


  /**
   * The billing repository the video-for-play use case takes, as the movie detail component
   * builds it: cache and version runner, and the Homer, Profit and Hermes requesters over one
   * Pivi client.
   */
  private static RepositoriesModule_ProvideBillingRepositoryFactory billingRepositoryFactory(
      RepositoriesModule repositoriesModule, MainComponent mainComponent,
      dagger.internal.Provider<VersionInfoProvider.Runner> versionInfoProvider) {
    // One client factory feeds all three requester factories. It is a plain factory, not wrapped
    // in DoubleCheck, so whether they share one client depends on what its get returns.
    final PiviRetrofitClient_Factory piviRetrofitClientProvider =
        new PiviRetrofitClient_Factory(mainComponent::okHttpProvider, mainComponent::preferencesManager);
    // The method is static, so it takes the cache manager as a method reference on the main
    // component instead of the instance's cacheManagerProvider wrapper.
    return new RepositoriesModule_ProvideBillingRepositoryFactory(repositoriesModule,
        mainComponent::cacheManager, versionInfoProvider,
        new HomerPiviRequester_Factory(piviRetrofitClientProvider),
        new ProfitPiviRequester_Factory(piviRetrofitClientProvider),
        new HermesPiviRequester_Factory(piviRetrofitClientProvider));
  }
  /**
   * The wrappers below share one shape. Each keeps the main component and, on each get, calls one
   * of its accessors, throwing NullPointerException with the shown message if it returns null. No
   * result is cached.
   */
  static final class CacheManagerProvider implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    CacheManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ICacheManager get() {
      return Preconditions.checkNotNull(
          mainComponent.cacheManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by all the use case and repository factories that take a version runner. Since nothing
   * is cached, each of their gets reaches the main component anew.
   */
  static final class RunnerVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    RunnerVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(
          mainComponent.versionInfoProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer is the movie detail presenter factory, which receives the main component's
   * AbTestsManager through it.
   */
  static final class AbTestsManagerProvider implements dagger.internal.Provider<AbTestsManager> {
    private final MainComponent mainComponent;

    AbTestsManagerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final AbTestsManager get() {
      return Preconditions.checkNotNull(
          mainComponent.abTestsManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class UserControllerProvider implements dagger.internal.Provider<UserController> {
    private final MainComponent mainComponent;

    UserControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final UserController get() {
      return Preconditions.checkNotNull(
          mainComponent.userController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    NavigatorProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Navigator get() {
      return Preconditions.checkNotNull(
          mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class DialogsControllerProvider implements dagger.internal.Provider<DialogsController> {
    private final MainComponent mainComponent;

    DialogsControllerProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final DialogsController get() {
      return Preconditions.checkNotNull(
          mainComponent.dialogsController(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Gives the presenter factory the main component's Context.
   */
  static final class ContextProvider implements dagger.internal.Provider<Context> {
    private final MainComponent mainComponent;

    ContextProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Context get() {
      return Preconditions.checkNotNull(
          mainComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads the same accessor as strings(), and feeds both the presenter factory and the rocket
   * sender factory.
   */
  static final class StringResourceWrapperProvider implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    StringResourceWrapperProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final StringResourceWrapper get() {
      return Preconditions.checkNotNull(
          mainComponent.stringResourceWrapper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The rocket sender factory is the only consumer of this wrapper.
   */
  static final class RocketProvider implements dagger.internal.Provider<Rocket> {
    private final MainComponent mainComponent;

    RocketProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Rocket get() {
      return Preconditions.checkNotNull(
          mainComponent.rocket(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls the main component's systemSystemIntentStarter accessor. Its only consumer is the
   * connection-lost presenter factory.
   */
  static final class SystemIntentStarterProvider implements dagger.internal.Provider<SystemIntentStarter> {
    private final MainComponent mainComponent;

    SystemIntentStarterProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final SystemIntentStarter get() {
      return Preconditions.checkNotNull(
          mainComponent.systemSystemIntentStarter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the inputs until build. mainComponent is required, and repositoriesModule falls back to
   * a fresh module when left unset.
   */
  public static final class Builder {
    RepositoriesModule repositoriesModule;

    MainComponent mainComponent;

    private Builder() {
    }

    public final PresenterComponentNew build() {
      // repositoriesModule is package-private and has no setter in this builder, so unless code in
      // the package assigns it, build creates a new one.
      if (repositoriesModule == null) {
        this.repositoriesModule = new RepositoriesModule();
      }
      // Fails early rather than letting every wrapper fail later, for example with
      // "ru.valvonex.client.appcore.MainComponent must be set".
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName()
            + " must be set");
      }
      return new DaggerPresenterComponentNew(this);
    }

    /**
     * A null argument fails at once with NullPointerException, and a second call replaces the
     * first value. Returns the builder for chaining.
     */
    public final Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
