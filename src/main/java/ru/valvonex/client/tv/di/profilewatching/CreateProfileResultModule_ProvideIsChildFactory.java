/*
 * Exposes CreateProfileResultModule's primitive provideIsChild flag as a Boolean binding, with
 * get() delegating to the static helper.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileResultModule_ProvideIsChildFactory implements Factory<Boolean> {
  private final CreateProfileResultModule module;

  public CreateProfileResultModule_ProvideIsChildFactory(CreateProfileResultModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsChild(module);
  }

  public static CreateProfileResultModule_ProvideIsChildFactory create(
      CreateProfileResultModule module) {
    return new CreateProfileResultModule_ProvideIsChildFactory(module);
  }

  public static boolean provideIsChild(CreateProfileResultModule instance) {
    return instance.provideIsChild();
  }
}
