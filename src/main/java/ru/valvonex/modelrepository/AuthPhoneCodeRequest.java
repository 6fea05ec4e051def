/*
 * Requests an SMS login code for one phone number and enforces a 60-second wait per phone,
 * reporting progress through EventBus view messages. Two static collections, both guarded by the
 * lock on sPhonesRequestMap, hold the state shared by all instances. The map marks phones with a
 * request in flight (null value) or a code sent at a given time. The list holds phones whose wait
 * ended or whose request failed, until chechCodeRequestStatus consumes them. run reserves the
 * phone and sends the request through a RequestRetrier, then either starts a per-second countdown
 * or releases the phone at once.
 */
package ru.valvonex.modelrepository;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.RegisterPhoneResult;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.retrier.Retrier;
import ru.valvonex.tools.retrier.SimpleRetrier;

public final class AuthPhoneCodeRequest implements Runnable {

    final String mPhone;
    private final int mAppVersion;

    /**
     * A key present with a null value means a request is in flight; a Long is the time run started
     * for a request that succeeded.
     */
    static final Map<String, Long> sPhonesRequestMap;
    /**
     * add does not check for an existing entry, and remove takes out only the first occurrence.
     */
    static final List<String> sPhonesCodeSentStatus;

    static {
        sPhonesRequestMap = new HashMap<>();
        sPhonesCodeSentStatus = new ArrayList<>();
    }

    public AuthPhoneCodeRequest(int appVersion, String phone) {
        mAppVersion = appVersion;
        mPhone = phone;
    }

    @Override
    public final void run() {
        // Captured before the request, so the stored send time and the 60-second window count from
        // the start of run, not from the server response.
        final long currentTimeMillis = System.currentTimeMillis();

        synchronized (sPhonesRequestMap) {
            EventBus.getInst().sendViewMessage(1142, mPhone);
            if (sPhonesRequestMap.containsKey(mPhone)) {
                final Long time = sPhonesRequestMap.get(mPhone);
                if (time != null) {
                    final long millisAgo = currentTimeMillis - time;
                    // Remaining wait from the stored time; for example, a code sent 15,400 ms ago
                    // gives 60 - 15 = 45 seconds.
                    final int seconds = (int) (60 - (millisAgo / 1000));
                    EventBus.getInst().sendViewMessage(1121, new Pair<>(mPhone, seconds));
                }
                // A phone already in the map is not requested again; with a null value nothing is
                // reported, because a request is still in flight.
                return;
            }
            sPhonesRequestMap.put(mPhone, null);
            sPhonesCodeSentStatus.remove(mPhone);
        }

        new RequestRetrier() {

            @Override
            public final Object doTrying(Retrier.ErrorContainer errorContainer) throws Exception {
                final MapiErrorContainer container = (MapiErrorContainer) errorContainer;
                final RegisterPhoneResult registerPhoneResult = Requester.userRegisterPhone(mAppVersion, mPhone, container);
                boolean result = false;
                if (container.getErrorCode() == MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                    // On the SMS rate-limit error the inherited mIsStopped flag is set and the
                    // phone is dropped from the status list.
                    mIsStopped = true;
                    synchronized (sPhonesRequestMap) {
                        sPhonesCodeSentStatus.remove(mPhone);
                    }
                }

                if (registerPhoneResult != null) {
                    EventBus.getInst().sendViewMessage(1224, registerPhoneResult.smsLeft);

                    result = registerPhoneResult.success;
                }
                return result;
            }
        }.startAsync(null, new Retrier.OnPostExecuteResultListener() {
            @Override
            public final void onPostExecute(Object result, Object errorContainer) {
                final Boolean success = (Boolean) result;
                final RequestRetrier.MapiErrorContainer container = (RequestRetrier.MapiErrorContainer) errorContainer;
                // An identity check against Boolean.TRUE; null or any other value takes the
                // failure branch.
                if (Boolean.TRUE == success) {
                    synchronized (sPhonesRequestMap) {
                        sPhonesRequestMap.put(mPhone, currentTimeMillis);
                        sPhonesCodeSentStatus.remove(mPhone);
                    }

                    // Counts down the waiting time, one attempt per second
                    final SimpleRetrier<Boolean> retrier = new SimpleRetrier<Boolean>() {
                        @Override
                        public final Boolean doTrying() throws Exception {
                            final int seconds = 60 - mCurrentAttempt;
                            if (seconds > 0) {
                                EventBus.getInst().sendViewMessage(1121, new Pair<>(mPhone, seconds));
                                return false;
                            }
                            return true;
                        }
                    };
                    retrier.mOnFinishListener = new Retrier.OnFinishListener<SimpleRetrier<Boolean>>() {
                        @Override
                        public final void onFinish$7c58c444() {
                            synchronized (sPhonesRequestMap) {
                                // Frees the phone for a new request and marks it for
                                // chechCodeRequestStatus once the countdown completes.
                                sPhonesRequestMap.remove(mPhone);
                                sPhonesCodeSentStatus.add(mPhone);
                            }
                            EventBus.getInst().sendViewMessage(1125, mPhone);
                        }
                    };
                    retrier.startInThread();
                } else {
                    synchronized (sPhonesRequestMap) {
                        // On failure the phone is released immediately, with no wait, so the next
                        // run can request again.
                        sPhonesRequestMap.remove(mPhone);
                        sPhonesCodeSentStatus.add(mPhone);
                    }
                    EventBus.getInst().sendViewMessage(1143, new Pair<>(mPhone, container));
                }
            }
        });
    }

    /**
     * Sends message 1125 once per list entry: the entry is removed under the lock before sending,
     * so a second call finds nothing.
     */
    public static void chechCodeRequestStatus(String phone) {
        synchronized (sPhonesRequestMap) {
            if (sPhonesCodeSentStatus.contains(phone)) {
                sPhonesCodeSentStatus.remove(phone);
                EventBus.getInst().sendViewMessage(1125, phone);
            }
        }
    }
}
