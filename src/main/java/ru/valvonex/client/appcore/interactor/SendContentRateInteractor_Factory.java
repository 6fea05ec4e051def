/*
 * Supplies SendContentRateInteractor objects to Dagger; get() pulls a RateContentRepository from
 * the stored provider on each call and wraps it in a new interactor, so every call yields a
 * distinct interactor even when the repository it receives is shared.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.RateContentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendContentRateInteractor_Factory implements Factory<SendContentRateInteractor> {
  public final Provider<RateContentRepository> mRateContentRepositoryProvider;

  public SendContentRateInteractor_Factory(
      Provider<RateContentRepository> mRateContentRepositoryProvider) {
    this.mRateContentRepositoryProvider = mRateContentRepositoryProvider;
  }

  @Override
  public final SendContentRateInteractor get() {
    return new SendContentRateInteractor(mRateContentRepositoryProvider.get());
  }
}
