/*
 * Supplies ProfileFooterRowPresenter objects for the Dagger-generated graph. The presenter takes
 * no dependencies, so this factory holds no providers and get() only calls the no-argument
 * constructor.
 */
package ru.valvonex.client.tv.ui.components.rows.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileFooterRowPresenter_Factory implements Factory<ProfileFooterRowPresenter> {
  /**
   * Returns a distinct presenter on every call.
   */
  @Override public ProfileFooterRowPresenter get() {
    return new ProfileFooterRowPresenter();
  }

  public static final class InstanceHolder {
    static {
      new ProfileFooterRowPresenter_Factory();
    }

    /**
     * The private constructor keeps the holder from being instantiated outside its own class.
     */
    private InstanceHolder() {}
  }
}
