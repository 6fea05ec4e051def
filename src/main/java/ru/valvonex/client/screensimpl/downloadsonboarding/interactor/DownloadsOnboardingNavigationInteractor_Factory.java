/*
 * Creates a DownloadsOnboardingNavigationInteractor for Dagger from a Navigator provider and a
 * StringResourceWrapper provider, which the constructor stores and get() resolves on each call.
 */
package ru.valvonex.client.screensimpl.downloadsonboarding.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.tools.StringResourceWrapper;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class DownloadsOnboardingNavigationInteractor_Factory implements Factory<DownloadsOnboardingNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public DownloadsOnboardingNavigationInteractor_Factory(Provider<Navigator> navigatorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public DownloadsOnboardingNavigationInteractor get() {
    // Resolves both providers anew per call and returns a fresh interactor each time; the
    // Navigator comes first, matching the interactor constructor's order.
    return new DownloadsOnboardingNavigationInteractor(navigatorProvider.get(), mStringsProvider.get());
  }
}
