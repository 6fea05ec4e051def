/*
 * Dagger factory for ButtonsRowStateInteractor, which has no dependencies. get() calls its
 * no-argument constructor and returns a new interactor on every call.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonsRowStateInteractor_Factory implements Factory<ButtonsRowStateInteractor> {
  @Override
  public ButtonsRowStateInteractor get() {
    return new ButtonsRowStateInteractor();
  }

  public static ButtonsRowStateInteractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so create() lazily hands out one
   * shared factory.
   */
  public static final class InstanceHolder {
    public static final ButtonsRowStateInteractor_Factory INSTANCE = new ButtonsRowStateInteractor_Factory();

    private InstanceHolder() {}
  }
}
