/*
 * Phone-number login step with an editable phone row, a next button and a back button. A binder
 * attaches a formatting watcher to the phone field that keeps mPhoneNumber set to the formatted
 * number only while the watcher reports it valid, and the next button sends that number to the
 * model. Replies arrive through handleMessage: a reply carrying the current number opens the
 * code-entry step and resets the row, an error reply for the current number shows a dialog,
 * another code shows an error dialog, and another shows a success toast and closes every login
 * page.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import androidx.core.util.Pair;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.activity.MainActivity;
import ru.valvonex.client.tv.ui.EditTextUnderlineBinder;
import ru.valvonex.client.view.DialogUtils;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.utils.SimpleTextWatcher;

public class LoginByPhoneStepFragment extends CustomizedStepFragment {

    private static final int PHONE_ACTION_ID = 0;
    private static final int BACK_ACTION_ID = 1;
    private static final int LOGIN_BY_PHONE_ACTION_ID = 2;

    /**
     * Formatted number while the watcher reports it valid, null otherwise; also reset to null once
     * the code step has been opened.
     */
    private String mPhoneNumber;
    /**
     * Phone row action, stored on each text change so handleMessage can reset its title.
     */
    private GuidedAction mPhoneNumberAction;
    private PhoneNumberTextWatcher mPhoneNumberTextWatcher;

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        return new GuidanceStylist.Guidance(getString(R.string.tv_guide_login), "", "", null);
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        addAction(PHONE_ACTION_ID)
                .setDesc(R.string.tv_phone_number)
                .setEditable(true)
                .setActionBinder(new PhoneActionBinder());
        addAction(LOGIN_BY_PHONE_ACTION_ID)
                .setTitle(R.string.tv_next);
        addAction(BACK_ACTION_ID)
                .setTitle(R.string.tv_guide_step_back);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        switch ((int) action.getId()) {
            case BACK_ACTION_ID:
                closeFragment();
                break;
            case LOGIN_BY_PHONE_ACTION_ID:
                // Three checks before sending: a number is held, the watcher exists (it is only
                // created when the row is bound), and the watcher still accepts the current text.
                if (TextUtils.isEmpty(mPhoneNumber) || mPhoneNumberTextWatcher == null || !mPhoneNumberTextWatcher.validateCurrentNumber()) {
                    Toast.makeText(getActivity(), R.string.tv_phone_number_invalid, Toast.LENGTH_LONG).show();
                } else {
                    // The answer to this request comes back later through handleMessage.
                    Presenter.getInst().sendModelMessage(1123, mPhoneNumber);
                }
                break;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1121:
                // The reply pairs a phone number with an integer; only a reply for the number held
                // now is acted on, so replies for an earlier number are ignored.
                final Pair<String, Integer> numberRequestIdPair = (Pair<String, Integer>) msg.obj;
                if (TextUtils.equals(numberRequestIdPair.first, mPhoneNumber)) {
                    ((MainActivity) getActivity()).showGuidedStepFragment(AwaitPhoneCodeStepFragment.createFragment(mPhoneNumber));
                    // Resets the held number and the row title after passing the number to the
                    // next step.
                    mPhoneNumber = null;
                    mPhoneNumberAction.setTitle("");
                }
                break;
            case 1129:
                final Pair<String, BaseRequester.MapiError> numberMapiErrorPair = (Pair<String, BaseRequester.MapiError>) msg.obj;
                if (TextUtils.equals(numberMapiErrorPair.first, mPhoneNumber)) {
                    // A rate-limit error gets its own message; every other error shows the general
                    // send-failure text.
                    DialogUtils.showDialog((numberMapiErrorPair.second == BaseRequester.MapiError.SMS_RATE_LIMIT_EXCEEDED) ?
                            R.string.auth_phone_code_send_error_msg_sms_rate_exceeded :
                            R.string.auth_phone_code_send_error_msg, getActivity()
                    );
                }
                break;
            case 6207:
                DialogUtils.showDialog(R.string.auth_phone_code_error_msg, getActivity());
                break;
            case 6206:
                // Without an attached activity neither the toast is shown nor the login pages
                // closed.
                Activity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, R.string.login_success, Toast.LENGTH_SHORT).show();
                    LoginStepFragment.closeLoginPages(getFragmentManager());
                }
                break;
        }

        // Returns false for every message, whether or not one of the cases acted on it.
        return false;
    }

    /**
     * Inner class so the watcher callbacks can write the fragment's number and watcher fields.
     */
    private class PhoneActionBinder extends EditTextUnderlineBinder implements PhoneNumberTextWatcher.OnPhoneNumberChangeListener {
        @Override
        public void bindAction(GuidedActionsStylist.ViewHolder viewHolder, GuidedAction action, View view) {
            super.bindAction(viewHolder, action, view);

            final EditText editText = viewHolder.getEditableTitleView();
            // A new watcher is created on each bind and replaces the field, so the click handler
            // validates against the latest bound editor.
            mPhoneNumberTextWatcher = new PhoneNumberTextWatcher(editText);
            mPhoneNumberTextWatcher.setPhoneFormatInsertions(PhoneNumberTextWatcher.PHONE_FORMAT_INSERTIONS);
            mPhoneNumberTextWatcher.setPhoneNumberChangeListener(this);
            editText.addTextChangedListener(mPhoneNumberTextWatcher);
            editText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    mPhoneNumberAction = action;
                }
            });
        }

        @Override
        public void onPhoneNumberValid(String e164number) {
            // Stores the formatted number rather than the E.164 one passed in; that same formatted
            // string is what gets sent and compared with replies.
            mPhoneNumber = mPhoneNumberTextWatcher.getFormattedPhoneNumber();
        }

        @Override
        public void onPhoneNumberInvalid(String digits) {
            mPhoneNumber = null;
        }
    }
}
