/*
 * Builds TrialNotAvailablePresenterImpl instances from ten providers. They supply a billing
 * repository, a subscription controller, resource, string and color wrappers, a navigator, a
 * screen result provider, Rocket, a String choice type and an Integer subscription id.
 * Construction only records the providers. get() resolves all ten in parameter order and hands
 * them to the presenter constructor, producing a new presenter on every call.
 */
package ru.valvonex.client.tv.presentation.presenter.subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.ColorResourceWrapper;
import ru.valvonex.tools.StringResourceWrapper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TrialNotAvailablePresenterImpl_Factory implements Factory<TrialNotAvailablePresenterImpl> {
  public final Provider<BillingRepository> mBillingRepositoryProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  // ResourcesWrapper, StringResourceWrapper and ColorResourceWrapper are separate types with
  // separate providers. They are passed third, fourth and fifth, in that order.
  public final Provider<ResourcesWrapper> mResourcesProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<ColorResourceWrapper> mColorsProvider;

  public final Provider<Navigator> mNavigatorProvider;

  public final Provider<ScreenResultProvider> mResultProvider;

  public final Provider<Rocket> mRocketProvider;

  // The String value is resolved on each get() call. Presenters built by the same factory can
  // therefore differ if this binding returns different strings.
  public final Provider<String> mChooseTypeProvider;

  // The Integer id is resolved late in the same way as the String above, and it is the last
  // constructor argument.
  public final Provider<Integer> mSubscriptionIdProvider;

  public TrialNotAvailablePresenterImpl_Factory(
      Provider<BillingRepository> mBillingRepositoryProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider,
      Provider<ResourcesWrapper> mResourcesProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<ColorResourceWrapper> mColorsProvider, Provider<Navigator> mNavigatorProvider,
      Provider<ScreenResultProvider> mResultProvider, Provider<Rocket> mRocketProvider,
      Provider<String> mChooseTypeProvider, Provider<Integer> mSubscriptionIdProvider) {
    this.mBillingRepositoryProvider = mBillingRepositoryProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mStringsProvider = mStringsProvider;
    this.mColorsProvider = mColorsProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mResultProvider = mResultProvider;
    this.mRocketProvider = mRocketProvider;
    this.mChooseTypeProvider = mChooseTypeProvider;
    this.mSubscriptionIdProvider = mSubscriptionIdProvider;
  }

  @Override
  public TrialNotAvailablePresenterImpl get() {
    // Each of the ten types differs, so the compiler checks the argument order. A null field or a
    // throwing provider stops construction before the presenter exists.
    return new TrialNotAvailablePresenterImpl(mBillingRepositoryProvider.get(), mSubscriptionControllerProvider.get(), mResourcesProvider.get(), mStringsProvider.get(), mColorsProvider.get(), mNavigatorProvider.get(), mResultProvider.get(), mRocketProvider.get(), mChooseTypeProvider.get(), mSubscriptionIdProvider.get());
  }
}
