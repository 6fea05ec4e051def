/*
 * Assembles the About screen's object graph on top of an outer MainComponent and injects the
 * result into AboutFragment. The Builder collects the MainComponent and an optional AboutModule,
 * build() checks them, and the constructor runs initialize. initialize wires factories in
 * dependency order: first the MainComponent adapters for version info, cache and string resources,
 * then the text-from-URL repository and use case, and last the presenter. inject pulls the
 * presenter from a memoizing provider, so every fragment injected through one component instance
 * receives the same presenter.
 */
package ru.valvonex.client.tv.di.about;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.repository.GetTextFromUrlRepository_Factory;
import ru.valvonex.client.tv.domain.usecase.certificate.GetTextFromUrlUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.about.AboutPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.about.AboutPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.about.AboutFragment;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerAboutComponent implements AboutComponent {
  /**
   * Wrapped in DoubleCheck, so one PostExecutionThread is created lazily and shared for the life
   * of this component.
   */
  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private GetTextFromUrlRepository_Factory getTextFromUrlRepositoryProvider;

  // The extra byte parameter only distinguishes this public entry point from the private constructor
  public DaggerAboutComponent(Builder builder, byte b) {
    this(builder);
  }

  private DaggerAboutComponent(Builder builder) {  initialize(builder);}

  private MainComponentVersionInfoProvider versionInfoProvider;

  private MainComponentCacheManager cacheManagerProvider;

  private GetTextFromUrlUseCase_Factory getTextFromUrlUseCaseProvider;

  private MainComponentStringResourceWrapper stringResourceWrapperProvider;

  private AboutPresenterImpl_Factory aboutPresenterImplProvider;

  private Provider<AboutPresenter> provideAboutPresenterProvider;

  /**
   * Order matters because each factory takes the providers assigned on the lines before it; moving
   * a line up would pass a still-null field into a constructor. The warning suppression covers the
   * raw Provider cast of the UI-thread factory below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  this.versionInfoProvider = new MainComponentVersionInfoProvider(builder.mainComponent);
    this.cacheManagerProvider = new MainComponentCacheManager(builder.mainComponent);
    this.getTextFromUrlRepositoryProvider = new GetTextFromUrlRepository_Factory(cacheManagerProvider);
    this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
    this.getTextFromUrlUseCaseProvider = new GetTextFromUrlUseCase_Factory(getTextFromUrlRepositoryProvider, providePostExecutionThreadProvider);
    this.stringResourceWrapperProvider = new MainComponentStringResourceWrapper(builder.mainComponent);
    // The presenter factory receives the version-info, use-case and string-resource providers. Of
    // all the providers built here, only the UI thread and the presenter are wrapped in
    // DoubleCheck.
    this.aboutPresenterImplProvider = new AboutPresenterImpl_Factory(versionInfoProvider, getTextFromUrlUseCaseProvider, stringResourceWrapperProvider);
    // DoubleCheck makes the presenter a per-component singleton, created on the first get rather
    // than when build() runs.
    this.provideAboutPresenterProvider = DoubleCheck.provider(new AboutModule_ProvideAboutPresenterFactory(builder.aboutModule, aboutPresenterImplProvider));
  }

  @Override
  public void inject(AboutFragment fragment) {  fragment.mPresenter = provideAboutPresenterProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public AboutModule aboutModule;

    public MainComponent mainComponent;

    // The extra byte parameter only distinguishes this public entry point from the private constructor
    public Builder(byte b) {
      this();
    }

    private Builder() {
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // Passing null throws NullPointerException here instead of deferring the failure to build().
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    /**
     * mainComponent is required; a module left unset is created with its default
     * constructor.
     */
    public DaggerAboutComponent build() {
      if (aboutModule == null) {
        aboutModule = new AboutModule();
      }
      // Throws IllegalStateException when mainComponent was never set, since all three
      // MainComponent adapters read from it.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerAboutComponent(this);
    }
  }

  /**
   * Adapter that asks mainComponent for the value on every get without caching it, and throws
   * NullPointerException with this message if the value is null; the two adapters below follow the
   * same pattern.
   */
  static final class MainComponentVersionInfoProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
    private final MainComponent mainComponent;

    MainComponentVersionInfoProvider(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public VersionInfoProvider.Runner get() {
      return Preconditions.checkNotNull(mainComponent.versionInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentCacheManager implements dagger.internal.Provider<ICacheManager> {
    private final MainComponent mainComponent;

    MainComponentCacheManager(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public ICacheManager get() {
      return Preconditions.checkNotNull(mainComponent.cacheManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  static final class MainComponentStringResourceWrapper implements dagger.internal.Provider<StringResourceWrapper> {
    private final MainComponent mainComponent;

    MainComponentStringResourceWrapper(MainComponent mainComponent) {
      this.mainComponent = mainComponent;
    }

    @Override
    public StringResourceWrapper get() {
      return Preconditions.checkNotNull(mainComponent.stringResourceWrapper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
