/*
 * Login entry screen: a text field whose every change goes to AuthLoginPresenter, and an action
 * button that starts disabled and passes its current title to the presenter when clicked. The
 * presenter is injected with this screen's AuthContext and takes this fragment as its view on
 * attach. It calls back to set the field's placeholder, caption and error. Analytics are sent on
 * each start, and the presenter is disposed on stop.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.login;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthLoginBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.login.AuthLoginPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.login.AuthLoginView;
import ru.valvonex.client.tv.redesign.presentaion.view.base.RetryInterface;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.UiKitUtils;

public final class AuthLoginFragment
        extends BaseAuthFragment<FragmentAuthLoginBinding>
        implements AuthLoginView {

    @Inject public AuthLoginPresenter mPresenter;

    public static Fragment newInstance(final AuthContext authContext) {
        final Bundle bundle = new Bundle();
        writeContextToArgs(bundle, authContext);
        final Fragment fragment = new AuthLoginFragment();
        fragment.setArguments(bundle);
        return fragment;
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
    public int getLayoutID() {
        return R.layout.fragment_auth_login;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
    }

    @Override
    public void onCreateView(final FragmentAuthLoginBinding b) {
        // super must run first: it finds actionButton and wires its click to onActionButtonClick,
        // which the disableButton call below depends on.
        super.onCreateView(b);
        b.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(
                    final CharSequence s,
                    final int start,
                    final int before,
                    final int count) {
                // Fires on each change with the full current text, not just the changed part.
                mPresenter.onLoginChanged(s.toString());
            }
        });
        // Focus starts in the field, so input can begin without moving focus first.
        b.field.requestFocus();
        // The title set here is also what onActionButtonClick sends to the presenter.
        b.actionButton.setTitle(getString(R.string.continue_button));
        super.disableButton();
    }

    @Override
    public void onActionButtonClick(View view) {
        // Sends the button's shown title, for example the continue text set in onCreateView,
        // rather than a fixed id.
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
        mPresenter.rocketPageImpression(getTitle().toString());
    }

    @Override
    public void onStopInner() {
        mPresenter.dispose();
    }

    @Override
    public void setFieldPlaceholder(final String text) {
        mLayoutBinding.field.setPlaceholder(text);
    }

    @Override
    public void setFieldCaption(String text) {
        mLayoutBinding.field.setCaption(text);
    }

    @Override
    public void showError(ErrorBundle errorBundle, RetryInterface retryInterface) {
        // Only the error message is shown, inside the field itself.
        mLayoutBinding.field.showError(errorBundle.getErrorMessage());
    }
}
