/*
 * Supplies RecommendationResultPresenterImpl instances through Dagger's Factory contract. The
 * constructor holds six providers, and get() asks each one for its current value and hands those
 * values to a fresh presenter. The content, the detail action type and the error flag arrive
 * through providers in the same way as the services do.
 */
package ru.valvonex.client.tv.presentation.presenter.recommendations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.appcore.entity.DialogNavigator;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationResultPresenterImpl_Factory implements Factory<RecommendationResultPresenterImpl> {
  public final Provider<DialogNavigator> mDialogNavigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<IContent> mContentProvider;

  public final Provider<DetailActionType> mDetailActionTypeProvider;

  public final Provider<Boolean> mHasErrorProvider;

  public final Provider<Rocket> mRocketProvider;

  /**
   * Only stores the providers and calls none of them. The presenter therefore receives whatever
   * the providers yield at the time of a later get().
   */
  public RecommendationResultPresenterImpl_Factory(
      Provider<DialogNavigator> mDialogNavigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<IContent> mContentProvider,
      Provider<DetailActionType> mDetailActionTypeProvider,
      Provider<Boolean> mHasErrorProvider,
      Provider<Rocket> mRocketProvider) {
    this.mDialogNavigatorProvider = mDialogNavigatorProvider;
    this.mStringsProvider = mStringsProvider;
    this.mContentProvider = mContentProvider;
    this.mDetailActionTypeProvider = mDetailActionTypeProvider;
    this.mHasErrorProvider = mHasErrorProvider;
    this.mRocketProvider = mRocketProvider;
  }

  @Override
  public RecommendationResultPresenterImpl get() {
    // Builds a new presenter on each call. The providers are invoked left to right, and the
    // Boolean from mHasErrorProvider is passed on exactly as the provider returns it.
    return new RecommendationResultPresenterImpl(
        mDialogNavigatorProvider.get(), 
        mStringsProvider.get(), 
        mContentProvider.get(), 
        mDetailActionTypeProvider.get(), 
        mHasErrorProvider.get(), 
        mRocketProvider.get());
  }
}
