/*
 * Renders a horizontal proof block: an optional leading avatar or remote image, followed by a text
 * column with an optional title and description. Styling comes from two sources. The layout set
 * held in narrow depends on screen width and supplies offsets, colours, typography and title
 * limits. The caller-chosen sizeIn supplies element dimensions and description limits. Only the
 * non-null fields of DsKitProofBlockParams produce content, so params with every field null still
 * yield the padded, height-constrained text row with nothing inside it.
 */
package ru.valvonex.uikit.compose.ds

import ru.valvonex.uikit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.organism.DsProofBlock
import ru.valvonex.uikit.compose.rememberImageFetcherPainter
import ru.valvonex.uikit.compose.screenWidthDp

/**
 * Passing screenWidth overrides screenWidthDp() and so decides which layout set is used; testTag
 * is set only on the outer Row, and every child gets an empty tag.
 */
@Composable
fun DsKitProofBlock(
    params: DsKitProofBlockParams,
    sizeIn: DsProofBlock.Size.BaseSize,
    testTag: String,
    modifier: Modifier = Modifier,
    screenWidth: Dp = screenWidthDp(),
) {
    // The threshold is inclusive: a 600dp screen gets DsProofBlock.wide and a 599dp screen gets
    // DsProofBlock.narrow, so the value held in narrow is the wide set on wider screens.
    val narrow = if (screenWidth >= 600.dp) DsProofBlock.wide else DsProofBlock.narrow
    val size = sizeIn
    Row(
        modifier = modifier.testTag(testTag),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The avatar takes precedence: when both avatarProfile and imageUrl are set, only the
        // avatar is drawn. When neither is set, the text row is the first child, inset only by its
        // own start offset.
        if (params.avatarProfile != null) {
            DsKitAvatar(
                screenWidth = screenWidth,
                parameters = DsKitAvatarParameters(
                    profile = params.avatarProfile,
                    settings = DsKitAvatarSettings()
                ),
                testTag = "",
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(top = narrow.avatarOffsetY, bottom = narrow.avatarOffsetY)
                    .height(size.avatarHeight)
                    .width(size.avatarWidth),
                avatarSize = size.avatarSizeData
            )
        } else if (params.imageUrl != null) {
            // Because background comes before padding, the fill also covers the vertical padding,
            // while width and height size the area inside it. With imageBlockHeight 40dp and
            // imageBlockOffsetY 8dp, the box occupies 56dp. The clip after padding rounds only
            // that inner area.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(
                        color = narrow.imageBlockFillColor,
                        shape = RectangleShape
                    )
                    .padding(top = narrow.imageBlockOffsetY, bottom = narrow.imageBlockOffsetY)
                    .clip(RoundedCornerShape(narrow.imageBlockRounding))
                    .width(size.imageBlockWidth)
                    .height(size.imageBlockHeight),
                contentAlignment = Alignment.TopStart
            ) {
                // The image is inset from the block's top-left corner by imageOffsetLeft and
                // imageOffsetTop and drawn inside the rounded clip of the surrounding box.
                Image(
                    painter = rememberImageFetcherPainter(params.imageUrl, 1f),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = size.imageOffsetLeft, top = size.imageOffsetTop)
                        .width(size.imageWidth)
                        .height(size.imageHeight)
                )
            }
        }
        // requiredHeightIn ignores the parent's height constraints, so this row stays between
        // textBlockHeightMin and textBlockHeightMax even if that overflows the outer Row; the
        // vertical padding lies outside that range.
        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(
                    start = narrow.textBlockOffsetLeft,
                    top = narrow.textBlockOffsetY,
                    bottom = narrow.textBlockOffsetY
                )
                .requiredHeightIn(min = size.textBlockHeightMin, max = size.textBlockHeightMax),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The content height is capped separately by textBlockContentHeightMax, with its own
            // vertical padding added outside the cap.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        top = narrow.textBlockContentOffsetY,
                        bottom = narrow.textBlockContentOffsetY,
                    )
                    .requiredHeightIn(max = size.textBlockContentHeightMax),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title limits come from the width-dependent set, while description limits come
                // from sizeIn, so switching the size variant changes only the description's height
                // and line count.
                if (params.title != null) {
                    DsKitTextView(
                        style = narrow.titleTypo,
                        color = narrow.titleTextColor,
                        testTag = "",
                        modifier = Modifier.requiredHeightIn(max = narrow.titleHeightMax),
                        text = params.title,
                        maxLines = narrow.titleLineCountMax,
                    )
                }
                // descriptionOffsetTop is applied even when the title is null, leaving a gap above
                // a lone description.
                if (params.description != null) {
                    DsKitTextView(
                        style = narrow.descriptionTypo,
                        color = narrow.descriptionTextColor,
                        testTag = "",
                        modifier = Modifier
                            .padding(top = narrow.descriptionOffsetTop)
                            .requiredHeightIn(max = size.descriptionHeightMax),
                        text = params.description,
                        maxLines = size.descriptionLineCountMax
                    )
                }
            }
        }
    }
}

/**
 * Exercises the avatar branch with the Batsukh size; screenWidth falls back to the preview
 * device's width.
 */
@Preview(showBackground = false)
@Composable
fun DsKitProofBlockPreview() {
    DsKitProofBlock(
        params = DsKitProofBlockParams(
            avatarProfile = DsKitAvatarProfile(
                resourceId = R.drawable.mine_mine_icon_page_profile_selected,
            ), title = "Title", description = "Description"
        ), sizeIn = DsProofBlock.Size.Batsukh, testTag = ""
    )
}
