/*
 * Runs a send-report form with name, email and message fields, passing their text to a presenter
 * and reacting to its callbacks through SendReportListener. A tap on send hides the keyboard,
 * swaps the button label for a progress bar and disables the button until the presenter answers.
 * onReportSent shows a toast and closes, while the empty-field and invalid-email errors show a
 * dialog and re-enable the button. Before a configuration change the field text and button state
 * are saved into the arguments, and beforeTransition restores them, so a pending send still shows
 * as busy.
 */
package ru.valvonex.client.material.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

import ru.valvonex.client.databinding.SendReportFragmentBinding;
import ru.valvonex.client.material.listeners.SendReportListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.client.material.presenter.SendReportPresenter;
import ru.valvonex.client.material.presenter.SendReportPresenterFactory;
import ru.valvonex.client.material.presenterimpl.SendReportPresenterFactoryImpl;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.utils.ViewUtils;

public final class SendReportFragment extends BasePresentableFragment implements SendReportListener {
    @Override
    protected final void beforeTransition(final Context context, final ViewDataBinding viewDataBinding, final Bundle savedInstanceState) {
        final SendReportFragmentBinding binding = (SendReportFragmentBinding) viewDataBinding;
        super.beforeTransition(context, binding, savedInstanceState);

        // Text saved in the arguments wins over presenter values. getString also returns the
        // default when the stored value is null. So the message key, stored as null in
        // create, falls back to getMessage().
        final Bundle args = getArguments();

        // Восстанавливаем поля ввода после смены конфигурации
        binding.inputNameEdit.setText(args.getString("key_name_text", ((SendReportPresenter) mPresenter).getName()));
        binding.inputEmailEdit.setText(args.getString("key_email_text", ((SendReportPresenter) mPresenter).getEmail()));
        binding.inputMessageEdit.setText(args.getString("key_message_text", ((SendReportPresenter) mPresenter).getMessage()));

        // Tints the indeterminate spinner white; SRC_IN keeps the drawable's shape and replaces
        // its colour.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_IN);
        binding.sendReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ViewUtils.hideSoftKeyboard(v);
                ViewUtils.setViewVisible(binding.progressBar, true, View.GONE);
                binding.sendReportButton.setText(null);
                // Disabling the button blocks a second send while the first is pending;
                // showInfoDialog turns it back on.
                binding.sendReportButton.setEnabled(false);
                ((SendReportPresenter) mPresenter).sendReport(binding.inputNameEdit.getText().toString(),
                        binding.inputEmailEdit.getText().toString(),
                        binding.inputMessageEdit.getText().toString());
            }
        });

        // Defaults to true, so on first creation the button starts enabled. It is false only when
        // beforeConfigurationChanged saved a disabled button, and then the busy look is reapplied.
        if (!args.getBoolean("key_send_button_enabled", true)) {
            ViewUtils.setViewVisible(binding.progressBar, true, View.GONE);
            binding.sendReportButton.setText(null);
            binding.sendReportButton.setEnabled(false);
        }
    }

    @Override
    protected final ActivityPresenter getPresenter(final Serializable serializable, final Bundle bundle) {
        // The message seed comes from the arguments: null after create, or the saved message text
        // after a configuration change.
        return ((SendReportPresenterFactory) serializable).getSendReportPresenter(bundle.getString("key_message_text"), (BaseMainActivity) getActivity(), this);
    }

    @Override
    protected final Toolbar onProvideToolbar(final ViewDataBinding binding) {
        return ((SendReportFragmentBinding) binding).toolBar;
    }

    public static SendReportFragment create() {
        final Bundle extras = new Bundle();
        // Stores the message key with a null value, so getPresenter reads null on first creation.
        extras.putString("key_message_text", null);
        final SendReportFragment fragment = new SendReportFragment();
        fragment.init(new SendReportPresenterFactoryImpl(), null, 0, extras);
        return fragment;
    }

    @Override
    protected final int getLayoutId() {
        return 2131558695;
    }

    @Override
    protected final void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();

        // Сохраняем состояние кнопки отправки репорта и поля ввода перед сменой конфигурации
        final Bundle bundle = getArguments();
        final SendReportFragmentBinding binding = (SendReportFragmentBinding) mLayoutBinding;
        // Each value saved here is read back by the same key in beforeTransition.
        bundle.putBoolean("key_send_button_enabled", binding.sendReportButton.isEnabled());
        bundle.putString("key_name_text", binding.inputNameEdit.getText().toString());
        bundle.putString("key_email_text", binding.inputEmailEdit.getText().toString());
        bundle.putString("key_message_text", binding.inputMessageEdit.getText().toString());
    }

    @Override
    protected final CharSequence getTitleText() {
        return getString(2131821313);
    }

    @Override
    protected final void onApplyActionBar(final ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        final SendReportFragmentBinding binding = (SendReportFragmentBinding) mLayoutBinding;
        binding.toolBar.setTitle(getString(2131821313));
        binding.toolBar.setNavigationIcon(2131231139);
        binding.toolBar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(final View view) {
                // Closing also hides the soft keyboard, see close.
                SendReportFragment.this.close();
            }
        });
    }

    @Override
    public final void onReportSent() {
        // When the fragment is on background the success result is dropped: no toast and no close.
        if (!isOnBackground()) {
            final BaseMainActivity activity = (BaseMainActivity) getActivity();
            if (activity != null) {
                Toast.makeText(activity, 2131821683, Toast.LENGTH_SHORT).show();
            }
            close();
        }
    }

    @Override
    public final void close() {
        // Убираем клавиатуру
        if (mLayoutBinding != null) {
            ViewUtils.hideSoftKeyboard(((SendReportFragmentBinding) mLayoutBinding).mRoot);
        }

        super.close();
    }

    @Override
    public final void onEmptyFieldError() {
        // Both error callbacks share showInfoDialog and differ only by the message resource.
        showInfoDialog(2131821218);
    }

    @Override
    public final void onInvalidEmailError() {
        showInfoDialog(2131821067);
    }

    /**
     * Диалог для отображения ошибок.
     * @param message ресурс текста сообщения
     */
    private void showInfoDialog(final int message) {
        final Activity activity = getActivity();
        // With no activity, or a finishing one, nothing happens, so the button keeps its disabled,
        // busy look.
        if (activity != null && !activity.isFinishing()) {
            showDialog$2838e5ad(message);
            // Показать кнопку обратно
            final SendReportFragmentBinding binding = (SendReportFragmentBinding) mLayoutBinding;
            // Reverses the busy state set by the click handler: hides the progress bar, restores
            // the label and enables the button.
            ViewUtils.setViewVisible(binding.progressBar, false, View.GONE);
            binding.sendReportButton.setText(2131821314);
            binding.sendReportButton.setEnabled(true);
        }
    }
}
