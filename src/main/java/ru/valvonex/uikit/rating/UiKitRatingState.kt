/*
 * Holds an overall rating plus four named sub-scores, exposed as a fixed-order parameters array
 * that both rating views read by position.
 */
package ru.valvonex.uikit.rating

class UiKitRatingState(
    val main: Float,
    director: Float,
    story: Float,
    pretty: Float,
    actors: Float,
) {
    data class Parameter(val name: String, val value: Float)

    val parameters = arrayOf(
        Parameter("режиссура", director),
        Parameter("сюжет", story),
        Parameter("зрелищность", pretty),
        Parameter("актёры", actors),
    )
}
