/*
 * One measured request from the metrics interceptor. The size fields are 0 when a body is absent.
 */
package ru.valvonex.tools.interceptor

public data class NetworkMetricEvent(
    public val url: String,
    public val method: String,
    public val statusCode: Int,
    public val durationMs: Long,
    public val requestSize: Long,
    public val responseSize: Long,
    public val sentRequestAtMillis: Long,
    public val receivedResponseAtMillis: Long,
)
