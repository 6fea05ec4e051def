/*
 * Creates MovieDetailRocketSender instances for Dagger from a Rocket provider and a
 * StringResourceWrapper provider. It reads both on every get(), so each call builds a new sender.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MovieDetailRocketSender_Factory implements Factory<MovieDetailRocketSender> {
  public final Provider<Rocket> mRocketProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public MovieDetailRocketSender_Factory(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.mRocketProvider = mRocketProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public MovieDetailRocketSender get() {
    // Rocket comes first and the strings wrapper second, matching the sender constructor's
    // parameter order. create takes the same two providers and only forwards them to the
    // constructor.
    return new MovieDetailRocketSender(mRocketProvider.get(), mStringsProvider.get());
  }

  public static MovieDetailRocketSender_Factory create(Provider<Rocket> mRocketProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    return new MovieDetailRocketSender_Factory(mRocketProvider, mStringsProvider);
  }
}
