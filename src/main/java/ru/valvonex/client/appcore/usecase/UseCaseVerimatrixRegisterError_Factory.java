/*
 * Dagger factory for UseCaseVerimatrixRegisterError that keeps providers for its four
 * dependencies. It passes them to the constructor in this order: AliveRunner, AppStatesGraph,
 * DialogsController, ActivityViewController.
 */
package ru.valvonex.client.appcore.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.client.activity.ActivityViewController;
import ru.valvonex.client.appcore.entity.DialogsController;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UseCaseVerimatrixRegisterError_Factory implements Factory<UseCaseVerimatrixRegisterError> {
  /**
   * The providers are stored unread and resolved only in get().
   */
  public final Provider<AliveRunner> aliveRunnerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public final Provider<DialogsController> dialogsControllerProvider;

  public final Provider<ActivityViewController> activityViewControllerProvider;

  public UseCaseVerimatrixRegisterError_Factory(Provider<AliveRunner> aliveRunnerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider,
      Provider<DialogsController> dialogsControllerProvider,
      Provider<ActivityViewController> activityViewControllerProvider) {
    this.aliveRunnerProvider = aliveRunnerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
    this.dialogsControllerProvider = dialogsControllerProvider;
    this.activityViewControllerProvider = activityViewControllerProvider;
  }

  /**
   * Every call builds a new use case whose constructor subscribes at once, and this method does no
   * caching, so each call adds one more subscription to the AliveRunner's container.
   */
  @Override
  public UseCaseVerimatrixRegisterError get() {
    return new UseCaseVerimatrixRegisterError(aliveRunnerProvider.get(), appStatesGraphProvider.get(), dialogsControllerProvider.get(), activityViewControllerProvider.get());
  }
}
