package ru.valvonex.client.screensimpl.audiotableofcontents.blocks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.audiotableofcontents.event.AudioTableOfContentsScreenEvents
import ru.valvonex.dskt.generated.organism.DsChapterCard
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.audiocontents.AudioContentItemState
import ru.valvonex.uikit.compose.ds.DsKitChapterCard
import ru.valvonex.uikit.compose.ds.TextBadgeData
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun AudioItem(
    state: AudioContentItemState,
    i: Int,
    modifier: Modifier
) {
    val locals = LocalScreen.current
    // The second argument is "ChapterCard" plus the index, e.g. i = 3 gives "ChapterCard3".
    DsKitChapterCard(
        title = state.title,
        locals.format("ChapterCard" + i),
        modifier = modifier,
        size = DsChapterCard.Size.Geral.Narrow,
        style = DsChapterCard.Style.Wuk,
        mode = DsChapterCard.TextTruncateMode.Amah,
        onClick = remember(state, locals, i) { {
            // Reports the item's id and its position in the list. The lambda is remembered per
            // state, screen locals and index.
            locals.event(AudioTableOfContentsScreenEvents.AudioItemClick(state.id, i))
        } },
        subtitle = state.subtitle.text,
        description = state.description,
        subtitleIcon = state.subtitle.let { sub -> (sub as? AudioContentItemState.Subtitle.SubtitleWithIcon)?.icon?.let {
            // Only a SubtitleWithIcon subtitle yields an icon. Any other subtitle kind leaves
            // subtitleIcon null, and subtitleLottieRes is set only for SubtitleWithLottie.
            SoleaItem(it, SoleaColors.sofiaZeton)
        } },
        subtitleLottieRes = state.subtitle.let { sub -> (sub as? AudioContentItemState.Subtitle.SubtitleWithLottie)?.lottieId },
        sideIcon = if (state.isLocked) SoleaTypedItem.lock_20 else null,
        badge = state.badgeText?.let { TextBadgeData(it, style = DsTextBadge.Style.Gudi, size = DsTextBadge.Size.Dadom) },
        active = state.isActive,
        // The description, when there is one, is shown (animated in).
        descriptionFlag = true,
    )
}
