/*
 * Screen shown after a certificate is activated, filled by its presenter from the certificate
 * model passed in the fragment arguments. newInstance stores the model as a parcelable under
 * extra_key, and onViewCreated reads it back to initialize the presenter. The presenter fills the
 * screen through setSuccessContent, setSubscriptionContent and setButtonText. The layout's two
 * underlined links and its action button forward their clicks to the presenter. The presenter is
 * bound and unbound with the view's attach and detach and disposed on stop.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.certificate;

import android.app.Fragment;
import android.content.Context;
import androidx.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import javax.inject.Inject;
import ru.valvonex.client.R;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.databinding.FragmentCertificateSuccessBinding;
import ru.valvonex.client.tv.di.certificate.DaggerCertificateComponent;
import ru.valvonex.client.tv.presentation.presenter.certificate.model.CertificateModel;
import ru.valvonex.client.tv.presentation.presenter.certificate.success.ActivateSuccessCertificatePresenter;
import ru.valvonex.client.tv.presentation.presenter.certificate.success.ActivateSuccessCertificateView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.utils.RxViewUtils;

/**
 * Экран с информацией, показывающимся после успешного добавления сертификата.
 */

public final class ActivateCertificateSuccessFragment extends BaseTvFragment implements ActivateSuccessCertificateView {

    public RxViewUtils mRxViewUtils;

    @Inject
    public ActivateSuccessCertificatePresenter mPresenter;

    /**
     * The model must be Parcelable to go into the Bundle, and the extra_key name has to match the
     * key read back in onViewCreated.
     */
    public static Fragment newInstance(final CertificateModel certificate) {
        final Fragment fragment = new ActivateCertificateSuccessFragment();
        final Bundle args = new Bundle();
        args.putParcelable("extra_key", certificate);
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
        return R.layout.fragment_certificate_success;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is non-null only when the fragment was made through newInstance; created
        // any other way, this line throws NullPointerException.
        mPresenter.initialize((CertificateModel) getArguments().getParcelable("extra_key"));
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
        // The incoming binding is used for the action button, while the links and the content
        // container are reached through mLayoutBinding, which must already hold a
        // FragmentCertificateSuccessBinding when this runs.
        final FragmentCertificateSuccessBinding layoutBinding = (FragmentCertificateSuccessBinding) binding;

        ((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessActivateOther.setPaintFlags(((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessActivateOther.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags, as on the line above, adds an
        // underline while keeping the other flags; a click on this link asks the presenter to show
        // the activate screen.
        RxViewUtils.clicks(((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessActivateOther).subscribe(new Consumer<Object>() {
            @Override
            public void accept(final Object click) {
                mPresenter.showActivateFragment();
            }
        });

        ((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessCertificateRules.setPaintFlags(((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessCertificateRules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Underlined the same way, this link asks the presenter to show the rules screen.
        RxViewUtils.clicks(((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessCertificateRules).subscribe(new Consumer<Object>() {
            @Override
            public void accept(final Object click) {
                mPresenter.showRulesFragment();
            }
        });

        // The action button's label and focus come from setButtonText; its click is left for the
        // presenter to handle.
        RxViewUtils.clicks(layoutBinding.actionButton).subscribe(new Consumer<Object>() {
            @Override
            public void accept(final Object click) {
                mPresenter.onButtonClick();
            }
        });
    }

    @Override
    public final void setSuccessContent(final String message1, final String message2, final String message3) {
        // Inflates a new block with no parent and appends it to the container, so each call adds
        // another block instead of replacing the last one; the three messages go into the three
        // text views in order.
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.fragment_certificate_success_content, null);

        final TextView success1 = (TextView) contentView.findViewById(R.id.fragment_certificate_success_content_message_1);
        final TextView success2 = (TextView) contentView.findViewById(R.id.fragment_certificate_success_content_message_2);
        final TextView success3 = (TextView) contentView.findViewById(R.id.fragment_certificate_success_content_message_3);

        success1.setText(message1);
        success2.setText(message2);
        success3.setText(message3);

        ((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessContentContainer.addView(contentView);
    }

    @Override
    public final void setSubscriptionContent(final String messageOptions, final String messageExpire) {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Appended after whatever the container already holds, so the order of the presenter's
        // calls sets the order of the blocks on screen.
        final View contentView = inflater.inflate(R.layout.fragment_certificate_subscription_content, null);

        final TextView options = (TextView) contentView.findViewById(R.id.fragment_certificate_subscription_content_options);
        final TextView expireDate = (TextView) contentView.findViewById(R.id.fragment_certificate_subscription_content_expire);

        options.setText(messageOptions);
        expireDate.setText(messageExpire);

        ((FragmentCertificateSuccessBinding) mLayoutBinding).certificateSuccessContentContainer.addView(contentView);
    }

    @Override
    public final void setButtonText(final String title) {
        ((FragmentCertificateSuccessBinding) mLayoutBinding).actionButton.setText(title);
        ((FragmentCertificateSuccessBinding) mLayoutBinding).actionButton.requestFocus();
    }

}
