/*
 * Creates a new PaymentContentResultScreen with no arguments on each get, as the screen has no
 * injected constructor dependencies.
 */
package ru.valvonex.client.screensimpl.screenpaymentcontentresult;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentContentResultScreen_Factory implements Factory<PaymentContentResultScreen> {
  @Override
  public final PaymentContentResultScreen get() {
    // A new screen per call; nothing here is cached.
    return new PaymentContentResultScreen();
  }

  /**
   * The private constructor prevents instances of the holder, and its static block runs once, when
   * the class is first initialized.
   */
  public static final class InstanceHolder {
    static {
      new PaymentContentResultScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
