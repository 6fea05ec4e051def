/*
 * Dagger factory for the ProfileModule presenter binding. get() takes a ProfilePresenterImpl from
 * its provider, passes it through the module method and rejects a null result.
 */
package ru.valvonex.client.tv.di.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenter;
import ru.valvonex.client.tv.presentation.presenter.profile.ProfilePresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  /**
   * Supplies the impl argument; the factory resolves it only when get() runs, not when the factory
   * is constructed.
   */
  private final Provider<ProfilePresenterImpl> profilePresenterProvider;

  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module,
      Provider<ProfilePresenterImpl> profilePresenterProvider) {
    this.module = module;
    this.profilePresenterProvider = profilePresenterProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The impl provider is queried on every call and nothing is cached here, so a single shared
    // presenter depends on a wrapper such as DoubleCheck around this factory.
    return provideProfilePresenter(module, profilePresenterProvider.get());
  }

  public static ProfileModule_ProvideProfilePresenterFactory create(ProfileModule module,
      Provider<ProfilePresenterImpl> profilePresenterProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(module, profilePresenterProvider);
  }

  public static ProfilePresenter provideProfilePresenter(ProfileModule instance,
      ProfilePresenterImpl profilePresenter) {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideProfilePresenter(profilePresenter));
  }
}
