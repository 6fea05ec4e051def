/*
 * Produces ProfileResultPresenterImpl instances for Dagger from nine providers. They supply string
 * resources, a navigator, Rocket, a screen result provider, a Profile, two Boolean flags, an error
 * message String and an Integer screen type. The constructor stores the providers. get() resolves
 * each one once per call and passes the values to a new presenter.
 */
package ru.valvonex.client.tv.presentation.presenter.profilewatching;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileResultPresenterImpl_Factory implements Factory<ProfileResultPresenterImpl> {
  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<Rocket> mRocketProvider;

  public final Provider<ScreenResultProvider> mScreenResultProvider;

  public final Provider<Profile> mProfileProvider;

  /**
   * Shares its type with the next field, so the child flag and the error flag are told apart only
   * by their positions in the constructor and in get().
   */
  public final Provider<Boolean> mIsChildProvider;

  public final Provider<Boolean> mHasErrorProvider;

  public final Provider<String> mErrorMessageProvider;

  /**
   * A boxed Integer provider. Its value is passed unchanged to the presenter as the final
   * argument.
   */
  public final Provider<Integer> mScreenTypeProvider;

  public ProfileResultPresenterImpl_Factory(Provider<StringResourceWrapper> mStringsProvider,
      Provider<Navigator> mNavigatorProvider, Provider<Rocket> mRocketProvider,
      Provider<ScreenResultProvider> mScreenResultProvider, Provider<Profile> mProfileProvider,
      Provider<Boolean> mIsChildProvider, Provider<Boolean> mHasErrorProvider,
      Provider<String> mErrorMessageProvider, Provider<Integer> mScreenTypeProvider) {
    this.mStringsProvider = mStringsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mRocketProvider = mRocketProvider;
    this.mScreenResultProvider = mScreenResultProvider;
    this.mProfileProvider = mProfileProvider;
    this.mIsChildProvider = mIsChildProvider;
    this.mHasErrorProvider = mHasErrorProvider;
    this.mErrorMessageProvider = mErrorMessageProvider;
    this.mScreenTypeProvider = mScreenTypeProvider;
  }

  @Override
  public final ProfileResultPresenterImpl get() {
    // A new presenter is built on each call, with the providers queried in the order listed.
    return new ProfileResultPresenterImpl(
        mStringsProvider.get(),
        mNavigatorProvider.get(),
        mRocketProvider.get(),
        mScreenResultProvider.get(),
        mProfileProvider.get(),
        mIsChildProvider.get(),
        mHasErrorProvider.get(),
        mErrorMessageProvider.get(),
        mScreenTypeProvider.get()
        );
  }
}
