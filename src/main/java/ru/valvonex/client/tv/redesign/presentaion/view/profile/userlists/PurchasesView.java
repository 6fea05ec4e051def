/*
 * Contract for the purchases list. It receives purchased content on load and on update, plus a
 * motivation type with a manager-call flag. It also handles the dialogs and button visibility of
 * the statement flow.
 */
package ru.valvonex.client.tv.redesign.presentaion.view.profile.userlists;

import java.util.Collection;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.client.tv.redesign.ui.fragment.profile.userlists.MotivationType;
import ru.valvonex.models.content.IContent;

public interface PurchasesView extends BaseView {

    void onPurchasesDataLoaded(Collection<IContent> purchasesContent);

    void onPurchasesDataUpdated(Collection<IContent> purchasesContent);

    void onConfigurationReady(MotivationType motivationType, boolean requireManagerCall);

    /**
     * The email dialog is given a default address.
     */
    void showStatementEmailDialog(String defaultEmail);

    void showStatementSuccessDialog();

    void showStatementInQueueError(String userEmail);

    void hideStatementButton();

    void showStatementButton();
}
