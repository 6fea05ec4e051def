/*
 * Builds HelpPresenterImpl instances from nine providers and implements the dagger Factory
 * interface. The constructor only stores the providers. get() reads each provider at call time and
 * passes the values to the presenter constructor in that constructor's parameter order. Each get()
 * call therefore makes a new presenter from whatever the providers return at that moment.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.help;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.tv.domain.usecase.user.GetSupportInfoUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.StringResourceWrapper;

public final class HelpPresenterImpl_Factory implements Factory<HelpPresenterImpl> {
  /**
   * There is one provider per constructor parameter of HelpPresenterImpl, kept in the same order
   * as that constructor's arguments.
   */
  private final Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider;

  private final Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<StringResourceWrapper> resourceWrapperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  private final Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Rocket> rocketProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public HelpPresenterImpl_Factory(
      Provider<VersionInfoProvider.Runner> versionInfoRunnerProvider,
      Provider<VersionInfoProvider.WhoAmIRunner> whoAmIRunnerProvider,
      Provider<UserController> userControllerProvider,
      Provider<StringResourceWrapper> resourceWrapperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider,
      Provider<Context> contextProvider,
      Provider<Rocket> rocketProvider) {
    this.versionInfoRunnerProvider = versionInfoRunnerProvider;
    this.whoAmIRunnerProvider = whoAmIRunnerProvider;
    this.userControllerProvider = userControllerProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.eventBusProvider = eventBusProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.getSupportInfoUseCaseProvider = getSupportInfoUseCaseProvider;
    this.contextProvider = contextProvider;
    this.rocketProvider = rocketProvider;
  }

  @Override
  public HelpPresenterImpl get() {
    return new HelpPresenterImpl(
        versionInfoRunnerProvider.get(), whoAmIRunnerProvider.get(), userControllerProvider.get(), resourceWrapperProvider.get(), eventBusProvider.get(), dialogsControllerProvider.get(), getSupportInfoUseCaseProvider.get(), contextProvider.get(), rocketProvider.get());
  }
}
