/*
 * Ways a tip guide can be closed, each with its interaction label.
 */
package ru.valvonex.client.screensimpl.player.tipguide

enum class TipGuideClosedBy(val interactionType: String ){
    CLOSE_CLICK("click"),
    AUTO("auto"),
    OTHER("other"),
    BUTTON("button")
}
