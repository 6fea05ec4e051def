/*
 * Screen operations the password presenter drives: showing the min and max length rules, clearing
 * the field after a failed sign-in, toggling the button and confirming a sent reset.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.password;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthView;

public interface AuthPasswordView extends BaseAuthView {

  void setMinPasswordRule(int minLength, String errorMsg);

  void setMaxPasswordRule(int maxLength);

  void clearPasswordField();

  void enableButton();

  void disableButton();

  void showSuccessMessage(String login, String resetSuccessHeader, String resetSuccessText);
}
