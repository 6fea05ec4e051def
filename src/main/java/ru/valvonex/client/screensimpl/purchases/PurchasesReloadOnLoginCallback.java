/*
 * Screen-result callback that reloads the purchases presenter's data when a result reports a
 * successful login.
 */
package ru.valvonex.client.screensimpl.purchases;

import java.util.Objects;

import ru.valvonex.client.arch.screen.ScreenResultCallback;

public final class PurchasesReloadOnLoginCallback implements ScreenResultCallback {
    public final PurchasesScreenPresenter presenter;

    @Override // ru.valvonex.client.arch.screen.ScreenResultCallback
    public final void onResult(Object obj) {
        PurchasesScreenPresenter presenter = this.presenter;
        Boolean isLogined = (Boolean) obj;
        // A callback built with a null presenter fails here, before the result is inspected.
        Objects.requireNonNull(presenter);
        // Only Boolean.TRUE triggers loadData; a false or null result leaves the screen as it is.
        if (isLogined != null && isLogined.booleanValue()) {
            presenter.loadData();
        }
    }

    public PurchasesReloadOnLoginCallback(PurchasesScreenPresenter presenter) {
        this.presenter = presenter;
    }
}
