/*
 * Contract for the legal-terms auth screen presenter, adding handlers for the privacy policy and
 * user agreement buttons.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.policy;

import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.base.BaseAuthPresenter;

public abstract class AuthPolicyPresenter extends BaseAuthPresenter<AuthPolicyView> {

    public abstract void onPolicyClick(String screenId);
    public abstract void onAgreementClick(String screenId);
}
