/*
 * Produces NewActionsRocketInteractor objects wrapping the content-card rocket interactor. create
 * stores the single provider, and each get call asks it for a value and returns a new wrapper.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.blocks.actions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.screensimpl.screencontentcardnew.interactor.NewContentCardRocketInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewActionsRocketInteractor_Factory implements Factory {
  public final Provider contentCardRocketInteractorProvider;

  private NewActionsRocketInteractor_Factory(
      Provider<NewContentCardRocketInteractor> contentCardRocketInteractorProvider) {
    this.contentCardRocketInteractorProvider = contentCardRocketInteractorProvider;
  }

  @Override
  public final Object get() {
    // The value is cast to NewContentCardRocketInteractor, so a provider of any other type fails
    // here.
    return new NewActionsRocketInteractor((NewContentCardRocketInteractor) contentCardRocketInteractorProvider.get());
  }

  public static NewActionsRocketInteractor_Factory create(
      Provider contentCardRocketInteractorProvider) {
    // The provider is stored without checks; a null one only fails later, when get runs.
    return new NewActionsRocketInteractor_Factory(contentCardRocketInteractorProvider);
  }
}
