/*
 * Creates SeasonPaymentVariantsScreen objects for Dagger through the no-argument constructor. The
 * factory keeps no state.
 */
package ru.valvonex.client.screensimpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SeasonPaymentVariantsScreen_Factory implements Factory<SeasonPaymentVariantsScreen> {
  @Override
  public SeasonPaymentVariantsScreen get() {
    // Returns a new screen on every call and caches nothing.
    return new SeasonPaymentVariantsScreen();
  }

  public static final class InstanceHolder {
    static {
      new SeasonPaymentVariantsScreen_Factory();
    }

    /**
     * The private constructor stops the holder from being instantiated, so only its static
     * initializer runs, when the class is first initialized.
     */
    private InstanceHolder() {}
  }
}
