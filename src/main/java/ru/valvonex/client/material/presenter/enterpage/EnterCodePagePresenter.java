/*
 * Adds to the base page a title string resource, the remaining sms count, repeat phone login, code
 * input and submission, and a retry text built from Resources.
 */
package ru.valvonex.client.material.presenter.enterpage;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

/**
 * Презентер страницы ввода смс-кода при входе по номеру телефона.
 */

public interface EnterCodePagePresenter extends BaseEnterPagePresenter {

    @StringRes
    int getTitle();

    int getSmsLeftCount();

    void repeatLoginPhone();

    void onPhoneCodeInput();

    void sendSmsCode(@NonNull final String phoneCode);

    @NonNull
    String getRetrySmsText(@NonNull final Resources resources);
}
