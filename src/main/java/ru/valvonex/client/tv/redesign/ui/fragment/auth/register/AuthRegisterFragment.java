/*
 * Shows the password-creation step: a text field with a placeholder and a register button that
 * starts disabled. Every keystroke sends the whole text to AuthRegisterPresenter and restarts a
 * two-second timer. When the timer fires, mErrorRunnable flags the field if the text is non-empty
 * but shorter than mMinLength. The presenter supplies that minimum through setMinPasswordRule,
 * which also sets the field's progress maximum and caption. The presenter is attached as view on
 * onAttachView, disposed on stop and unbound on detach, and a pending timer is removed when the
 * view is destroyed.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.auth.register;

import androidx.databinding.ViewDataBinding;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.FragmentAuthRegisterBinding;
import ru.valvonex.client.tv.di.auth.AuthModule;
import ru.valvonex.client.tv.di.auth.DaggerAuthComponent;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.register.AuthRegisterPresenter;
import ru.valvonex.client.tv.redesign.presentaion.presenter.auth.register.AuthRegisterView;
import ru.valvonex.client.tv.redesign.ui.fragment.auth.base.BaseAuthFragment;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.uikit.UiKitUtils;

public final class AuthRegisterFragment extends BaseAuthFragment implements AuthRegisterView {

    /**
     * Stays 0 until setMinPasswordRule runs, and with 0 the check length < mMinLength is never
     * true, so no error is shown.
     */
    private int mMinLength;

    public AuthRegisterPresenter mPresenter;

    public static Fragment newInstance(AuthContext authContext) {
        final Bundle args = new Bundle();
        writeContextToArgs(args, authContext);
        final Fragment result = new AuthRegisterFragment();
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
        return R.layout.fragment_auth_register;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.initialize(null);
    }

    @Override
    public void onCreateView(ViewDataBinding binding) {
        final FragmentAuthRegisterBinding binder = (FragmentAuthRegisterBinding) binding;

        super.onCreateView(binder);

        setTitle(getString(R.string.enter_create_password_page_title));
        binder.field.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing then reposting debounces the check: typing 'a', 'b', 'c' within two
                // seconds leaves one pending run, two seconds after 'c'.
                getView().removeCallbacks(mErrorRunnable);
                getView().postDelayed(mErrorRunnable, 2000);

                // Sends the full current text rather than the changed range, so the presenter sees
                // the whole password on each change.
                mPresenter.onPasswordChanged(s.toString());
            }
        });

        binder.field.setPlaceholder(getString(R.string.enter_create_password_hint));
        binder.field.requestFocus();

        binder.actionButton.setTitle(getString(R.string.button_register));
        binder.actionButton.setEnabled(false);
    }

    // Marks the field as erroneous once typing pauses with a too short password
    final Runnable mErrorRunnable = new Runnable() {
        @Override
        public void run() {
            final int length = ((FragmentAuthRegisterBinding) mLayoutBinding).field.getText().length();
            // Example with mMinLength 6: length 3 shows the error, while length 0 or 6 does not,
            // so clearing the field never flags it.
            if (length > 0 && length < mMinLength) {
                ((FragmentAuthRegisterBinding) mLayoutBinding).field.showError(null);
            }
        }
    };

    @Override
    public void onActionButtonClick(View view) {
        mPresenter.onActionButtonClick(UiKitUtils.getTitle(view));
    }

    @Override
    public void setMinPasswordRule(int min, String errorMsg) {
        mMinLength = min;
        // A non-positive min is still stored but leaves the progress maximum and caption
        // unchanged.
        if (min > 0) {
            ((FragmentAuthRegisterBinding) mLayoutBinding).field.setProgressMax(min);
            ((FragmentAuthRegisterBinding) mLayoutBinding).field.setCaption(errorMsg);
        }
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
    public void onDestroyView() {
        super.onDestroyView();
        // Drops a still-pending check so it cannot run against a destroyed layout.
        getView().removeCallbacks(mErrorRunnable);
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
}
