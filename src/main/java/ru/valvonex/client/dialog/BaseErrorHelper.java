package ru.valvonex.client.dialog;

import ru.valvonex.mapi.IviHttpRequester;
import ru.valvonex.mapi.RequestRetrier;

/**
 * Общие методы для обработки различных типов ошибок,
 * которые пользователь может получить в процессе использования приложения
 */
public abstract class BaseErrorHelper {

    /**
     * Кастомные коды ошибок приложения
     */
    public enum AppError {
        // Локальные ошибки (> 1000)
        ERROR_LOGIN(1001),
        ERROR_1002(1002),
        ERROR_LOCATION(1003),                       // Ошибка при определении локации
        ERROR_1004(1004),
        ERROR_DATA_LOADING(1007),                   // Ошибка загрузки данных

        // Ошибки player-а (> 2000)
        ERROR_VIDEO_DATA_LOADING(2001),             // Ошибка загрузки данных
        ERROR_CONNECTION_PROBLEM(2002),             // Нет соединения с сетью
        ERROR_SERVER_CONNECTION_PROBLEM(2004),      // Ошибка загрузки данных
        ERROR_2005(2005),
        ERROR_PLAY_VIDEO(4001),                     // Ошибка при воспроизведении
        ERROR_COMIGO_NOT_PURCHASED(4200),           // Контент не куплен в комиго

        // Ошибки биндинга (> 3000)
        ERROR_BIND_SESSION_PROBLEM(3001),           // Проблема с сессией при попытке привязки
        ERROR_BIND_UNKNOWN_PROBLEM(3002),           // Проблема попытке привязки
        ERROR_VIDEO_TRAILERS_UNAVAILABLE(3004),     // Трейлеры для видео не доступны.
        ERROR_VIDEO_FILES_FOR_CAST_UNAVAILABLE(3005),
        ERROR_VIDEO_OFFLINE_FILE_BAD_FORMAT(3006),
        ERROR_UNKNOWN_PROBLEM(3014),
        ERROR_UNKNOWN_PROBLEM_PAID(3015),
        ERROR_DRM_NOT_SUPPORTED_ERROR(3016),

        // Ошибки телеэфира (>12041961)
        ERROR_TV_CHANNEL_UNKNOWN_PROBLEM(12041961),

        // Ошибки MAPI (код ошибки совпадает с RequestRetrier.MapiError)
        ERROR_NOT_ALLOWED(RequestRetrier.MapiError.NOT_ALLOWED_ERROR.ErrorCode),                                           // Нет прав на получение контента
        ERROR_VIDEO_NOT_AVAILABLE_IN_REGION(RequestRetrier.MapiError.NOT_ALLOWED_FOR_LOCATION_ERROR.ErrorCode),           // Видео недоступно в данном регионе
        ERROR_NO_REDIS_VALID_DATA(RequestRetrier.MapiError.NO_REDIS_VALID_DATA.ErrorCode),                                 // Нет данных в redis
        ERROR_NO_CONTENT_ADDITIONAL_DATA(RequestRetrier.MapiError.NO_CONTENT_ADDITIONAL_DATA.ErrorCode),                   // Нет доп данных контента
        ERROR_WRONG_VERSION(RequestRetrier.MapiError.WRONG_VERSION.ErrorCode),                                             // Неподдерживаемая версия, обновите приложение
        ERROR_NOT_ALLOWED_FOR_DOWNLOAD(RequestRetrier.MapiError.NOT_ALLOWED_FOR_DOWNLOAD.ErrorCode),                       // Контент нельзя скачать
        ERROR_CONTENT_NOT_PURCHASED(RequestRetrier.MapiError.CONTENT_NOT_PURCHASED.ErrorCode),                             // Контент не куплен
        ERROR_CONTENT_NOT_PAID(RequestRetrier.MapiError.CONTENT_NOT_PAID.ErrorCode),                                       // Контент не был оплачен
        ERROR_CONTENT_UNAVAILABLE_ON_SITE(RequestRetrier.MapiError.CONTENT_UNAVAILABLE_ON_SITE.ErrorCode),                 // Контент недоступен на сайте
        ERROR_NOT_ALLOWED_FOR_ANONYMOUS(RequestRetrier.MapiError.NOT_ALLOWED_FOR_ANONYMOUS.ErrorCode),                     // Контент недоступен анонимным пользователям

        // Ошибки покупки: their messages name the support contact (the market one: the app store)
        ERROR_PURCHASE_YOUKASSA(5001),
        ERROR_PURCHASE_RECURRENT_DEPRECATE(5002),
        ERROR_PURCHASE_RECURRENT_POST_PAID(5003),
        ERROR_MARKET(RequestRetrier.MapiError.APP_STORE_ERROR.ErrorCode);

        /**
         * This is the numeric code. ErrorHelperBase keys its message table by ordinal() rather
         * than Code, so reordering the constants changes those keys.
         */
        public final int Code;

        AppError(int code) {
            Code = code;
        }
    }

    /**
     * Сопоставляет код ошибки MAPI с ошибкой приложения.
     */
    public static class PlayerErrorProvider {
        /**
         * Only six MapiError values are mapped. Every other value, including WRONG_VERSION and
         * NO_REDIS_VALID_DATA, falls to ERROR_VIDEO_DATA_LOADING.
         */
        public static AppError from(int mapiErrorCode) {
            switch (IviHttpRequester.getMapiError(mapiErrorCode)) {
                case NOT_ALLOWED_FOR_LOCATION_ERROR:
                    return AppError.ERROR_VIDEO_NOT_AVAILABLE_IN_REGION;
                case CONTENT_UNAVAILABLE_ON_SITE:
                    return AppError.ERROR_CONTENT_UNAVAILABLE_ON_SITE;
                case CONTENT_NOT_PURCHASED:
                    return AppError.ERROR_CONTENT_NOT_PURCHASED;
                case CONTENT_NOT_PAID:
                    return AppError.ERROR_CONTENT_NOT_PAID;
                case NOT_ALLOWED_FOR_ANONYMOUS:
                    return AppError.ERROR_NOT_ALLOWED_FOR_ANONYMOUS;
                case NOT_ALLOWED_ERROR:
                    return AppError.ERROR_NOT_ALLOWED;
                default:
                    return AppError.ERROR_VIDEO_DATA_LOADING;
            }
        }
    }
}
