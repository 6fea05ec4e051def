/*
 * Holds one favourite entry, which is either a video or a compilation. Its derived properties read
 * the video first and fall back to the compilation. Id, shields and title come from whichever
 * catalogue data wins.
 */
package ru.valvonex.models.kotlinmodels.sheldon.favourites.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseCatalogueData
import ru.valvonex.models.kotlinmodels.sheldon.common.BaseImage
import ru.valvonex.models.kotlinmodels.sheldon.common.ContentKind
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonCompilation
import ru.valvonex.models.kotlinmodels.sheldon.common.SheldonVideo
import ru.valvonex.models.kotlinmodels.sheldon.common.Shield
import ru.valvonex.processor.Value

class FavouriteContent : BaseValue() {
    @Value
    @JvmField
    var compilation: SheldonCompilation? = null

    @Value
    @JvmField
    var video: SheldonVideo? = null

    /**
     * A video's catalogue data takes priority. The result is null only when neither side supplies
     * any.
     */
    val catalogueData: BaseCatalogueData?
        get() = video?.catalogueData ?: compilation?.catalogueData

    /**
     * Returns -1 when neither the video nor the compilation has catalogue data.
     */
    val id: Int
        get() = catalogueData?.id ?: -1

    // Anything that is not a video is treated as a compilation
    val kind: ContentKind
        get() = video?.kind ?: ContentKind.COMPILATION

    /**
     * Falls back to an empty array, so callers never get null.
     */
    val posters: Array<BaseImage>
        get() = video?.posters ?: compilation?.posters ?: arrayOf()

    val shields: Array<Shield>
        get() = catalogueData?.shields ?: arrayOf()

    /**
     * A video's compilation title, such as a series name, beats the video's own title. The
     * compilation's title is used only when neither of those is present.
     */
    val title: String?
        get() = video?.compilationData?.compilationTitle ?: video?.catalogueData?.title ?: compilation?.catalogueData?.title
}
