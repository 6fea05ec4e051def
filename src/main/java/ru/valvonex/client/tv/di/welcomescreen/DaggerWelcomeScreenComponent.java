/*
 * Wires the welcome screen's presenter from objects supplied by a MainComponent and hands it to
 * WelcomeScreenFragment. The private constructor builds a chain of providers in dependency order:
 * thin adapters that read each shared object from mainComponent on demand, a single-instance UI
 * thread provider, the video use case factory, the presenter implementation factory, and finally a
 * memoized presenter provider. The presenter itself is built only when inject first runs, and
 * later injects through the same component reuse it. build() requires a mainComponent before
 * constructing the component.
 */
package ru.valvonex.client.tv.di.welcomescreen;

import android.app.Activity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.tv.domain.executor.PostExecutionThread;
import ru.valvonex.client.tv.domain.usecase.video.GetWelcomeScreenVideoUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.executor.UIThread_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen.WelcomeScreenPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.welcomescreen.WelcomeScreenPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.welcomescreen.WelcomeScreenFragment;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public final class DaggerWelcomeScreenComponent implements WelcomeScreenComponent {
    private VersionInfoProviderProvider versionInfoProvider;
    private AbTestsManagerProvider abTestsManagerProvider;
    private AppStatesGraphProvider appStatesGraphProvider;
    private ImageFetcherProvider imageFetcherProvider;
    /**
     * Memoized below, so the use case factory receives the same PostExecutionThread object every
     * time within this component.
     */
    private Provider<PostExecutionThread> providePostExecutionThreadProvider;
    private UserControllerProvider userControllerProvider;
    private ActivityProvider activityProvider;
    private GetWelcomeScreenVideoUseCase_Factory getWelcomeScreenVideoUseCaseProvider;
    private WelcomeScreenPresenterImpl_Factory welcomeScreenPresenterImplProvider;
    private Provider<WelcomeScreenPresenter> provideWelcomeScreenPresenterProvider;

    /**
     * The byte argument is ignored; the Builder is used as is, without build()'s module default or
     * mainComponent check.
     */
    public DaggerWelcomeScreenComponent(Builder builder, byte unused) {
        this(builder);
    }

    private DaggerWelcomeScreenComponent(Builder builder) {
        // Each adapter keeps only the MainComponent reference, so a null mainComponent surfaces
        // later, when that adapter's get is first called.
        this.versionInfoProvider = new VersionInfoProviderProvider(builder.mainComponent);
        this.abTestsManagerProvider = new AbTestsManagerProvider(builder.mainComponent);
        this.appStatesGraphProvider = new AppStatesGraphProvider(builder.mainComponent);
        this.imageFetcherProvider = new ImageFetcherProvider(builder.mainComponent);
        // DoubleCheck caches the first instance, so one PostExecutionThread serves this whole
        // component; the raw cast adapts UIThread_Factory to the PostExecutionThread provider
        // type.
        this.providePostExecutionThreadProvider = DoubleCheck.provider((Provider) UIThread_Factory.create());
        this.userControllerProvider = new UserControllerProvider(builder.mainComponent);
        this.activityProvider = new ActivityProvider(builder.mainComponent);
        // Order matters: every provider passed here must already be assigned above, or the factory
        // would capture a null field.
        this.getWelcomeScreenVideoUseCaseProvider = new GetWelcomeScreenVideoUseCase_Factory(providePostExecutionThreadProvider, versionInfoProvider, userControllerProvider, abTestsManagerProvider, activityProvider);
        this.welcomeScreenPresenterImplProvider = new WelcomeScreenPresenterImpl_Factory(versionInfoProvider, abTestsManagerProvider, appStatesGraphProvider, imageFetcherProvider, getWelcomeScreenVideoUseCaseProvider);
        // Wrapping in DoubleCheck makes the presenter a per-component singleton: the
        // implementation factory chain runs once, on the first get, and that result is reused
        // afterwards.
        this.provideWelcomeScreenPresenterProvider = DoubleCheck.provider(new WelcomeScreenModule_ProvideWelcomeScreenPresenterFactory(builder.welcomeScreenModule, welcomeScreenPresenterImplProvider));
    }

    @Override
    public final void inject(WelcomeScreenFragment fragment) {
        // Overwrites whatever presenter the fragment held; repeated calls on the same component
        // assign the same instance.
        fragment.mPresenter = provideWelcomeScreenPresenterProvider.get();
    }

    /**
     * All six nested adapters share one shape: each asks mainComponent for one object on every
     * get, without caching, and turns a null into a NullPointerException carrying the message
     * below.
     */
    static final class ActivityProvider implements dagger.internal.Provider<Activity> {
        private final MainComponent mainComponent;

        ActivityProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final Activity get() {
            return Preconditions.checkNotNull(mainComponent.activity(),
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
            return Preconditions.checkNotNull(mainComponent.userController(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class ImageFetcherProvider implements dagger.internal.Provider<ImageFetcher> {
        private final MainComponent mainComponent;

        ImageFetcherProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final ImageFetcher get() {
            return Preconditions.checkNotNull(mainComponent.imageFetcher(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class AppStatesGraphProvider implements dagger.internal.Provider<AppStatesGraph> {
        private final MainComponent mainComponent;

        AppStatesGraphProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final AppStatesGraph get() {
            return Preconditions.checkNotNull(mainComponent.appStatesGraph(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    static final class AbTestsManagerProvider implements dagger.internal.Provider<AbTestsManager> {
        private final MainComponent mainComponent;

        AbTestsManagerProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final AbTestsManager get() {
            return Preconditions.checkNotNull(mainComponent.abTestsManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Binds the Runner type nested in VersionInfoProvider; this is what the use case and presenter
     * factories receive as their version info dependency.
     */
    static final class VersionInfoProviderProvider implements dagger.internal.Provider<VersionInfoProvider.Runner> {
        private final MainComponent mainComponent;

        VersionInfoProviderProvider(MainComponent mainComponent) {
            this.mainComponent = mainComponent;
        }

        @Override
        public final VersionInfoProvider.Runner get() {
            return Preconditions.checkNotNull(mainComponent.versionInfoProvider(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The entry point the screen builds this component from.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields set directly are not checked, so a null mainComponent then fails only when a
     * provider's get runs. build() requires mainComponent and creates any module left unset.
     */
    public static final class Builder {
        public MainComponent mainComponent;
        public WelcomeScreenModule welcomeScreenModule;

        public Builder(byte unused) {
            this();
        }

        private Builder() {
        }

        public Builder mainComponent(MainComponent mainComponent) {
            // A null argument throws at once here rather than later at build().
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        public Builder welcomeScreenModule(WelcomeScreenModule welcomeScreenModule) {
            this.welcomeScreenModule = Preconditions.checkNotNull(welcomeScreenModule);
            return this;
        }

        /**
         * mainComponent is required; a module left unset is created with its default constructor.
         */
        public DaggerWelcomeScreenComponent build() {
            // The module is defaulted before the mainComponent check, so a failed build still
            // leaves the Builder holding a module.
            if (welcomeScreenModule == null) {
                welcomeScreenModule = new WelcomeScreenModule();
            }
            // Throws IllegalStateException naming MainComponent when it was never set.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DaggerWelcomeScreenComponent(this);
        }
    }
}
