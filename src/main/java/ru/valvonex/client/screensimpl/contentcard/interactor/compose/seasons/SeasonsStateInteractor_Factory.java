/*
 * Builds a SeasonsStateInteractor from the content params holder, string resources, the season
 * buttons state interactor and the subscription controller. It stores four providers and resolves
 * them on each get() call, and the objects it creates feed the state provider of
 * SeasonsBlockInteractor_Factory.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.compose.seasons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;
import ru.valvonex.client.screensimpl.contentcard.interactor.episodes.SeasonButtonsStateInteractor;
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
public final class SeasonsStateInteractor_Factory implements Factory<SeasonsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<StringResourceWrapper> mStringsProvider;

  public final Provider<SeasonButtonsStateInteractor> mButtonsStateInteractorProvider;

  // This is the only dependency in this file that comes from the appcore entity package rather
  // than from the content card or tools packages.
  public final Provider<SubscriptionController> mSubscriptionControllerProvider;

  public SeasonsStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<StringResourceWrapper> mStringsProvider,
      Provider<SeasonButtonsStateInteractor> mButtonsStateInteractorProvider,
      Provider<SubscriptionController> mSubscriptionControllerProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mStringsProvider = mStringsProvider;
    this.mButtonsStateInteractorProvider = mButtonsStateInteractorProvider;
    this.mSubscriptionControllerProvider = mSubscriptionControllerProvider;
  }

  @Override
  public SeasonsStateInteractor get() {
    // Builds a new interactor on each call and pulls the four dependencies in field order. If a
    // provider throws, the result is an exception, not a partially built object.
    return new SeasonsStateInteractor(contentParamsHolderProvider.get(), mStringsProvider.get(), mButtonsStateInteractorProvider.get(), mSubscriptionControllerProvider.get());
  }
}
