/*
 * Cleanup action that detaches an AppsFlyerStartListener from the app states graph and the rocket
 * by nulling both fields. invoke always returns null, and the listener's null checks turn later
 * callbacks into no-ops.
 */
package ru.valvonex.appcore.usecase;

import kotlin.jvm.functions.Function0;

public final class UseCaseInitAppsflyerOnCreateCleanup implements Function0 {
    public final UseCaseInitAppsflyerOnCreate.AppsFlyerStartListener listener;

    public UseCaseInitAppsflyerOnCreateCleanup(UseCaseInitAppsflyerOnCreate.AppsFlyerStartListener appsFlyerStartListener) {
        this.listener = appsFlyerStartListener;
    }

    @Override
    public final Object invoke() {
        UseCaseInitAppsflyerOnCreate.AppsFlyerStartListener appsFlyerStartListener = this.listener;
        appsFlyerStartListener.mAppStatesGraph = null;
        appsFlyerStartListener.mRocket = null;
        return null;
    }
}
