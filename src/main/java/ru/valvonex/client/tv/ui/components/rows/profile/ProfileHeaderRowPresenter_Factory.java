/*
 * Supplies ProfileHeaderRowPresenter objects for the Dagger-generated graph. The presenter takes
 * no dependencies, so the factory keeps no providers and get() calls the no-argument constructor
 * directly.
 */
package ru.valvonex.client.tv.ui.components.rows.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileHeaderRowPresenter_Factory implements Factory<ProfileHeaderRowPresenter> {
  /**
   * A fresh presenter is returned each time.
   */
  @Override public ProfileHeaderRowPresenter get() {
    return new ProfileHeaderRowPresenter();
  }

  public static final class InstanceHolder {
    static {
      new ProfileHeaderRowPresenter_Factory();
    }

    /**
     * The private constructor blocks outside code from creating holder instances.
     */
    private InstanceHolder() {}
  }
}
