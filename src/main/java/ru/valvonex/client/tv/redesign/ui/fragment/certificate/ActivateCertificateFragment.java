/*
 * Lets the user enter a certificate key and activate it. Every edit goes to the presenter, which
 * turns the action button on or off through enableButton and disableButton. Pressing the button
 * reports its title and then activates the field's current text. The two-argument newInstance
 * prefills the key, focuses the button and, when asked, activates at once. The header holds a
 * rules button that opens an agreement dialog, and each start reports a page impression and asks
 * the presenter to re-check the current text.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.certificate;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentActivateCertificateBinding;
import ru.valvonex.client.tv.di.certificate.DaggerCertificateComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.activate.ActivateCertificatePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.ActivateCertificateView;
import ru.valvonex.client.tv.redesign.ui.components.dialog.AgreementDialog;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.UiKitButton;
import ru.valvonex.uikit.UiKitUtils;

public final class ActivateCertificateFragment extends BaseTvFragment implements ActivateCertificateView {

    /**
     * Argument keys read only in onCreateView, and the no-argument newInstance sets neither.
     */
    private static final String KEY_CERTIFICATE = "KEY_CERTIFICATE";
    private static final String KEY_AUTO = "KEY_AUTO";

    @Inject
    public ActivateCertificatePresenter mPresenter;

    @Override
    public void onCreateView(ViewDataBinding binding) {
        FragmentActivateCertificateBinding databinding = (FragmentActivateCertificateBinding) binding;

        setTitle(R.string.certificate_activate_fragment_title);
        // setText below also fires this watcher, so a prefilled key reaches onCertificateKeyChange
        // just like typed text.
        databinding.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.onCertificateKeyChange(s);
            }
        });
        databinding.actionButton.setOnClickListener(v -> {
            // The click is reported with the button's title before activation starts; the cast
            // relies on the view being a UiKitButton.
            mPresenter.rocketActivateButtonClicked(((UiKitButton) v).getTitle().toString());
            mPresenter.activate(databinding.field.getText());
        });

        // Arguments exist only when the two-argument newInstance was used, and a null certificate
        // skips the whole prefill.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String certificate = bundle.getString(KEY_CERTIFICATE);
            if (certificate != null) {
                ((FragmentActivateCertificateBinding) mLayoutBinding).field.setText(certificate);
                ((FragmentActivateCertificateBinding) mLayoutBinding).actionButton.post(() -> {
                    ((FragmentActivateCertificateBinding) mLayoutBinding).actionButton.requestFocus();
                });
                // Auto-activation needs both a non-null key and the flag, and it defaults to false
                // when the flag is absent.
                if (bundle.getBoolean(KEY_AUTO, false)) {
                    mPresenter.activate(((FragmentActivateCertificateBinding) mLayoutBinding).field.getText());
                }
            }
        }
    }

    public static Fragment newInstance() {
        return new ActivateCertificateFragment();
    }

    public static Fragment newInstance(String certificate, boolean autoActivate) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CERTIFICATE, certificate);
        bundle.putBoolean(KEY_AUTO, autoActivate);
        ActivateCertificateFragment fragment = new ActivateCertificateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerCertificateComponent.builder().mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent).build().inject(this);
    }

    @Override
    public View inflateHeader(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot set to true, inflate returns parent rather than the header layout, so
        // findViewById searches the whole parent for rulesBtn.
        final View view = inflater.inflate(R.layout.fragment_activate_certificate_header, parent, true);
        view.findViewById(R.id.rulesBtn).setOnClickListener(v -> {
            mPresenter.rocketOtherButtonClicked("certificate_rules", UiKitUtils.INSTANCE.getTitle(v));
            AgreementDialog.Builder builder = new AgreementDialog.Builder(getContext());
            // The dialog's text address comes from a string resource and is shown with the
            // fragment manager.
            builder.mTextUrl = builder.mContext.getResources().getString(R.string.link_agreement_cert);
            builder.show(getFragmentManager());
        });
        return view;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_activate_certificate;
    }

    @Override
    public void onAttachView() {
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        mPresenter.rocketPageImpression("activation", getTitle().toString());
        // The check runs with whatever the field holds on each start, including a prefilled key.
        mPresenter.checkIsNeedActivate(((FragmentActivateCertificateBinding) mLayoutBinding).field.getText());
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    /**
     * The button also becomes focusable again, and disableButton clears that, so remote-control
     * focus never lands on a disabled button.
     */
    @Override
    public void enableButton() {
        ((FragmentActivateCertificateBinding) mLayoutBinding).actionButton.setEnabled(true);
        ((FragmentActivateCertificateBinding) mLayoutBinding).actionButton.setFocusable(true);
    }

    @Override
    public void disableButton() {
        ((FragmentActivateCertificateBinding) mLayoutBinding).actionButton.setEnabled(false);
        ((FragmentActivateCertificateBinding) mLayoutBinding).actionButton.setFocusable(false);
    }
}
