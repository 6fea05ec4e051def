/*
 * Builds the injector for the player-problems flow: a QR-code screen, a problems screen, a poll
 * screen and a result screen, each given one presenter. The builder needs a PlayerProblemsModule,
 * which carries the report data and error flag for this flow, and a MainComponent, which supplies
 * app-wide services. initialize() wires a graph of providers once, and each inject() only pulls a
 * presenter from it. Presenters and the report data are cached per component instance, so repeated
 * injections into one component share them. Services from MainComponent are looked up on every
 * request.
 */
package ru.valvonex.client.tv.di.player;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.appcore.interactor.SupportInfoInteractor;
import ru.valvonex.client.player.PlayerProblemsQrCodeFragment;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsQrCodePresenterImpl_Factory;
import ru.valvonex.client.tv.domain.usecase.player.SendPlayerPollUseCase;
import ru.valvonex.client.tv.domain.usecase.player.SendPlayerPollUseCase_Factory;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPollPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsPresenterImpl_Factory;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenterImpl;
import ru.valvonex.client.tv.presentation.presenter.player.PlayerProblemsResultPresenterImpl_Factory;
import ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsFragment;
import ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsPollFragment;
import ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsResultFragment;
import ru.valvonex.di.RepositoriesModule;
import ru.valvonex.player.model.ReportProblemData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@SuppressWarnings("ALL")
@DaggerGenerated
public final class DaggerPlayerProblemsComponent {
  private DaggerPlayerProblemsComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Supplies the report data shared by the presenters and the error flag read by the result
     * presenter.
     */
    private PlayerProblemsModule playerProblemsModule;

    private MainComponent mainComponent;

    public Builder(int i) {
      this();
    }

    private Builder() {
    }

    @Deprecated
    public Builder repositoriesModule(RepositoriesModule module) {
      // Rejects null but stores nothing, so the argument has no effect on what build() produces.
      Preconditions.checkNotNull(module);
      return this;
    }

    public Builder playerProblemsModule(PlayerProblemsModule playerProblemsModule) {
      this.playerProblemsModule = Preconditions.checkNotNull(playerProblemsModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public PlayerProblemsComponent build() {
      // Both checks throw IllegalStateException when the matching setter was skipped; the module
      // is checked first, so a builder missing both reports the module.
      Preconditions.checkBuilderRequirement(playerProblemsModule, PlayerProblemsModule.class);
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new PlayerProblemsComponentImpl(playerProblemsModule, mainComponent);
    }
  }

  public static final class PlayerProblemsComponentImpl implements PlayerProblemsComponent {
    private final PlayerProblemsComponentImpl playerProblemsComponentImpl = this;

    /**
     * Provider fields are assigned once in initialize() and not changed afterwards.
     */
    private Provider<SupportInfoInteractor> supportInfoInteractorProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<StringResourceWrapper> stringResourceWrapperProvider;

    private Provider<DialogNavigator> dialogNavigatorProvider;

    private Provider<Rocket> rocketProvider;

    /**
     * Wrapped in DoubleCheck, so the module is asked once and the same ReportProblemData object
     * goes to all four presenter factories.
     */
    private Provider<ReportProblemData> getReportProblemDataProvider;

    private Provider<PlayerProblemsQrCodePresenterImpl> playerProblemsQrCodePresenterImplProvider;

    private Provider<PlayerProblemsQrCodePresenter> providePlayerProblemsQrCodePresenterProvider;

    /**
     * Used by the poll and result presenters only.
     */
    private Provider<ScreenResultProvider> screenResultProvider;

    /**
     * Read only through the poll use case.
     */
    private Provider<ConnectionController> connectionControllerProvider;

    /**
     * Needed only by the poll presenter.
     */
    private Provider<SubscriptionController> subscriptionControllerProvider;

    /**
     * Not cached; each get() calls the module again, which returns the same value because the
     * module's flag is final.
     */
    private Provider<Boolean> isHasErrorProvider;

    private Provider<SendPlayerPollUseCase> sendPlayerPollUseCaseProvider;

    private Provider<PlayerProblemsPresenter> providePlayerProblemsPresenterProvider;

    private Provider<PlayerProblemsPollPresenter> providePlayerProblemsPollPresenterProvider;

    private Provider<PlayerProblemsResultPresenter> providePlayerProblemsResultPresenterProvider;

    public PlayerProblemsComponentImpl(PlayerProblemsModule playerProblemsModuleParam,
        MainComponent mainComponentParam, int i) {
      this(playerProblemsModuleParam, mainComponentParam);
    }

    private PlayerProblemsComponentImpl(PlayerProblemsModule playerProblemsModuleParam,
        MainComponent mainComponentParam) {
      // All wiring happens in the constructor, so a component is ready for inject() as soon as
      // build() returns.
      initialize(playerProblemsModuleParam, mainComponentParam);
    }

    private void initialize(final PlayerProblemsModule playerProblemsModuleParam,
        final MainComponent mainComponentParam) {
      // Providers are created before the factories that take them because each factory constructor
      // receives the field's current value; moving a line below its first use would hand a null
      // provider to that factory.
      this.supportInfoInteractorProvider = new SupportInfoInteractorProvider(mainComponentParam);
      this.userControllerProvider = new UserControllerProvider(mainComponentParam);
      this.stringResourceWrapperProvider = new StringResourceWrapperProvider(mainComponentParam);
      this.dialogNavigatorProvider = new DialogNavigatorProvider(mainComponentParam);
      this.rocketProvider = new RocketProvider(mainComponentParam);
      // On the first get() the module's value is checked for null, so a module built with null
      // report data fails with NullPointerException when the value is first requested, not at
      // build().
      this.getReportProblemDataProvider = DoubleCheck.provider(PlayerProblemsModule_GetReportProblemDataFactory.create(playerProblemsModuleParam));
      // Unscoped: each get() on this factory would make a new presenter, which is why it is only
      // reached through the cached provider on the next line.
      this.playerProblemsQrCodePresenterImplProvider = new PlayerProblemsQrCodePresenterImpl_Factory(supportInfoInteractorProvider, userControllerProvider, stringResourceWrapperProvider, dialogNavigatorProvider, rocketProvider, getReportProblemDataProvider);
      // DoubleCheck keeps the first presenter, so every QR-code fragment injected by this
      // component gets the same instance.
      this.providePlayerProblemsQrCodePresenterProvider = DoubleCheck.provider(PlayerProblemsModule_ProvidePlayerProblemsQrCodePresenterFactory.create(playerProblemsModuleParam, playerProblemsQrCodePresenterImplProvider));
      // The problems, poll and result screens get their presenters the same way.
      this.screenResultProvider = new ScreenResultProviderProvider(mainComponentParam);
      this.connectionControllerProvider = new ConnectionControllerProvider(mainComponentParam);
      this.subscriptionControllerProvider = new SubscriptionControllerProvider(mainComponentParam);
      // Example: a module built with the one-argument constructor yields false here, and that
      // value reaches PlayerProblemsResultPresenterImpl_Factory below.
      this.isHasErrorProvider = PlayerProblemsModule_IsHasErrorFactory.create(playerProblemsModuleParam);
      // Built from the rocket, connection and string providers already assigned above; only the
      // poll presenter's factory uses it, and it is not wrapped in DoubleCheck.
      this.sendPlayerPollUseCaseProvider = new SendPlayerPollUseCase_Factory(rocketProvider, connectionControllerProvider, stringResourceWrapperProvider);
      // Each presenter factory is built inline and owned only by its cached provider; the rocket,
      // dialog navigator and string providers are shared among them, but each get() on those still
      // queries MainComponent.
      this.providePlayerProblemsPresenterProvider = DoubleCheck.provider(PlayerProblemsModule_ProvidePlayerProblemsPresenterFactory.create(playerProblemsModuleParam, new PlayerProblemsPresenterImpl_Factory(dialogNavigatorProvider, stringResourceWrapperProvider, rocketProvider, getReportProblemDataProvider)));
      this.providePlayerProblemsPollPresenterProvider = DoubleCheck.provider(PlayerProblemsModule_ProvidePlayerProblemsPollPresenterFactory.create(playerProblemsModuleParam, new PlayerProblemsPollPresenterImpl_Factory(stringResourceWrapperProvider, screenResultProvider, dialogNavigatorProvider, rocketProvider, sendPlayerPollUseCaseProvider, getReportProblemDataProvider, subscriptionControllerProvider)));
      // Only the result presenter receives the error flag; it shares the support-info interactor
      // with the QR-code presenter.
      this.providePlayerProblemsResultPresenterProvider = DoubleCheck.provider(PlayerProblemsModule_ProvidePlayerProblemsResultPresenterFactory.create(playerProblemsModuleParam, new PlayerProblemsResultPresenterImpl_Factory(dialogNavigatorProvider, screenResultProvider, stringResourceWrapperProvider, rocketProvider, supportInfoInteractorProvider, getReportProblemDataProvider, isHasErrorProvider)));
    }

    @Override
    public void inject(PlayerProblemsFragment fragment) {
      // Repeated calls on the same component assign the same cached presenter, so a recreated
      // fragment keeps its presenter as long as this component is reused.
      fragment.mPresenter = providePlayerProblemsPresenterProvider.get();
    }

    @Override
    public void inject(PlayerProblemsPollFragment fragment) {
      // Same caching rule as above: one poll presenter per component instance.
      fragment.mPresenter = providePlayerProblemsPollPresenterProvider.get();
    }

    @Override
    public void inject(PlayerProblemsResultFragment fragment) {
      fragment.mPresenter = providePlayerProblemsResultPresenterProvider.get();
    }

    @Override
    public void inject(PlayerProblemsQrCodeFragment playerProblemsQrCodeFragment) {
      injectPlayerProblemsQrCodeFragment(playerProblemsQrCodeFragment);
    }

    @CanIgnoreReturnValue
    private PlayerProblemsQrCodeFragment injectPlayerProblemsQrCodeFragment(
        PlayerProblemsQrCodeFragment instance) {
      // Same cached presenter as every other QR-code fragment injected by this component; the
      // first call builds it.
      instance.mPresenter = providePlayerProblemsQrCodePresenterProvider.get();
      return instance;
    }

    /**
     * Each of these adapters holds the MainComponent and calls its getter on every get(), so
     * nothing is cached at this level and a null result throws NullPointerException on that call.
     */
    public static final class SupportInfoInteractorProvider implements Provider<SupportInfoInteractor> {
      private final MainComponent mainComponent;

      public SupportInfoInteractorProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public SupportInfoInteractor get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.supportInfoInteractor());
      }
    }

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

    public static final class ScreenResultProviderProvider implements Provider<ScreenResultProvider> {
      private final MainComponent mainComponent;

      public ScreenResultProviderProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ScreenResultProvider get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.screenResultProvider());
      }
    }

    public static final class ConnectionControllerProvider implements Provider<ConnectionController> {
      private final MainComponent mainComponent;

      public ConnectionControllerProvider(MainComponent mainComponent) {
        this.mainComponent = mainComponent;
      }

      @Override
      public ConnectionController get() {
        return Preconditions.checkNotNullFromComponent(mainComponent.connectionController());
      }
    }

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
     * Shared by the poll use case and all four presenter factories.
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
  }
}
