/*
 * Shows the about screen: it sets the title, routes each of four buttons (user agreement, privacy
 * policy, certificate rules, offer) to a matching AboutPresenter call, and displays what the
 * presenter sends back, either description text or an agreement link opened in an AgreementDialog.
 * The presenter is injected through a Dagger component built from the application's main
 * component. It gets this fragment as its view on attach, is initialized with null once the view
 * exists, is disposed on stop and is unbound on detach.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.about;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAboutBinding;
import ru.valvonex.client.tv.di.about.DaggerAboutComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.about.AboutPresenter;
import ru.valvonex.client.tv.redesign.presentaion.view.AboutView;
import ru.valvonex.client.tv.redesign.ui.components.dialog.AgreementDialog;
import ru.valvonex.client.tv.redesign.ui.fragment.base.BaseTvFragment;
import ru.valvonex.uikit.UiKitUtils;

public final class AboutFragment extends BaseTvFragment implements AboutView {

    @Inject
    public AboutPresenter mPresenter;

    @NonNull
    public static Fragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public void onCreateView(ViewDataBinding binding) {
        FragmentAboutBinding fragmentBinding = (FragmentAboutBinding) binding;

        setTitle(R.string.about_title);

        // Each button listener calls UiKitUtils.getTitle on the clicked view before forwarding the
        // click to the presenter.
        fragmentBinding.agreementBtn.setOnClickListener((v) -> {
            UiKitUtils.INSTANCE.getTitle(v);
            mPresenter.onUserAgreementClick();
        });
        fragmentBinding.privacyBtn.setOnClickListener((v) -> {
            UiKitUtils.INSTANCE.getTitle(v);
            mPresenter.onPrivacyPolicyClick();
        });
        fragmentBinding.certRulesBtn.setOnClickListener((v) -> {
            UiKitUtils.INSTANCE.getTitle(v);
            mPresenter.onCertificatesRulesClick();
        });
        fragmentBinding.offerBtn.setOnClickListener((v) -> {
            UiKitUtils.INSTANCE.getTitle(v);
            mPresenter.onOfferClick();
        });
    }

    @Override public void initializeDaggerComponent() {
        // Must run before mPresenter is used, since that field is filled only by this injection.
        DaggerAboutComponent.builder().mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent).build().inject(this);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_about;
    }

    @Override
    public void onAttachView() {
        // Hands this fragment to the presenter as its view by direct field assignment.
        mPresenter.mView = this;
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    @Override
    public void onStartInner() {
        super.onStartInner();
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public void showAgreement(String agreementLink) {
        // The link becomes the dialog's text URL, and the dialog is shown with this fragment's
        // FragmentManager.
        final AgreementDialog.Builder builder = new AgreementDialog.Builder(getContext());
        builder.mTextUrl = agreementLink;
        builder.show(getFragmentManager());
    }

    @Override
    public void setDescription(String description) {
        ((FragmentAboutBinding)mLayoutBinding).descTxt.setText(description);
    }

}
