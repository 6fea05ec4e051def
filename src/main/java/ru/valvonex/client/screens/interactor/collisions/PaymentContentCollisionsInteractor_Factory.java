/*
 * Dagger factory for PaymentContentCollisionsInteractor, which takes no constructor arguments.
 * create() always hands back the single holder instance, because the factory has no state. get()
 * still makes a new interactor on every call.
 */
package ru.valvonex.client.screens.interactor.collisions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentContentCollisionsInteractor_Factory implements Factory<PaymentContentCollisionsInteractor> {
  public static PaymentContentCollisionsInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final PaymentContentCollisionsInteractor get() {
    return new PaymentContentCollisionsInteractor();

  }

  /**
   * The nested class is loaded, and INSTANCE created, only when create() first touches it.
   */
  public static final class InstanceHolder {
    public static final PaymentContentCollisionsInteractor_Factory INSTANCE = new PaymentContentCollisionsInteractor_Factory();

    private InstanceHolder() {
    }
  }
}
