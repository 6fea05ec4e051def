/*
 * Asks the server to send a code for binding an email and keeps at most one request or countdown
 * per email. EMAILS_MAP and CODE_SENT_STATUS are static and shared with BindRequestCallback and
 * EmailCodeFinishListener. Every access to them in these classes holds EMAILS_MAP's monitor. run
 * reserves the email, then a RequestRetrier calls the server asynchronously with a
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
public class RequestBindEmailBegin implements Runnable {
    public final int mAppVersion;

    public final String mEmail;
    /**
     * A key with a null value means a request is in flight, a non-null value is the start time of
     * a sent code whose countdown runs, and a missing key lets a new request start.
     */
    public static final Map<String, Long> EMAILS_MAP = new HashMap<>();
    /**
     * Emails whose send failed or whose countdown ended, each waiting to be reported by
     * chechCodeRequestStatus.
     */
    public final static List<String> CODE_SENT_STATUS = new ArrayList<>();

    public RequestBindEmailBegin(final int appVersion, final String mEmail) {
        mAppVersion = appVersion;
        this.mEmail = mEmail;
    }

    /**
     * Posts message 1125 and removes the email's flag, so a second call without a new flag posts
     * nothing.
     */
    public static void chechCodeRequestStatus(final String email) {
        synchronized (EMAILS_MAP) {
            if (CODE_SENT_STATUS.contains(email)) {
                CODE_SENT_STATUS.remove(email);
                EventBus.getInst().sendViewMessage(1125, email);
            }
        }
    }

    @Override
    public void run() {
        final long time = System.currentTimeMillis();
        synchronized (EMAILS_MAP) {
            // For a known email, a sent code re-posts message 1142, while an in-flight request
            // with a null value returns silently.
            if (EMAILS_MAP.containsKey(mEmail)) {
                if (EMAILS_MAP.get(mEmail) != null) {
                    EventBus.getInst().sendViewMessage(1142, mEmail);
                }
                return;
            } else {
                // The null placeholder reserves the email before the network call, so concurrent
                // runs return early.
                EMAILS_MAP.put(mEmail, null);
                CODE_SENT_STATUS.remove(mEmail);
            }
        }
        new RequestRetrier() {
            @Nullable
            @Override
            public Object doTrying(@NonNull Retrier.ErrorContainer errorInfo) throws Exception {
                final BindContactBeginRequestResult result = Requester.requestBindEmailBegin(mAppVersion, mEmail, (RequestRetrier.MapiErrorContainer)errorInfo, IviHttpRequester.getDeviceId());
                // A rate-limit error ends the retries and clears any flag for this email.
                if (((RequestRetrier.MapiErrorContainer)errorInfo).getErrorCode() == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                    stopTrying();
                    synchronized (EMAILS_MAP) {
                        CODE_SENT_STATUS.remove(mEmail);
                    }
                }
                if (result != null) {
                    EventBus.getInst().sendViewMessage(1142, mEmail);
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
