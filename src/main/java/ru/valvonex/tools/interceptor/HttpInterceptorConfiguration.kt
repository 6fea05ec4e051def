/*
 * Read-only settings for error matching, retry count and delay.
 */
package ru.valvonex.tools.interceptor

public interface HttpInterceptorConfiguration {
    public val errorRegex: String?
    public val errorRetryCount: Int
    public val errorDelayMs: Int
}
