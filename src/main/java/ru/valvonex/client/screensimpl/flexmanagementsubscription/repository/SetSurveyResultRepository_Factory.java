/*
 * Dagger factory that builds a SetSurveyResultRepository on demand, reading the UserController
 * from its provider at each get() call.
 */
package ru.valvonex.client.screensimpl.flexmanagementsubscription.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.valvonex.auth.UserController;

public final class SetSurveyResultRepository_Factory implements Factory<SetSurveyResultRepository> {
    private final Provider<UserController> userControllerProvider;

    public SetSurveyResultRepository_Factory(
            Provider<UserController> userControllerProvider) {
        this.userControllerProvider = userControllerProvider;
    }

    @Override
    public SetSurveyResultRepository get() {
        // Every call returns a fresh repository instance and does not cache it.
        return new SetSurveyResultRepository(userControllerProvider.get());
    }
}
