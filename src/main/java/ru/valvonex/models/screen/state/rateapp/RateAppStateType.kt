/*
 * Lists the three states a rate-app screen can be in.
 */
package ru.valvonex.models.screen.state.rateapp

enum class RateAppStateType {
    DEFAULT, SUCCESS, NOT_SUCCESS
}
