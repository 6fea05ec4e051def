/*
 * Contract for CPA providers: setup through init, lifecycle through onStart and onStop, input
 * through onReceive and setUser, and two lookups that deliver their results to listener callbacks
 * instead of returning them.
 */
package ru.valvonex.groot.cpa.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;

/**
 * Интерфейс для всех CPA-Провайдеров.
 */
public interface CpaProvider {
    interface OnDeeplinkListener {
        void onDeeplink(String deeplink, boolean isValidated);
    }

    /**
     * R is bounded by Nullable so a referer can report itself empty; BaseCpaProvider turns such a
     * value into null before calling onReferer.
     */
    interface OnRefererListener<R extends Nullable> {
        void onReferer(R referer);
    }

    void init(Context context, String deeplinkScheme);

    void onStart(Activity launchingActivity, VersionInfo versionInfo);

    void onStop();

    void onReceive(Context context, Intent broadcast);

    void setUser(User user);

    void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener onDeeplinkListener);

    <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> onRefererListener, Class<R> classOfR);
}
