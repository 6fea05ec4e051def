/*
 * Dagger factory that turns a Rocket provider into a new SvpkInformerRocketInteractor on each
 * get(). SvpkInformerInteractor_Factory.create takes this factory directly as its
 * rocket-interactor source.
 */
package ru.valvonex.client.player.informer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SvpkInformerRocketInteractor_Factory implements Factory<SvpkInformerRocketInteractor> {
  public final Provider<Rocket> mRocketProvider;

  private SvpkInformerRocketInteractor_Factory(Provider<Rocket> mRocketProvider) {
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public SvpkInformerRocketInteractor get() {
    return new SvpkInformerRocketInteractor(mRocketProvider.get());
  }

  /**
   * Only code inside this class can reach the private constructor, so this method is the way to
   * obtain the factory.
   */
  public static SvpkInformerRocketInteractor_Factory create(Provider<Rocket> mRocketProvider) {
    return new SvpkInformerRocketInteractor_Factory(mRocketProvider);
  }
}
