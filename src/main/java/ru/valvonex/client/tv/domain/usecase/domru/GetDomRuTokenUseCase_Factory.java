/*
 * Supplies GetDomRuTokenUseCase instances to Dagger from three Provider handles: a
 * DomRuRepository, a TimeProvider and an Android Context. The constructor and the static create
 * method only store the handles, so no dependency is resolved until get() runs.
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
public final class GetDomRuTokenUseCase_Factory implements Factory<GetDomRuTokenUseCase> {
  public final Provider<DomRuRepository> mDomRuRepositoryProvider;

  public final Provider<TimeProvider> mTimeProvider;

  public final Provider<Context> mContextProvider;

  public GetDomRuTokenUseCase_Factory(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<TimeProvider> mTimeProvider, Provider<Context> mContextProvider) {
    this.mDomRuRepositoryProvider = mDomRuRepositoryProvider;
    this.mTimeProvider = mTimeProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GetDomRuTokenUseCase get() {
    // Each call builds a new use case because the factory keeps no instance of its own. Java
    // evaluates the arguments left to right, so the repository is fetched first and the context
    // last.
    return new GetDomRuTokenUseCase(mDomRuRepositoryProvider.get(), mTimeProvider.get(), mContextProvider.get());
  }

  public static GetDomRuTokenUseCase_Factory create(Provider<DomRuRepository> mDomRuRepositoryProvider,
      Provider<TimeProvider> mTimeProvider,
      Provider<Context> mContextProvider) {
    return new GetDomRuTokenUseCase_Factory(mDomRuRepositoryProvider, mTimeProvider, mContextProvider);
  }
}
