/*
 * Drives the phone-number sign-in or registration screen. It remembers the number the user
 * entered, asks the model to send a code for it, and tracks the resend countdown from model
 * messages carrying that same number. On the paywall, picker rows come from a code list the model
 * delivers; otherwise they come from the phone_codes string-array resource. The view sets
 * listeners that hear about ticks, SMS readiness, SMS errors, loaded codes and failures, then
 * reads button state and texts back through the getters. Groot events are sent on clicks,
 * successes and errors, named by the registration flag.
 */
package ru.valvonex.client.material.presenterimpl;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.material.listeners.AwaitPhoneCodeListener;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.EnterPhonePresenter;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.view.widget.PhoneNumberTextWatcher;
import ru.valvonex.db.Database;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.models.PhoneCode;
import ru.valvonex.tools.retrier.RequestRetrier;

public class EnterPhonePresenterImpl extends BaseEnterPresenterImpl implements EnterPhonePresenter, Handler.Callback {

    /**
     * Map keys for each picker row, returned in this order by getPhoneCodesDataKeys.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_CODE = "code";
    /**
     * Region code returned when no loaded code list covers the requested position.
     */
    private static final String DEFAULT_CODE = "RU";

    private EnterListener mEnterListener;
    private AwaitPhoneCodeListener mAwaitPhoneCodeListener;

    /**
     * Shown in the resend hint instead of the number sent to the model.
     */
    private String mFormattedPhoneNumber;
    /**
     * Last number entered. Model messages for any other number are ignored, and resend and SMS
     * login reuse this one.
     */
    private String mPhoneNumber;
    /**
     * True while a resend countdown runs; it disables the resend button and switches its label to
     * the seconds left.
     */
    private boolean mIsAwaiting;
    /**
     * Seconds left, taken from the latest countdown message that matched.
     */
    private Integer mAwaitSec;
    /**
     * Codes delivered by the model; null until they arrive, after which the getters use them
     * instead of the resource, but only on the paywall.
     */
    private PhoneCode[] mPhoneCodes;

    public EnterPhonePresenterImpl(boolean isRegistration) {
        super(isRegistration);
    }

    @Override
    public void start(MainActivityViewModel viewModel, boolean isRecreated) {
        super.start(viewModel, isRecreated);
        // Asked for only while no list is held, so once message 1148 has filled mPhoneCodes, a
        // later start on this instance reuses it.
        if (isPaywall() && mPhoneCodes == null) {
            // request the list of phone codes
            sendModelMessage(1147, null);
        }
    }

    @Override
    public void onEnterByPhoneButtonClick(PhoneNumberTextWatcher textWatcher, String phoneNumber, String formattedPhoneNumber) {
        // The event is sent on every click. Only a valid number is stored and sent to the model
        // with message 1123, so an invalid click leaves the previously stored number unchanged.
        sendGrootEvent(mIsRegistration ? "phone_register_submit_click" : "phone_auth_submit_click");
        if (textWatcher.isValidNumber()) {
            mPhoneNumber = phoneNumber;
            mFormattedPhoneNumber = formattedPhoneNumber;
            sendModelMessage(1123, phoneNumber);
        }
    }

    @Override
    public List<? extends Map<String, String>> getPhoneCodesData(Resources resources) {
        List<Map<String, String>> data = new ArrayList<>();
        // Both sources yield the same row shape, but loaded codes get a "+" prefix, e.g.
        // phone_code 49 becomes "+49", while resource codes are used as written.
        if (isPaywall() && mPhoneCodes != null) {
            for (PhoneCode phoneCode : mPhoneCodes) {
                Map<String, String> keyMap = new HashMap<>();
                keyMap.put(KEY_CODE, "+" + phoneCode.phone_code);
                keyMap.put(KEY_TITLE, phoneCode.title);
                data.add(keyMap);
            }
        } else {
            // the resource array holds code and title pairs one after another
            String[] phoneCodesArray = resources.getStringArray(R.array.phone_codes);
            for (int i = 0; i < phoneCodesArray.length; ++i) {
                Map<String, String> keyMap = new HashMap<>();
                keyMap.put(KEY_CODE, phoneCodesArray[i]);
                // The pre-increment moves i onto the title, so each pass consumes two entries; the
                // array needs an even length.
                keyMap.put(KEY_TITLE, phoneCodesArray[++i]);
                data.add(keyMap);
            }
        }
        return data;
    }

    @Override
    public String[] getPhoneCodesDataKeys() {
        return new String[]{KEY_CODE, KEY_TITLE};
    }

    @Override
    public String getSelectedPhoneCode(Resources resources, int position) {
        String s;
        // The bounds check lets an out-of-range position fall through to the resource array.
        if (isPaywall() && mPhoneCodes != null && position >= 0 && position < mPhoneCodes.length) {
            s = "+" + mPhoneCodes[position].phone_code;
        } else {
            String[] phoneCodesArray = resources.getStringArray(R.array.phone_codes);
            // Resource entries alternate code and title, so row n has its code at index 2n; e.g.
            // position 3 reads index 6.
            s = phoneCodesArray[position * 2];
        }
        return s;
    }

    @Override
    public String getSelectedRegionCode(int position) {
        // Unlike getSelectedPhoneCode, there is no resource fallback: off the paywall, before
        // codes load, or for an out-of-range position, the result is RU.
        return isPaywall() && mPhoneCodes != null && position >= 0 && position < mPhoneCodes.length ? mPhoneCodes[position].code : DEFAULT_CODE;
    }

    @Override
    public int getPhoneCodePosition() {
        // Matches the country name stored in the database against the loaded titles; e.g. a match
        // on the third entry returns 2. With no loaded codes or no match, it returns 0, the first
        // row.
        int i = 0;
        final String title = Database.getInstance().getCountryName();
        if (mPhoneCodes != null) {
            for (PhoneCode phoneCode : mPhoneCodes) {
                if (phoneCode.title.equals(title)) {
                    return i;
                }
                i++;
            }
        }
        return 0;
    }

    @Override
    public void setAwaitPhoneCodeListener(AwaitPhoneCodeListener listener) {
        mAwaitPhoneCodeListener = listener;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Base handling runs first so the shared subscription notification applies here too.
        super.handleMessage(msg);
        switch (msg.what) {
            // The pair holds a phone number and the seconds left. State changes only when the
            // number matches and a listener is set, so without a listener the countdown is not
            // recorded.
            case 1121:
                //noinspection unchecked,ConstantConditions
                Pair<String, Integer> pair = (Pair<String, Integer>) msg.obj;
                if (TextUtils.equals(pair.first, mPhoneNumber) && mAwaitPhoneCodeListener != null) {
                    mIsAwaiting = true;
                    mAwaitSec = pair.second;
                    mAwaitPhoneCodeListener.onPhoneCodeAwaitTick();
                }
                break;
            // Ends the countdown for the current number, re-enabling resend, then calls onSmsReady
            // if a listener exists.
            case 1125:
                String phone = (String) msg.obj;
                if (TextUtils.equals(phone, mPhoneNumber)) {
                    mIsAwaiting = false;
                    if (mAwaitPhoneCodeListener != null) {
                        mAwaitPhoneCodeListener.onSmsReady();
                    }
                }
                break;
            // Marks the current number as awaiting without touching mAwaitSec, so the resend label
            // shows the seconds value stored last.
            case 1142:
                phone = (String) msg.obj;
                if (TextUtils.equals(phone, mPhoneNumber)) {
                    mIsAwaiting = true;
                }
                break;
            // A null payload is ignored. For a matching number, onSmsError gets true only for
            // SMS_RATE_LIMIT_EXCEEDED and false for any other error.
            case 1143:
                if (msg.obj != null) {
                    //noinspection unchecked
                    Pair<String, RequestRetrier.MapiError> errorPair = (Pair<String, RequestRetrier.MapiError>) msg.obj;
                    if (TextUtils.equals(errorPair.first, mPhoneNumber) && mAwaitPhoneCodeListener != null) {
                        mAwaitPhoneCodeListener.onSmsError(errorPair.second == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED);
                    }
                }
                break;
            case 1148:
                // Stored even off the paywall, though the getters use the list only on it.
                mPhoneCodes = (PhoneCode[]) msg.obj;
                if (mAwaitPhoneCodeListener != null) {
                    mAwaitPhoneCodeListener.onPhoneCodesLoaded();
                }
                break;
            // Reacts only to PHONE_CODE failures, and sends the event and onFailed only when a
            // listener is set.
            case 6207:
                AuthorizationContainer.AuthType type = (AuthorizationContainer.AuthType) msg.obj;
                if (type == AuthorizationContainer.AuthType.PHONE_CODE && mEnterListener != null) {
                    sendGrootEvent(mIsRegistration ? "phone_register_error" : "phone_auth_error");
                    mEnterListener.onFailed();
                }
                break;
        }
        return false;
    }

    @Override
    public boolean isButtonResendEnabled() {
        return !mIsAwaiting;
    }

    @Override
    public String getButtonResendText(Resources resources) {
        // While awaiting, the seconds fill resend_button_text, e.g. 30 is inserted as "30";
        // otherwise the plain resend label is returned.
        return mIsAwaiting ? resources.getString(R.string.resend_button_text, String.valueOf(mAwaitSec)) : resources.getString(R.string.resend);
    }

    @Override
    public String getResentHintText(Resources resources) {
        return resources.getString(R.string.resend_hint_text, mFormattedPhoneNumber);
    }

    @Override
    public void onEnterSmsCode(String smsCode) {
        // Does nothing while there is no view model; the code is paired with the number stored
        // last.
        if (mViewModel != null) {
            mViewModel.doSmsLogin(mPhoneNumber, smsCode);
        }
    }

    @Override
    public void onResendClick() {
        sendGrootEvent(mIsRegistration ? "phone_register_retry_click" : "phone_auth_retry_click");
        // Resends for the stored number; if none was stored yet, null is passed to the model.
        sendModelMessage(1123, mPhoneNumber);
    }

    @Override
    public void setEnterListener(EnterListener listener) {
        mEnterListener = listener;
    }

    @Override
    public void onEditTextPhoneNumberValid(String phoneNumber, String formattedPhoneNumber) {
        // Stores the number without contacting the model, so a later resend, SMS login and hint
        // text use it.
        mPhoneNumber = phoneNumber;
        mFormattedPhoneNumber = formattedPhoneNumber;
    }

    @Override
    public void onRegistrationSuccess() {
        sendGrootEvent("phone_register_success");
    }

    @Override
    public void onVKLoginClick() {
        sendGrootEvent(mIsRegistration ? "vk_register_click" : "vk_auth_click");
        // These handlers call mViewModel directly, so it must be set before a click arrives.
        mViewModel.doVkLogin();
    }

    @Override
    public void onFBLoginClick() {
        sendGrootEvent(mIsRegistration ? "fb_register_click" : "fb_auth_click");
        mViewModel.doFbLogin();
    }

    @Override
    public void onGPLoginClick() {
        // No Groot event is sent for this login type.
        mViewModel.doGpLogin();
    }

    @Override
    public void onLoginSuccess(AuthorizationContainer.AuthType authType) {
        // Only phone-code logins are logged, under the same event name on registration and login
        // screens.
        if (authType == AuthorizationContainer.AuthType.PHONE_CODE) {
            sendGrootEvent("phone_auth_success");
        }
    }
}
