/*
 * Lists the two kinds of solea, each paired with its own string key.
 */
package ru.valvonex.dskt.generated.solea

enum class SoleaType(val key: String) {
    ICON("icon"),
    PICTURE("picture"),
}
