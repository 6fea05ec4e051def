/*
 * Shows a step screen where the user enters the SMS code sent to the phone number taken from the
 * fragment arguments, with actions to log in with that code, ask for a new SMS, or go back. Clicks
 * send model messages through Presenter, and the replies come back in handleMessage, which only
 * reacts to replies whose phone matches mPhoneNumber. mIsAwaiting, mAwaitSec and mTimer are the
 * shared state that decides whether a resend is allowed and what wait time is shown. The timer
 * cases of handleMessage need the resend action to have been bound first, because that binding is
 * what assigns mTimer.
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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zendevia.asyncmvp.core.Presenter;

import ru.valvonex.client.R;
import ru.valvonex.client.tv.model.ActionBinder;
import ru.valvonex.client.tv.ui.EditTextUnderlineBinder;
import ru.valvonex.client.view.DialogUtils;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.framework.utils.SimpleTextWatcher;

/**
 * Фрагмент с формой для ввода кода пришедшего по смс, а так же
 * с возможность авторизоваться по номеру телефона если он доступен
 */
public class AwaitPhoneCodeStepFragment extends CustomizedStepFragment {

    /**
     * Argument key for the phone number, written by createFragment and read back in onCreate.
     */
    private static final String KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER";

    /**
     * Lets the guidance title, which contains the phone number, wrap onto up to four lines.
     */
    private static final int PHONE_GUIDE_MAXLINES = 4;

    /**
     * Action ids passed to addAction and matched in onGuidedActionClicked after casting the long
     * id to int.
     */
    private static final int CODE_ACTION_ID = 0;
    private static final int REQUEST_PHONE_CODE_ACTION_ID = 1;
    private static final int BACK_ACTION_ID = 2;
    private static final int DO_LOGIN_ACTION_ID = 3;

    /**
     * Description view of the resend action, captured by its binder; it shows the remaining wait
     * time or is hidden.
     */
    private TextView mTimer;

    private String mPhoneNumber;
    /**
     * Latest text of the code field, updated on every keystroke by the watcher; stays null until
     * the user types and is sent as-is on login.
     */
    private String mCode;

    /**
     * Seconds to wait before resending, as last reported by message 1121; it is only displayed
     * here, never counted down.
     */
    private int mAwaitSec;

    // считаем, что код уже отправлен и ожидаем повторной возможности отправки
    private boolean mIsAwaiting = true;

    /**
     * Puts the phone number into the arguments, so the number is still available when the fragment
     * is recreated.
     */
    public static AwaitPhoneCodeStepFragment createFragment(String phoneNumber) {
        AwaitPhoneCodeStepFragment fragment = new AwaitPhoneCodeStepFragment();
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_PHONE_NUMBER, phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPhoneNumber = getArguments().getString(KEY_PHONE_NUMBER);
    }

    @Override
    public GuidanceStylist onCreateGuidanceStylist() {
        return new GuidanceStylist() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Guidance guidance) {
                final View view = super.onCreateView(inflater, container, guidance);
                final TextView titleView = getTitleView();
                titleView.setMaxLines(PHONE_GUIDE_MAXLINES);
                // getDimension returns pixels, so the size is applied as COMPLEX_UNIT_PX to avoid
                // scaling it a second time.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.tv_guide_phone_text_size));
                return view;
            }
        };
    }

    @NonNull
    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // The title is formatted with the phone number; the description and breadcrumb are empty
        // and there is no icon.
        return new GuidanceStylist.Guidance(getString(R.string.tv_await_code_title, mPhoneNumber), "", "", null);
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        super.onGuidedActionClicked(action);
        switch ((int)action.getId()) {
            // Clicking the code field does nothing here, because its text is captured by the
            // watcher.
            case CODE_ACTION_ID:
                break;
            case REQUEST_PHONE_CODE_ACTION_ID:
                // While awaiting, a resend is refused and a toast shows mAwaitSec; otherwise
                // message 1123 asks for a new SMS to mPhoneNumber.
                if (mIsAwaiting) {
                    Toast.makeText(getActivity(),
                            getActivity().getString(R.string.tv_sms_send_status, mAwaitSec),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Presenter.getInst().sendModelMessage(1123, mPhoneNumber);
                }
                break;
            case BACK_ACTION_ID:
                closeFragment();
                break;
            case DO_LOGIN_ACTION_ID:
                // Sends message 6208 with a container built from the phone and the typed code; the
                // outcome comes back as 6206 or 6207.
                Presenter.getInst().sendModelMessage(6208,
                        AuthorizationContainer.createPhoneCode(mPhoneNumber, mCode, false, false));
                break;
        }
    }

    @Override
    protected void onCreateActions() {
        super.onCreateActions();
        addAction(CODE_ACTION_ID).setDesc(R.string.tv_phone_code).setEditable(true)
                .setActionBinder(new EditTextUnderlineBinder() {
                    @Override
                    public void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View view) {
                        super.bindAction(vh, action, view);
                        // добавляем вотчер для кода
                        final EditText editableTitleView = vh.getEditableTitleView();
                        editableTitleView.addTextChangedListener(new SimpleTextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                mCode = s.toString();
                            }
                        });
                    }
                });
        addAction(DO_LOGIN_ACTION_ID).setTitle(R.string.tv_do_login);
        addAction(REQUEST_PHONE_CODE_ACTION_ID).setTitle(R.string.tv_send_sms)
                .setActionBinder(new ActionBinder() {
                    @Override
                    public void bindAction(GuidedActionsStylist.ViewHolder vh, GuidedAction action, View view) {
                        // Keeps the description view so that handleMessage can write the wait time
                        // under the resend button.
                        mTimer = vh.getDescriptionView();
                    }
                });
        addAction(BACK_ACTION_ID).setTitle(R.string.tv_guide_step_back);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 6207:
                DialogUtils.showDialog(R.string.auth_phone_code_error_msg, getActivity());
                break;
            // Successful login: shows a toast and closes the login pages, skipped when the
            // fragment is no longer attached.
            case 6206:
                final Activity activity = getActivity();
                if (activity != null) {
                    Toast.makeText(activity, R.string.login_success, Toast.LENGTH_SHORT).show();
                    LoginStepFragment.closeLoginPages(getFragmentManager());
                }
                break;

            // The reply carries the phone and the wait time; for example, a pair with 45 sets
            // mIsAwaiting, stores 45 and shows the timer text with 45.
            case 1121:
                final Pair<String, Integer> pair = (Pair<String, Integer> ) msg.obj;
                if (TextUtils.equals(pair.first, mPhoneNumber)) {
                    mIsAwaiting = true;
                    mAwaitSec = pair.second;
                    mTimer.setText(getString(R.string.tv_auth_phone_remain_time, mAwaitSec));
                    mTimer.setVisibility(View.VISIBLE);
                }
                break;
            // A send error allows another request and picks a dedicated message when the error is
            // SMS_RATE_LIMIT_EXCEEDED.
            case 1129:
                final Pair<String, BaseRequester.MapiError> errorPair = (Pair<String, BaseRequester.MapiError>) msg.obj;
                if (TextUtils.equals(errorPair.first, mPhoneNumber)) {
                    mIsAwaiting = false;
                    DialogUtils.showDialog(errorPair.second == BaseRequester.MapiError.SMS_RATE_LIMIT_EXCEEDED ? R.string.auth_phone_code_send_error_msg_sms_rate_exceeded : R.string.auth_phone_code_send_error_msg, getActivity());
                }
                break;
            // The wait is over: resending is allowed again and the timer is cleared and hidden.
            case 1125:
                final String phone = (String) msg.obj;
                if (TextUtils.equals(phone, mPhoneNumber)) {
                    mIsAwaiting = false;
                    mTimer.setText("");
                    mTimer.setVisibility(View.GONE);
                }
                break;
            // Marks the step as awaiting again without touching the timer view.
            case 1127:
                final String phone1 = (String) msg.obj;
                if (TextUtils.equals(phone1, mPhoneNumber)) {
                    mIsAwaiting = true;
                }
                break;
        }
        // Always returns false, whichever case matched.
        return false;
    }

}
