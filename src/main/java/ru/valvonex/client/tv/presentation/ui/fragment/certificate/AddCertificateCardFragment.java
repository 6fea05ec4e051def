/*
 * Screen for binding a bank card to a certificate, showing agreement text with links above an
 * embedded web view. newInstance stores the url argument. onCreateView creates a web view wrapper,
 * adds its view to the layout's holder, hands the wrapper to the presenter, and only then
 * initializes the presenter with that url. The presenter is bound and unbound with the view's
 * attach and detach, disposed on stop, and reports failures through showError.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.certificate;

import ru.valvonex.client.R;
import android.app.Activity;
import android.app.Fragment;
import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.databinding.FragmentCertificateAddCardBinding;
import ru.valvonex.client.dialog.DialogUtils;
import ru.valvonex.client.dialog.dialogcontroller.BaseWebViewWrapper;
import ru.valvonex.client.dialog.dialogcontroller.WebViewWrapper;
import ru.valvonex.client.tv.di.certificate.DaggerCertificateComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.certificate.card.AddCertificateCardPresenter;
import ru.valvonex.client.tv.presentation.presenter.certificate.card.AddCertificateCardView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;

/**
 * Фрагмент отображения экрана ввода карты для привязки к сертификату.
 */

public final class AddCertificateCardFragment extends BaseTvFragment implements AddCertificateCardView {

    @Inject
    public AddCertificateCardPresenter mPresenter;

    /**
     * The url is read back in onCreateView under the same url key.
     */
    public static Fragment newInstance(final String url) {
        final Bundle args = new Bundle();
        args.putString("url", url);
        final Fragment fragment = new AddCertificateCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initializeDaggerComponent() {
        DaggerCertificateComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_certificate_add_card;
    }

    @Override
    public final void onAttachView() {
        mPresenter.bind(this);
    }

    @Override
    public final void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public final void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    protected final void onCreateView(final ViewDataBinding binding) {
        // LinkMovementMethod makes the links parsed from the HTML agreement string respond to
        // clicks; without it the link spans are shown but do nothing.
        final FragmentCertificateAddCardBinding layoutBinding = (FragmentCertificateAddCardBinding) binding;

        //Текст со ссылкой
        layoutBinding.tvAddCardAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        //noinspection deprecation
        layoutBinding.tvAddCardAgreementText.setText(Html.fromHtml(getString(R.string.add_certificate_card)));

        // The wrapper whose view sits in the holder is the same one the presenter receives, and it
        // is set before initialize is called with the url.
        final WebViewWrapper wrapper = BaseWebViewWrapper.createWebViewWrapper(getActivity());
        ((FragmentCertificateAddCardBinding) mLayoutBinding).activateCertificateWebViewHolder.addView(wrapper.getView());
        mPresenter.setWebViewWrapper(wrapper);
        // getArguments is null unless the fragment came from newInstance, in which case this line
        // throws NullPointerException.
        mPresenter.initialize(getArguments().getString("url"));
    }

    @Override
    public final void showError(final ErrorBundle errorBundle) {
        final Activity activity = getActivity();
        DialogUtils.showDialog(getString(R.string.add_certificate_card_2),
                errorBundle.getErrorMessage(), activity);
    }
}
