/*
 * Outcomes passed to onFail and result callbacks when showing overlays.
 */
package ru.valvonex.client

enum class SuperVpkResultType {
    SUCCESS,
    FAIL,
    TIMEOUT,
    NULL,
    DEFAULT
}
