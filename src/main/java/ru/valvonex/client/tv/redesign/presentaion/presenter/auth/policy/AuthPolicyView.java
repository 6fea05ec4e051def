/*
 * View contract for the legal-terms screen, adding a call that displays agreement text.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.policy;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthView;

public interface AuthPolicyView extends BaseAuthView {

    void showAgreement(final String text);

}
