/*
 * Supplies the BundlesPresenter binding by taking a BundlesPresenterImpl from a provider and
 * passing it through BundlesModule.provideBundlesPresenter. An instance from create produces
 * values through get. The static provideBundlesPresenter allows the same conversion without an
 * instance, and both paths apply one null check after the module call.
 */
package ru.valvonex.client.tv.di.bundles;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenter;
import ru.valvonex.client.tv.presentation.presenter.bundles.BundlesPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundlesModule_ProvideBundlesPresenterFactory implements Factory<BundlesPresenter> {
  private final BundlesModule module;

  private final Provider<BundlesPresenterImpl> bundlesPresenterProvider;

  public BundlesModule_ProvideBundlesPresenterFactory(BundlesModule module,
      Provider<BundlesPresenterImpl> bundlesPresenterProvider) {
    this.module = module;
    this.bundlesPresenterProvider = bundlesPresenterProvider;
  }

  @Override
  public BundlesPresenter get() {
    // The provider is queried on every call, so reuse of the presenter depends on how that
    // provider is set up.
    return provideBundlesPresenter(module, bundlesPresenterProvider.get());
  }

  public static BundlesModule_ProvideBundlesPresenterFactory create(
      BundlesModule module, Provider<BundlesPresenterImpl> bundlesPresenterProvider) {
    return new BundlesModule_ProvideBundlesPresenterFactory(module, bundlesPresenterProvider);
  }

  public static BundlesPresenter provideBundlesPresenter(BundlesModule module,
      BundlesPresenterImpl impl) {
    BundlesPresenter presenter = module.provideBundlesPresenter(impl);
    // Throws if the module returns null, stopping a null presenter from being injected.
    Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
