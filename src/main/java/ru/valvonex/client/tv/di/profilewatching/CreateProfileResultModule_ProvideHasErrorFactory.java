/*
 * Exposes CreateProfileResultModule's primitive provideHasError flag as a Boolean binding through
 * the static helper.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileResultModule_ProvideHasErrorFactory implements Factory<Boolean> {
  private final CreateProfileResultModule module;

  public CreateProfileResultModule_ProvideHasErrorFactory(CreateProfileResultModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideHasError(module);
  }

  public static CreateProfileResultModule_ProvideHasErrorFactory create(
      CreateProfileResultModule module) {
    return new CreateProfileResultModule_ProvideHasErrorFactory(module);
  }

  public static boolean provideHasError(CreateProfileResultModule instance) {
    return instance.provideHasError();
  }
}
