/*
 * Two kinds of contact input; ChatAuthData defaults its inputType to PHONE.
 */
package ru.valvonex.models.screen.state.auth

enum class InputType {
    PHONE,
    EMAIL
}
