/*
 * Builds a MovieDetailRocketSender from a Rocket provider and a StringResourceWrapper provider,
 * resolving both on each get() call, so every call returns a new sender whose mIContent starts out
 * null.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

public final class MovieDetailRocketSender_Factory implements Factory<MovieDetailRocketSender> {
  private final Provider<Rocket> rocketProvider;

  private final Provider<StringResourceWrapper> stringResourceWrapperProvider;

  public MovieDetailRocketSender_Factory(Provider<Rocket> rocketProvider,
                                         Provider<StringResourceWrapper> stringResourceWrapperProvider) {
    this.rocketProvider = rocketProvider;
    this.stringResourceWrapperProvider = stringResourceWrapperProvider;
  }

  @Override
  public MovieDetailRocketSender get() {
    // The two values are resolved left to right and passed in the constructor's parameter order.
    return new MovieDetailRocketSender(rocketProvider.get(), stringResourceWrapperProvider.get());
  }
}
