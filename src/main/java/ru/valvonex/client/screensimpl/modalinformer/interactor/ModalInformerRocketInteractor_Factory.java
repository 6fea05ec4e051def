/*
 * Dagger factory that creates a new analytics interactor on each get call, passing it the Rocket
 * client from its provider.
 */
package ru.valvonex.client.screensimpl.modalinformer.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.rocket.Rocket;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModalInformerRocketInteractor_Factory implements Factory<ModalInformerRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public ModalInformerRocketInteractor_Factory(Provider<Rocket> rocketProvider) {
    this.rocketProvider = rocketProvider;
  }

  @Override
  public ModalInformerRocketInteractor get() {
    // A new instance has no popup context yet, so its init must be called before any event is
    // sent.
    return new ModalInformerRocketInteractor(rocketProvider.get());
  }
}
