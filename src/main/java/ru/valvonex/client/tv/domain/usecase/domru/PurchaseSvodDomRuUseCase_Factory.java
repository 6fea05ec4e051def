/*
 * Builds PurchaseSvodDomRuUseCase instances for Dagger from Provider handles for a
 * DomRuRepository, a TimeProvider and a Context, mirroring the Est purchase factory. Construction,
 * whether direct or through create, only keeps the handles.
 */
package ru.valvonex.client.tv.domain.usecase.domru;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.modelrepository.rx.DomRuRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseSvodDomRuUseCase_Factory implements Factory<PurchaseSvodDomRuUseCase> {
  public final Provider<DomRuRepository> mDomRuRepositoryProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<Context> mContextProvider;

  public PurchaseSvodDomRuUseCase_Factory(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<TimeProvider> mTimeProvider, Provider<Context> mContextProvider) {
    this.mDomRuRepositoryProvider = mDomRuRepositoryProvider;
    this.mTimeProvider = mTimeProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PurchaseSvodDomRuUseCase get() {
    // Each get() resolves all three handles again and constructs a separate use case, so a caller
    // that needs one shared instance must keep the result itself.
    return new PurchaseSvodDomRuUseCase(mDomRuRepositoryProvider.get(), mTimeProvider.get(), mContextProvider.get());
  }

  public static PurchaseSvodDomRuUseCase_Factory create(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<Context> mContextProvider) {
    return new PurchaseSvodDomRuUseCase_Factory(mDomRuRepositoryProvider, mTimeProvider, mContextProvider);
  }
}
