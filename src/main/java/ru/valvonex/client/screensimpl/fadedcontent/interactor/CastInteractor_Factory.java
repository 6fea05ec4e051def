/*
 * Dagger factory for CastInteractor that holds one provider for each constructor argument:
 * subscription controller, navigator and cast UI helper. Each get() takes one value from each
 * provider and builds a new interactor.
 */
package ru.valvonex.client.screensimpl.fadedcontent.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.CastUiSdkHelper;
import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CastInteractor_Factory implements Factory<CastInteractor> {
  public final Provider<SubscriptionController> subscriptionControllerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<CastUiSdkHelper> castUiSdkHelperProvider;

  public CastInteractor_Factory(Provider<SubscriptionController> subscriptionControllerProvider,
      Provider<Navigator> navigatorProvider, Provider<CastUiSdkHelper> castUiSdkHelperProvider) {
    this.subscriptionControllerProvider = subscriptionControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.castUiSdkHelperProvider = castUiSdkHelperProvider;
  }

  @Override
  public CastInteractor get() {
    // Each new interactor registers itself with the helper in its constructor, so every get() call
    // adds another device-events listener to whatever helper the provider returns.
    return new CastInteractor(subscriptionControllerProvider.get(), navigatorProvider.get(), castUiSdkHelperProvider.get());
  }
}
