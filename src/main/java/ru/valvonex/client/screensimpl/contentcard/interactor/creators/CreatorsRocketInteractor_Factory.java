/*
 * Builds a CreatorsRocketInteractor from four providers: Rocket, the content card rocket
 * interactor, the creators data interactor and string resources. The providers are stored without
 * being called and resolved on every get(), and each call creates a new interactor.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.creators;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.contentcard.interactor.ContentCardRocketInteractor;
import ru.valvonex.client.screensimpl.contentcard.interactor.CreatorsDataInteractor;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.StringResourceWrapper;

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
public final class CreatorsRocketInteractor_Factory implements Factory<CreatorsRocketInteractor> {
  public final Provider<Rocket> rocketProvider;

  public final Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider;

  public final Provider<CreatorsDataInteractor> mDataInteractorProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public CreatorsRocketInteractor_Factory(Provider<Rocket> rocketProvider,
      Provider<ContentCardRocketInteractor> contentCardRocketInteractorProvider,
      Provider<CreatorsDataInteractor> mDataInteractorProvider,
      Provider<StringResourceWrapper> mStringsProvider) {
    this.rocketProvider = rocketProvider;
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
    this.mDataInteractorProvider = mDataInteractorProvider;
    this.mStringsProvider = mStringsProvider;
  }

  @Override
  public CreatorsRocketInteractor get() {
    // The arguments are resolved in field order, so an exception from the Rocket provider means
    // none of the other three are called. The four parameter types differ, so passing them in the
    // wrong order would not compile.
    return new CreatorsRocketInteractor(rocketProvider.get(), contentCardRocketInteractorProvider.get(), mDataInteractorProvider.get(), mStringsProvider.get());
  }
}
