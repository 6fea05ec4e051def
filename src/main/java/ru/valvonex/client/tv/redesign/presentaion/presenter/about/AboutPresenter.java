/*
 * Declares one click handler for each legal document on the about screen, on a BasePresenter that
 * is bound to AboutView and takes no initialization model.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.about;

import ru.valvonex.client.tv.redesign.presentaion.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.AboutView;

public abstract class AboutPresenter extends BasePresenter<AboutView, Void> {

    public abstract void onUserAgreementClick();

    public abstract void onPrivacyPolicyClick();

    public abstract void onCertificatesRulesClick();

    public abstract void onOfferClick();
}
