/*
 * A guided step where the user types an e-mail and asks for a password reset. The editable action
 * copies every keystroke into mEmail, the restore action sends model message 1165 carrying that
 * value, and handleMessage turns the 1166 reply into a dialog. mEmail is the only state shared by
 * the text listener, the click handler and the reply handler, so the success dialog names whatever
 * address the field held when the reply arrived.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.View;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.ui.EditTextUnderlineBinder;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.utils.SimpleTextWatcher;
import ru.valvonex.framework.view.DialogBuilder;

public class LostPasswordStepFragment extends CustomizedStepFragment {
    private static final int RESTORE_ACTION_ID = 0;
    private static final int EMAIL_ACTION_ID = 1;
    private static final int BACK_ACTION_ID = 2;
    /**
     * Stays null until the first text change, so clicking restore before any typing sends null
     * with message 1165.
     */
    private String mEmail;

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // Only the title is set; the description and breadcrumb are empty strings and there is no
        // icon.
        return new GuidanceStylist.Guidance(getString(R.string.tv_reset_password_title),
                "",
                "",
                null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();

        addAction(EMAIL_ACTION_ID)
                .setEditable(true)
                .setDesc(R.string.tv_login_desc_email)
                .setActionBinder(new EditTextUnderlineBinder() {
                    @Override
                    public void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View view) {
                        super.bindAction(vh, action, view);
                        // A new watcher is attached on each bind, so mEmail follows the field's
                        // live text instead of being read from the action on click.
                        vh.getEditableTitleView().addTextChangedListener(new SimpleTextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                super.onTextChanged(s, start, before, count);
                                mEmail = String.valueOf(s);
                            }
                        });
                    }
                });
        addAction(RESTORE_ACTION_ID).setTitle(R.string.tv_restore_password);
        addAction(BACK_ACTION_ID).setTitle(R.string.tv_guide_step_back);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);

        // EMAIL_ACTION_ID falls through to default: clicking the field does nothing here, since
        // the watcher already captures its text.
        switch ((int) action.getId()) {
            case RESTORE_ACTION_ID:
                Presenter.getInst().sendModelMessage(1165, mEmail);
                break;

            case BACK_ACTION_ID:
                closeFragment();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {

            case 1166: {
                final Activity activity = getActivity();
                if (activity != null) {
                    final String message;
                    String resultMessage = (String) msg.obj;
                    // -1 means the request succeeded, non-negative values index MapiError
                    int errorInd = msg.arg1;
                    // Example: an index naming AUTH_UNHANDLED_ERROR shows the not-registered text
                    // instead of the server text; any other index, or a negative value other than
                    // -1, shows msg.obj as it came.
                    if (errorInd >= 0) {
                        if (BaseRequester.MapiError.values()[errorInd] ==
                                BaseRequester.MapiError.AUTH_UNHANDLED_ERROR) {
                            message = activity.getString(R.string.tv_restore_password_not_registered);
                        } else {
                            message = resultMessage;
                        }
                    } else if (errorInd == -1) {
                        message = activity.getString(R.string.tv_restore_paswer_ok, mEmail);
                    } else {
                        message = resultMessage;
                    }
                    // Only the -1 success case labels the button as continue; every other outcome
                    // gets OK, and neither button has a click listener.
                    new DialogBuilder(activity)
                            .setMessage(message)
                            .setPositiveButton(errorInd == -1 ? R.string.tv_dialog_continue : R.string.tv_dialog_ok, null)
                            .build().show();
                }
                // Counted as handled even without an activity, when no dialog is shown; any other
                // code returns false and is not passed to the parent.
                handled = true;
                break;
            }
        }


        return handled;
    }
}
