/*
 * Supplies ProfileResultPresenter by taking a ProfileResultPresenterImpl from the injected
 * provider and passing it to CreateProfileResultModule.provideCreateProfileResultPresenter. A null
 * result is rejected before anything is returned. The factory keeps only the module and provider
 * handed to its constructor.
 */
package ru.valvonex.client.tv.di.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenter;
import ru.valvonex.client.tv.presentation.presenter.profilewatching.ProfileResultPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateProfileResultModule_ProvideCreateProfileResultPresenterFactory implements Factory<ProfileResultPresenter> {
  private final CreateProfileResultModule module;

  /**
   * This provider is consulted only inside get(), so creating the factory never builds a presenter
   * by itself.
   */
  private final Provider<ProfileResultPresenterImpl> presenterProvider;

  public CreateProfileResultModule_ProvideCreateProfileResultPresenterFactory(
      CreateProfileResultModule module,
      Provider<ProfileResultPresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProfileResultPresenter get() {
    return provideCreateProfileResultPresenter(module, presenterProvider.get());
  }

  public static CreateProfileResultModule_ProvideCreateProfileResultPresenterFactory create(
      CreateProfileResultModule module, Provider<ProfileResultPresenterImpl> presenterProvider) {
    return new CreateProfileResultModule_ProvideCreateProfileResultPresenterFactory(module, presenterProvider);
  }

  public static ProfileResultPresenter provideCreateProfileResultPresenter(
      CreateProfileResultModule instance, ProfileResultPresenterImpl presenter) {
    // Unlike this module's error message and profile bindings, the presenter is checked for null
    // here, and a null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateProfileResultPresenter(presenter));
  }
}
