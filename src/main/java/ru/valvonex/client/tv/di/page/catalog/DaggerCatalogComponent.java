/*
 * Builds the dependency graph for the catalog and continue-watch pages from a CatalogModule and a
 * MainComponent. initialize creates every provider once, in an order where each uses only
 * providers made before it: MainComponent adapters, the UI post-execution thread, use-case
 * factories, then presenter factories. Loader info, the post-execution thread and both presenters
 * are wrapped with DoubleCheck, so each is created once per component and shared by all its
 * injections. The inject methods only copy presenters from those memoized providers into page
 * fields.
 */
package ru.valvonex.client.tv.di.page.catalog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.content.CollectionsUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.user.GetContinueWatchUseCase_Factory;
import ru.valvonex.client.tv.presentation.executor.UIThread_Factory;
import ru.valvonex.client.tv.presentation.page.BaseContinueWatchPage;
import ru.valvonex.client.tv.presentation.page.CatalogPage;
import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.catalog.CatalogPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.continuewatch.ContinueWatchPresenterImpl_Factory;
import ru.valvonex.modelrepository.LoaderInfo;
import ru.valvonex.modelrepository.rx.ContentRepository;
import ru.valvonex.modelrepository.rx.UserRepository;

public final class DaggerCatalogComponent implements CatalogComponent {
  /**
   * Adapter providers over MainComponent accessors; they query the accessor again on every get()
   * and cache nothing.
   */
  private ru_valvonex_client_appcore_MainComponent_navigator navigatorProvider;

  private ru_valvonex_client_appcore_MainComponent_appStatesGraph appStatesGraphProvider;

  private ru_valvonex_client_appcore_MainComponent_versionInfoProvider versionInfoProvider;

  /**
   * Memoized, so both use-case factories receive the same post-execution thread.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private ru_valvonex_client_appcore_MainComponent_contentRepository contentRepositoryProvider;

  private CollectionsUseCase_Factory collectionsUseCaseProvider;

  /**
   * Memoized per component; the wrapped factory already returns the module's single LoaderInfo.
   */
  private Provider<LoaderInfo> provideLoaderInfoProvider;

  private CatalogPresenterImpl_Factory catalogPresenterImplProvider;

  /**
   * Memoized, so a CatalogPage and a BaseContinueWatchPage injected by the same component share
   * one catalog presenter.
   */
  private Provider<CatalogPresenter> provideCatalogPresenterProvider;

  private ru_valvonex_client_appcore_MainComponent_userRepository userRepositoryProvider;

  private GetContinueWatchUseCase_Factory getContinueWatchUseCaseProvider;

  private ContinueWatchPresenterImpl_Factory continueWatchPresenterImplProvider;

  private Provider<ContinueWatchPresenter> provideContinueWatchPresenterProvider;

  @Override
  public final void inject(CatalogPage catalogPage) {
    injectCatalogPage(catalogPage);
  }

  @Override
  public final void inject(BaseContinueWatchPage baseContinueWatchPage) {
    injectBaseContinueWatchPage(baseContinueWatchPage);
  }

  /**
   * Reached only from Builder.build, which has already rejected a missing module or MainComponent.
   */
  private DaggerCatalogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.navigatorProvider = new ru_valvonex_client_appcore_MainComponent_navigator(builder.mainComponent);
    this.appStatesGraphProvider = new ru_valvonex_client_appcore_MainComponent_appStatesGraph(builder.mainComponent);
    this.versionInfoProvider = new ru_valvonex_client_appcore_MainComponent_versionInfoProvider(builder.mainComponent);
    // DoubleCheck.provider returns a provider that calls the wrapped factory once, on the first
    // get(), and returns that result afterwards.
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.contentRepositoryProvider = new ru_valvonex_client_appcore_MainComponent_contentRepository(builder.mainComponent);
    // Depends on the two providers assigned just above; moving this line earlier would pass null
    // fields in.
    this.collectionsUseCaseProvider = new CollectionsUseCase_Factory(providePostExecutionThreadProvider, contentRepositoryProvider);
    this.provideLoaderInfoProvider = DoubleCheck.provider(new CatalogModule_ProvideLoaderInfoFactory(builder.catalogModule));
    // Takes the memoized loader info provider, which therefore has to be created on the line
    // before.
    this.catalogPresenterImplProvider = new CatalogPresenterImpl_Factory(appStatesGraphProvider, navigatorProvider, versionInfoProvider, collectionsUseCaseProvider, provideLoaderInfoProvider);
    this.provideCatalogPresenterProvider = DoubleCheck.provider(new CatalogModule_ProvideCatalogPresenterFactory(builder.catalogModule, catalogPresenterImplProvider));
    this.userRepositoryProvider = new ru_valvonex_client_appcore_MainComponent_userRepository(builder.mainComponent);
    // The user controller is passed as a method reference bound to the MainComponent here; it
    // calls userController() on each get() and, unlike the adapter classes below, adds no null
    // check.
    this.getContinueWatchUseCaseProvider = new GetContinueWatchUseCase_Factory(providePostExecutionThreadProvider, builder.mainComponent::userController, userRepositoryProvider);
    this.continueWatchPresenterImplProvider = new ContinueWatchPresenterImpl_Factory(navigatorProvider, versionInfoProvider, getContinueWatchUseCaseProvider);
    // The continue-watch chain reuses the navigator, version info and thread providers created for
    // the catalog chain.
    this.provideContinueWatchPresenterProvider = DoubleCheck.provider(new CatalogModule_ProvideContinueWatchPresenterFactory(builder.catalogModule, continueWatchPresenterImplProvider));
  }

  /**
   * The first get() here creates the catalog presenter; later pages injected by this component
   * receive that same object.
   */
  private CatalogPage injectCatalogPage(CatalogPage instance) {
    instance.mCatalogPresenter = provideCatalogPresenterProvider.get();
    return instance;
  }

  /**
   * Both presenters come from memoized providers, so this page shares its catalog presenter with
   * any CatalogPage injected by this component.
   */
  private BaseContinueWatchPage injectBaseContinueWatchPage(BaseContinueWatchPage instance) {
    instance.mCatalogPresenter = provideCatalogPresenterProvider.get();
    instance.mContinueWatchPresenter = provideContinueWatchPresenterProvider.get();
    return instance;
  }

  /**
   * Each adapter class wraps one MainComponent accessor and turns a null result into a
   * NullPointerException with the shown message.
   */
  private static final class ru_valvonex_client_appcore_MainComponent_navigator implements dagger.internal.Provider<Navigator> {
    private final MainComponent mainComponent;

    ru_valvonex_client_appcore_MainComponent_navigator(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final Navigator get() {
      return Preconditions.checkNotNull(
          mainComponent.navigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ru_valvonex_client_appcore_MainComponent_appStatesGraph implements dagger.internal.Provider<AppStatesGraph> {
    private final MainComponent mainComponent;

    ru_valvonex_client_appcore_MainComponent_appStatesGraph(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final AppStatesGraph get() {
      return Preconditions.checkNotNull(
          mainComponent.appStatesGraph(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ru_valvonex_client_appcore_MainComponent_versionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    ru_valvonex_client_appcore_MainComponent_versionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(
          mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ru_valvonex_client_appcore_MainComponent_contentRepository implements dagger.internal.Provider<ContentRepository> {
    private final MainComponent mainComponent;

    ru_valvonex_client_appcore_MainComponent_contentRepository(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final ContentRepository get() {
      return Preconditions.checkNotNull(
          mainComponent.contentRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static final class ru_valvonex_client_appcore_MainComponent_userRepository implements dagger.internal.Provider<UserRepository> {
    private final MainComponent mainComponent;

    ru_valvonex_client_appcore_MainComponent_userRepository(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public final UserRepository get() {
      return Preconditions.checkNotNull(
          mainComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Needs both the catalog module and the MainComponent; each setter rejects null at once, and
   * build rejects a value that was never set.
   */
  public static final class Builder {
    CatalogModule catalogModule;

    MainComponent mainComponent;

    private Builder() {
    }

    public final CatalogComponent build() {
      // The module is checked first, so when both are missing the message names CatalogModule.
      if (catalogModule == null) {
        throw new IllegalStateException(CatalogModule.class.getCanonicalName() + " must be set");
      }
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCatalogComponent(this);
    }

    public final Builder catalogModule(CatalogModule catalogModule) {
      this.catalogModule = Preconditions.checkNotNull(catalogModule);
      return this;
    }

    public final Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
