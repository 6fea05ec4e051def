/*
 * Drives the phone-code sign-in screen: it requests an SMS code, shows a resend cooldown and
 * submits the code the user types. onStart either restores a cooldown from PreferencesManager,
 * when a request was made less than 60 seconds ago, or sends a new SMS. A successful send feeds
 * setCooldown, which saves the send time and the remaining SMS count and starts a per-second
 * countdown. register passes the code to the login use case, whose observer clears the saved keys
 * on success. dispose stops the countdown and both use cases.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.auth.phone;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.joda.time.Period;

import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.tv.domain.usecase.auth.LoginPhoneUseCase;
import ru.valvonex.client.tv.domain.usecase.auth.SendSmsUseCase;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.mapi.RequestRetrier;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.RegisterPhoneResult;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;

public final class AuthPhonePresenterImpl extends AuthPhonePresenter {

    /**
     * Countdown subscription; startCountdownTask assigns it and dispose releases it.
     */
    private Disposable mCountdownDisposable;
    private final LoginPhoneUseCase mLoginPhoneUseCase;
    final PreferencesManager mPreferencesManager;
    private final SendSmsUseCase mSendSmsUseCase;
    /**
     * Makes onStartInput report a section click only once; nothing sets it back to true.
     */
    private boolean mIsNeedToSendClick = true;
    /**
     * Last code passed to register, attached to error analytics by LoginObserver.
     */
    private String mCode;

    AuthPhonePresenterImpl(final Navigator navigator,
                           final VersionInfoProvider.Runner runner,
                           final PreferencesManager preferencesManager,
                           final SendSmsUseCase sendSmsUseCase,
                           final LoginPhoneUseCase loginPhoneUseCase,
                           final AuthContext authContext,
                           final Rocket rocket) {

        // These fields are not declared here, so they are inherited from BaseAuthPresenter.
        mNavigator = navigator;
        mRunner = runner;
        mPreferencesManager = preferencesManager;
        mSendSmsUseCase = sendSmsUseCase;
        mLoginPhoneUseCase = loginPhoneUseCase;
        mAuthContext = authContext;
        mRocket = rocket;
    }

    @Override
    public void initialize(final Void args) {
        super.initialize(args);
    }

    @Override
    public void rocketPageImpression(final String sectionName) {
        // The page name depends on whether the auth context is a registration or a sign-in.
        rocketPageImpression(mAuthContext.isRegistration ? "reg_phone_code" : "auth_phone_code", sectionName);
    }

    /**
     * Отправить код на телефон еще раз.
     *
     * @param sectionName Имя секции
     */
    @Override
    public void onActionButtonClick(final String sectionName) {
        rocketPrimaryButtonClicked("another_phone_code", sectionName);
        // Resend goes through the same path as the first send, so its result also restarts the
        // cooldown.
        sendSmsRequest();
    }

    /**
     * Зарегистрировать код, представлленный для проверки, на номер телефона.
     *
     * @param pin Код для регистрации.
     */
    @Override
    public void register(final String pin) {
        // Kept before the request so that a failed login can be reported together with the code
        // that caused it.
        mCode = pin;
        mView.showLoading();
        mLoginPhoneUseCase.execute(new LoginObserver(), new LoginPhoneUseCase.Params(mAuthContext.login, pin));
    }

    @Override
    public void onStart() {
        // Zero defaults mean no saved request; a stored time is in milliseconds from
        // System.currentTimeMillis.
        final long startedTaskTime = mPreferencesManager.get("key_phone_code", 0L);
        final int smsLeft = mPreferencesManager.get("key_sms_left", 0);

        // Example: for a code sent 40 seconds ago the cooldown is restored from the saved start,
        // so the countdown shows about 20 seconds instead of restarting at 60. With no saved time,
        // or with 60 seconds or more elapsed, a fresh SMS is requested.
        if (startedTaskTime != 0L && getDiffSeconds(startedTaskTime) < 60L) {
            setCooldown(smsLeft, startedTaskTime);
        } else { //request new
            sendSmsRequest();
        }
    }

    @Override
    public void onStartInput() {
        if (mIsNeedToSendClick) {
            mIsNeedToSendClick = false;
            rocketSectionClicked();
        }
    }

    /**
     * Запросить код на телефон.
     */
    private void sendSmsRequest() {
        mView.showLoading();
        mSendSmsUseCase.execute(new SendSmsObserver(), SendSmsUseCase.Params.create(mAuthContext.login));
    }

    /**
     * Очистить RxJava задачи и запросы на сервер.
     */
    @Override
    public void dispose() {
        RxUtils.disposeSubscription(mCountdownDisposable);
        mSendSmsUseCase.dispose();
        mLoginPhoneUseCase.dispose();
    }

    /**
     * Установить значения кулдауна для кнопки.
     *
     * @param smsLeft осталось сообщений.
     * @param started момент запроса кода.
     */
    void setCooldown(final int smsLeft, final long started) {
        // Saving both values lets onStart restore the cooldown after the screen is recreated.
        mPreferencesManager.put("key_phone_code", started);
        mPreferencesManager.put("key_sms_left", smsLeft);

        mView.disableButton();
        mView.setSmsLeft(smsLeft);
        // With no SMS left no timer runs, so the button stays disabled and a 24-hour period is
        // shown.
        if (smsLeft > 0) {
            startCountdownTask(started);
        } else {
            mView.setCooldown(Period.hours(24));
        }
    }

    /**
     * Запустить RxJava таймер отсчета времени на раз в секунду.
     *
     * @param time Время, от которого ведется отсчет.
     */
    private void startCountdownTask(final long time) {
        // The first tick arrives one second after subscribing, and each tick maps to 60 minus the
        // whole seconds elapsed since time. takeUntil passes on the first value at or below zero
        // and then completes. For a start 58 seconds earlier the ticks give 1 and then 0, and the
        // 0 is shown before completion. Completion re-enables the button and removes only the
        // start time, so the next onStart sends a new request while the SMS count stays saved.
        // Errors are ignored.
        mCountdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .map(value -> 60L - getDiffSeconds(time))
                .takeUntil(value -> value <= 0L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    mView.setCooldown(Period.seconds(value.intValue()));
                }, throwable -> {
                }, () -> {
                    mView.enableButton();
                    mView.setCooldown(Period.ZERO);
                    mPreferencesManager.remove("key_phone_code");
                });
    }

    /**
     * Получить время, прошедше с запоминаемой величины.
     *
     * @param e Сохраненное значение времени.
     * @return Время в секундах, прошедше с момента e.
     */
    static long getDiffSeconds(final long e) {
        // Integer division truncates, so 59999 ms elapsed gives 59.
        return (System.currentTimeMillis() - e) / 1000;
    }

    /**
     * Получить результат регистрации и обработать ответ.
     */
    final class LoginObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean result) {
            // Success clears both cooldown keys, so a later visit starts with a fresh request.
            if (result) {
                mPreferencesManager.remove("key_phone_code");
                mPreferencesManager.remove("key_sms_left");
                finishSuccessAuth();
            } else {
                // A false result carries no server error, so a plain Exception is shown and
                // reported.
                final Exception e = new Exception();
                showError(e, null);
                rocketError(e, mCode);
            }
        }

        @Override
        public void onError(Throwable exception) {
            showError(exception, null);
            rocketError(exception, mCode);
        }
    }

    /**
     * Handles the SMS send result; on success, the server's remaining count and the current time
     * start a new cooldown.
     */
    final class SendSmsObserver extends DefaultObserver<RegisterPhoneResult> {
        @Override
        public void onNext(RegisterPhoneResult result) {
            mView.hideLoading();
            setCooldown(result.smsLeft, System.currentTimeMillis());
        }

        @Override
        public void onError(final Throwable throwable) {
            // A rate-limit error leaves the button as it is and shows a dedicated error. Any other
            // failure re-enables the button so the user can retry.
            if (ApiException.getErrorCode(throwable) == RequestRetrier.MapiError.SMS_RATE_LIMIT_EXCEEDED) {
                mView.showLimitExceedError();
                mView.hideLoading();
            } else {
                mView.enableButton();
                showError(throwable, null);
            }
        }
    }

}
