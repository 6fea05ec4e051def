/*
 * Builds LinkSberPayRocketInteractor objects for Dagger: each get() call asks the Rocket provider,
 * then the StringResourceWrapper provider, for a value and passes both to the constructor in that
 * order. The providers are set once in the constructor and never replaced.
 */
package ru.valvonex.client.screensimpl.linksberpay.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

/**
 * Empty scope and qualifier metadata record that this binding has no scope annotation and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkSberPayRocketInteractor_Factory implements Factory<LinkSberPayRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public LinkSberPayRocketInteractor_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public final LinkSberPayRocketInteractor get() {
    return new LinkSberPayRocketInteractor(mRocketProvider.get(), mStringsProvider.get());
  }
}
