package ru.valvoro.models

/**
 * How the ads SDK makes its HTTP requests: https instead of http, the User-Agent, and the ad
 * domains allowed (masks like "*.example.com"; an empty list allows all).
 */
data class HttpClientSettings(
    val isHttpsSchemeEnabled: Boolean = false,
    val userAgent: String = System.getProperty("http.agent") ?: "",
    val allowedDomains: List<String> = emptyList(),
)
