/*
 * Screen operations the login presenter drives beyond the shared auth view: input texts and
 * continue button state.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.login;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthView;

public interface AuthLoginView extends BaseAuthView {

  void setFieldCaption(String caption);

  void setFieldPlaceholder(String placeholder);

  void enableButton();

  void disableButton();
}
