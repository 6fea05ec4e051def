/*
 * Creates a ButtonsStateInteractor from the content parameters holder and a ResourcesWrapper. The
 * bundle state factory builds its interactor from a StringResourceWrapper instead.
 */
package ru.valvonex.client.screensimpl.contentcard.interactor.buttons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.screensimpl.contentcard.interactor.ContentParamsHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ButtonsStateInteractor_Factory implements Factory<ButtonsStateInteractor> {
  public final Provider<ContentParamsHolder> contentParamsHolderProvider;

  public final Provider<ResourcesWrapper> mResourcesProvider;

  public ButtonsStateInteractor_Factory(Provider<ContentParamsHolder> contentParamsHolderProvider,
      Provider<ResourcesWrapper> mResourcesProvider) {
    this.contentParamsHolderProvider = contentParamsHolderProvider;
    this.mResourcesProvider = mResourcesProvider;
  }

  @Override
  public ButtonsStateInteractor get() {
    // Both providers are read on every call, holder first, and the results go directly to the
    // constructor with no checks and no caching.
    return new ButtonsStateInteractor(contentParamsHolderProvider.get(), mResourcesProvider.get());
  }
}
