/*
 * Builds RecommendationViewPresenter objects for the Dagger-generated graph. The constructor
 * stores three providers, and each get() call reads one value from each provider and passes them
 * to the presenter constructor in the order context, strings, subscription controller.
 */
package ru.valvonex.client.tv.ui.components.presenter.recommendations;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.tools.StringResourceWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationViewPresenter_Factory implements Factory<RecommendationViewPresenter> {
  public final Provider<Context> contextProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public RecommendationViewPresenter_Factory(Provider<Context> contextProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.contextProvider = contextProvider;
    this.mStringsProvider = mStringsProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  /**
   * Returns a new presenter on every call and caches nothing here, so whether instances share
   * dependencies depends only on what the three providers return.
   */
  @Override public RecommendationViewPresenter get() {
    return new RecommendationViewPresenter(contextProvider.get(), mStringsProvider.get(), mSubscriptionControllerProvider.get());
  }
}
