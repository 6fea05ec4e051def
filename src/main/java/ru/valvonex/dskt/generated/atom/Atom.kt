/*
 * Defines sixteen singleton objects under the sealed Atom class; because the hierarchy is sealed,
 * a when over an Atom can name every case without an else.
 */
package ru.valvonex.dskt.generated.atom

@Suppress("ClassName")
sealed class Atom{
    object BlurRadius : Atom()
    object Length : Atom()
    object LengthPercentage : Atom()
    object Opacity : Atom()
    object ShadowOffset : Atom()
    object Color : Atom()
    object Rotate : Atom()
    object Scale : Atom()
    object Rounding : Atom()
    object Duration : Atom()
    object Repeat : Atom()
    object Gravity : Atom()
    object CaseTransform : Atom()
    object FontName : Atom()
    object FontWeight : Atom()
    object FontStyle : Atom()
}
