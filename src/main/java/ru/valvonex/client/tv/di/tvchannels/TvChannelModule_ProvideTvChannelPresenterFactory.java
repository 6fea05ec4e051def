/*
 * Adapts the module's provide method to the Factory interface. It keeps the module and a provider
 * of the implementation, and each get builds an implementation through that provider and passes it
 * through the module method. It caches nothing itself, which is why the component wraps it in
 * DoubleCheck to keep one presenter.
 */
package ru.valvonex.client.tv.di.tvchannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenter;
import ru.valvonex.client.tv.presentation.presenter.tvchannels.TvChannelPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TvChannelModule_ProvideTvChannelPresenterFactory implements Factory<TvChannelPresenter> {
  private final TvChannelModule module;

  private final Provider<TvChannelPresenterImpl> tvChannelPresenterProvider;

  public TvChannelModule_ProvideTvChannelPresenterFactory(TvChannelModule module,
      Provider<TvChannelPresenterImpl> tvChannelPresenterProvider) {
    this.module = module;
    this.tvChannelPresenterProvider = tvChannelPresenterProvider;
  }

  @Override
  public TvChannelPresenter get() {
    // Each call asks the implementation provider again, so without an outer cache two gets may
    // return different presenters.
    return provideTvChannelPresenter(module, tvChannelPresenterProvider.get());
  }

  public static TvChannelModule_ProvideTvChannelPresenterFactory create(
      TvChannelModule module,
      Provider<TvChannelPresenterImpl> tvChannelPresenterProvider) {
    return new TvChannelModule_ProvideTvChannelPresenterFactory(module, tvChannelPresenterProvider);
  }

  public static TvChannelPresenter provideTvChannelPresenter(TvChannelModule instance,
      TvChannelPresenterImpl tvChannelPresenter) {
    // checkNotNullFromProvides throws if the module method returns null, so no consumer of this
    // binding receives null.
    return Preconditions.checkNotNullFromProvides(instance.provideTvChannelPresenter(tvChannelPresenter));
  }
}
