package ru.valvonex.dskt.generated.raster

import androidx.compose.ui.geometry.Size

// Returns the intrinsic size of the raster item selected by classId.

class LogoIviLLambda(
    val classId: Int,
) : Function0<Any> {
    /**
     * The three logo sizes scale together. L is 762x438, M is two thirds of it (508x292), and S is
     * one third (254x146). Any classId outside 0..11 yields S.
     */
    override fun invoke(): Any = when (classId) {
        0 -> Size(762f, 438f) // LOGO_IVI.L
        1 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.PRAY
        2 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.ROCK
        3 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.SHAKE
        4 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.SPOK
        5 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.STOP
        6 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.TV
        7 -> Size(1600f, 1300f) // ILLUSTRATION_HANDSSTOKE.YOYO99
        8 -> Size(1200f, 1200f) // ILLUSTRATION_PAIDMODEL.DISCOUNTLOSS
        9 -> Size(1200f, 1200f) // ILLUSTRATION_PAIDMODEL.IVIBENEFITS
        10 -> Size(1200f, 1200f) // ILLUSTRATION_PAIDMODEL.SUBSCRIPTIONCUT
        11 -> Size(508f, 292f) // LOGO_IVI.M
        else -> Size(254f, 146f) // LOGO_IVI.S
    }
}
