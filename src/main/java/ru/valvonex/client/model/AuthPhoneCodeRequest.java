/*
 * Requests an SMS code for a phone number and runs a 60-step countdown before the same phone can
 * be requested again. Two static collections are shared by all instances and guarded by the lock
 * on sPhonesRequestMap: the map marks a phone as pending or as sent at a start time, and the list
 * marks phones whose last request ended. run first checks the map and either replays the current
 * state or registers the phone, then calls the server through a RequestRetrier. On success it
 * stores the start time and starts the countdown; on failure it frees the phone.
 * chechCodeRequestStatus consumes the ended mark.
 */
package ru.valvonex.client.model;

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

    private final int mAppVersion;
    final String mPhone;

    /**
     * A null value means the request is still running; a time value is when the server accepted
     * it. A missing key means the phone is free.
     */
    static final Map<String, Long> sPhonesRequestMap = new HashMap<>();
    /**
     * Phones whose last request has ended, by timeout or by failure; the mark is shown once and
     * then removed.
     */
    static final List<String> sPhonesCodeSentStatus = new ArrayList<>();

    public AuthPhoneCodeRequest(int appVersion, String phone) {
        mAppVersion = appVersion;
        mPhone = phone;
    }

    @Override
    public void run() {
        // Captured before the request, so both the stored start time and the remaining-time math
        // below use the moment run began.
        final long currentTimeMillis = System.currentTimeMillis();

        synchronized (sPhonesRequestMap) {
            if (sPhonesRequestMap.containsKey(mPhone)) {
                // если запрос уже был отправлен, показываем сообщение об отправке или окно ввода кода с оставшимся временем
                final Long startTime = sPhonesRequestMap.get(mPhone);
                if (startTime == null) {
                    EventBus.getInst().sendViewMessage(1142, mPhone);
                } else {
                    // Example: a code sent 25.9 s ago gives 60 - 25 = 35, because the integer
                    // division drops the fraction.
                    int time = (int) (60L - (currentTimeMillis - startTime) / 1000L);
                    final Pair<String, Integer> pair = new Pair<>(mPhone, time);
                    EventBus.getInst().sendViewMessage(1121, pair);
                }

                return;
            } else {
                // иначе добавляем номер в список и показываем окно для ввода кода
                sPhonesRequestMap.put(mPhone, null);
                // сбрасываем отметку об уже отправленном коде
                sPhonesCodeSentStatus.remove(mPhone);
                EventBus.getInst().sendViewMessage(1142, mPhone);
            }
        }

        final RequestRetrier<Boolean> phoneRegisterRequester = new RequestRetrier<Boolean>() {
            @Override
            protected Boolean doTrying(MapiErrorContainer errorContainer) throws Exception {
                final RegisterPhoneResult result = Requester.userRegisterPhone(mAppVersion, mPhone, errorContainer);
                // On the SMS rate-limit error, further retries stop and the ended mark is dropped.
                if (errorContainer.getErrorCode() == MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                    this.mIsStopped = true;
                    // если пытаемся чаще отправлять запросы, прекращаем попытки и убираем отметку об отправленном коде
                    synchronized (sPhonesRequestMap) {
                        sPhonesCodeSentStatus.remove(mPhone);
                    }
                }
                if (result != null) {
                    // используется для отображения количества оставшихся попыток
                    EventBus.getInst().sendViewMessage(1224, result.smsLeft);
                    // true чтобы после показать окно для ввода кода
                    return result.success;
                } else {
                    // A null result is reported as FALSE, which the listener handles as a failure.
                    return Boolean.FALSE;
                }
            }
        };

        phoneRegisterRequester.startAsync(null, new Retrier.OnPostExecuteResultListener<Boolean, RequestRetrier.MapiErrorContainer>() {
            @Override
            public void onPostExecute(Boolean result, RequestRetrier.MapiErrorContainer errorContainer) {
                if (Boolean.TRUE == result) {
                    synchronized (sPhonesRequestMap) {
                        // Storing the start time lets later run calls for this phone report the
                        // seconds left instead of starting a new request.
                        sPhonesRequestMap.put(mPhone, currentTimeMillis);
                        // сбрасываем отметку об уже отправленном коде
                        sPhonesCodeSentStatus.remove(mPhone);
                    }
                    final SimpleRetrier<Boolean> timer = new SimpleRetrier<Boolean>() {
                        @Override
                        protected Boolean doTrying() throws Exception {
                            // Example: on attempt 59 the countdown sends 1; on attempt 60 timeLeft
                            // is 0 and returning true ends the timer.
                            final int timeLeft = 60 - mCurrentAttempt;
                            final boolean result;
                            if (timeLeft > 0) {
                                final Pair<String, Integer> pair = new Pair<>(mPhone, timeLeft);
                                EventBus.getInst().sendViewMessage(1121, pair);
                                result = false;
                            } else {
                                result = true;
                            }
                            return result;
                        }
                    };
                    timer.mOnFinishListener = new Retrier.OnFinishListener<SimpleRetrier<Boolean>>() {
                        @Override
                        public void onFinish() {
                            // Once the countdown ends, the phone is freed for a new request and
                            // marked as ended.
                            synchronized (sPhonesRequestMap) {
                                // таймер истёк: номер снова можно запросить, отмечаем, что код уже отправлялся
                                sPhonesRequestMap.remove(mPhone);
                                sPhonesCodeSentStatus.add(mPhone);
                            }
                            // таймер закончил работу - показываем кнопку
                            EventBus.getInst().sendViewMessage(1125, mPhone);
                        }
                    };
                    timer.startInThread();
                } else {
                    // On failure the phone is freed at once, so the user can request again without
                    // waiting.
                    synchronized (sPhonesRequestMap) {
                        sPhonesRequestMap.remove(mPhone);
                        sPhonesCodeSentStatus.add(mPhone);
                    }
                    // если неуспешно, отображаем соответствующую ошибку
                    EventBus.getInst().sendViewMessage(1143, new Pair<>(mPhone, errorContainer));
                }
            }
        });
    }

    /**
     * Проверяем, нужно показать дополнительное сообщение о том, что код уже отправлен
     *
     * @param phone телефон, указанный пользователем
     */
    public static void chechCodeRequestStatus(final String phone) {
        // The mark is removed as it is reported, so a second call for the same phone does nothing.
        synchronized (sPhonesRequestMap) {
            if (sPhonesCodeSentStatus.contains(phone)) {
                // если запрос для телефона был, показываем соответсвующе уведомлении
                sPhonesCodeSentStatus.remove(phone);
                EventBus.getInst().sendViewMessage(1125, phone);
            }
        }
    }
}
