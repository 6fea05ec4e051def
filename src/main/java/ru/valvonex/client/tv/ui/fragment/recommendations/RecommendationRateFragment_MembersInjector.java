/*
 * Implements Dagger's MembersInjector for RecommendationRateFragment: the constructor keeps one
 * presenter Provider, and each injectMembers call pulls a presenter from it into the fragment.
 */
package ru.valvonex.client.tv.ui.fragment.recommendations;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationRatePresenter;

@QualifierMetadata
@DaggerGenerated
public final class RecommendationRateFragment_MembersInjector implements MembersInjector<RecommendationRateFragment> {
  public final Provider<RecommendationRatePresenter> mPresenterProvider;

  public RecommendationRateFragment_MembersInjector(
      Provider<RecommendationRatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RecommendationRateFragment instance) {
    // A null fragment fails here with NullPointerException, so nothing is assigned.
    instance.mPresenter = mPresenterProvider.get();
  }
}
