/*
 * Implements Dagger's MembersInjector for RecommendationResultFragment; the stored Provider is
 * asked once per injectMembers call, and the result goes directly into the fragment's presenter
 * field.
 */
package ru.valvonex.client.tv.ui.fragment.recommendations;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.recommendations.RecommendationResultPresenter;

@QualifierMetadata
@DaggerGenerated
public final class RecommendationResultFragment_MembersInjector
    implements MembersInjector<RecommendationResultFragment> {
  public final Provider<RecommendationResultPresenter> mPresenterProvider;

  public RecommendationResultFragment_MembersInjector(
      Provider<RecommendationResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(RecommendationResultFragment instance) {
    // Because the field is assigned directly, it must be visible from this package, so it cannot
    // be private.
    instance.mPresenter = mPresenterProvider.get();
  }
}
