/*
 * Produces ChooseAgePresenterImpl instances for Dagger from ten providers, among them the child
 * settings data, the profiles repository and controller, the user controller and a time provider.
 * The constructor keeps the providers without calling them. Each get() call resolves all ten and
 * hands them to a newly created presenter. Dependency lookups therefore happen when a presenter is
 * created, not when the factory is built.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.profilewatching.ProfilesController;
import ru.valvonex.modelrepository.rx.ProfilesRepository;
import ru.valvonex.models.profilewatching.ChildSettingsData;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseAgePresenterImpl_Factory implements Factory<ChooseAgePresenterImpl> {
  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  /**
   * Supplies the ChildSettingsData passed into each presenter. Like the other providers, it is
   * read only inside get().
   */
  public final Provider<ChildSettingsData> mChildSettingsDataProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<AliveRunner> mAliveRunnerProvider;

  public final Provider<ProfilesRepository> mProfilesRepositoryProvider;

  public final Provider<ProfilesController> mProfilesControllerProvider;

  public final Provider<UserController> mUserControllerProvider;

  public final Provider<TimeProvider> mTimeProvider;

  /**
   * Stores the ten providers exactly as given. The argument order mirrors the order in which get()
   * passes the resolved values to the presenter constructor.
   */
  public ChooseAgePresenterImpl_Factory(Provider<Navigator> mNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ChildSettingsData> mChildSettingsDataProvider, Provider<Rocket> mRocketProvider,
      Provider<ScreenResultProvider> mResultProvider, Provider<AliveRunner> mAliveRunnerProvider,
      Provider<ProfilesRepository> mProfilesRepositoryProvider,
      Provider<ProfilesController> mProfilesControllerProvider,
      Provider<UserController> mUserControllerProvider, Provider<TimeProvider> mTimeProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mChildSettingsDataProvider = mChildSettingsDataProvider;
    this.mRocketProvider = mRocketProvider;
    this.mResultProvider = mResultProvider;
    this.mAliveRunnerProvider = mAliveRunnerProvider;
    this.mProfilesRepositoryProvider = mProfilesRepositoryProvider;
    this.mProfilesControllerProvider = mProfilesControllerProvider;
    this.mUserControllerProvider = mUserControllerProvider;
    this.mTimeProvider = mTimeProvider;
  }

  @Override
  public final ChooseAgePresenterImpl get() {
    // Each call queries every provider once, left to right, and returns a new presenter. A
    // provider that throws stops creation before the presenter constructor runs.
    return new ChooseAgePresenterImpl(
        mNavigatorProvider.get(),
        mStringsProvider.get(),
        mChildSettingsDataProvider.get(),
        mRocketProvider.get(),
        mResultProvider.get(),
        mAliveRunnerProvider.get(),
        mProfilesRepositoryProvider.get(),
        mProfilesControllerProvider.get(),
        mUserControllerProvider.get(),
        mTimeProvider.get()
        );
  }
}
