/*
 * View contract for the success screen; adds nothing to BaseView.
 */
package ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success;

import ru.valvonex.client.tv.presentation.ui.view.base.BaseView;

public interface StatementSuccessView extends BaseView {

}
