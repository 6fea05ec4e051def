/*
 * Produces RecommendationRateScreen objects for Dagger by calling the screen's no-argument
 * constructor. The factory holds no fields.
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
public final class RecommendationRateScreen_Factory implements Factory<RecommendationRateScreen> {
  @Override
  public RecommendationRateScreen get() {
    // Returns a new screen on every call, so this factory never shares one instance between
    // callers.
    return new RecommendationRateScreen();
  }

  public static final class InstanceHolder {
    static {
      new RecommendationRateScreen_Factory();
    }

    private InstanceHolder() {}
  }
}
