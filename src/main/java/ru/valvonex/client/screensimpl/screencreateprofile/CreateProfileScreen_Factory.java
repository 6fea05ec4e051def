/*
 * Dagger factory for CreateProfileScreen, which takes no constructor arguments; get() returns a
 * new screen on each call, and InstanceHolder lazily holds the single stateless factory shared by
 * callers.
 */
package ru.valvonex.client.screensimpl.screencreateprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileScreen_Factory implements Factory<CreateProfileScreen> {
  @Override
  public CreateProfileScreen get() {
    return new CreateProfileScreen();
  }

  public static final class InstanceHolder {
    static final CreateProfileScreen_Factory INSTANCE = new CreateProfileScreen_Factory();

    private InstanceHolder() {}
  }
}
