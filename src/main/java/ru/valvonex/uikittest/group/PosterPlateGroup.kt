/*
 * Adds one PosterPlate test for each pair of size style and composition style, 3 × 4 = 12 in all,
 * titled like "size: usnos, composition: thumb". Both maps are hash maps, so the order of the
 * tests is not fixed.
 */
package ru.valvonex.uikittest.group

import ru.valvonex.uikit.R
import ru.valvonex.uikittest.BaseUiKitTestGroup

internal class PosterPlateGroup : BaseUiKitTestGroup(
    "PosterPlate",
    "Постер для вывода в поиске",
) {
    private val mComposition = hashMapOf(
        "thumb" to R.style.UiKitPosterPlate_Thumb,
        "genre" to R.style.UiKitPosterPlate_Genre,
        "collection" to R.style.UiKitPosterPlate_Collection,
        "noPhotoPerson" to R.style.UiKitPosterPlate_NoPhotoPerson,
    )

    init {
        // These size styles must be the ones PosterPlateTest maps to a width, or the test falls
        // back to WRAP_CONTENT.
        hashMapOf(
            "usnos" to R.style.UiKitPosterPlate_Size_USNOS,
            "otrela" to R.style.UiKitPosterPlate_Size_OTRELA,
            "adrax" to R.style.UiKitPosterPlate_Size_ADRAX,
        ).forEach { size ->
            mComposition.forEach { composition ->
                addTest(
                    test = PosterPlateTest(
                        title = "size: ${size.key}, composition: ${composition.key}",
                        sizeStyleRes = size.value,
                        compositionStyleRes = composition.value,
                    ),
                )
            }
        }
    }
}
