/*
 * Creates a TimerNavigationInteractor from the stored navigator provider, which is asked for a
 * Navigator on every get call and not when the factory is built.
 */
package ru.valvonex.client.screensimpl.timerpopup.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimerNavigationInteractor_Factory implements Factory {
  public final Provider navigatorProvider;

  public TimerNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public final Object get() {
    // If the raw provider supplies a type other than Navigator, this cast throws
    // ClassCastException.
    return new TimerNavigationInteractor((Navigator) navigatorProvider.get());
  }
}
