/*
 * Hands Dagger PurchaseEstDomRuUseCase instances, taking the same three dependencies in the same
 * order as the DomRu token factory: a DomRuRepository, a TimeProvider and a Context. The handles
 * are stored at construction and read only inside get().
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

/**
 * Both metadata annotations carry no values, so the binding records neither a scope nor a
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseEstDomRuUseCase_Factory implements Factory<PurchaseEstDomRuUseCase> {
  public final Provider<DomRuRepository> mDomRuRepositoryProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<Context> mContextProvider;

  public PurchaseEstDomRuUseCase_Factory(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<TimeProvider> mTimeProvider, Provider<Context> mContextProvider) {
    this.mDomRuRepositoryProvider = mDomRuRepositoryProvider;
    this.mTimeProvider = mTimeProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PurchaseEstDomRuUseCase get() {
    // A fresh use case is built on every call. Whether the three dependencies are shared between
    // calls depends on how their own providers are bound.
    return new PurchaseEstDomRuUseCase(mDomRuRepositoryProvider.get(), mTimeProvider.get(), mContextProvider.get());
  }

  public static PurchaseEstDomRuUseCase_Factory create(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<Context> mContextProvider) {
    return new PurchaseEstDomRuUseCase_Factory(mDomRuRepositoryProvider, mTimeProvider, mContextProvider);
  }
}
