/*
 * Publishes CreateProfileModule's primitive provideIsFakeChild flag as a Boolean binding, with
 * get() forwarding to the static helper.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileModule_ProvideIsFakeChildFactory implements Factory<Boolean> {
  private final CreateProfileModule module;

  public CreateProfileModule_ProvideIsFakeChildFactory(CreateProfileModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsFakeChild(module);
  }

  public static CreateProfileModule_ProvideIsFakeChildFactory create(CreateProfileModule module) {
    return new CreateProfileModule_ProvideIsFakeChildFactory(module);
  }

  public static boolean provideIsFakeChild(CreateProfileModule instance) {
    return instance.provideIsFakeChild();
  }
}
