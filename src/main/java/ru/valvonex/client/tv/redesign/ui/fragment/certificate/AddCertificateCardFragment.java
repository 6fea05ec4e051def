/*
 * Shows the screen for linking a bank card to a certificate and passes its work to an injected
 * AddCertificateCardPresenter. newInstance puts the code into the arguments under "url", and
 * initializeDaggerComponent fills mPresenter. onCreateView sets the titles, sends clicks on
 * agreement-text links to the presenter, embeds a web view wrapper and then starts the presenter
 * with that code. onAttachView links the presenter to this view, onDetachView unbinds it and
 * onStopInner disposes it, while errors appear through showError as a dialog.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.certificate;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentCertificateAddCardBinding;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.dialog.dialogcontroller.BaseWebViewWrapper;
import ru.valvonex.client.dialog.dialogcontroller.WebViewWrapper;
import ru.valvonex.client.tv.di.certificate.DaggerCertificateComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.card.AddCertificateCardPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.AddCertificateCardView;
import ru.valvonex.utils.ViewUtils;

public final class AddCertificateCardFragment extends BaseTvFragment implements AddCertificateCardView {
    /**
     * The code is stored under the key "url", the same key onCreateView reads back when it starts
     * the presenter.
     */
    public static Fragment newInstance(String code) {
        Bundle args = new Bundle();
        args.putString("url", code);
        Fragment fragment = new AddCertificateCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerCertificateComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_certificate_add_card;
    }

    @Override
    public void onCreateView(ViewDataBinding binding) {
        final FragmentCertificateAddCardBinding b = (FragmentCertificateAddCardBinding) binding;
        setTitle("Привязка банковской карты");
        setSubtitle("Для активации этого сертификата необходима привязка банковской карты");
        ViewUtils.setTextViewHtml(b.tvAddCardAgreementText,
                getString(R.string.agreement_text_link_add_card_tv),
                s -> mPresenter.onUrlClick(s)
        );
        // The wrapper's view goes into the layout holder and the wrapper goes to the presenter
        // before initialize runs, so the wrapper is already set when the presenter starts with the
        // code.
        WebViewWrapper webViewWrapper = BaseWebViewWrapper.createWebViewWrapper(getActivity());
        ((FragmentCertificateAddCardBinding) mLayoutBinding).activateCertificateWebViewHolder.addView(webViewWrapper.getView());
        mPresenter.setWebViewWrapper(webViewWrapper);
        mPresenter.initialize(getArguments().getString("url"));
    }

    /**
     * Filled by the Dagger component in initializeDaggerComponent and null until that runs.
     */
    @Inject
    public AddCertificateCardPresenter mPresenter;

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public void showError(ErrorBundle bundle) {
        // The dialog title comes from a string resource and its body from the error bundle's
        // message.
        DialogUtils.showDialog(getString(R.string.error_to_bind_card), bundle.getErrorMessage(), getActivity());
    }
}
