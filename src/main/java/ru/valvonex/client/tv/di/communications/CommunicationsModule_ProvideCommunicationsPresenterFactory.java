/*
 * Wraps CommunicationsModule.provideCommunicationsPresenter as a Factory for the
 * CommunicationsPresenter interface, so the component can build the presenter on demand. The
 * constructor and the static create only store the module and the Impl provider; all work happens
 * in get(), which goes through the static helper. Nothing is cached here; the component adds
 * caching by wrapping this factory in DoubleCheck.
 */
package ru.valvonex.client.tv.di.communications;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenter;
import ru.valvonex.client.tv.presentation.presenter.communications.CommunicationsPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CommunicationsModule_ProvideCommunicationsPresenterFactory implements Factory<CommunicationsPresenter> {
  private final CommunicationsModule module;

  private final Provider<CommunicationsPresenterImpl> presenterProvider;

  @Override
  public CommunicationsPresenter get() {
    // The Impl is requested only here, so building it and its dependencies waits until the first
    // call.
    return provideCommunicationsPresenter(module, presenterProvider.get());
  }

  public CommunicationsModule_ProvideCommunicationsPresenterFactory(CommunicationsModule communicationsModule,
      Provider<CommunicationsPresenterImpl> provider) {
    this.module = communicationsModule;
    this.presenterProvider = provider;
  }

  public static CommunicationsModule_ProvideCommunicationsPresenterFactory create(
      CommunicationsModule communicationsModule,
      Provider<CommunicationsPresenterImpl> provider) {
    return new CommunicationsModule_ProvideCommunicationsPresenterFactory(communicationsModule, provider);
  }

  public static CommunicationsPresenter provideCommunicationsPresenter(
      CommunicationsModule instance,
      CommunicationsPresenterImpl presenter) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCommunicationsPresenter(presenter));
  }
}
