package ru.valvonex.client.screens;

import java.util.concurrent.Callable;

/**
 * Calls one presenter hook picked by kind so callers can wrap it in Assert.safe. Kinds 3 and 4
 * return fixed values, 8 calls provideRocketSectionDetails, and 7 and the others call
 * provideRocketSection.
 */
public final class PresenterCallable implements Callable {
    public final int kind;
    public final BaseScreenPresenter presenter;

    public PresenterCallable(BaseScreenPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                this.presenter.provideRocketPurchase();
                return null;
            case 1:
                return this.presenter.provideRocketError();
            case 2:
                return this.presenter.consumeBackPress();
            case 3:
                return Boolean.FALSE;
            case 4:
                return null;
            case 5:
                return this.presenter.provideRocketPageDetails();
            case 6:
                return this.presenter.provideRocketPage();
            case 8:
                return this.presenter.provideRocketSectionDetails();
            default:
                return this.presenter.provideRocketSection();
        }
    }
}
