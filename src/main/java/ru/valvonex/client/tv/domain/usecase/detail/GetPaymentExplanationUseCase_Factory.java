/*
 * Builds GetPaymentExplanationUseCase from seven providers: the Runner, user repository,
 * preferences manager, time provider, subscription controller, string wrapper and a Rocket
 * instance. The constructor, or the static create method, stores them in final fields. Each get
 * call resolves all seven in that order and passes them by position to a new use case. Nothing is
 * cached here, so each call returns a distinct use case.
 */
package ru.valvonex.client.tv.domain.usecase.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.VersionInfoProvider.Runner;
import ru.valvonex.modelrepository.rx.UserRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetPaymentExplanationUseCase_Factory implements Factory<GetPaymentExplanationUseCase> {
  // Holds the Runner provider; its value becomes the first argument passed to the use case.
  public final Provider<Runner> mVersionInfoProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  // Supplies the seventh and last argument; like the other providers, it is resolved only inside
  // get.
  public final Provider<Rocket> mRocketProvider;

  public GetPaymentExplanationUseCase_Factory(Provider<Runner> mVersionInfoProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider, Provider<Rocket> mRocketProvider) {
    this.mVersionInfoProvider = mVersionInfoProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.mTimeProvider = mTimeProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mStringsProvider = mStringsProvider;
    this.mRocketProvider = mRocketProvider;
  }

  // Argument positions are Runner 1, user repository 2, preferences 3, time 4, subscription
  // controller 5, strings 6 and Rocket 7. Adding a dependency means updating the constructor,
  // create and this call at the same position.
  @Override
  public GetPaymentExplanationUseCase get() {
    return new GetPaymentExplanationUseCase(mVersionInfoProvider.get(), mUserRepositoryProvider.get(), mPreferencesManagerProvider.get(), mTimeProvider.get(), mSubscriptionControllerProvider.get(), mStringsProvider.get(), mRocketProvider.get());
  }

  public static GetPaymentExplanationUseCase_Factory create(Provider<Runner> mVersionInfoProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<Rocket> mRocketProvider) {
    return new GetPaymentExplanationUseCase_Factory(mVersionInfoProvider, mUserRepositoryProvider, mPreferencesManagerProvider, mTimeProvider, mSubscriptionControllerProvider, mStringsProvider, mRocketProvider);
  }
}
