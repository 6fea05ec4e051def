/*
 * Purchases row model that carries only a title. The no-argument constructor leaves that title
 * null, so readers must allow for a missing value.
 */
package ru.valvonex.client.tv.presentation.model.purchases;

import ru.valvonex.client.arch.model.LocalBaseModel;

public final class LocalPurchasesStatementModel extends LocalBaseModel<Void> {

    public final String mTitle;

    public LocalPurchasesStatementModel(String title) {
        super(true, false, null);
        mTitle = title;
    }

    public LocalPurchasesStatementModel() {
        super(true, false, null);
        mTitle = null;
    }
}
