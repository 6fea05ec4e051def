/*
 * View contract for auth screens: set header title and subtitle text, and enable or disable a
 * button.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;

public interface BaseAuthView extends BaseView {

    void setHeaderTitle(String title);

    void setHeaderSubtitle(String subtitle);

    void enableButton();

    void disableButton();
}
