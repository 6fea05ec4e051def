/*
 * Fills FiltersFragment's injected presenter field with a FilterPresenter. It holds one provider
 * and, on injectMembers, delegates to the base fragment's injector. That passes the provider
 * itself rather than a resolved presenter.
 */
package ru.valvonex.client.tv.ui.fragment.filters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.valvonex.client.tv.presentation.presenter.filter.FilterPresenter;

@QualifierMetadata
@DaggerGenerated
public final class FiltersFragment_MembersInjector implements
		MembersInjector<FiltersFragment> {
	public final Provider<FilterPresenter> mFilterPresenterProvider;

	/**
	 * Constructor for fields to be injected.
	 */
	public FiltersFragment_MembersInjector(
			Provider<FilterPresenter> mFilterPresenterProvider
			) {
		this.mFilterPresenterProvider = mFilterPresenterProvider;
	}

	@Override
	public void injectMembers(FiltersFragment instance) {
		// The provider object is handed over unresolved. When and whether get() is called is up to
		// injectMInjectedPresenter.
		BaseFragment_MembersInjector.injectMInjectedPresenter(instance, mFilterPresenterProvider);
	}

}
