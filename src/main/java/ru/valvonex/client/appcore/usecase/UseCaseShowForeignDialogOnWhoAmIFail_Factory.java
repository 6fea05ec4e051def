/*
 * A Dagger factory that builds the use case on every get call, taking the AliveRunner,
 * AppStatesGraph and DialogsController from their providers at that moment. The use case
 * subscribes inside its own constructor, so each get call starts one more subscription.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.appcore.entity.DialogsController;

public final class UseCaseShowForeignDialogOnWhoAmIFail_Factory
    implements Factory<UseCaseShowForeignDialogOnWhoAmIFail> {
  private final Provider<AliveRunner> aliveRunnerProvider;

  private final Provider<AppStatesGraph> appStatesGraphProvider;

  private final Provider<DialogsController> dialogsControllerProvider;

  public UseCaseShowForeignDialogOnWhoAmIFail_Factory(
      Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<DialogsController> dialogsControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
  }

  @Override
  public UseCaseShowForeignDialogOnWhoAmIFail get() {
    // The argument order must match the constructor: runner, then graph, then controller.
    return new UseCaseShowForeignDialogOnWhoAmIFail(
        aliveRunnerProvider.get(),
        appStatesGraphProvider.get(),
        dialogsControllerProvider.get());
  }
}
