/*
 * View contract for a purchases list: header titles, items that replace the list or, with append,
 * extend it, an empty-results state and statement dialogs.
 */
package ru.valvonex.client.tv.presentation.view.profile.userlists;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface PurchasesCatalogueView extends BaseView {
    void setHeader(String[] titles, String[] subtitles);

    void setItems(List items, boolean append);

    void hideMotivation();

    void showStatementEmailDialog(String message);

    void showStatementSuccessDialog();

    void showStatementInQueueError(String addresses);

    void showNoResults(boolean show);
}
