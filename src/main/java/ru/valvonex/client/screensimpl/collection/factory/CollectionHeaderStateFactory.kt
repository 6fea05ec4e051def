package ru.valvonex.client.screensimpl.collection.factory

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Branding
import ru.valvonex.models.content.LightCollectionInfo
import ru.valvonex.models.screen.state.CollectionHeaderState
import ru.valvonex.utils.ScreenUtils

/**
 * Builds the collection header (title, about text, branding banner and their visibility) from the
 * collection info. It holds no state.
 */
@StabilityInferred(parameters = 0)
object CollectionHeaderStateFactory {

    /**
     * Windows at least 600dp wide take the 1640x560 banner, narrower ones the 600x600 one; only
     * the first branding entry is searched. Branding counts as present exactly when a banner URL
     * was built, and the about text shows only together with the banner.
     */
    fun create(collectionInfo: LightCollectionInfo, resources: ResourcesWrapper): CollectionHeaderState {
        val state = CollectionHeaderState()
        state.title = collectionInfo.title
        state.about = collectionInfo.abstract_field
        val image = brandingImageUrl(collectionInfo.branding, resources)
        state.image = image
        state.hasBranding = image != null
        state.isAboutVisible = !state.about.isNullOrEmpty() && state.hasBranding
        return state
    }

    /**
     * The branding banner's URL: windows at least 600dp wide take the 1640x560 image, narrower
     * ones the 600x600 one, from the first branding entry only; null without such an image (the
     * compression suffix is appended only when a path was found).
     */
    fun brandingImageUrl(branding: Array<Branding>?, resources: ResourcesWrapper): String? {
        val format = if (ScreenUtils.isWindowWidth600dp(resources)) "branding-1640x560" else "branding-600x600"
        return branding
            ?.firstOrNull()
            ?.files
            ?.firstOrNull { it.content_format == format }
            ?.url
            ?.takeIf { it.isNotEmpty() }
            ?.plus(PosterUtils.getImageCompressionLevel(true))
    }
}
