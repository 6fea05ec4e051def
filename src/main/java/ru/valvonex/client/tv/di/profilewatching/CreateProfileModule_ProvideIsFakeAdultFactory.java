/*
 * Publishes CreateProfileModule's primitive provideIsFakeAdult flag as a Boolean binding by
 * delegating from get() to the static helper.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileModule_ProvideIsFakeAdultFactory implements Factory<Boolean> {
  private final CreateProfileModule module;

  public CreateProfileModule_ProvideIsFakeAdultFactory(CreateProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsFakeAdult(module);
  }

  public static CreateProfileModule_ProvideIsFakeAdultFactory create(CreateProfileModule module) {
    return new CreateProfileModule_ProvideIsFakeAdultFactory(module);
  }

  public static boolean provideIsFakeAdult(CreateProfileModule instance) {
    return instance.provideIsFakeAdult();
  }
}
