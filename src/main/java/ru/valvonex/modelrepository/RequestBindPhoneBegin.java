/*
 * Asks the server to send a code for binding a phone, with a password and captcha token, and keeps
 * at most one request or countdown per phone. PHONES_MAP and CODE_SENT_STATUS are static and
 * shared with BindRequestCallback. Every access to them in these classes holds PHONES_MAP's
 * monitor. run reserves the phone, then a RequestRetrier calls the server asynchronously with a
 * BindRequestCallback carrying the start time.
 */
package ru.valvonex.modelrepository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.BindContactBeginRequestResult;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;

@Deprecated
public class RequestBindPhoneBegin implements Runnable {
    public final int mAppVersion;

    public final String mPhone;
    public final String mPassword;
    /**
     * A key with a null value means a request is in flight, a non-null value is the start time of
     * a sent code whose countdown runs, and a missing key lets a new request start.
     */
    public static final Map<String, Long> PHONES_MAP = new HashMap<>();
    /**
     * Phones whose send failed or whose countdown ended, each waiting to be reported by
     * chechCodeRequestStatus.
     */
    public final static List<String> CODE_SENT_STATUS = new ArrayList<>();

    public RequestBindPhoneBegin(final int appVersion, final String mPhone, final String mPassword) {
        mAppVersion = appVersion;
        this.mPhone = mPhone;
        this.mPassword = mPassword;
    }

    /**
     * Posts message 1125 and removes the phone's flag, so a second call without a new flag posts
     * nothing.
     */
    public static void chechCodeRequestStatus(final String phone) {
        synchronized (PHONES_MAP) {
            if (CODE_SENT_STATUS.contains(phone)) {
                CODE_SENT_STATUS.remove(phone);
                EventBus.getInst().sendViewMessage(1125, phone);
            }
        }
    }

    @Override
    public void run() {
        final long time = System.currentTimeMillis();
        synchronized (PHONES_MAP) {
            // For a known phone, a sent code re-posts message 1142, while an in-flight request
            // with a null value returns silently.
            if (PHONES_MAP.containsKey(mPhone)) {
                if (PHONES_MAP.get(mPhone) != null) {
                    EventBus.getInst().sendViewMessage(1142, mPhone);
                }
                return;
            } else {
                // The null placeholder reserves the phone before the network call, so concurrent
                // runs return early.
                PHONES_MAP.put(mPhone, null);
                CODE_SENT_STATUS.remove(mPhone);
            }
        }
        new RequestRetrier() {
            @Nullable
            @Override
            public Object doTrying(@NonNull Retrier.ErrorContainer errorInfo) throws Exception {
                // The shared captcha token is read on every attempt, so each attempt sends the
                // current token.
                final BindContactBeginRequestResult result = Requester.requestBindPhoneBegin(mAppVersion, mPhone, mPassword, (RequestRetrier.MapiErrorContainer)errorInfo, IviHttpRequester.getDeviceId(), IviHttpRequester.sCaptchaToken);
                // A CAPTCHA error stops retrying and posts message 3201, and BindRequestCallback
                // then skips its 1143 error message for this case.
                if (((RequestRetrier.MapiErrorContainer)errorInfo).getErrorCode() == RequestRetrier.MapiError.CAPTCHA) {
                    stopTrying();
                    EventBus.getInst().sendViewMessage(3201);
                }
                // A rate-limit error ends the retries and clears any flag for this phone.
                if (((RequestRetrier.MapiErrorContainer)errorInfo).getErrorCode() == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                    stopTrying();
                    synchronized (PHONES_MAP) {
                        CODE_SENT_STATUS.remove(mPhone);
                    }
                }
                if (result != null) {
                    EventBus.getInst().sendViewMessage(1142, mPhone);
                    EventBus.getInst().sendViewMessage(1224, result.smsLeft);
                    // The result is true only when smsLeft is zero or more; a null result gives
                    // false.
                    return result.smsLeft >= 0;
                }
                return false;
            }
        }.startAsync(new BindRequestCallback(this, time));
    }
}
