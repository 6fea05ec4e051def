/*
 * Presenter for the restore-password screen. It checks the email format before asking the model to
 * send a reset, and shows a format error dialog otherwise. When reply message 1166 arrives with
 * arg1 of -1, the screen closes.
 */
package ru.valvonex.client.material.presenterimpl;

import android.os.Handler;
import android.os.Message;

import ru.valvonex.client.R;
import ru.valvonex.client.material.presenter.RestorePasswordPresenter;
import ru.valvonex.utils.RegexUtils;

public class RestorePasswordPresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements RestorePasswordPresenter, Handler.Callback {
    @Override
    public void onRestoreClick(String email) {
        if (!RegexUtils.isEmailValid(email)) {
            showDialog("", R.string.reset_pas_incorrect_format);
        } else {
            // The email reaches the model only after it passes validation.
            sendModelMessage(1165, email);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1166:
                // Any other arg1 value leaves the screen open.
                if (msg.arg1 == -1) {
                    close();
                }
                break;
        }
        return false;
    }
}
