/*
 * Ways a tip guide can be closed, each with its interaction label.
 */
package ru.valvonex.client.media

enum class TipGuideClosedBy(val interactionType: kotlin.String) {
    CLOSE_CLICK("click"), AUTO("auto"), OTHER("other"), BUTTON("button")
}
