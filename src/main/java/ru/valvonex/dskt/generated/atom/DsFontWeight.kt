/*
 * Six font weights as lower-case entries, ordered alphabetically, not by heaviness.
 */
package ru.valvonex.dskt.generated.atom

enum class DsFontWeight {
    black,
    bold,
    light,
    medium,
    regular,
    thin
}
