/*
 * Supplies SberPayController instances to Dagger. Each get() resolves the stored IntentStarter
 * provider and constructs a new controller, keeping no instance between calls.
 */
package ru.valvonex.client;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SberPayController_Factory implements Factory<SberPayController> {
  public final Provider<IntentStarter> intentStarterProvider;

  public SberPayController_Factory(Provider<IntentStarter> intentStarterProvider) {
    this.intentStarterProvider = intentStarterProvider;
  }

  /**
   * Each call builds a new controller, so repeated calls do not share one.
   */
  @Override
  public SberPayController get() {
    return new SberPayController(intentStarterProvider.get());
  }
}
