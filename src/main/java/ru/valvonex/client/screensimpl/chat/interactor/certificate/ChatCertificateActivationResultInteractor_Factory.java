/*
 * Builds ChatCertificateActivationResultInteractor objects for Dagger from three providers: a
 * Navigator, a SubscriptionController and a SuperVpkController. create stores the providers, and
 * each get call pulls one value from each provider and hands them to the interactor constructor,
 * so every call returns a new interactor.
 */
package ru.valvonex.client.screensimpl.chat.interactor.certificate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.SuperVpkController;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatCertificateActivationResultInteractor_Factory implements Factory<ChatCertificateActivationResultInteractor> {
  /**
   * Read only inside get, so the navigator is resolved on each call, not when the factory is
   * created.
   */
  public final Provider<Navigator> navigatorProvider;

  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<SuperVpkController> superVpkControllerProvider;

  private ChatCertificateActivationResultInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SuperVpkController> superVpkControllerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.superVpkControllerProvider = superVpkControllerProvider;
  }

  @Override
  public ChatCertificateActivationResultInteractor get() {
    // Arguments follow the interactor constructor's parameter order: navigator, subscription
    // controller, SuperVpkController. A null provider passed to create is not caught until this
    // line throws NullPointerException.
    return new ChatCertificateActivationResultInteractor(navigatorProvider.get(), subscriptionControllerProvider.get(), superVpkControllerProvider.get());
  }

  public static ChatCertificateActivationResultInteractor_Factory create(
      Provider<Navigator> navigatorProvider,
      Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<SuperVpkController> superVpkControllerProvider) {
    return new ChatCertificateActivationResultInteractor_Factory(navigatorProvider, subscriptionControllerProvider, superVpkControllerProvider);
  }
}
