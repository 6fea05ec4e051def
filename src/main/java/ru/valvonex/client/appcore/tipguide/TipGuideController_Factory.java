/*
 * Dagger factory that creates a TipGuideController around a content View taken from its provider
 * each time get() is called.
 */
package ru.valvonex.client.appcore.tipguide;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TipGuideController_Factory implements Factory<TipGuideController> {
  public final Provider<View> mContentViewProvider;

  public TipGuideController_Factory(Provider<View> mContentViewProvider) {
    this.mContentViewProvider = mContentViewProvider;
  }

  @Override
  public TipGuideController get() {
    // The View is fetched at call time, so each new controller gets whatever View the provider
    // returns at that moment.
    return new TipGuideController(mContentViewProvider.get());
  }
}
