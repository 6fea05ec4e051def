package ru.valvonex.adv

import java.net.URLEncoder
import ru.valvonex.appcore.entity.ServerTimeProvider
import ru.valvonex.utils.DateUtils

/**
 * Класс для заполнения макросов [CACHEBUSTING], [RANDOM] и [TIMESTAMP] в ссылках VAST.
 * */
class UrlMacroTransformer(private val mTimeProvider: ServerTimeProvider?) {

    /**
     * Заменяет макрос [CACHEBUSTING] случайным числом, макрос [RANDOM] случайным числом,
     * макрос [TIMESTAMP] - датой в iso8601. Время берётся из mTimeProvider или системное
     *
     * @param url ссылка со спецсимволами
     * @return null если url = null, иначе ссылка со вставленными значениями макросов
     */
    fun transform(url: String?): String? {
        // Each macro gets one value in 0..99999999, and replace puts that same value into every
        // occurrence. The timestamp is URL-encoded so characters such as ':' do not break the
        // query.
        return url?.replace("[CACHEBUSTING]", (Math.random() * 100000000).toInt().toString())
            ?.replace("[RANDOM]", (Math.random() * 100000000).toInt().toString())
            ?.replace("[TIMESTAMP]", URLEncoder.encode(DateUtils.formatIso8601Date(mTimeProvider?.serverTime
                ?: System.currentTimeMillis()), "UTF-8"))
    }

    companion object
}
