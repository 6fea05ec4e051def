package ru.valvonex.modelrepository

import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import ru.valvonex.mapi.RequestRetrier
import ru.valvonex.models.VersionInfo
import ru.valvonex.models.WhoAmI
import ru.valvonex.models.version.VersionData
import ru.valvonex.storage.PersistCache

/** Поставщик версионной информации  */
interface VersionInfoProvider {
    /** Интерфейс получения успешного ответа на запрос версии и возмодной ошибке  */
    interface OnVersionInfoListener : SuccessVersionInfoListener {
        /**
         * Ошибка версии
         * @param error
         */
        fun onError(error: RequestRetrier.MapiErrorContainer)
    }

    /** Функциональный интерфейс при успешном получении версии  */
    fun interface SuccessVersionInfoListener {
        /**
         * Версия получена
         * @param appVersion Версия приложения
         * @param versionInfo Версиионная информация
         */
        fun onVersionInfo(appVersion: Int, versionInfo: VersionInfo)
    }

    /** Слушатель получения данных WhoAmI  */
    fun interface OnWhoAmIListener {
        /**
         * Данные WhoAmI получены
         * @param whoAmI
         */
        fun onWhoAmI(whoAmI: WhoAmI)
    }

    /** Слушатель успешного получения данных WhoAmI  */
    fun interface SuccessWhoAmIListener {
        /**
         * Данные WhoAmI получены
         * @param whoAmI
         */
        fun onWhoAmI(whoAmI: WhoAmI)
    }

    /**
     * Получение версионной информации
     * @param listener Слушатель версионной информации
     * @param forceLoad Форсированная загрузка
     */
    fun getVersionInfo(listener: SimpleVersionInfoListener?, forceLoad: Boolean)

    /** Запуск действий с версионной информацией  */
    interface Runner {
        /**
         * Запуск с получением версии.
         */
        fun fromVersion(): Observable<VersionData>

        /**
         * Получение версии в виде Observable.
         */
        fun getVersionObservable(): Observable<VersionData>

        /**
         * Запуск с получением версии в виде Flow.
         */
        fun fromVersionFlow(): Flow<VersionData>

        /**
         * Запуск с версией.
         * @param listener
         */
        fun withVersion(listener: SuccessVersionInfoListener?)

        /**
         * Запуск с версией.
         */
        fun withVersion(listener: (Int, VersionInfo) -> Unit)

        fun haveVersion(): Boolean
    }

    /** Сендер сообщений модели  */
    fun interface Sender {
        /**
         * Отправка сообщения модели.
         * @param static_key Ключ статических сообщений модели
         * @param boolValue Значение сообщение
         */
        fun sendModelMessage(static_key: Int, boolValue: Boolean?)
    }

    /** Запуск с получением данных "кто я"  */
    interface WhoAmIRunner {
        /**
         * Получение данных WhoAmI в виде Observable.
         */
        fun withWhoAmI(): Observable<WhoAmI>

        /**
         * Получение данных WhoAmI в виде Flow.
         */
        fun withWhoAmIFlow(): Flow<WhoAmI>

        /**
         * Получение данных WhoAmI через слушатель.
         * @param listener
         */
        fun withWhoAmI(listener: OnWhoAmIListener)

        /**
         * Получение данных WhoAmI через слушатель.
         */
        fun withWhoAmI(listener: (WhoAmI) -> Unit)
    }

    fun getStoredAppVersion(): Int

    /**
     * Nullable, so callers must handle a missing stored VersionInfo.
     */
    fun getStoredVersionInfo(cache: PersistCache): VersionInfo?

    fun getVersionInfoSync(listener: SimpleVersionInfoListener?)

    /** The listener gets the version info; [forceRequest] loads it again (getVersionInfo's form). */
    fun notifyOnVersionInfo(listener: SimpleVersionInfoListener, forceRequest: Boolean) = getVersionInfo(listener, forceRequest)

    /** Loads the version info on the calling thread and hands it to the listener. */
    fun notifyOnVersionInfoSync(listener: SimpleVersionInfoListener) = getVersionInfoSync(listener)
}
