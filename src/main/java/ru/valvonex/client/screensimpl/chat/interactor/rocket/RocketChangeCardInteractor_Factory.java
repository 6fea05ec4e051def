/*
 * Produces RocketChangeCardInteractor objects from a dependency-free factory, and create() hands
 * out a single shared copy of that factory.
 */
package ru.valvonex.client.screensimpl.chat.interactor.rocket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RocketChangeCardInteractor_Factory implements Factory<RocketChangeCardInteractor> {
  @Override
  public final RocketChangeCardInteractor get() {
    return new RocketChangeCardInteractor();
  }

  public static RocketChangeCardInteractor_Factory create() {
    // The holder class is initialized, and INSTANCE created, only on the first create() call.
    // Later calls reuse that same factory, while get() still builds a new interactor each time.
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final RocketChangeCardInteractor_Factory INSTANCE = new RocketChangeCardInteractor_Factory();

    private InstanceHolder() {}
  }
}
