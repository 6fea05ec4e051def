/*
 * Maps a VarKnob.Style to null for rakash through juma, the six styles that VarKnob.icon.iconRef
 * maps to NOTHING, and to an empty string otherwise.
 */
package ru.valvonex.uikit.generated.components

internal class VarKnobIconSizeKey : Function1<VarKnob.Style, String?> {
    override operator fun invoke(style: VarKnob.Style): String? {
        return when (style) {
            VarKnob.Style.rakash,
            VarKnob.Style.ekon,
            VarKnob.Style.ajin,
            VarKnob.Style.makas,
            VarKnob.Style.teza,
            VarKnob.Style.juma -> null
            else -> ""
        }
    }
}
