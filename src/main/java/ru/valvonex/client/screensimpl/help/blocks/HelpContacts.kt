/*
 * HelpContacts lays out the support contacts (phone, email, site) in one row sized from the app's
 * grid, and crossfades from an empty spacer while support info loads to that row once it has
 * loaded. It reads SupportInfoState once per composition. It splits the grid's columns evenly by
 * contactsSize, turns the resulting column span into a contact width and gap in dp, and passes
 * those to each Contact. Contact draws a tinted 32dp icon beside a one-line title and an optional
 * two-line extra text. When contactsSize is exactly 3, a page-end layout applies: contacts spread
 * to the row edges and their widths become upper bounds instead of fixed values.
 */
package ru.valvonex.client.screensimpl.help.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.solea.SoleaColors
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.SupportInfoState
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.CrossfadeIfSupported
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Each contact appears only when its own data allows it, so the row can hold zero to three
 * entries.
 */
@Composable
internal fun HelpContacts(
    supportInfoState: State<SupportInfoState>,
    modifier: Modifier = Modifier,
) {
    val ctx = LocalContext.current
    val density = LocalDensity.current
    val gridType = UiKitGridType.EVEN.value

    val supportInfo = supportInfoState.value

    val contactsSize = supportInfo.contactsSize

    // Column count of the even grid for the current context, shared out among the contacts below.
    val contactColumnsSize = GridHelper.getColumnsCount(gridType, ctx)
    // каждый контакт занимает равную долю колонок сетки
    val columns = remember(contactsSize) {
        // The zero check avoids division by zero; with no contacts the whole grid span is used.
        // Integer division drops any remainder: 12 columns and 5 contacts give 2 columns each.
        if (contactsSize > 0) {
            contactColumnsSize / contactsSize
        } else {
            contactColumnsSize
        }
    }

    // Converts the pixel width of a span of that many columns to dp, so every contact gets the
    // same width.
    val contactParentWidth = with(density) {
        GridHelper.getItemWidth(ctx, gridType, columns).toDp()
    }

    val contactParentSpacing = with(density) {
        GridHelper.getMarginBetweenColumns(gridType, ctx).toDp()
    }

    val isLoading: Boolean = supportInfo.isLoading
    // Keyed on the flag, so a new State object is created whenever loading flips;
    // CrossfadeIfSupported receives a State rather than a plain Boolean.
    val isLoadingState = remember(isLoading) {
        mutableStateOf(supportInfo.isLoading)
    }

    // Keyed on contactsSize, not on how many contacts end up drawn, because the three visibility
    // checks below are separate from this count.
    val isPageEnd = remember(contactsSize) {
        contactsSize == 3
    }

    CrossfadeIfSupported(
        isLoadingState,
        modifier,
        tweenIfSupported(durationMillis = 300),
    ) {
        val isLoading = it.value
        if (isLoading) {
            // Fills the available height so the block keeps vertical space while loading.
            Spacer(modifier = Modifier.fillMaxHeight(1f))
        } else {
            // SpaceBetween pins the first and last contact to the row edges; otherwise contacts
            // sit side by side with the grid's inter-column margin between them.
            val arrangement = if (isPageEnd) {
                Arrangement.SpaceBetween
            } else {
                Arrangement.spacedBy(contactParentSpacing)
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = arrangement,
                verticalAlignment = Alignment.Top,
            ) {
                // In the page-end layout the width is only a cap, so contacts can shrink to fit
                // SpaceBetween; otherwise every contact takes the full computed width.
                val contactModifier = if (isPageEnd) {
                    Modifier.widthIn(max = contactParentWidth)
                } else {
                    Modifier.width(contactParentWidth)
                }

                // The phone is gated by an explicit flag, while email and site below are shown
                // only when their titles are non-blank.
                if (supportInfo.isPhoneVisible) {
                    val phoneTitle = supportInfo.phoneTitle
                    val phoneExtra = supportInfo.phoneComment
                    Contact(
                        phoneTitle,
                        phoneExtra,
                        SoleaItem(SoleaTypedItem.support_32),
                        isPageEnd,
                        contactModifier,
                        testTagPrefix = "Contact-Phone",
                    )
                }

                val mail = supportInfo.emailTitle
                if (!mail.isNullOrBlank()) {
                    val mailExtra = stringResource(R.string.help_write_to)
                    Contact(
                        mail,
                        mailExtra,
                        SoleaItem(SoleaTypedItem.email_32),
                        isPageEnd,
                        contactModifier,
                        testTagPrefix = "Contact-Email",
                    )
                }

                val site = supportInfo.siteTitle
                if (!site.isNullOrBlank()) {
                    val siteExtra = stringResource(R.string.help_site)
                    Contact(
                        site,
                        siteExtra,
                        SoleaItem(SoleaTypedItem.browser_32),
                        isPageEnd,
                        contactModifier,
                        testTagPrefix = "Contact-Site",
                    )
                }
            }
        }
    }
}

/**
 * Contact puts a 32dp icon, tinted with SoleaColors.axum and padded 12dp on its end, before a
 * column of title and extra text. The title is limited to one line. The extra text is shown only
 * when it is non-blank and is limited to two lines.
 */
@Composable
private fun Contact(
    title: String,
    extra: String?,
    soleaItem: SoleaItem,
    isPageEnd: Boolean,
    modifier: Modifier = Modifier,
    testTagPrefix: String = "Contact",
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(32.dp),
            painter = soleaItem
                .withColor(SoleaColors.axum)
                .rememberSoleaPainter(1f),
            contentDescription = null,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DsKitTextView(
                DsTypo.crephusa,
                DsColor.sofia.color,
                text = title,
                testTag = "${testTagPrefix}_Title",
                maxLines = 1,
            )

            if (!extra.isNullOrBlank()) {
                // The if picks the base modifier, and the 2dp top padding then applies in both
                // cases; the 264dp cap is used only in the page-end layout.
                val extraModifier = if (isPageEnd) {
                    Modifier
                        .widthIn(max = 264.dp)
                } else {
                    Modifier
                }.padding(top = 2.dp)

                DsKitTextView(
                    DsTypo.kleodora,
                    DsColor.axum.color,
                    modifier = extraModifier,
                    text = extra,
                    testTag = "${testTagPrefix}_Extra",
                    maxLines = 2,
                )
            }
        }
    }
}
