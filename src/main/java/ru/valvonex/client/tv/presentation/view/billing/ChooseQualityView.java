/*
 * Builds a quality choice list by position: priced rows with a title resource id, stub rows that
 * can all be removed at once, per-row titles and subtitles, a footer, removal of one row, and a
 * purchase warning dialog.
 */
package ru.valvonex.client.tv.presentation.view.billing;

import java.util.ArrayList;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface ChooseQualityView extends BaseView {

    void addRow(int position, int titleId, String priceText, String defaultPriceText, ArrayList productOptions);
    void addStubRow(int position, ArrayList productOptions);
    void setTitle(int position, String text);
    void setSubtitle(int position, String text);
    void addFooter();
    void showBuyWarningDialog(String title, String productName, String productSign);
    void removeAllStubRows();
    void removeRow(int position);
}
