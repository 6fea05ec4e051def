/*
 * Supplies RemoteWarningNavigationInteractor instances, each wrapping the Navigator that the
 * stored provider returns when get() runs.
 */
package ru.valvonex.client.screensimpl.remotewarning.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteWarningNavigationInteractor_Factory implements Factory<RemoteWarningNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public RemoteWarningNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public RemoteWarningNavigationInteractor get() {
    // The presenter factory asks for the same Navigator type separately, so whether this
    // interactor shares the presenter's Navigator depends on the binding.
    return new RemoteWarningNavigationInteractor(navigatorProvider.get());
  }
}
