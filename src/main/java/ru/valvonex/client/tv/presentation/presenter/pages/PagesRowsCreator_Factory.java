/*
 * Dagger factory that builds a PagesRowsCreator from a columns-count helper and the menu use case.
 * It holds only the two providers, and get() resolves them at call time.
 */
package ru.valvonex.client.tv.presentation.presenter.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.domain.usecase.pages.GetMenuUseCase;
import ru.valvonex.client.uikit.ColumnsCountHelper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesRowsCreator_Factory implements Factory<PagesRowsCreator> {
  public final Provider<ColumnsCountHelper> mColumnsHelperProvider;

  public final Provider<GetMenuUseCase> mGetMenuUseCaseProvider;

  public PagesRowsCreator_Factory(Provider<ColumnsCountHelper> mColumnsHelperProvider,
      Provider<GetMenuUseCase> mGetMenuUseCaseProvider) {
    this.mColumnsHelperProvider = mColumnsHelperProvider;
    this.mGetMenuUseCaseProvider = mGetMenuUseCaseProvider;
  }

  @Override
  public PagesRowsCreator get() {
    // Builds a new row creator on each call, with the columns helper first and the menu use case
    // second, matching the constructor's order.
    return new PagesRowsCreator(mColumnsHelperProvider.get(), mGetMenuUseCaseProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static PagesRowsCreator_Factory create(Provider<ColumnsCountHelper> mColumnsHelperProvider,
      Provider<GetMenuUseCase> mGetMenuUseCaseProvider) {
    return new PagesRowsCreator_Factory(mColumnsHelperProvider, mGetMenuUseCaseProvider);
  }
}
