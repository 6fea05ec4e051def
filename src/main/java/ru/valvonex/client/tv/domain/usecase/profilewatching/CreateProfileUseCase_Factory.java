/*
 * Supplies CreateProfileUseCase instances to the injection graph by taking a user controller, a
 * version-info runner and a profiles controller from their providers. The constructor only stores
 * the providers, and get reads them, so each call yields a new use case wired to whatever those
 * providers return at that time.
 */
package ru.valvonex.client.tv.domain.usecase.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.modelrepository.VersionInfoProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CreateProfileUseCase_Factory implements Factory<CreateProfileUseCase> {
  public final Provider<UserController> mUserControllerProvider;
  public final Provider<VersionInfoProvider.Runner> mVersionInfoProvider;
  public final Provider<ProfilesController> mProfilesControllerProvider;

  public CreateProfileUseCase_Factory(Provider<UserController> mUserControllerProvider,
      Provider<VersionInfoProvider.Runner> mVersionInfoProvider,
      Provider<ProfilesController> mProfilesControllerProvider) {
    this.mUserControllerProvider = mUserControllerProvider;
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
  }

  @Override
  public final CreateProfileUseCase get() {
    // Providers are read in constructor order: user controller, runner, then profiles controller.
    // No static create method is offered, so callers use the public constructor directly.
    return new CreateProfileUseCase(mUserControllerProvider.get(), mVersionInfoProvider.get(), mProfilesControllerProvider.get());
  }
}
