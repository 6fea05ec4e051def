package ru.valvonex.client.screensimpl.purchases;

import java.util.Objects;

import ru.valvonex.client.arch.screen.ScreenResultCallback;

/**
 * Screen result callback that reloads the presenter's data only when the result is Boolean true. A
 * null or false result does nothing.
 */
public final /* synthetic */ class PurchasesScreenPresenter$$ExternalSyntheticLambda0 implements ScreenResultCallback {
    public final /* synthetic */ PurchasesScreenPresenter f$0;

    @Override // ru.valvonex.client.arch.screen.ScreenResultCallback
    public final void onResult(Object obj) {
        PurchasesScreenPresenter presenter = f$0;
        Boolean isLogined = (Boolean) obj;
        // Fails at once if the callback was built without a presenter.
        Objects.requireNonNull(presenter);
        if (isLogined != null && isLogined.booleanValue()) {
            presenter.loadData();
        }
    }

    public PurchasesScreenPresenter$$ExternalSyntheticLambda0(PurchasesScreenPresenter presenter) {
        f$0 = presenter;
    }
}
