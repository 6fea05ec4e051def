package ru.valvonex.framework.model.api;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.retrier.Retrier;

public interface VersionInfoProvider {
    /**
     * Получение версии в асинхронном режиме.
     * Если forceUpdate - то идем на мапи в любом случае
     * Если !forceUpdate - пытаемся вернуть сохраненный VersionInfo мгновенно, без обращения к дб
     *
     * @param listener    может быть равен null
     */
    void getVersionInfo(final OnVersionInfoListener listener, boolean forceUpdate);

    /**
     * Получение версии в синхронном режиме (мапи-запрос, если версии нет в памяти).
     */
    void getVersionInfoSync(final SimpleVersionInfoListener listener);

    /**
     * Получение сохраненной в кэше версии.
     *
     * @return null если не сохранилось или ошибка в получении
     */
    VersionInfo getStoredVersionInfo();

    /**
     * The direct listener of a request may receive a null VersionInfo or a null errorContainer.
     * Listeners queued via getVersionInfo receive only non-null ones.
     */
    interface OnVersionInfoListener {
        void onVersionInfo(int appVersion, VersionInfo versionInfo);

        void onError(int appVersion, Retrier.ErrorContainer errorContainer);
    }

    interface Runner {
        void runWithVersionInfo(OnVersionInfoListener listener);
    }

    interface Sender {
        <T> void sendModelMessage(final int to, final T what);
    }
}
