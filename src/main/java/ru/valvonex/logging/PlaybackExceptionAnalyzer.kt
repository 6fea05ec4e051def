package ru.valvonex.logging

/**
 * Анализатор исключений плеера. Определяет, можно ли пропустить исключение или нужно его залогировать.
 */
object PlaybackExceptionAnalyzer {
    private const val INVALID_RESPONSE_CODE = "InvalidResponseCodeException"

    /**
     * Проверяет, хранится ли ошибка плеера в цепочке исключений, и возвращает ее, если нашла.
     * Просматривается не более трёх уровней вложенности.
     */
    @JvmStatic
    fun findPlaybackException(e: Throwable?): Throwable? {
        @Suppress("NAME_SHADOWING") var e = e
        var i = 0
        // Checks e, its cause and the cause's cause; a null argument or a shorter chain returns
        // null.
        while (e != null && i < 3) {
            // Compared by simple name only, so a class with this name from any package matches.
            if (e.javaClass.simpleName == "ExoPlaybackException") {
                return e
            }
            e = e.cause
            i++
        }
        return null
    }

    /**
     * Проверяет, относится ли причина исключения к известным ошибкам плеера, которые не нужно логировать.
     */
    @JvmStatic
    fun shouldSkipPlaybackException(e: Throwable): Boolean {
        val cause = e.cause
        val simpleName = cause?.javaClass?.simpleName
        var causeMessage = ""
        if (e.cause?.message != null) {
            causeMessage = e.cause!!.message ?: ""
        }
        // Only the direct cause is examined. A cause without a message compares as empty text, so
        // it never matches the 410 or NAL checks.
        return (("UnexpectedLoaderException" == simpleName
                && e.cause?.cause is ArrayIndexOutOfBoundsException)
                || (INVALID_RESPONSE_CODE == simpleName && causeMessage.contains("Response code: 410"))
                || ("ParserException" == simpleName && causeMessage.startsWith("Invalid NAL length")))
    }
}
