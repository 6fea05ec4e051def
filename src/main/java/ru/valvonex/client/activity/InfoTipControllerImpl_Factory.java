/*
 * A Dagger factory that builds an InfoTipControllerImpl around the content View taken from its
 * single provider.
 */
package ru.valvonex.client.activity;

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
public final class InfoTipControllerImpl_Factory implements Factory<InfoTipControllerImpl> {
  public final Provider<View> contentViewProvider;

  private InfoTipControllerImpl_Factory(Provider<View> contentViewProvider) {
    this.contentViewProvider = contentViewProvider;
  }

  @Override
  public InfoTipControllerImpl get() {
    // The provider is read again on every call, and each call returns a new controller. Whether
    // the View is the same object each time depends only on how that provider is bound.
    return new InfoTipControllerImpl(contentViewProvider.get());
  }

  public static InfoTipControllerImpl_Factory create(Provider<View> contentViewProvider) {
    return new InfoTipControllerImpl_Factory(contentViewProvider);
  }
}
