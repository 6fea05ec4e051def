/*
 * Lays out a series text card from five strings: a title with an extra line drawn over it, a
 * description, and a date and duration group. DreamTextSeries picks a Column or Row for the root
 * from VarTextSeries.ROOT.flowIsVertical(size) and calls ROOTInner inside it. ROOTInner picks the
 * container for DetailsBlockInner from VarTextSeries.detailsBlock.flowIsVertical(size) in the same
 * way. Typography, color, line limits and offsets come from VarTextSeries. Size decides only the
 * two flow directions and the title block's width cap. Each text's test tag is the caller's
 * testTag plus a fixed suffix, so testTag "card" gives "card-TitleText".
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding

/**
 * Both branches pass the same arguments to ROOTInner, and only the container differs. The children
 * therefore stack or line up depending on size. The caller's modifier goes on that container only.
 */
@Composable
public fun DreamTextSeries(
    titleStr: String,
    extraStr: String,
    descriptionStr: String,
    dateStr: String,
    durationStr: String,
    size: VarTextSeries.Size,
    testTag: String,
    modifier: Modifier = Modifier,
) {
    if (VarTextSeries.ROOT.flowIsVertical(size)) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ROOTInner(
                titleStr = titleStr,
                extraStr = extraStr,
                descriptionStr = descriptionStr,
                dateStr = dateStr,
                durationStr = durationStr,
                size = size,
                testTag = testTag,
            )
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            ROOTInner(
                titleStr = titleStr,
                extraStr = extraStr,
                descriptionStr = descriptionStr,
                dateStr = dateStr,
                durationStr = durationStr,
                size = size,
                testTag = testTag,
            )
        }
    }
}

/**
 * Emits the title box, the description and the details container with no wrapping layout of its
 * own. They become direct children of whichever Column or Row DreamTextSeries opened, which is why
 * one function serves both orientations.
 */
@Composable
public fun ROOTInner(
    titleStr: String,
    extraStr: String,
    descriptionStr: String,
    dateStr: String,
    durationStr: String,
    size: VarTextSeries.Size,
    testTag: String,
) {
    // Box places its children on top of each other at TopStart, so the title and extra texts
    // overlap. The extra text is moved down only by its top padding. fillMaxHeight(1f) takes the
    // full incoming height constraint.
    Box(
        modifier = Modifier
            .fillMaxHeight(1f)
            .let { m -> VarTextSeries.titleBlock.widthMax(size)?.let { m.widthIn(max = it) } ?: m },
        contentAlignment = Alignment.TopStart
    ) {
        DsKitTextView(
            textResID = VarTextSeries.title.typo,
            modifier = Modifier,
            textColor = VarTextSeries.title.textColor,
            testTag = "$testTag-TitleText",
            textStr = titleStr,
            lineCountMax = VarTextSeries.title.lineCountMax
        )
        // Without the top value from VarTextSeries.extra.offsetTop, this text would start at the
        // same TopStart point as the title and be drawn over it.
        DsKitTextView(
            textResID = VarTextSeries.extra.typo,
            modifier = Modifier
                .reversablePadding(
                    false,
                    top = VarTextSeries.extra.offsetTop
                ),
            textColor = VarTextSeries.extra.textColor,
            testTag = "$testTag-ExtraText",
            textStr = extraStr,
            lineCountMax = VarTextSeries.extra.lineCountMax
        )
    }
    DsKitTextView(
        textResID = VarTextSeries.description.typo,
        modifier = Modifier,
        textColor = VarTextSeries.description.textColor,
        testTag = "$testTag-DescriptionText",
        textStr = descriptionStr,
        lineCountMax = VarTextSeries.description.lineCountMax
    )
    // This is a second orientation choice, made independently of the root one. The details may
    // flow vertically while the root flows horizontally, or the other way round.
    if (VarTextSeries.detailsBlock.flowIsVertical(size)) {
        // Both containers fill the full height and width they are offered and differ only in
        // direction.
        Column(
            modifier = Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DetailsBlockInner(
                titleStr = titleStr,
                extraStr = extraStr,
                descriptionStr = descriptionStr,
                dateStr = dateStr,
                durationStr = durationStr,
                size = size,
                testTag = testTag,
            )
        }
    } else {
        Row(
            modifier = Modifier
                .fillMaxHeight(1f)
                .fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            DetailsBlockInner(
                titleStr = titleStr,
                extraStr = extraStr,
                descriptionStr = descriptionStr,
                dateStr = dateStr,
                durationStr = durationStr,
                size = size,
                testTag = testTag,
            )
        }
    }
}

/**
 * Emits the date text and then the duration text straight into the Column or Row opened by
 * ROOTInner. That order is their order on screen.
 */
@Composable
public fun DetailsBlockInner(
    titleStr: String,
    extraStr: String,
    descriptionStr: String,
    dateStr: String,
    durationStr: String,
    size: VarTextSeries.Size,
    testTag: String,
) {
    DsKitTextView(
        textResID = VarTextSeries.date.typo,
        modifier = Modifier,
        textColor = VarTextSeries.date.textColor,
        testTag = "$testTag-DateText",
        textStr = dateStr,
        lineCountMax = VarTextSeries.date.lineCountMax
    )
    DsKitTextView(
        textResID = VarTextSeries.duration.typo,
        modifier = Modifier,
        textColor = VarTextSeries.duration.textColor,
        testTag = "$testTag-DurationText",
        textStr = durationStr,
        lineCountMax = VarTextSeries.duration.lineCountMax
    )
}


/**
 * Renders the card with Size.arcee. The next preview uses the same strings with Size.minerva, so
 * the two size-driven layouts can be compared side by side.
 */
@Preview(name = "Arcee")
@Composable
private fun DreamTextSeriesPreview0() {
    DreamTextSeries(
        titleStr = "1. Теория квартирного хаоса",
        extraStr = "The Big Bran Hypothesis",
        descriptionStr = "Пенни просит Леонарда и Шелдона помочь ей — забрать её новый шкаф и поднять его к ней в квартиру.\nКогда Шелдон увидел бардак в квартире новой соседки, он не сдержался и в силу своей любви к порядку\nрешил там прибраться. Понравится ли Пенни такое вмешательство?",
        dateStr = "15 сентября 2007",
        durationStr = "54 мин.",
        size = VarTextSeries.Size.arcee,
        testTag = "testTag",
    )
}

@Preview(name = "Minerva")
@Composable
private fun DreamTextSeriesPreview1() {
    DreamTextSeries(
        titleStr = "1. Теория квартирного хаоса",
        extraStr = "The Big Bran Hypothesis",
        descriptionStr = "Пенни просит Леонарда и Шелдона помочь ей — забрать её новый шкаф и поднять его к ней в квартиру.\nКогда Шелдон увидел бардак в квартире новой соседки, он не сдержался и в силу своей любви к порядку\nрешил там прибраться. Понравится ли Пенни такое вмешательство?",
        dateStr = "15 сентября 2007",
        durationStr = "54 мин.",
        size = VarTextSeries.Size.minerva,
        testTag = "testTag",
    )
}
