/*
 * Dagger factory that assembles a MatchGuideInteractor from three providers: medallion data, the
 * preferences manager and the content-parameters holder. The constructor only stores the
 * providers. All resolution happens inside get(), which calls each provider once and passes the
 * results to the interactor's constructor in declaration order.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.medallions.MedallionsDataInteractor;
import ru.valvonex.tools.PreferencesManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchGuideInteractor_Factory implements Factory<MatchGuideInteractor> {
  public final Provider<MedallionsDataInteractor> mMedallionsDataInteractorProvider;

  public final Provider<PreferencesManager> mPreferencesManagerProvider;

  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public MatchGuideInteractor_Factory(
      Provider<MedallionsDataInteractor> mMedallionsDataInteractorProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider,
      Provider<ContentParamsHolder> contentParamsHolderProvider) {
    this.mMedallionsDataInteractorProvider = mMedallionsDataInteractorProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
    this.contentParamsHolderProvider = contentParamsHolderProvider;
  }

  @Override
  public final MatchGuideInteractor get() {
    // Java evaluates arguments left to right, so the medallion data provider is resolved first and
    // the params holder last. A null provider fails here with NullPointerException, not in the
    // constructor.
    return new MatchGuideInteractor(mMedallionsDataInteractorProvider.get(), mPreferencesManagerProvider.get(), contentParamsHolderProvider.get());
  }
}
