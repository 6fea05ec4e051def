/*
 * Four font constants, each with a resource name string identical to its constant name.
 */
package ru.valvonex.dskt.generated.atom

enum class DsFont(
    val resIdName: String,
) {
    ivisans_black_normal(
        resIdName = "ivisans_black_normal",
    ),
    ivisans_bold_normal(
        resIdName = "ivisans_bold_normal",
    ),
    ivisans_medium_normal(
        resIdName = "ivisans_medium_normal",
    ),
    ivisans_regular_normal(
        resIdName = "ivisans_regular_normal",
    );

    /**
     * Every entry has the same value, 2.
     */
    val style: Int = 2
}
