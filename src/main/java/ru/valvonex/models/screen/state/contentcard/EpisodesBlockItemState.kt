/*
 * Holds the display data for one episode row: texts, image, progress, badge, overlays, shield
 * texts and state flags. Most fields are @JvmField, so they are read as plain fields.
 * completedOverlay, upcomingOverlay and isActive keep property accessors.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.TextBadge
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class EpisodesBlockItemState : SectionItemScreenState() {
    @JvmField @Value var isNew = false
    @JvmField @Value var title: String? = null
    @JvmField @Value var subtitle: String? = null
    @JvmField @Value var description: String? = null
    /**
     * A plain Int that starts at 0, and no range is enforced here.
     */
    @JvmField @Value var progress = 0
    @JvmField @Value var imageUrl: String? = null
    @JvmField @Value var isDownloadable = false
    @JvmField @Value var hasSubtitle = false
    @JvmField @Value var isNewSeriesBulbVisible = false
    @JvmField @Value var isNewEpisode = false
    @JvmField @Value var textBadge: TextBadge? = null
    @JvmField @Value var isLocked = false
    @Value var completedOverlay: String? = null
    @Value var upcomingOverlay: String? = null
    @Value var isActive = false
    /**
     * The three shield texts are nullable and start null, while the 5.1 shield is a separate
     * boolean flag.
     */
    @JvmField @Value var noAudioShieldText: String? = null
    @JvmField @Value var noQualityShieldText: String? = null
    @JvmField @Value var noSubtitlesShieldText: String? = null
    @JvmField @Value var isNo51ShieldVisible = false
    @JvmField @Value var isDisabled = false
}
