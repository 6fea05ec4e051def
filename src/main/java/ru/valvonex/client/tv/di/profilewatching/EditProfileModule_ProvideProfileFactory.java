/*
 * Supplies the Profile held by EditProfileModule to Dagger. get() delegates to provideProfile on
 * every call, and the component wraps this factory in DoubleCheck so both presenters share one
 * result.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.models.profile.Profile;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditProfileModule_ProvideProfileFactory implements Factory<Profile> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideProfileFactory(EditProfileModule module) {
    this.module = module;
  }

  @Override
  public Profile get() {
    return provideProfile(module);
  }

  public static EditProfileModule_ProvideProfileFactory create(EditProfileModule module) {
    return new EditProfileModule_ProvideProfileFactory(module);
  }

  public static Profile provideProfile(EditProfileModule instance) {
    // Throws NullPointerException if provideProfile returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfile());
  }
}
