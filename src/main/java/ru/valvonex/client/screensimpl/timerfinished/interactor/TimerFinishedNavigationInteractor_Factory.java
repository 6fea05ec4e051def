/*
 * Creates TimerFinishedNavigationInteractor instances for injection. It keeps a Navigator provider
 * and, on each get() call, builds a new interactor from the provider's current value.
 */
package ru.valvonex.client.screensimpl.timerfinished.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.Navigator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimerFinishedNavigationInteractor_Factory implements Factory<TimerFinishedNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public TimerFinishedNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TimerFinishedNavigationInteractor get() {
    // Reads the provider on every call, so the interactor always gets whatever the binding
    // supplies at that moment.
    return new TimerFinishedNavigationInteractor(navigatorProvider.get());
  }
}
