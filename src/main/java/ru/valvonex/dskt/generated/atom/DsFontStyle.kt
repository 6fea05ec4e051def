/*
 * Two font styles, italic and normal, as lower-case enum entries.
 */
package ru.valvonex.dskt.generated.atom

enum class DsFontStyle {
    italic,
    normal
}
