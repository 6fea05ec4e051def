/*
 * Wraps PagesModule's presenter binding as a Factory: get() takes a PagesPresenterImpl from the
 * implementation provider, runs it through the module method and returns it as PagesPresenter. The
 * static providePagesPresenter lets a component run the binding without a factory instance.
 */
package ru.valvonex.client.tv.di.pages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenter;
import ru.valvonex.client.tv.presentation.presenter.pages.PagesPresenterImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PagesModule_ProvidePagesPresenterFactory implements Factory<PagesPresenter> {
  private final PagesModule module;

  private final Provider<PagesPresenterImpl> pagesPresenterProvider;

  public PagesModule_ProvidePagesPresenterFactory(PagesModule module,
      Provider<PagesPresenterImpl> pagesPresenterProvider) {
    this.module = module;
    this.pagesPresenterProvider = pagesPresenterProvider;
  }

  @Override
  public PagesPresenter get() {
    // The factory stores no presenter; whether get() returns a new or shared object depends on
    // pagesPresenterProvider and any scoping around this factory.
    return providePagesPresenter(module, pagesPresenterProvider.get());
  }

  public static PagesModule_ProvidePagesPresenterFactory create(PagesModule module,
      Provider<PagesPresenterImpl> pagesPresenterProvider) {
    return new PagesModule_ProvidePagesPresenterFactory(module, pagesPresenterProvider);
  }

  public static PagesPresenter providePagesPresenter(PagesModule instance,
      PagesPresenterImpl pagesPresenter) {
    // A null from the module method throws NullPointerException naming the @Provides method,
    // unlike the query factory, whose binding is nullable.
    return Preconditions.checkNotNullFromProvides(instance.providePagesPresenter(pagesPresenter));
  }
}
