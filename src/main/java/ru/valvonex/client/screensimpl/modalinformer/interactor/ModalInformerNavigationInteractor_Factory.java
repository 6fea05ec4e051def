/*
 * Dagger factory that builds a navigation interactor, taking the navigator and the subscription
 * controller from their providers at the moment get is called.
 */
package ru.valvonex.client.screensimpl.modalinformer.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModalInformerNavigationInteractor_Factory implements Factory<ModalInformerNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public ModalInformerNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
  }

  @Override
  public ModalInformerNavigationInteractor get() {
    return new ModalInformerNavigationInteractor(navigatorProvider.get(), subscriptionControllerProvider.get());
  }
}
