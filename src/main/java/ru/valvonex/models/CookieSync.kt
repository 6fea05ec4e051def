/*
 * Pairs a title with an expiry timestamp, both fixed at construction.
 */
package ru.valvonex.models

class CookieSync(@JvmField val title: String,
                 @JvmField val expireTimestamp: Long) {

    companion object;
}
