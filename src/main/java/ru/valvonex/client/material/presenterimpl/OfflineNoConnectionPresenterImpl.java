/*
 * Handles the downloads button on the no-connection screen by asking the view model to show the
 * offline catalog.
 */
package ru.valvonex.client.material.presenterimpl;

import ru.valvonex.client.material.presenter.OfflineNoConnectionPresenter;

public final class OfflineNoConnectionPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements OfflineNoConnectionPresenter {

	@Override
	public final void onDownloadsClick() {
		mViewModel.showOfflineCatalogFragment$1385ff();
	}
}
