/*
 * Creates GetDynamicFiltersUseCase from three providers, for the Runner, the user repository and
 * the subscription controller, which the constructor keeps in final fields. Each get call resolves
 * all three and builds a new use case. The constructor is the only way shown to build this
 * factory.
 */
package ru.valvonex.client.tv.domain.usecase.catalog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.modelrepository.VersionInfoProvider.Runner;
import ru.valvonex.modelrepository.rx.UserRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDynamicFiltersUseCase_Factory implements Factory<GetDynamicFiltersUseCase> {
  public final Provider<Runner> mRunnerProvider;

  public final Provider<UserRepository> mUserRepositoryProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public GetDynamicFiltersUseCase_Factory(Provider<Runner> mRunnerProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.mRunnerProvider = mRunnerProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  // Arguments go in the order Runner, user repository, subscription controller, matching the
  // use-case constructor position by position.
  @Override
  public GetDynamicFiltersUseCase get() {
    return new GetDynamicFiltersUseCase(mRunnerProvider.get(), mUserRepositoryProvider.get(), mSubscriptionControllerProvider.get());
  }
}
