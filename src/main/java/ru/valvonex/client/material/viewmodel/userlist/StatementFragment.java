/*
 * Shows a screen where the user enters an email to request a balance statement, and reflects the
 * presenter's validation and request results in the UI. beforeTransition wires the screen after
 * the base setup: it registers the fragment as the presenter's result listener and email listener,
 * hooks up the button and the input field, and finally asks the presenter for the default email,
 * which comes back through onDefaultEmail. Each text change passes the email to the presenter and
 * triggers validation, and onValidationDone answers by recoloring the text and enabling or
 * disabling the button. Before a configuration change the typed email is saved in the fragment
 * arguments, and afterwards it is written back.
 */
package ru.valvonex.client.material.viewmodel.userlist;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import java.io.Serializable;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.FragmentStatementBinding;
import ru.valvonex.client.material.listeners.EmailListener;
import ru.valvonex.client.material.listeners.StatementResultListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.profilepage.StatementPresenter;
import ru.valvonex.client.material.presenter.profilepage.StatementPresenterFactory;
import ru.valvonex.client.material.presenterimpl.profilepage.StatementPresenterFactoryImpl;
import ru.valvonex.client.material.viewmodel.BasePresentableFragment;
import ru.valvonex.client.utils.DialogManagerImpl;
import ru.valvonex.tools.view.CustomFontButton;
import ru.valvonex.tools.view.CustomFontEditText;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.ViewUtils;

public final class StatementFragment extends BasePresentableFragment implements View.OnClickListener, EmailListener, StatementResultListener {

    /**
     * Package-visible and set in beforeTransition; the anonymous listeners and the
     * configuration-change methods read it.
     */
    CustomFontEditText mStatementInputText;
    private CustomFontButton mStatementButton;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_statement;
    }

    @Override
    protected Toolbar onProvideToolbar(final ViewDataBinding layoutBinding) {
        return ((FragmentStatementBinding) layoutBinding).toolBar;
    }

    @Override
    protected ActivityPresenter getPresenter(final Serializable presenterFactory, final Bundle payload) {
        return ((StatementPresenterFactory) presenterFactory).getStatementPresenter();
    }

    @Override
    protected void beforeTransition(final Context context, final ViewDataBinding layoutBinding, final Bundle payload) {
        final FragmentStatementBinding binding = (FragmentStatementBinding) layoutBinding;
        super.beforeTransition(context, binding, payload);

        // The app bar takes the shared-element transition name, so it is the view matched during
        // the screen transition.
        ViewCompat.setTransitionName(binding.appBar, mTransitionSharedElementName);

        ((StatementPresenter) mPresenter).setRequestStatementResultListener(this);
        ((StatementPresenter) mPresenter).setEmailListener(this);

        mStatementButton = binding.statementButton;
        mStatementButton.setOnClickListener(this);
        mStatementInputText = binding.statementInputText;

        // Shows the soft keyboard when the field gains focus and hides it when focus leaves.
        mStatementInputText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (hasFocus) {
                    ViewUtils.showSoftKeyboard(mStatementInputText, false);
                } else {
                    ViewUtils.hideSoftKeyboard(mStatementInputText);
                }
            }
        });
        // On every edit the raw text is stored in the presenter before validation runs; if
        // validation fails, onValidationDone sets the stored email back to null.
        mStatementInputText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                ((StatementPresenter)mPresenter).setEmail(s.toString());
                ((StatementPresenter)mPresenter).checkValidEmail(s);
            }
        });
        ((StatementPresenter)mPresenter).initDefaultEmailData();
    }

    /**
     * init receives the factory that getPresenter later casts to StatementPresenterFactory.
     */
    public static StatementFragment create() {
        final StatementFragment fragment = new StatementFragment();
        fragment.init(new StatementPresenterFactoryImpl());
        return fragment;
    }

    @Override
    protected void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);

        ((FragmentStatementBinding)mLayoutBinding).toolBar.setTitle(getString(R.string.balance_statement_title));
        ((FragmentStatementBinding)mLayoutBinding).toolBar.setNavigationIcon(R.drawable.ic_back_arrow);
        ((FragmentStatementBinding)mLayoutBinding).toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before closing because the input field may still have
                // focus.
                ViewUtils.hideSoftKeyboard(view);
                close();
            }
        });
    }

    @Override
    protected CharSequence getTitleText() {
        return getString(R.string.balance_statement_title);
    }

    /**
     * Only mStatementButton registers this listener, so every click here is a statement request.
     */
    @Override
    public void onClick(final View clickedView) {
        ((StatementPresenter)mPresenter).statementButtonClicked();
    }

    @Override
    public void onValidationDone(final boolean isValid) {
        // Valid input gives black text and an enabled button. Invalid input gives red text, a
        // disabled button, and a null email in the presenter, so the presenter no longer holds the
        // rejected text.
        if (isValid) {
            mStatementInputText.setTextColor(Color.BLACK);
            mStatementButton.setEnabled(true);
        } else {
            mStatementInputText.setTextColor(Color.RED);
            mStatementButton.setEnabled(false);
            ((StatementPresenter)mPresenter).setEmail(null);
        }
    }

    @Override
    public void onDefaultEmail(final String defaultEmail) {
        // setText fires the text watcher, so the default email is stored in the presenter and
        // validated just like typed input.
        mStatementInputText.setText(defaultEmail);
    }

    @Override
    public void setStatementViewsEnable(final boolean enable) {
        // Enables or disables both the button and the input field together.
        mStatementButton.setEnabled(enable);
        mStatementInputText.setEnabled(enable);
    }

    @Override
    public void showErrorWaitingDialog() {
        final String message = getResources().getString(R.string.statement_dialog_error_msg);
        final String header = getResources().getString(R.string.statement_dialog_error_head);
        DialogManagerImpl.getInstance().showStatementDialog(header, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManagerImpl.getInstance().dismissDialog();
            }
        }, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_statement, null));
    }

    @Override
    public void showErrorDialog() {
        final String message = getResources().getString(R.string.statement_dialog_send_error_msg);
        final String header = getResources().getString(R.string.statement_dialog_error_head);
        DialogManagerImpl.getInstance().showStatementDialog(header, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManagerImpl.getInstance().dismissDialog();
            }
        }, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_statement, null));
    }

    /**
     * Unlike the two error dialogs, the done dialog's button also closes this screen after
     * dismissing the dialog.
     */
    @Override
    public void showDoneDialog(final String email) {
        final String message = getResources().getString(R.string.statement_dialog_done_msg, email);
        final String header = getResources().getString(R.string.statement_dialog_done_head);
        DialogManagerImpl.getInstance().showStatementDialog(header, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManagerImpl.getInstance().dismissDialog();
                close();
            }
        }, LayoutInflater.from(getActivity()).inflate(R.layout.dialog_statement, null));
    }

    @Override
    public void showStatementFragment() {
        // Заглушка для StatementResultListener: этот фрагмент уже открыт.
    }

    @Override
    public void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        final Bundle arguments = getArguments();
        // The current text is saved under statement_mail so that onConfigurationChangedInner can
        // put it back.
        arguments.putString("statement_mail", mStatementInputText.getText().toString());
    }

    @Override
    public void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // Restoring the text through setText fires the text watcher, so the restored email is
            // validated again.
            mStatementInputText.setText(arguments.getString("statement_mail"));
        }
    }
}
