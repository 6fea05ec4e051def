/*
 * Fills a payment choice screen with a title, an untyped item list, and two description texts for
 * one given position.
 */
package ru.valvonex.client.tv.presentation.view.billing;

import java.util.List;

import ru.valvonex.client.tv.presentation.view.base.BaseView;

public interface ChoosePaymentView extends BaseView {

    void setTitle(String title);
    void setDescription(int position, String description, String secondDescription);
    void setItems(List items);
}
