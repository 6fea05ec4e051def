/*
 * Lists the VAST error codes with their descriptions and sends error pixels for any of them.
 * Sending takes the error pixel URLs of an Adv, or a plain array, and drops entries that are null
 * or do not start with "http". Each remaining URL gets its cache-busting, random and timestamp
 * macros filled, using system time. The constant's numeric code then replaces [ERRORCODE], and the
 * URL goes to the shared sender. Nothing is sent while no sender is set.
 */
package ru.valvonex.adv

import ru.valvonex.logging.L
import ru.valvonex.models.adv.Adv
import ru.valvonex.models.adv.IVastError

/**
 * Список кодов ошибок, возникающих при загрузке VAST
 *
 * @param code           код ошибки адв блока
 * @param desc           описание ошибки
 */
enum class VastError(val code: Int, val desc: String) : IVastError {
    E_100(100, "XML parsing error"),
    E_101(101, "VAST schema validation error"),
    E_102(102, "VAST version of response not supported"),
    E_200(200, "Trafficking error. Media player received an Ad type that it was not expecting and/or cannot play"),
    E_201(201, "Media player expecting different linearity"),
    E_202(202, "Media player expecting different duration."),
    E_203(203, "Media player expecting different size."),
    E_206(206, "Max adv count in block limit reached"),
    E_300(300, "General Wrapper error."),
    E_301(301, "Timeout of VAST URI provided in Wrapper element, or of VAST URI provided in a subsequent  Wrapper element. (URI was either unavailable or reached a timeout as defined by the media player.)"),
    E_302(302, "Wrapper limit reached, as defined by the media player. Too many Wrapper responses have been received with no InLine response."),
    /**
     * The two 303 constants send the same code in pixels; only their enum names, which toString
     * includes, tell them apart.
     */
    E_303_EMPTY_VAST(303, "No VAST response after one or more Wrappers."),
    E_303_EMPTY_AD(303, "No VAST response after one or more Wrappers."),
    E_304(304, "InLine response returned ad unit that failed to result in ad display within defined time limit."),
    E_400(400, "General Linear error. Media player is unable to display the Linear Ad."),
    E_401(401, "File not found. Unable to find Linear/MediaFile from URI."),
    E_402(402, "Timeout of MediaFile URI."),
    E_403(403, "Couldn’t find MediaFile that is supported by this media player, based on the attributes of the MediaFile element."),
    E_405(405, "Problem displaying MediaFile. Media player found a MediaFile with supported type but couldn’t  display it. MediaFile may include: unsupported codecs, different MIME type than MediaFile@type, unsupported delivery method, etc."),
    E_900(900, "Undefined Error."),
    /**
     * Codes from 3001 up describe conditions of the ad block itself rather than errors in a VAST
     * response.
     */
    E_3001(3001, "Adv block timeout reached."),
    E_3002(3002, "Adv reload attempt limit exceeded."),
    E_3003(3003, "Disable adv button clicked."),
    E_3005(3005, "Adv load interrupted."),
    E_3008(3008, "Adv clickThrough scheme can't handle in app");

    /**
     * Зависимая ссылка для прокидывания из вне вызова для отправки данных на сервер
     */
    interface Sender {
        /**
         * Inside this enum it is only called with a URL that has already been through
         * applyCodeToUrl.
         */
        fun send(url: String?)
    }

    override val errorCode: Int
        get() = code

    override val description: String
        get() = desc

    /**
     * Отправляет на сервер все пиксели ошибок рекламы. Если их несколько, то пошлет несколько раз.
     */
    fun sendToServer(adv: Adv?) {
        // A null Adv sends nothing.
        adv?.let {
            sendToServer(it.errorPixels)
        }
    }

    private fun sendToServer(url: String?) {
        val isHttpLink = (url?.startsWith("http", true) == true).apply {
            L.l5(this@VastError, this, url)
        }
        if (url != null && isHttpLink) {
            // With no sender set, the pixel is silently dropped.
            sender?.run {
                send(applyCodeToUrl(url))
            }
        }
    }

    /**
     * @param errorUrls ссылки вида http://ads.example/impression/[ERRORCODE]
     */
    override fun sendToServer(errorUrls: Array<String?>?) {
        // Each URL is sent on its own request, and a null array sends nothing.
        errorUrls?.forEach {
            sendToServer(it)
        }
    }

    /**
     * Подставляет код ошибки в макрос [ERRORCODE] после заполнения остальных макросов
     */
    private fun applyCodeToUrl(url: String): String? {
        return UrlMacroTransformer(null).transform(url)?.replace(
            oldValue = "[ERRORCODE]",
            newValue = code.toString(),
            ignoreCase = true
        )
    }

    /**
     * Joined with no separator, so E_900 gives "E_900Undefined Error.".
     */
    override fun toString() = name + desc

    /**
     * One sender is shared by every constant, so setting it affects every error sent.
     */
    companion object {

        /**
         * Отправитель пикселей ошибок, задаётся извне.
         */
        @JvmStatic
        var sender: Sender? = null
    }
}
