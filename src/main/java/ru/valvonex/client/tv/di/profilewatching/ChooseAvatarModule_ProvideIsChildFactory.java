/*
 * Exposes ChooseAvatarModule's primitive provideIsChild flag as a Boolean binding, with get()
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
public final class ChooseAvatarModule_ProvideIsChildFactory implements Factory<Boolean> {
  private final ChooseAvatarModule module;

  public ChooseAvatarModule_ProvideIsChildFactory(ChooseAvatarModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideIsChild(module);
  }

  public static ChooseAvatarModule_ProvideIsChildFactory create(ChooseAvatarModule module) {
    return new ChooseAvatarModule_ProvideIsChildFactory(module);
  }

  public static boolean provideIsChild(ChooseAvatarModule instance) {
    return instance.provideIsChild();
  }
}
