/*
 * Gives Dagger GetMenuUseCase instances by wrapping one MenuInteractor provider, so this use case
 * depends on an interactor rather than a repository.
 */
package ru.valvonex.client.tv.domain.usecase.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.interactor.pages.MenuInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMenuUseCase_Factory implements Factory<GetMenuUseCase> {
  public final Provider<MenuInteractor> mMenuInteractorProvider;

  public GetMenuUseCase_Factory(Provider<MenuInteractor> mMenuInteractorProvider) {
    this.mMenuInteractorProvider = mMenuInteractorProvider;
  }

  @Override
  public GetMenuUseCase get() {
    // Resolves the interactor on each call and returns a fresh use case around it.
    return new GetMenuUseCase(mMenuInteractorProvider.get());
  }

  /**
   * Forwards the handle to the constructor.
   */
  public static GetMenuUseCase_Factory create(Provider<MenuInteractor> mMenuInteractorProvider) {
    return new GetMenuUseCase_Factory(mMenuInteractorProvider);
  }
}
