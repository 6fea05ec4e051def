package ru.valvonex.dskt.generated.raster

import androidx.compose.ui.geometry.Size

// Returns the intrinsic size of the raster item selected by classId.

class IllustrationHandsOkLambda(
    val classId: Int,
) : Function0<Any> {
    /**
     * Indices are not grouped by family: 0 is HANDS.OK, while 1 to 3 belong to other families. Any
     * classId other than 0..28 falls to the else branch and yields the HANDSSTOKE.PHONE size,
     * 2048x2048.
     */
    override fun invoke(): Any = when (classId) {
        0 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.OK
        1 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.SHIELDSILVER
        2 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.TREE
        3 -> Size(1280f, 936f) // ILLUSTRATION_DOWNLOAD.RECOMENDATIONS
        4 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.CLAP
        5 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.FINGERUP
        6 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.FLOWERS
        7 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.HEART
        8 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.HOLD
        9 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.ITALIAN
        10 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.NAILSBLU
        11 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.PHONE
        12 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.PRAY1
        13 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.PRAY2
        14 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.ROCK
        15 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.SHAKE
        16 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.SPOK
        17 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.STOP
        18 -> Size(2048f, 2048f) // ILLUSTRATION_HANDS.TV
        19 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.CLAP
        20 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.FINGERUP
        21 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.FIVE
        22 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.FLOWERS
        23 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.HEART
        24 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.HOLD
        25 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.ITALIAN
        // Unlike its 2048x2048 neighbours in the same family, this entry is 1600x1300, so the
        // family name does not determine the size.
        26 -> Size(1600f, 1300f) // ILLUSTRATION_HANDSSTOKE.LOVE
        27 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.NAILS
        28 -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.OK
        else -> Size(2048f, 2048f) // ILLUSTRATION_HANDSSTOKE.PHONE
    }
}
