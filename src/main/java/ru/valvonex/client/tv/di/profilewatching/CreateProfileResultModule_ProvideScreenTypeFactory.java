/*
 * Exposes CreateProfileResultModule's primitive int screen type as an Integer binding, with get()
 * delegating to the static helper.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileResultModule_ProvideScreenTypeFactory implements Factory<Integer> {
  private final CreateProfileResultModule module;

  public CreateProfileResultModule_ProvideScreenTypeFactory(CreateProfileResultModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideScreenType(module);
  }

  public static CreateProfileResultModule_ProvideScreenTypeFactory create(
      CreateProfileResultModule module) {
    return new CreateProfileResultModule_ProvideScreenTypeFactory(module);
  }

  public static int provideScreenType(CreateProfileResultModule instance) {
    return instance.provideScreenType();
  }
}
