package ru.valvonex.appcore.performance

/** Логгер трекера запуска приложения */
object AppStartLogger {

    /** Флаг, необходимо ли логировать записи */
    val isLoggingEnabled = true

    /** Флаг, необходимо ли логировать ошибки */
    val isErrorLoggingEnabled = true
}
