/*
 * Loads the about-screen description from a URL and opens legal documents on click. initialize
 * starts the fetch and dispose passes disposal on to the same use case. Three handlers ask the
 * version runner for version info and pick the international link when the paywall flag is set;
 * the certificate rules link is fixed.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.about;

import javax.inject.Inject;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.certificate.GetTextFromUrlUseCase;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.tools.StringResourceWrapper;

public final class AboutPresenterImpl extends AboutPresenter {

    private final VersionInfoProvider.Runner mRunner;
    private final GetTextFromUrlUseCase mGetTextFromUrlUseCase;
    final StringResourceWrapper mStrings;

    @Inject
    public AboutPresenterImpl(VersionInfoProvider.Runner runner, GetTextFromUrlUseCase getTextFromUrlUseCase, StringResourceWrapper strings) {
        mRunner = runner;
        mGetTextFromUrlUseCase = getTextFromUrlUseCase;
        mStrings = strings;
    }

    @Override
    public void initialize(Void model) {
        // The URL comes from the link_about_short string. onNext puts the fetched text on the
        // view, and onError shows the bundled about_info_desc instead, so a failed fetch still
        // leaves a description.
        mGetTextFromUrlUseCase.execute(new DefaultObserver<String>() {
            @Override
            public void onNext(String s) {
                mView.setDescription(s);
            }

            @Override
            public void onError(Throwable exception) {
                mView.setDescription(mStrings.getString(R.string.about_info_desc));
            }
        }, mStrings.getString(R.string.link_about_short));

    }

    @Override
    public void dispose() {
        mGetTextFromUrlUseCase.dispose();
    }

    @Override
    public void onPrivacyPolicyClick() {
        // The view opens the document only inside the callback, after the runner delivers version
        // info. Paywall true selects link_policy_international and false selects link_policy.
        mRunner.withVersion((i, version) -> {
            int link = version.paywall ? R.string.link_policy_international : R.string.link_policy;
            mView.showAgreement(mStrings.getString(link));
        });
    }

    @Override
    public void onUserAgreementClick() {
        mRunner.withVersion((i, version) -> {
            int link = version.paywall ? R.string.link_agreement_international : R.string.link_agreement;
            mView.showAgreement(mStrings.getString(link));
        });
    }

    @Override
    public void onCertificatesRulesClick() {
        // Needs no version check: the same link opens whatever the paywall flag is.
        mView.showAgreement(mStrings.getString(R.string.link_agreement_cert));
    }

    @Override
    public void onOfferClick() {
        mRunner.withVersion((i, version) -> {
            int link = version.paywall ? R.string.link_oferta_international : R.string.link_oferta;
            mView.showAgreement(mStrings.getString(link));
        });
    }
}
