/*
 * Builds the sliding movie screen's presenter. The cache manager from MainComponent feeds the
 * content repository; that, the version runner and a memoized UI-thread executor feed the
 * collection use case, which with the module's CollectionInfo goes into
 * SlidingMoviePresenterImpl_Factory. The presenter is memoized and handed to the fragment by
 * inject. The Builder needs slidingMovieModule and mainComponent; RepositoriesModule falls back to
 * a default.
 */
package ru.valvonex.client.tv.di.sliding;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.blocks.collection.CollectionUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SlidingMoviePresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.sliding.SlidingMoviePresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.sliding.SlidingMovieFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideContentRepositoryImplFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerSlidingMovieComponent implements SlidingMovieComponent {
  private CacheManagerProvider cacheManagerProvider;
  private RepositoriesModule_ProvideContentRepositoryImplFactory provideContentRepositoryImplProvider;
  private VersionInfoRunnerProvider versionInfoProvider;
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;
  private CollectionUseCase_Factory collectionUseCaseProvider;
  private Provider<CollectionInfo> provideCollectionIdProvider;
  private SlidingMoviePresenterImpl_Factory slidingMoviePresenterImplProvider;
  private Provider<SlidingMoviePresenter> provideSlidingMoviePresenterProvider;

  /**
   * The byte argument is ignored; this constructor only forwards to the private one.
   */
  public DaggerSlidingMovieComponent(Builder builder, byte unused) {
    this(builder);
  }

  private DaggerSlidingMovieComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The repository, version and executor fields must be assigned before the use-case factory
   * receives them, or it would receive null; the suppression covers the raw Provider cast below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.cacheManagerProvider =
        new CacheManagerProvider(builder.mainComponent);
    this.provideContentRepositoryImplProvider =
        new RepositoriesModule_ProvideContentRepositoryImplFactory(builder.repositoriesModule, cacheManagerProvider);
    this.versionInfoProvider =
        new VersionInfoRunnerProvider(builder.mainComponent);
    // The raw cast lets UIThread_Factory serve as a Provider<PostExecutionThread>; DoubleCheck
    // then keeps the first UIThread, so each use case built by this component gets the same
    // executor.
    this.providePostExecutionThreadProvider =
        DoubleCheck.provider((Provider) UIThread_Factory.create());
    // Receives the executor, repository and version providers; it is not memoized, so nothing here
    // keeps a use case between gets.
    this.collectionUseCaseProvider =
        CollectionUseCase_Factory.create(providePostExecutionThreadProvider, provideContentRepositoryImplProvider, versionInfoProvider);
    // DoubleCheck keeps the first CollectionInfo from slidingMovieModule for the life of the
    // component.
    this.provideCollectionIdProvider =
        DoubleCheck.provider(new SlidingMovieModule_ProvideCollectionIdFactory(builder.slidingMovieModule));
    this.slidingMoviePresenterImplProvider =
        new SlidingMoviePresenterImpl_Factory(collectionUseCaseProvider, provideCollectionIdProvider);
    // Memoizing the presenter means every inject on this component assigns the same instance and
    // the presenter factory runs at most once.
    this.provideSlidingMoviePresenterProvider =
        DoubleCheck.provider(new SlidingMovieModule_ProvideSlidingMoviePresenterFactory(builder.slidingMovieModule, slidingMoviePresenterImplProvider));
  }

  @Override
  public void inject(SlidingMovieFragment slidingMovieFragment) {
    // Overwrites the fragment's presenter field on every call.
    slidingMovieFragment.mSlidingMoviePresenter = provideSlidingMoviePresenterProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public RepositoriesModule repositoriesModule;
    public SlidingMovieModule slidingMovieModule;
    public MainComponent mainComponent;

    public Builder(byte unused) {
      this();
    }

    private Builder() {
    }

    public Builder repositoriesModule(RepositoriesModule repositoriesModule) {
      this.repositoriesModule = Preconditions.checkNotNull(repositoriesModule);
      return this;
    }

    public Builder slidingMovieModule(SlidingMovieModule slidingMovieModule) {
      this.slidingMovieModule = Preconditions.checkNotNull(slidingMovieModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * slidingMovieModule, mainComponent are required; a module left unset is created with its default
     * constructor.
     */
    public DaggerSlidingMovieComponent build() {
      // A default RepositoriesModule fills in when none was set, so the repository factory never
      // receives null from it.
      if (repositoriesModule == null) {
        repositoriesModule = new RepositoriesModule();
      }
      // Checked before mainComponent, so with both missing the IllegalStateException names
      // SlidingMovieModule.
      Preconditions.checkBuilderRequirement(slidingMovieModule, SlidingMovieModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerSlidingMovieComponent(this);
    }
  }

  /**
   * Asks MainComponent for the cache manager on every get; a null answer throws
   * NullPointerException with the given message.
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

  /**
   * Same pattern for the version runner passed to the collection use case.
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
}
