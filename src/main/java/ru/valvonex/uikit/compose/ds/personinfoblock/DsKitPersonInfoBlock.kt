/*
 * Lays out a person's info row: an optional poster, or else an optional avatar, followed by a
 * header with a title and subtitle. Two design-token sources feed it. The caller's typeIn supplies
 * sizes and right-hand offsets. A narrow or wide variant, chosen from the screen width, supplies
 * vertical offsets, gravity and header style. The focus requester and touch state are built once
 * per composition and go only to the avatar.
 */
package ru.valvonex.uikit.compose.ds.personinfoblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.organism.DsAvatar
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.dskt.generated.organism.DsPersonInfoBlock
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.gravityYToAlignment
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda
import ru.valvonex.uikit.compose.rememberTouchAndFocusState
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.ds.DsKitAvatar
import ru.valvonex.uikit.compose.ds.DsKitAvatarParameters
import ru.valvonex.uikit.compose.ds.DsKitAvatarProfile
import ru.valvonex.uikit.compose.ds.DsKitAvatarSettings
import ru.valvonex.uikit.compose.ds.DsKitHeader
import ru.valvonex.uikit.compose.ds.DsKitPoster

/**
 * Fields that typeIn leaves null fall back to fixed defaults. Clicks and focus take effect only
 * when the avatar branch is drawn, because onClick, the resolved focus requester and the touch
 * state are passed to nothing else.
 */
@Composable
internal fun DsKitPersonInfoBlock(
    typeIn: DsPersonInfoBlock.Type.BaseType,
    aTestTag: String,
    modifier: Modifier = Modifier,
    posterImageUrl: String? = null,
    avatarSettings: PersonInfoAvatarSettings? = null,
    headerTitle: String = "",
    headerSubTitle: String = "",
    focusRequester: () -> DpadFocusRequester = rememberFocusRequesterLambda(),
    onClick: () -> Unit = {},
) {
    // This reads the whole screen width, not the width this block is given. A block placed in a
    // 272dp slot on an 800dp screen still gets the wide variant.
    val screenWidthDp = screenWidthDp()

    // Wide layout starts at 600dp of screen width
    val narrowIn: DsPersonInfoBlock.Narrow =
        when (screenWidthDp >= 600.dp) {
            true -> DsPersonInfoBlock.wide
            false -> DsPersonInfoBlock.narrow
        }

    // The lambda is called here to get the requester, and the block's test tag is written onto it.
    // The lambda itself, not this result, is what goes to rememberTouchAndFocusState below.
    val focusRequesterIn = focusRequester()
        .apply { this.aTestTag = aTestTag }

    val touchAndFocusState = rememberTouchAndFocusState(focusRequester)

    Row(
        modifier = modifier.testTag(aTestTag),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The poster takes precedence. If both posterImageUrl and avatarSettings are set, the
        // avatar is dropped. If neither is set, only the header is drawn.
        if (posterImageUrl != null) {
            // DsKitPoster's title is its test tag and type its poster type.
            DsKitPoster(
                type = narrowIn.posterTypeData,
                title = "PersonInfo-Poster",
                imageUrl = posterImageUrl,
                modifier = Modifier
                    .align(alignment = gravityYToAlignment(narrowIn.posterGravityY))
                    .padding(
                        top = narrowIn.posterOffsetY,
                        end = typeIn.posterOffsetRight,
                        bottom = narrowIn.posterOffsetY,
                    )
                    .size(
                        width = typeIn.posterWidth,
                        height = typeIn.posterHeight,
                    ),
            )
        } else
        if (avatarSettings != null) {
            // Only the image, text and edit overlay come from avatarSettings. The avatar is not
            // solid-filled, not checked and not focusable (DsKitAvatarProfile and
            // DsKitAvatarSettings hold no child, lock, notification or disabled flags).
            val avatarParameters = DsKitAvatarParameters(
                profile = DsKitAvatarProfile(
                    imageUrl = avatarSettings.imageUrl,
                    imageSrcId = avatarSettings.imageSrcId,
                    text = avatarSettings.text,
                    isSolid = false,
                ),
                settings = DsKitAvatarSettings(
                    hasEditOverlay = avatarSettings.hasEditOverlay,
                    editOverlayStyleRes = avatarSettings.editOverlayStyleRes,
                    isChecked = false,
                    isFocusable = false,
                ),
            )

            // Unlike the poster, the avatar gets no explicit size modifier. Its size comes from
            // avatarSize, which defaults to DsAvatar.Size.Sheza when typeIn has no avatar size.
            DsKitAvatar(
                testTag = "PersonInfo-Avatar",
                screenWidth = screenWidthDp,
                parameters = avatarParameters,
                modifier = Modifier
                    .align(alignment = gravityYToAlignment(narrowIn.avatarGravityY))
                    .padding(
                        top = narrowIn.avatarOffsetY,
                        end = typeIn.avatarOffsetRight,
                        bottom = narrowIn.avatarOffsetY,
                    ),
                avatarSize = typeIn.avatarSizeData ?: DsAvatar.Size.Sheza,
                focusRequester = focusRequesterIn,
                touchState = touchAndFocusState,
                onClick = onClick,
            )

        }

        // The header is always drawn. Each null typeIn header field falls back to the first value
        // of the matching all map, so the result depends on that map's iteration order.
        DsKitHeader(
            sizeData = typeIn.headerSizeData ?: DsHeader.Size.all.values.first(),
            styleData = narrowIn.headerStyleData,
            textTruncateModeData = typeIn.headerTextTruncateModeData ?: DsHeader.TextTruncateMode.all.values.first(),
            textAlignMode = typeIn.headerTextAlignModeData ?: DsHeader.TextAlignMode.all.values.first(),
            testTag = "PersonInfo-Header",
            modifier = Modifier
                .align(alignment = gravityYToAlignment(narrowIn.headerGravityY))
                .padding(
                    vertical = narrowIn.headerOffsetY,
                ),
            title = headerTitle,
            subtitle = headerSubTitle,
            hasSubtitle = typeIn.headerHasSubtitle,
        )
    }
}
