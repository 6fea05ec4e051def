/*
 * Builds a FlowNavigationInteractor on demand for Dagger by taking one value from each of four
 * providers and passing them to its constructor. The providers are fixed at construction and never
 * replaced, so every get() draws from the same four sources.
 */
package ru.valvonex.client.screensimpl.flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlowNavigationInteractor_Factory implements Factory<FlowNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<ConnectionController> mConnectionControllerProvider;

  public final Provider<DialogsController> mDialogsControllerProvider;

  public final Provider<AppStatesGraph> mAppStatesGraphProvider;

  public FlowNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<ConnectionController> mConnectionControllerProvider,
      Provider<DialogsController> mDialogsControllerProvider,
      Provider<AppStatesGraph> mAppStatesGraphProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mConnectionControllerProvider = mConnectionControllerProvider;
    this.mDialogsControllerProvider = mDialogsControllerProvider;
    this.mAppStatesGraphProvider = mAppStatesGraphProvider;
  }

  /**
   * Each call makes a new interactor and asks every provider again, left to right in argument
   * order. The providers' own bindings decide whether the four arguments are fresh or shared
   * objects; this factory does not.
   */
  @Override
  public FlowNavigationInteractor get() {
    return new FlowNavigationInteractor(navigatorProvider.get(), mConnectionControllerProvider.get(), mDialogsControllerProvider.get(), mAppStatesGraphProvider.get());
  }
}
