/*
 * Renders a design-system header: a title, with an optional subtitle below it, stacked in a column
 * and styled by DsHeader size, style, truncate and align values. DsKitHeader first settles each
 * setting from its main parameter or one of its aliases, falling back to a default. It then picks
 * the size variant for the current screen width and feeds typography, colour, line limits and
 * alignment into one or two DsKitTextView calls. The preview shows each container from
 * DsKitHeaderProvider as a caption followed by a three-column grid of headers.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsHeader
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.gravityXToAlignment
import ru.valvonex.uikit.compose.gridItems
import ru.valvonex.uikit.compose.screenWidthDp

@Composable
fun DsKitHeader(
    sizeIn: DsHeader.Size.BaseSize? = null,
    styleIn: DsHeader.Style.BaseStyle? = null,
    textTruncateModeIn: DsHeader.TextTruncateMode.BaseTextTruncateMode? = null,
    textAlignMode: DsHeader.TextAlignMode.BaseTextAlignMode? = null,
    testTag: String? = null,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    hasSubtitle: Boolean? = null,
    // The names below are the ones callers give the parameters above; each, when given, stands
    // for the parameter of its group (the first given wins).
    size: DsHeader.Size.BaseSize? = null,
    sizeData: DsHeader.Size.BaseSize? = null,
    style: DsHeader.Style.BaseStyle? = null,
    styleData: DsHeader.Style.BaseStyle? = null,
    textTruncateMode: DsHeader.TextTruncateMode.BaseTextTruncateMode? = null,
    truncateMode: DsHeader.TextTruncateMode.BaseTextTruncateMode? = null,
    textTruncateModeData: DsHeader.TextTruncateMode.BaseTextTruncateMode? = null,
    alignMode: DsHeader.TextAlignMode.BaseTextAlignMode? = null,
    tag: String? = null,
    blockName: String? = null,
    text: String? = null,
    headerState: String? = null,
    paragraphState: String? = null,
    isSubtitleShown: Boolean? = null,
) {
    // Checks sizeIn, then size, then sizeData; if none is given, it uses the first value that
    // DsHeader.Size.all yields.
    val sizeIn = sizeIn ?: size ?: sizeData ?: DsHeader.Size.all.values.first()
    val styleIn = styleIn ?: style ?: styleData ?: DsHeader.Style.all.values.first()
    // With no truncate mode given, the default is Unlimited, so the line limits come from that
    // mode.
    val textTruncateModeIn = textTruncateModeIn ?: textTruncateMode ?: truncateMode ?: textTruncateModeData
        ?: DsHeader.TextTruncateMode.Unlimited
    val textAlignMode = textAlignMode ?: alignMode ?: DsHeader.TextAlignMode.Left
    // With no tag, the child tags become just "Title" and "Subtitle"; a tag "hdr" would give
    // "hdrTitle" and "hdrSubtitle".
    val testTag = testTag ?: tag ?: blockName ?: ""
    // The title falls back to text, then headerState, then an empty string, so a title is always
    // drawn even when it is blank.
    val title = title ?: text ?: headerState ?: ""
    val subtitle = subtitle ?: paragraphState ?: ""
    // Without a flag, a subtitle given under another name is shown.
    val hasSubtitle = hasSubtitle ?: isSubtitleShown ?: (paragraphState != null)

    // From here on, size is the variant chosen for the current screen width, not the alias
    // parameter of the same name, which the val shadows.
    val size = sizeIn.byWidth(screenWidthDp())

    // The caller's modifier carries the resolved test tag, so the tag marks the whole column and
    // not just the texts.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.testTag(testTag)
    ) {
        // isSingleLine is true only when the limit is exactly 1. A missing title typography falls
        // back to DsTypo.melia.
        DsKitTextView(
            text = title,
            modifier = Modifier.align(gravityXToAlignment(textAlignMode.titleTextGravityX)),
            typo = size.titleTypo ?: DsTypo.melia,
            color = styleIn.titleColor,
            maxLines = textTruncateModeIn.titleLineCountMax,
            isSingleLine = textTruncateModeIn.titleLineCountMax == 1,
            testTag = "${testTag}Title",
        )
        // When the flag is false, the subtitle is left out even if its text is non-empty. When the
        // flag is true and the text is empty, an empty text view with its top offset is still laid
        // out.
        if (hasSubtitle) {
            // Padding comes before align, so the offset sits above the subtitle whatever its
            // horizontal alignment.
            DsKitTextView(
                text = subtitle,
                modifier = Modifier
                    .padding(top =size.subtitleOffsetTop)
                    .align(gravityXToAlignment(textAlignMode.subtitleTextGravityX)),
                typo = size.subtitleTypo ?: DsTypo.melia,
                color = styleIn.subtitleColor,
                maxLines =textTruncateModeIn.subtitleLineCountMax,
                isSingleLine = textTruncateModeIn.subtitleLineCountMax == 1,
                testTag = "${testTag}Subtitle",
            )
        }
    }
}

@Composable
@Preview
fun DsKitHeaderPreview() {
    // The list fills the preview and paints it with the metz colour, behind all captions and
    // grids.
    LazyColumn(
        Modifier
            .fillMaxSize()
            .background(DsColor.metz.color),
        state = rememberLazyListState(),
    ) {
        // withIndex supplies the container index i, which the grid keys below are built from.
        DsKitHeaderProvider().values.withIndex()
            .forEach(fun(
                countContainer: IndexedValue<HeaderPreviewContainer>,
            ) {
                val (i, container: HeaderPreviewContainer) = countContainer
                // Each container adds one caption item with its sizeLabel, before its grid rows.
                item {
                    DsKitTextView(
                        typo = DsTypo.melia,
                        color = DsColor.madrid.color,
                        testTag = "",
                        modifier = Modifier.padding(
                            start = 16.dp,
                            bottom = 20.dp,
                        ),
                        text = container.sizeLabel,
                    )
                }
                // The keys stay distinct only while every container holds at most ten items; an
                // eleventh item would repeat the first key of the next container.
                // Three 400 dp headers a row, 40 dp apart, inset like the caption above.
                gridItems (
                    horizontalSpacing = 40.dp,
                    paddingLeft = 16.dp,
                    columnsCount = 3,
                    // keys stay unique across containers: container index * 10 + item index
                    items = ImmutableArray(container.items.array.mapIndexed { j, _ -> i * 10L + j  }.toTypedArray()),
                    key = { it },
                ) { j: Int, _: Int, _: Int, _: Int ->
                    val item = container.items.array[j]
                    // Each preview header gets an empty test tag, so its texts are tagged "Title"
                    // and "Subtitle". It is fixed at 400 dp wide with 30 dp below it.
                    DsKitHeader(
                        sizeIn = item.size,
                        styleIn = item.style,
                        textTruncateModeIn = item.textTruncate,
                        textAlignMode = item.textAlign,
                        title = item.title,
                        subtitle = item.subtitle,
                        hasSubtitle = item.hasTitle,
                        testTag = "",
                        modifier = Modifier
                            .padding(bottom = 30.dp)
                            .width(400.dp),
                    )
                }
            })

    }
}
