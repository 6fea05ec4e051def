/*
 * Dagger factory that builds a GetMyRateContentInteractor on each get() call from the
 * GetMyRateContentRepository its provider yields.
 */
package ru.valvonex.client.appcore.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.repository.GetMyRateContentRepository;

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
public final class GetMyRateContentInteractor_Factory implements Factory<GetMyRateContentInteractor> {
  public final Provider<GetMyRateContentRepository> repositoryProvider;

  public GetMyRateContentInteractor_Factory(
      Provider<GetMyRateContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetMyRateContentInteractor get() {
    // The interactor's rate stream starts from this repository's version provider. The repository
    // instance chosen here therefore decides which version emissions drive the rating requests.
    return new GetMyRateContentInteractor(repositoryProvider.get());
  }
}
