/*
 * Declares three constants, ALL, ONLY_EMAIL and ONLY_PHONE, naming the auth modes.
 */
package ru.valvonex.models.screen.state.auth

enum class AuthType{
    ALL,
    ONLY_EMAIL,
    ONLY_PHONE
}
