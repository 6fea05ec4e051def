/*
 * Defines the screen operations the success presenter calls: text setters for title, subtitle,
 * login and button caption, plus showing, disabling and captioning the confirmation link.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.success;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthView;

public interface AuthSuccessView extends BaseAuthView {

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setLogin(String login);

    void showConfirmationLink();

    void disableConfirmationLink();

    void setConfirmationLinkSubtitle(String subtitle);

    void setButtonCaption(String caption);
}
