/*
 * Creates a PopupConstructorNavigationInteractor on each get() call from the navigator the
 * provider returns at that moment. The factory holds only the provider, so handler registration
 * reruns for every new instance.
 */
package ru.valvonex.client.screensimpl.screenpopupconstructor.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupConstructorNavigationInteractor_Factory implements Factory<PopupConstructorNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public PopupConstructorNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public PopupConstructorNavigationInteractor get() {
    return new PopupConstructorNavigationInteractor(navigatorProvider.get());
  }
}
