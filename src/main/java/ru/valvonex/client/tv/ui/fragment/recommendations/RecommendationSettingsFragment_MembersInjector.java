/*
 * Implements Dagger's MembersInjector for RecommendationSettingsFragment. It keeps three Providers
 * from the constructor, and each injectMembers call copies one value from each into the fragment's
 * presenter, string-resource wrapper and subscription controller fields. How each binding is set
 * up decides whether a call hands out a fresh object or a shared one.
 */
package ru.valvonex.client.tv.ui.fragment.recommendations;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationSettingsPresenter;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
public final class RecommendationSettingsFragment_MembersInjector implements MembersInjector<RecommendationSettingsFragment> {
  public final Provider<RecommendationSettingsPresenter> mPresenterProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public RecommendationSettingsFragment_MembersInjector(
      Provider<RecommendationSettingsPresenter> mPresenterProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public void injectMembers(RecommendationSettingsFragment instance) {
    // Fields are filled in this order; if a provider throws, the fields above it stay set and
    // those below keep their old values.
    instance.mPresenter = mPresenterProvider.get();
    instance.mStrings = mStringsProvider.get();
    instance.mSubscriptionController = mSubscriptionControllerProvider.get();
  }
}
