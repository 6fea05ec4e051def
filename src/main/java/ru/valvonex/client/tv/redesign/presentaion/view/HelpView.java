/*
 * Support screen contract: it takes a SupportInfo with a flag for showing the phone number, three
 * user strings, and its own show/hide pair for a button loader, apart from BaseView's loading
 * calls.
 */
package ru.valvonex.client.tv.redesign.presentaion.view;

import ru.valvonex.client.tv.redesign.presentaion.view.base.BaseView;
import ru.valvonex.models.SupportInfo;

public interface HelpView extends BaseView {

    void setSupportInfo(SupportInfo supportInfo, boolean showPhoneNumber);

    void setUserData(String userPhone, String accountNumber, String iviVersion);

    void showButtonLoader();

    void hideButtonLoader();
}
