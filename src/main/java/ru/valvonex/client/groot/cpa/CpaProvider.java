/*
 * Contract for an attribution source: init sets it up once, and onStart and onStop bracket each
 * session. Deeplinks and referers are reported through listeners, which may be called after the
 * request returns.
 */
package ru.valvonex.client.groot.cpa;

import android.app.Activity;
import android.content.Context;

import ru.valvonex.models.Nullable;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.User;

public interface CpaProvider {

    void init(Context context, String deeplinkScheme);

    void onStart(Activity activity, VersionInfo versionInfo);

    void onStop();

    void setUser(User user);

    void getDeeplink(VersionInfo versionInfo, OnDeeplinkListener listener);

    <R extends Nullable> void getReferer(VersionInfo versionInfo, OnRefererListener<R> listener, Class<R> type);

    String getTapstreamSessionId();

    String getBranchId(Context context);

    /**
     * Receives the deeplink, or null when none is available.
     */
    interface OnDeeplinkListener {
        void onDeeplink(String deeplink);
    }

    /**
     * Слушатель события получения рекламного поля referer.
     * В случае ошибки или отсутствия данных передаёт null.
     *
     */
    interface OnRefererListener<R extends Nullable> {
        void onReferer(R referer);
    }

}
