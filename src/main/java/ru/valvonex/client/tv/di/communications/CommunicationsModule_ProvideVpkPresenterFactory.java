/*
 * Wraps CommunicationsModule.provideVpkPresenter as a Factory for the VpkPresenter interface. On
 * every get() it asks the VpkPresenterImpl provider for a value, passes it through the module
 * method and rejects a null result with checkNotNullFromProvides. It holds no cached instance, so
 * single-instance behavior depends on the DoubleCheck wrapper the component places around it.
 */
package ru.valvonex.client.tv.di.communications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenter;
import ru.valvonex.client.tv.presentation.presenter.communications.VpkPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunicationsModule_ProvideVpkPresenterFactory implements Factory<VpkPresenter> {
  private final CommunicationsModule module;

  private final Provider<VpkPresenterImpl> presenterProvider;

  @Override
  public VpkPresenter get() {
    // Each call makes a new request on the Impl provider; without the outer wrapper, each
    // injection would get whatever that provider returns.
    return provideVpkPresenter(module, presenterProvider.get());
  }

  public CommunicationsModule_ProvideVpkPresenterFactory(CommunicationsModule communicationsModule,
      Provider<VpkPresenterImpl> provider) {
    this.module = communicationsModule;
    this.presenterProvider = provider;
  }

  public static CommunicationsModule_ProvideVpkPresenterFactory create(
      CommunicationsModule communicationsModule,
      Provider<VpkPresenterImpl> provider) {
    return new CommunicationsModule_ProvideVpkPresenterFactory(communicationsModule, provider);
  }

  public static VpkPresenter provideVpkPresenter(CommunicationsModule instance,
      VpkPresenterImpl vpkPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideVpkPresenter(vpkPresenter));
  }
}
