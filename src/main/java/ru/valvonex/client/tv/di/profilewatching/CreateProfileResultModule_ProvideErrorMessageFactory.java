/*
 * Offers the possibly-null error message from CreateProfileResultModule as a String binding, with
 * get() forwarding to the static helper.
 */
package ru.valvonex.client.tv.di.profilewatching;

import androidx.annotation.Nullable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileResultModule_ProvideErrorMessageFactory implements Factory<String> {
  private final CreateProfileResultModule module;

  public CreateProfileResultModule_ProvideErrorMessageFactory(CreateProfileResultModule module) {
    this.module = module;
  }

  @Nullable
  @org.jetbrains.annotations.Nullable
  @Override
  public String get() {
    return provideErrorMessage(module);
  }

  public static CreateProfileResultModule_ProvideErrorMessageFactory create(
      CreateProfileResultModule module) {
    return new CreateProfileResultModule_ProvideErrorMessageFactory(module);
  }

  /**
   * No non-null check is applied here. A null message from the module passes straight through to
   * whatever injects it, as both Nullable annotations declare.
   */
  @Nullable
  @org.jetbrains.annotations.Nullable
  public static String provideErrorMessage(CreateProfileResultModule instance) {
    return instance.provideErrorMessage();
  }
}
