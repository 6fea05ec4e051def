/*
 * Shows the auth policy step: a titled page with policy and agreement entries and an agree button.
 * Each click goes to an injected AuthPolicyPresenter along with the clicked view's title. The
 * presenter is attached as view on onAttachView, initialized once the view exists, disposed on
 * stop and unbound on detach. It calls back into showAgreement to open text in a dialog.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.policy;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthPolicyBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.policy.AuthPolicyPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.policy.AuthPolicyView;
import ru.valvonex.client.tv.redesign.ui.components.dialog.AgreementDialog;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.uikit.UiKitUtils;

public final class AuthPolicyFragment extends BaseAuthFragment implements AuthPolicyView {

    /**
     * Set by inject(this) in initializeDaggerComponent and null before that runs, so every
     * presenter call below relies on injection having happened first.
     */
    public AuthPolicyPresenter mPresenter;

    /**
     * Stores the AuthContext in the argument bundle rather than a field, since Android keeps
     * fragment arguments across recreation.
     */
    public static Fragment newInstance(AuthContext authContext) {
        final Bundle args = new Bundle();
        writeContextToArgs(args, authContext);
        final Fragment result = new AuthPolicyFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerAuthComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .authModule(new AuthModule(mAuthContext))
                .build()
                .inject(this);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.fragment_auth_policy;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called only after super.onViewCreated so the base view setup is finished before the
        // presenter starts.
        mPresenter.initialize(null);
    }

    @Override
    public void onCreateView(ViewDataBinding binding) {
        final FragmentAuthPolicyBinding binder = (FragmentAuthPolicyBinding) binding;

        super.onCreateView(binder);

        setTitle(getString(R.string.enter_create_password_page_title));
        binder.actionButton.setTitle(getString(R.string.agree_button));
        // Both entries report their own title through UiKitUtils.getTitle, so the presenter can
        // tell which one was clicked.
        binder.policy.setOnClickListener(v -> {
            mPresenter.onPolicyClick(UiKitUtils.getTitle(v));
        });
        binder.agreement.setOnClickListener(v -> {
            mPresenter.onAgreementClick(UiKitUtils.getTitle(v));
        });
    }

    @Override
    public void onActionButtonClick(View view) {
        mPresenter.onActionButtonClick(UiKitUtils.getTitle(view));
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
        super.onStartInner();
        // Logs the impression with the page title set in onCreateView, then moves focus to the
        // action button so D-pad input starts on it.
        mPresenter.rocketPageImpression(getTitle().toString());
        mActionButton.requestFocus();
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public void showAgreement(String text) {
        final AgreementDialog.Builder builder = new AgreementDialog.Builder(getContext());
        builder.mTextUrl = text;
        // The presenter's text is handed over as the builder's mTextUrl.
        builder.show(getFragmentManager());
    }
}
