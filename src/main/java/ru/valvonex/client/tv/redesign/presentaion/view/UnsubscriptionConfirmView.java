/*
 * Unsubscribe confirmation contract: one call sets the text, final date string and free-trial flag
 * together.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface UnsubscriptionConfirmView extends BaseView {

    void setContent(String text, String finalDate, boolean freeTrial);
}
