/*
 * Dagger factory for ChooseContentQualityScreen with no dependencies and no fields. Each get()
 * call builds a new screen with the no-argument constructor, and nothing is cached between calls.
 */
package ru.valvonex.client.screensimpl.screenchoosecontentquality;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseContentQualityScreen_Factory implements Factory<ChooseContentQualityScreen> {
  @Override
  public final ChooseContentQualityScreen get() {
    return new ChooseContentQualityScreen();
  }

  public static final class InstanceHolder {
    static {
      new ChooseContentQualityScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
