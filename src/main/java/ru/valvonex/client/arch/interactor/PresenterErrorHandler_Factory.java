package ru.valvonex.client.arch.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ConnectionController;

/**
 * The factory DaggerScreenPresenterComponent builds the screens' error handler with: each get()
 * builds a new one over the connection controller and the app states graph.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresenterErrorHandler_Factory implements Factory<PresenterErrorHandler> {
  public final Provider<ConnectionController> connectionControllerProvider;

  public final Provider<AppStatesGraph> appStatesGraphProvider;

  public PresenterErrorHandler_Factory(Provider<ConnectionController> connectionControllerProvider,
      Provider<AppStatesGraph> appStatesGraphProvider) {
    this.connectionControllerProvider = connectionControllerProvider;
    this.appStatesGraphProvider = appStatesGraphProvider;
  }

  @Override
  public PresenterErrorHandler get() {
    return new PresenterErrorHandler(connectionControllerProvider.get(), appStatesGraphProvider.get());
  }
}
