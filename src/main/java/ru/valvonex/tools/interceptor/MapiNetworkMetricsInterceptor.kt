package ru.valvonex.tools.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp Interceptor для сбора метрик исходящих HTTP-запросов.
 *
 * - Фильтрует запросы по условию, что URL содержит `/mobileapi/`.
 * - Применяет семплирование (выборку) запросов в соответствии с [samplingRatio].
 * - Измеряет время выполнения каждого отдельного запроса.
 * - В случае успешной отправки запроса создает [NetworkMetricEvent] и отправляет его на обработку
 *   через [onEventListener].
 * - Интегрируется в OkHttp-клиент как стандартный перехватчик ([Interceptor]).
 */
public class MapiNetworkMetricsInterceptor : Interceptor {
    /**
     * These settings are static, so all instances share them and they may change while requests
     * run.
     */
    public companion object {
        /**
         * Коэффициент семплирования для уменьшения нагрузки на сборщик метрик.
         * Например, значение 10 означает, что будет отправлена 1 метрика из 10.
         * Значение 0 полностью отключает отправку метрик.
         */
        public var samplingRatio: Int = 0

        /**
         * Колбэк для приема и обработки [NetworkMetricEvent].
         * Устанавливается извне, когда метрики включены, иначе null.
         */
        public var onEventListener: ((NetworkMetricEvent) -> Unit)? = null
    }

    /**
     * The duration covers everything below this interceptor, not only network time, and is
     * truncated: 1_999_999 ns gives 1 ms. If proceed throws, no event is sent. Sizes are -1 when
     * OkHttp does not know the length and 0 only when there is no body. The session parameter is
     * removed from the reported url, so "?a=1&session=x" becomes "?a=1".
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // 1. Быстрая проверка на наличие обработчика и включенность семплирования
        if (onEventListener == null || samplingRatio == 0) {
            // Если метрики выключены, просто пропускаем запрос дальше без замера.
            return chain.proceed(request)
        }

        // 2. Фильтрация: метрики собираются только для запросов к конкретному API
        if (!request.url.toString().contains(/* other = */ "/mobileapi/")) {
            // Если URL не соответствует условию, также пропускаем запрос без замера.
            return chain.proceed(request)
        }

        // 3. Семплирование: решаем, будем ли мы мерить этот конкретный запрос
        val samplingRatioFinal = samplingRatio
        // The ratio is read once so the range and the divisor agree. (1..n).random() % n is zero
        // only when n is drawn, so one request in n is measured, for example one in ten for 10. A
        // ratio below 1 (zeroed meanwhile, or negative) would give an empty range, so the request
        // passes unmeasured.
        if (samplingRatioFinal < 1 || ((1..samplingRatioFinal).random() % samplingRatioFinal) != 0) {
            // Если семплирование не прошло, пропускаем запрос без замера.
            return chain.proceed(request)
        }

        // 4. Если все проверки пройдены, начинаем замер метрик

        // Записываем время, когда перехватчик начал выполнение
        val startNanos = System.nanoTime()

        // Выполняем сам запрос. Результат будет получен только после завершения.
        val response = chain.proceed(request)

        // Время к этому моменту у нас уже записано в response.receivedResponseAtMillis
        response.receivedResponseAtMillis

        // Записываем время получения ответа
        val endNanos = System.nanoTime()

        // 5. Создаем и отправляем событие
        val event = NetworkMetricEvent(
            url = request.url.toString().replace(Regex("&?session=[^&]*"), ""),
            method = request.method,
            statusCode = response.code,
            durationMs = TimeUnit.NANOSECONDS.toMillis(endNanos - startNanos),
            requestSize = request.body?.contentLength() ?: 0L,
            responseSize = response.body?.contentLength() ?: 0L,
            sentRequestAtMillis = response.sentRequestAtMillis,
            receivedResponseAtMillis = response.receivedResponseAtMillis
        )

        // Отправляем событие на обработку, если слушатель установлен
        onEventListener?.invoke(event)

        return response
    }
}
