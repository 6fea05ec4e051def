/*
 * Maps an integer index to a fixed Compose Size, with the index fixed when the object is built and
 * read only inside invoke. No state changes between calls, so repeated invokes on one instance
 * return equal sizes. The result is typed Any, so callers must cast it to Size before reading
 * width or height.
 */
package ru.valvonex.dskt.generated.raster

import androidx.compose.ui.geometry.Size

// Returns the intrinsic size of the raster item selected by classId.

class RasterTypedItemAvatarIvi2Lambda(
    val classId: Int,
) : Function0<Any> {
    /**
     * The when does no bounds check: ids 0 to 28 pick listed entries, and any other value,
     * negative or 29 and above, falls to else and yields 1600 by 1300. For example, classId 3 also
     * gives 1600 by 1300, so a result of that size does not show whether the id was in range.
     */
    override fun invoke(): Any = when (classId) {
        // Index 0 is the only square entry here, at 512 by 512.
        0 -> Size(512f, 512f) // AVATAR_IVI._2
        // At 1280 by 804 this entry has an aspect ratio of about 1.59, while the 1600 by 1300
        // entries have about 1.23.
        1 -> Size(1280f, 804f) // BACKGROUND_DOWNLOAD.BACKGROUNDDOWNLOAD
        2 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS._2390
        3 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS._50BLUE
        4 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS._50GREEN
        5 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS._75
        6 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.CARDS
        7 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.CASE1
        8 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.CASE2
        9 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.CLOCKDARK
        10 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.CLOCKLIGHT
        11 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.CLOCKPASTEL
        12 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.COIN
        13 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.COINDETAL
        14 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.CROWN50
        15 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.DAGGER
        16 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.DRAGON1
        17 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.DRAGON2
        18 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.ENVELOPE
        19 -> Size(1601f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.GOOSE
        20 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.LOCK199
        21 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.LOCK399
        22 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.LOCKXXX
        23 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.MATCH
        24 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.MONEYTREE
        25 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.NOSPAM
        26 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.PACKOFDUCKS
        27 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.PERCENT
        28 -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.POTOK2
        else -> Size(1600f, 1300f) // ILLUSTRATION_3DILLUSTRATIONS.RAKE
    }
}
