/*
 * Shows the result of a successful certificate activation as a TV screen. newInstance stores the
 * certificate in the fragment arguments, and onViewCreated reads it back and hands it to the
 * injected presenter. The presenter then fills the screen through the view callbacks: setContent,
 * setSubtitle, setComments, setMainButton and setCancelButton. Each of these shows or hides its
 * widget depending on whether its data is present. Button clicks and card clicks go back to the
 * presenter. onStartInner logs a page impression and moves focus to the first visible button, and
 * onStopInner disposes the presenter.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.certificate;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.leanback.widget.Presenter;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentCertificateSuccessBinding;
import ru.valvonex.client.tv.di.certificate.DaggerCertificateComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.certificate.success.ActivateSuccessCertificatePresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.certificate.ActivateSuccessCertificateView;
import ru.valvonex.client.tv.redesign.ui.components.presenter.certificate.CertificateCollectionCardPresenter;
import ru.valvonex.client.tv.redesign.ui.components.presenter.certificate.CertificateContentCardPresenter;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.db.PersistCache;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.models.billing.certificate.IviCertificate2;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.Content;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ViewUtils;

public final class ActivateCertificateSuccessFragment extends BaseTvFragment implements ActivateSuccessCertificateView {

    @Inject
    public ActivateSuccessCertificatePresenter mPresenter;
    @Inject
    public StringResourceWrapper mStrings;

    public static Fragment newInstance(IviCertificate2 certificate) {
        final Fragment fragment = new ActivateCertificateSuccessFragment();
        final Bundle args = new Bundle();
        // The runtime class of the certificate is used as the stored type, so a null certificate
        // throws here; the key "extra_cert" must match the one read in onViewCreated.
        PersistCache.writeToArgs(certificate, args, certificate.getClass(), "extra_cert");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(ViewDataBinding binding) {
        final FragmentCertificateSuccessBinding b = (FragmentCertificateSuccessBinding) binding;
        // The buttons only forward clicks; the presenter decides what each button does.
        b.mainButton.setOnClickListener((v) -> mPresenter.onMainButtonClick());
        b.cancelButton.setOnClickListener((v) -> mPresenter.onCancelButtonClick());
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerCertificateComponent
                .builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_certificate_success;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The certificate comes back from the arguments under the same "extra_cert" key that
        // newInstance wrote, read as IviCertificate2.
        mPresenter.initialize(PersistCache.readFromArgs(getArguments(), "extra_cert", IviCertificate2.class));
    }

    @Override
    public void onAttachView() {
        // The presenter keeps this fragment in its mView field until onDetachView calls unbind.
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
        // The impression uses the title text as it stands when the screen starts, together with
        // the fixed "success" label.
        mPresenter.rocketPageImpression("success", ((FragmentCertificateSuccessBinding) mLayoutBinding).title.getText().toString());

        // Focus goes to the main button first, then the cancel button, and falls back to the root
        // view. This gives the D-pad a focused view even when both buttons were hidden by empty
        // text in setMainButton or setCancelButton.
        if (ViewUtils.isVisible(((FragmentCertificateSuccessBinding) mLayoutBinding).mainButton)) {
            ((FragmentCertificateSuccessBinding) mLayoutBinding).mainButton.requestFocus();
        } else if (ViewUtils.isVisible(((FragmentCertificateSuccessBinding) mLayoutBinding).cancelButton)) {
            ((FragmentCertificateSuccessBinding) mLayoutBinding).cancelButton.requestFocus();
        } else {
            ((FragmentCertificateSuccessBinding) mLayoutBinding).getRoot().requestFocus();
        }
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public boolean saveInBackStack() {
        // Returns false to the base class's back stack query for this screen.
        return false;
    }

    @Override
    public void setContent(IviCertificate2 certificate) {
        // The subscription background and feature list appear only when object_type is
        // SUBSCRIPTION; every other type hides both.
        final boolean isSubscription = certificate.object_type == ObjectType.SUBSCRIPTION;
        ViewUtils.setViewVisible(((FragmentCertificateSuccessBinding) mLayoutBinding).subscriptionBg, isSubscription);
        ViewUtils.setViewVisible(((FragmentCertificateSuccessBinding) mLayoutBinding).subscriptionFeatures, isSubscription);

        // The card presenter is chosen by the runtime type of certificate.content, with
        // CollectionInfo tested first. Any other type, or null, leaves it null, and the content
        // container is then hidden.
        Presenter presenter = null;
        if (certificate.content instanceof CollectionInfo) {
            presenter = new CertificateCollectionCardPresenter(getContext());
        } else if (certificate.content instanceof Content) {
            presenter = new CertificateContentCardPresenter(getContext(), mStrings);
        }

        if (presenter != null) {
            // The holder is created against the content container. It is bound to the whole
            // certificate rather than only its content, and its click is routed to the presenter's
            // onContentClick.
            final Presenter.ViewHolder holder = presenter.onCreateViewHolder(((FragmentCertificateSuccessBinding) mLayoutBinding).content);
            presenter.onBindViewHolder(holder, certificate);
            presenter.setOnClickListener(holder, (v) -> mPresenter.onContentClick());

            ((FragmentCertificateSuccessBinding) mLayoutBinding).content.addView(holder.view);
            ViewUtils.showView(((FragmentCertificateSuccessBinding) mLayoutBinding).content);
        } else {
            ViewUtils.hideView(((FragmentCertificateSuccessBinding) mLayoutBinding).content);
        }
    }

    @Override
    public void setSubtitle(String text) {
        ((FragmentCertificateSuccessBinding) mLayoutBinding).subtitle.setText(text);
        // TextUtils.isEmpty treats both null and "" as empty, so either value hides the subtitle.
        ViewUtils.setViewVisible(((FragmentCertificateSuccessBinding) mLayoutBinding).subtitle, !TextUtils.isEmpty(text));
    }

    @Override
    public void setComments(String[] text, boolean isExpiring) {
        // A non-empty array is shown one line per entry. Expiring certificates get a separate row
        // layout.
        if (!ArrayUtils.isEmpty(text)) {
            ((FragmentCertificateSuccessBinding) mLayoutBinding).comments.setAdapter(new ArrayAdapter<>(getContext(),
                    isExpiring ? R.layout.certificate_success_comment_expiring : R.layout.certificate_success_comment,
                    text));
            ((FragmentCertificateSuccessBinding) mLayoutBinding).comments.setFocusable(false);
            ((FragmentCertificateSuccessBinding) mLayoutBinding).comments.setFocusableInTouchMode(false);
            // The list is made non-focusable above so that D-pad focus stays on the buttons rather
            // than the comment rows.
            ViewUtils.showView(((FragmentCertificateSuccessBinding) mLayoutBinding).comments);
        } else {
            ViewUtils.hideView(((FragmentCertificateSuccessBinding) mLayoutBinding).comments);
        }
    }

    @Override
    public void setMainButton(String text) {
        ((FragmentCertificateSuccessBinding) mLayoutBinding).mainButton.setTitle(text);
        // Null or empty text hides the main button, and this visibility is what onStartInner
        // checks when it picks where focus goes.
        ViewUtils.setViewVisible(((FragmentCertificateSuccessBinding) mLayoutBinding).mainButton, !TextUtils.isEmpty(text));
    }

    @Override
    public void setCancelButton(String text) {
        ((FragmentCertificateSuccessBinding) mLayoutBinding).cancelButton.setTitle(text);
        // Same rule as the main button: null or empty text hides the cancel button.
        ViewUtils.setViewVisible(((FragmentCertificateSuccessBinding) mLayoutBinding).cancelButton, !TextUtils.isEmpty(text));
    }
}
