/*
 * Holds the current interceptor settings behind a volatile reference, starting with zero retries,
 * zero delay and an empty regex. updateConfiguration swaps in a whole new object, so a reader
 * always gets the three values from one set.
 */
package ru.valvonex.tools.interceptor

public class InterceptorConfigurationProvider {
    @Volatile
    public var configuration: HttpInterceptorConfiguration = DefaultConfiguration()

    /**
     * Заменяет текущую конфигурацию новыми значениями.
     */
    public fun updateConfiguration(retryCount: Int, delayMs: Int, regex: String?) {
        // One reference write replaces all three values at once, instead of three separate field
        // writes.
        configuration =
            object : HttpInterceptorConfiguration {
                override val errorRetryCount: Int = retryCount
                override val errorDelayMs: Int = delayMs
                override val errorRegex: String? = regex
            }
    }

    private class DefaultConfiguration : HttpInterceptorConfiguration {
        override val errorRegex: String = ""
        override val errorRetryCount: Int = 0
        override val errorDelayMs: Int = 0
    }
}
