/*
 * Dagger factory that returns a new GetTextFromUrlInteractor on every get() call, injecting the
 * concrete GetTextFromUrlRepositoryImpl rather than an interface type.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.modelrepository.rx.GetTextFromUrlRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
"unchecked",
"rawtypes",
"KotlinInternal",
"KotlinInternalInJava",
"cast"
})
public final class GetTextFromUrlInteractor_Factory implements Factory<GetTextFromUrlInteractor> {
  public final Provider<GetTextFromUrlRepositoryImpl> mRepositoryProvider;

  public GetTextFromUrlInteractor_Factory(
      Provider<GetTextFromUrlRepositoryImpl> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public GetTextFromUrlInteractor get() {
    // Each call queries the provider once, so two interactors from this factory receive distinct
    // repositories unless the provider caches its instance.
    return new GetTextFromUrlInteractor(mRepositoryProvider.get());
  }
}
