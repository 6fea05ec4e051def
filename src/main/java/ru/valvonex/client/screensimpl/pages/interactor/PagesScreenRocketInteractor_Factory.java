/*
 * Dagger factory for PagesScreenRocketInteractor, which takes no dependencies. get calls the
 * no-argument constructor and returns a new object each time.
 */
package ru.valvonex.client.screensimpl.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesScreenRocketInteractor_Factory implements Factory<Object> {
  @Override
  public final Object get() {
    return new PagesScreenRocketInteractor();
  }

  /**
   * The private constructor blocks instances of the holder, and its static block runs once, when
   * the class is first initialised.
   */
  public static final class InstanceHolder {
    // The instance is created on class initialization but not retained.
    static {
      new PagesScreenRocketInteractor_Factory();
    }

    private InstanceHolder() {}
  }
}
