/*
 * Supplies ConfirmEmailInformerController instances for Dagger. The constructor stores six
 * providers. Each get() call takes one value from every provider and passes them to the
 * controller's constructor in a fixed order. Nothing is cached here, so every call yields a new
 * controller.
 */
package ru.valvonex.appcore.entity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.UiKitInformerController;
import ru.valvonex.client.appcore.interactor.ConfirmEmailInteractor;
import ru.valvonex.client.appcore.interactor.ConfirmEmailRocketInteractor;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmEmailInformerController_Factory implements Factory<ConfirmEmailInformerController> {
  /**
   * Each provider is asked for a value only inside get(), not when the factory is built, so
   * dependencies are resolved once per controller that is built.
   */
  public final Provider<UiKitInformerController> mInformerControllerProvider;

  public final Provider<StringResourceWrapper> mStringResourceWrapperProvider;

  public final Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<ConfirmEmailRocketInteractor> mConfirmEmailRocketInteractorProvider;

  public final Provider<UserController> mUserControllerProvider;

  public ConfirmEmailInformerController_Factory(
      Provider<UiKitInformerController> mInformerControllerProvider,
      Provider<StringResourceWrapper> mStringResourceWrapperProvider,
      Provider<ConfirmEmailInteractor> mConfirmEmailInteractorProvider,
      Provider<AliveRunner> mAliveRunnerProvider,
      Provider<ConfirmEmailRocketInteractor> mConfirmEmailRocketInteractorProvider,
      Provider<UserController> mUserControllerProvider) {
    this.mInformerControllerProvider = mInformerControllerProvider;
    this.mStringResourceWrapperProvider = mStringResourceWrapperProvider;
    this.mConfirmEmailInteractorProvider = mConfirmEmailInteractorProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mConfirmEmailRocketInteractorProvider = mConfirmEmailRocketInteractorProvider;
    this.mUserControllerProvider = mUserControllerProvider;
  }

  @Override
  public ConfirmEmailInformerController get() {
    // Calls each provider's get() in argument order, from the informer controller to the user
    // controller; if any provider throws, this call throws and no controller is built.
    return new ConfirmEmailInformerController(mInformerControllerProvider.get(), mStringResourceWrapperProvider.get(), mConfirmEmailInteractorProvider.get(), mAliveRunnerProvider.get(), mConfirmEmailRocketInteractorProvider.get(), mUserControllerProvider.get());
  }
}
