/*
 * Supplies CollectionNavigationInteractor objects. It keeps a Navigator provider and resolves it
 * only inside get, so building the factory never touches the navigator.
 */
package ru.valvonex.client.screensimpl.screencollection.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CollectionNavigationInteractor_Factory implements Factory<CollectionNavigationInteractor> {
  public final Provider<Navigator> navigatorProvider;

  public CollectionNavigationInteractor_Factory(Provider<Navigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CollectionNavigationInteractor get() {
    // Each call returns a distinct interactor, built around whatever Navigator the provider yields
    // at that moment.
    return new CollectionNavigationInteractor(navigatorProvider.get());
  }
}
