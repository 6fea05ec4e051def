/*
 * Describes one share button by its kind, its title and a style key.
 */
package ru.valvonex.models.screen.state.sharesharinglink

class ShareSharingLinkButton(val type: Type, val title: String, val styleKey: String) {

    enum class Type {
        COPY, MESSENGER, MORE
    }
}
