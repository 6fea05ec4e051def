/*
 * Replays one Poster call on demand: the class captures every argument of that call, and invoking
 * it with a Composer passes them all back to Poster. Only the three change-flag words are altered
 * on the way. The flags argument of invoke is never read, so the replay depends only on the stored
 * values and the Composer it is given.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * The fields mirror Poster's parameters one to one. The changed, changed1, changed2 and
 * defaultMask words are kept exactly as they came with the original call and are only reworked at
 * replay time.
 */
private class PosterContent(
    val type: DsBroadPosterBlock.Type.BaseType,
    val variant: DsBroadPosterBlock.Variant.BaseVariant,
    val status: DsBroadPosterBlock.Status.BaseStatus,
    val imageUrl: String,
    val ageRating: Int?,
    val textBadge: String,
    val textBadgeStyle: DsTextBadge.Style.BaseStyle,
    val touchState: MutableState<TouchState>,
    val isUpcoming: Boolean,
    val isLocked: Boolean,
    val textAlpha: Float,
    val title: String,
    val extra: String,
    val hasExtra: Boolean,
    val auxCaption: String,
    val hasAuxCaption: Boolean,
    val auxInfo: String,
    val hasAuxInfo: Boolean,
    val details: String,
    val hasDetails: Boolean,
    val footer: String,
    val overlayData: ImmutableArray<OverlayData>,
    val screenWidth: Float,
    val actionIconImageName: String,
    val showContextButton: Boolean,
    val onContextIconClick: DescribedInteractionHandler,
    val onActionIconClick: DescribedInteractionHandler,
    val changed: Int,
    val changed1: Int,
    val changed2: Int,
    val defaultMask: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Only the first word gets bit 0x1 forced on before updateChangedFlags, so a stored
        // changed of 0x6 is passed as updateChangedFlags(0x7). The words changed1 and changed2 go
        // through updateChangedFlags as stored, and defaultMask is passed on as stored.
        Poster(
            type = type,
            variant = variant,
            status = status,
            imageUrl = imageUrl,
            ageRating = ageRating,
            textBadge = textBadge,
            textBadgeStyle = textBadgeStyle,
            touchState = touchState,
            isUpcoming = isUpcoming,
            isLocked = isLocked,
            textAlpha = textAlpha,
            title = title,
            extra = extra,
            hasExtra = hasExtra,
            auxCaption = auxCaption,
            hasAuxCaption = hasAuxCaption,
            auxInfo = auxInfo,
            hasAuxInfo = hasAuxInfo,
            details = details,
            hasDetails = hasDetails,
            footer = footer,
            overlayData = overlayData,
            screenWidth = screenWidth,
            actionIconImageName = actionIconImageName,
            showContextButton = showContextButton,
            onContextIconClick = onContextIconClick,
            onActionIconClick = onActionIconClick,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
            changed1 = updateChangedFlags(changed1),
            changed2 = updateChangedFlags(changed2),
            defaultMask = defaultMask,
        )
    }
}
