/*
 * Builds the object graph for the TV channels screen and injects its presenter into a fragment.
 * Builder collects a MainComponent and optional modules, and build() fills in defaults and runs
 * initialize once. initialize wires the factories from the leaves up: the MainComponent adapters,
 * the repository, two use cases, the presenter impl and a DoubleCheck wrapper. inject reads that
 * wrapper and writes the result into the fragment's field, so every injection through one
 * component shares a single presenter, while each component instance gets its own.
 */
package ru.valvonex.client.tv.di.tvchannels;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsCategoriesUseCase_Factory;
import ru.valvonex.client.tv.domain.usecase.tvchannels.GetTvChannelsUseCase_Factory;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelsPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.tvchannels.TvChannelsPresenterImpl_Factory;
import ru.valvonex.client.tv.redesign.ui.fragment.tvchannels.TvChannelsFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.di.RepositoriesModule_ProvideTvChannelsRepositoryFactory;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.cache.ICacheManager;

public final class DaggerTvChannelsComponent implements TvChannelsComponent {
	private MainComponentVersionInfoProvider versionInfoProvider;

	private MainComponentCacheManagerProvider cacheManagerProvider;
	private RepositoriesModule_ProvideTvChannelsRepositoryFactory
		provideTvChannelsRepositoryProvider;
	private GetTvChannelsCategoriesUseCase_Factory getTvChannelsCategoriesUseCaseProvider;

	private GetTvChannelsUseCase_Factory getTvChannelsUseCaseProvider;

	private MainComponentNavigatorProvider navigatorProvider;
	private TvChannelsPresenterImpl_Factory tvChannelsPresenterImplProvider;
	/**
	 * Memoizing wrapper around the presenter factory, and the only provider read at injection
	 * time, so it decides how often a presenter is created.
	 */
	private Provider<TvChannelsPresenter> provideTvChannelsPresenterProvider;

    // The extra byte argument only sets this constructor apart from the private one.
    public DaggerTvChannelsComponent(Builder builder, byte unused) {
        this(builder);
    }

    private DaggerTvChannelsComponent(Builder builder) {
		initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
		this.versionInfoProvider =
			new MainComponentVersionInfoProvider(builder.mainComponent);
		this.cacheManagerProvider =
			new MainComponentCacheManagerProvider(builder.mainComponent);
		// Both use case factories share this one repository factory instance; whether they also
		// share a repository object depends on that factory's get.
		this.provideTvChannelsRepositoryProvider =
			new RepositoriesModule_ProvideTvChannelsRepositoryFactory(
				builder.repositoriesModule, versionInfoProvider, cacheManagerProvider);
		this.getTvChannelsCategoriesUseCaseProvider =
			new GetTvChannelsCategoriesUseCase_Factory(provideTvChannelsRepositoryProvider);
		// The method references bind to the MainComponent held at this moment and call
		// serverTimeSynchronizer or perfSettingsController on it whenever the use case factory
		// asks.
		this.getTvChannelsUseCaseProvider =
			new GetTvChannelsUseCase_Factory(provideTvChannelsRepositoryProvider,
				builder.mainComponent::serverTimeSynchronizer, builder.mainComponent::perfSettingsController);
		this.navigatorProvider = new MainComponentNavigatorProvider(builder.mainComponent);
		this.tvChannelsPresenterImplProvider = new TvChannelsPresenterImpl_Factory(
			versionInfoProvider,
			getTvChannelsCategoriesUseCaseProvider,
			getTvChannelsUseCaseProvider,
			navigatorProvider);
		// DoubleCheck.provider keeps the first result, so the presenter is built once per
		// component and reused by every later inject call.
		this.provideTvChannelsPresenterProvider = DoubleCheck.provider(
			new TvChannelsModule_ProvideTvChannelsPresenterFactory(
				builder.tvChannelsModule, tvChannelsPresenterImplProvider));
    }

	@Override
	public final void inject(TvChannelsFragment fragment) {
		injectTvChannelsFragment(fragment);
	}

	private TvChannelsFragment injectTvChannelsFragment(TvChannelsFragment instance) {
		mTvChannelsPresenter(instance, provideTvChannelsPresenterProvider.get());
		return instance;
	}

    /**
     * The entry point the TV channels screen builds this component from.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fields set directly are not checked, so a null mainComponent then fails only when a
     * provider's get runs. build() requires mainComponent and creates any module left unset.
     */
    public static final class Builder {
        /**
         * Has no setter, so it is either assigned directly or replaced with a default instance in
         * build().
         */
        public RepositoriesModule repositoriesModule;
        public TvChannelsModule tvChannelsModule;
        public MainComponent mainComponent;

        // The extra byte argument only sets this constructor apart from the private one.
        public Builder(byte unused) {
            this();
        }

        private Builder() {
        }

        public Builder tvChannelsModule(TvChannelsModule tvChannelsModule) {
            this.tvChannelsModule = Preconditions.checkNotNull(tvChannelsModule);
            return this;
        }

        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }

        /**
         * mainComponent is required; a module left unset is created with its default constructor.
         */
        public DaggerTvChannelsComponent build() {
            // Defaults are filled before the mainComponent check, so a failing build still leaves
            // these modules set on the builder.
            if (repositoriesModule == null) {
                repositoriesModule = new RepositoriesModule();
            }
            if (tvChannelsModule == null) {
                tvChannelsModule = new TvChannelsModule();
            }
            // Throws IllegalStateException naming MainComponent when it was never set.
            Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
            return new DaggerTvChannelsComponent(this);
        }
    }

	/**
	 * Adapts MainComponent's versionInfoProvider() to a provider; each get calls it again without
	 * caching, so the repository factory sees whatever MainComponent returns at that moment.
	 */
	static final class MainComponentVersionInfoProvider
		implements dagger.internal.Provider<VersionInfoProvider.Runner> {
		private final MainComponent mainComponent;

		MainComponentVersionInfoProvider(final MainComponent mainComponent) {
			this.mainComponent = mainComponent;
		}

		@Override
		public VersionInfoProvider.Runner get() {
			return Preconditions.checkNotNull(
				mainComponent.versionInfoProvider(),
				"Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Same adapter for cacheManager(): it is queried on every get and fails with
	 * NullPointerException if MainComponent returns null.
	 */
	static final class MainComponentCacheManagerProvider
		implements dagger.internal.Provider<ICacheManager> {
		private final MainComponent mainComponent;

		MainComponentCacheManagerProvider(final MainComponent mainComponent) {
			this.mainComponent = mainComponent;
		}

		@Override
		public ICacheManager get() {
			return Preconditions.checkNotNull(
				mainComponent.cacheManager(),
				"Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Adapter for navigator(), queried fresh on every get and null-checked like the others.
	 */
	static final class MainComponentNavigatorProvider
		implements Provider<Navigator> {
		private final MainComponent mainComponent;

		MainComponentNavigatorProvider(final MainComponent mainComponent) {
			this.mainComponent = mainComponent;
		}

		@Override
		public Navigator get() {
			return Preconditions.checkNotNull(
				mainComponent.navigator(),
				"Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * Writes the presenter straight into the fragment's field, so that field must stay accessible
	 * from this class for the assignment to compile.
	 */
	private static TvChannelsFragment mTvChannelsPresenter(
		TvChannelsFragment instance, TvChannelsPresenter mTvChannelsPresenter) {
		instance.mTvChannelsPresenter = mTvChannelsPresenter;
		return instance;
	}
}
