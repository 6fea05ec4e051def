/*
 * Supplies a FilterPresenter by getting a FilterPresenterImpl from the provider and passing it to
 * FilterModule.provideFilterPresenter, which decides what is handed out under the interface type.
 * The factory stores no result, so each get() asks the impl provider again, and only a caching
 * provider would make repeated calls return one object. Callers that already hold an impl can skip
 * the factory and call the static method.
 */
package ru.valvonex.client.tv.di.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenter;
import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenterImpl;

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
public final class FilterModule_ProvideFilterPresenterFactory implements Factory<FilterPresenter> {
  private final FilterModule module;

  private final Provider<FilterPresenterImpl> filterPresenterProvider;

  public FilterModule_ProvideFilterPresenterFactory(FilterModule module,
      Provider<FilterPresenterImpl> filterPresenterProvider) {
    this.module = module;
    this.filterPresenterProvider = filterPresenterProvider;
  }

  @Override
  public FilterPresenter get() {
    return provideFilterPresenter(module, filterPresenterProvider.get());
  }

  public static FilterModule_ProvideFilterPresenterFactory create(FilterModule module,
      Provider<FilterPresenterImpl> filterPresenterProvider) {
    return new FilterModule_ProvideFilterPresenterFactory(module, filterPresenterProvider);
  }

  public static FilterPresenter provideFilterPresenter(FilterModule instance,
      FilterPresenterImpl filterPresenter) {
    // A null return from the module method throws NullPointerException here and never reaches
    // whoever asked for the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterPresenter(filterPresenter));
  }
}
