package ru.valvonex.player.model;

/**
 * Сборщик информации об ошибках и проблемах в работе проигрывателя.
 * Класс в основном является набором полей и сеттеров-удобств, вызовы которых можно объединять в цепочку.
 */
public final class PlaybackProblems {

    public ErrorCommon mErrorCommon;
    public PlaybackInfo mPlaybackInfo;
    public ErrorDetails mErrorDetails;
    public Details mDetails;

    /**
     * All four parts are created up front, so the chained setters and direct field writes need no
     * null checks.
     */
    public PlaybackProblems() {
        mErrorCommon = new ErrorCommon();
        mPlaybackInfo = new PlaybackInfo();
        mErrorDetails = new ErrorDetails();
        mDetails = new Details();
    }

    /**
     * Тут хранится информация о важности, типе, коде и описании ошибки.
     */
    public static final class ErrorCommon {
        public enum Scope {
            NONE,   // Неизвестно какой скоуп.
            LIGHT,    // Ошибка не критична от нее можно отмахнуться, плеер "заметил"
            PLAYBACK, // Ошибка не связанная с DRM, возникшая при попытке нативного воспроизведения видео. (Кодировка,Размер,кривой видеофайл ..)
            NATIVE,   // Ошибка на ровном месте. (Плеер завис, перезапуск плеера)
            DRM,      // Ошибка возникшая с DRM
        }

        public enum Severity {
            NONE,
            NON_CRITICAL_ERROR, // Ошибка не критична, можно сразу попробовать воспроизвести ролик, двигаться дальше
            CRITICAL_ERROR,     // Ошибка не позволяет воспроизвести видео, если это пользователь, то нужно сбросить все состояние, не зафетчивать ссылки. Вобщем начать все заново.
            FATAL_ERROR
        }
        public Severity mSeverity;    // Важность ошибки
        public Scope mScope;       //Тип ошибки
        public String mCode;        // Основная причина ошибки
        public String mMessage;     // Описание ошибки

        /**
         * Both enums start at NONE, so a report that never set them still reads as a value, not
         * null.
         */
        public ErrorCommon() {
            mSeverity = Severity.NONE;
            mScope = Scope.NONE;
        }
    }

    /**
     * Данные о воспроизведении, во время которого возникла проблема: url, тип и id контента, язык,
     * временные отметки и признаки внешнего и оффлайн воспроизведения.
     */
    public static final class PlaybackInfo {
        public enum Type {
            ERROR,
            METRIC
        }
        public Type mType;
        public String mUrl;                // Оригинальный url
        public boolean mSecondChance;
        public String mContentFormat;      // Тип видео MP4, HLS, DASH
        public int mContentId;             // Id видео
        public long mTimeFromStart;        // время сколько прошло с начала загрузки
        public long mContentTime;
        public long mWatchIdDate;
        public String mLangShortName;
        public String mWatchId;
        public boolean mExternalPlayback;  // передача во внешнее окно проигрывателя;
        public boolean mOfflinePlayback; // воспросизведение оффины

        public PlaybackInfo() {
            // A new record counts as ERROR until METRIC is set explicitly.
            mType = Type.ERROR;
        }
    }

    /**
     * Подробности ошибки.
     */
    public static final class ErrorDetails {
        public enum NetworkStatus {
            CONNECTED,
            DISCONNECTED,
            NONE,
        }
        public String mDomain;        // Домен ошибки
        /**
         * This is separate from ErrorCommon.mCode, which setCommonCode writes. No chained setter
         * writes this field.
         */
        public String mCode;           // код
        public String mMessage;
        public String mUrlError;

        public String mStackTrace;
        public long mBandwidth;
        /**
         * Starts at NONE rather than null.
         */
        public NetworkStatus mNetworkStatus = NetworkStatus.NONE;

    }

    public static final class Details {
        public String mAdapterName;
    }

    /**
     * Each setter writes one field and returns this, so calls chain. Example: new
     * PlaybackProblems().setScope(Scope.DRM).setSeverity(Severity.CRITICAL_ERROR).
     */
    public PlaybackProblems setDomain(String domain) {
        mErrorDetails.mDomain = domain;
        return this;
    }

    /**
     * Writes ErrorDetails.mMessage. ErrorCommon.mMessage is set by setCommonMessage instead.
     */
    public PlaybackProblems setDetailsMessage(String message) {
        mErrorDetails.mMessage = message;
        return this;
    }

    public PlaybackProblems setScope(ErrorCommon.Scope scope) {
        mErrorCommon.mScope = scope;
        return this;
    }

    public PlaybackProblems setCommonCode(String commonCode) {
        mErrorCommon.mCode = commonCode;
        return this;
    }

    public PlaybackProblems setCommonMessage(String commonMessage) {
        mErrorCommon.mMessage = commonMessage;
        return this;
    }

    public PlaybackProblems setSeverity(ErrorCommon.Severity severity) {
        mErrorCommon.mSeverity = severity;
        return this;
    }
}
