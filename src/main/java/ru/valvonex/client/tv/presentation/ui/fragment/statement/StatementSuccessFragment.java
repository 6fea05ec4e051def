/*
 * Shows a confirmation screen after a statement is sent, built from an email string passed in the
 * arguments under "key_email" and given to the Dagger module during injection. The only
 * interaction is the action button, whose click is forwarded to the injected presenter. The
 * presenter is bound and unbound with the view, and the loading and error callbacks change nothing
 * on screen.
 */
package ru.valvonex.client.tv.presentation.ui.fragment.statement;

import androidx.fragment.app.Fragment;
import android.os.Bundle;
import androidx.annotation.NonNull;

import javax.inject.Inject;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.databinding.FragmentStatementSuccessBinding;
import ru.valvonex.client.tv.di.statement.success.DaggerSuccessStatementComponent;
import ru.valvonex.client.tv.di.statement.success.SuccessStatementModule;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessPresenter;
import ru.valvonex.client.tv.presentation.presenter.page.purchases.statement.success.StatementSuccessView;
import ru.valvonex.client.tv.presentation.ui.fragment.base.BaseTvFragment;
import ru.valvonex.client.utils.RxViewUtils;

public final class StatementSuccessFragment extends BaseTvFragment<FragmentStatementSuccessBinding> implements StatementSuccessView {
    @Inject public StatementSuccessPresenter mPresenter;
    @Inject public RxViewUtils mRxViewUtils;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_statement_success;
    }

    @Override
    protected void onCreateView(FragmentStatementSuccessBinding binding) {
        final FragmentStatementSuccessBinding bd = binding;
        // Focus goes to the button as soon as the view is created, so the remote's select key acts
        // on it without any navigation first.
        bd.actionButton.requestFocus();
        RxViewUtils.clicks(bd.actionButton).subscribe(o -> mPresenter.onOkButtonPressed());
    }

    @NonNull
    public static Fragment newInstance(String emailArg) {
        final Bundle arguments = new Bundle();
        // The email may be null; initializeDaggerComponent reads it back with getString and passes
        // it to SuccessStatementModule as it is.
        arguments.putString("key_email", emailArg);
        Fragment fragment = new StatementSuccessFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initializeDaggerComponent() {
        DaggerSuccessStatementComponent.builder()
                .mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent)
                .successStatementModule(new SuccessStatementModule(getArguments().getString("key_email")))
                .build()
                .inject(this);
    }

    @Override
    public void onAttachView() {
        mPresenter.bind(this);
    }

    @Override
    public void onDetachView() {
        mPresenter.unbind();
    }

    /**
     * Nothing is disposed on stop here, unlike the form screen, which disposes its presenter at
     * this point.
     */
    @Override
    public void onStopInner() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(ErrorBundle errorBundle) {
    }
}
