/*
 * Screen contract with BaseView's loading and error calls, plus setters for agreement text and a
 * description.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface AboutView extends BaseView {

    void showAgreement(String text);

    void setDescription(String description);
}
