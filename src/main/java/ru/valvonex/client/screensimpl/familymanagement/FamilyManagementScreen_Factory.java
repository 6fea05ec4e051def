/*
 * Provides FamilyManagementScreen instances through the Factory interface; because the screen
 * constructor takes no arguments, the factory holds no providers and get() returns a freshly
 * constructed screen on each request.
 */
package ru.valvonex.client.screensimpl.familymanagement;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class FamilyManagementScreen_Factory implements Factory<FamilyManagementScreen> {
  @Override
  public FamilyManagementScreen get() {
    return new FamilyManagementScreen();
  }

  public static final class InstanceHolder {
    private static final FamilyManagementScreen_Factory INSTANCE = new FamilyManagementScreen_Factory();

    private InstanceHolder() {}
  }
}
