/*
 * Provides the Profile held by CreateProfileResultModule, which may be null, as an injectable
 * binding via the static helper.
 */
package ru.valvonex.client.tv.di.profilewatching;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.profile.Profile;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileResultModule_ProvideProfileFactory implements Factory<Profile> {
  private final CreateProfileResultModule module;

  public CreateProfileResultModule_ProvideProfileFactory(CreateProfileResultModule module) {
    this.module = module;
  }

  @Nullable
  @org.jetbrains.annotations.Nullable
  @Override
  public Profile get() {
    return provideProfile(module);
  }

  public static CreateProfileResultModule_ProvideProfileFactory create(
      CreateProfileResultModule module) {
    return new CreateProfileResultModule_ProvideProfileFactory(module);
  }

  /**
   * No null check is performed. When the module has no profile, null reaches the consumer, which
   * must handle it as the Nullable annotations warn.
   */
  @Nullable
  @org.jetbrains.annotations.Nullable
  public static Profile provideProfile(CreateProfileResultModule instance) {
    return instance.provideProfile();
  }
}
