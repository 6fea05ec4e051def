/*
 * Dagger Factory for SecretActivationResultScreen; the screen takes no constructor arguments, so
 * this factory keeps no providers and returns a new screen per get().
 */
package ru.valvonex.client.screensimpl.screensecretactivationresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SecretActivationResultScreen_Factory implements Factory<SecretActivationResultScreen> {
  @Override
  public SecretActivationResultScreen get() {
    return new SecretActivationResultScreen();
  }

  // Static holder whose INSTANCE field is set during class initialisation, which the JVM performs
  // once; with no fields, that one factory behaves identically for every use.
  public static final class InstanceHolder {
    private static final SecretActivationResultScreen_Factory INSTANCE = new SecretActivationResultScreen_Factory();

    private InstanceHolder() {}
  }
}
