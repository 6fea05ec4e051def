/*
 * Adds password checks and email registration to the base page contract.
 */
package ru.valvonex.client.material.presenter.enterpage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;

/**
 * Презентер страницы создания пароля при регистрации по email.
 */

public interface CreatePasswordEnterPagePresenter extends BaseEnterPagePresenter {

    /**
     * Takes a Context along with the password and returns a non-null pair of a Float and a
     * Boolean.
     */
    @NonNull
    Pair<Float, Boolean> checkCreatedPasswordIsValid(@NonNull final Context context,
                                                     @NonNull final String password);

    boolean checkPasswordsAreEqual(@NonNull final String firstPassword,
                                   @NonNull final String secondPassword);

    void registerEmail(@NonNull final String email, @NonNull final String password);
}
