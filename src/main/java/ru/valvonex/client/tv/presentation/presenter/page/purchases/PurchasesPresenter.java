/*
 * Declares the purchases screen presenter contract: load the purchases, react to a statement
 * request, and open a chosen item together with its image view.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases;

import android.widget.ImageView;

import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.models.content.IContent;

public abstract class PurchasesPresenter extends BasePresenter<PurchasesView, Void> {

    public abstract void onStatementClick();

    public abstract void getPurchases();

    public abstract void onItemClick(IContent content, ImageView holder);
}
