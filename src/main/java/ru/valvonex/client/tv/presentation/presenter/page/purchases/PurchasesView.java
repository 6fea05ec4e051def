/*
 * Receives the purchases presenter's results: the loaded purchase list, the statement success
 * header and text, and whether the statement button is shown.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases;

import java.util.Collection;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;
import ru.valvonex.models.content.IContent;

public interface PurchasesView  extends BaseView {
    void getPurchasesDone(Collection<IContent> purchases);

    void showStatementSuccessMessage(String header, String text);

    void showStatementButton();

    void hideStatementButton();
}
