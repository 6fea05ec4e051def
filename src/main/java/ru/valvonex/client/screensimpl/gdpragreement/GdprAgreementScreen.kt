/*
 * Shows a consent screen: a centred column with a title, a subtitle, an info line and two tappable
 * rows for the privacy policy and the user agreement, plus an agree button pinned to the bottom.
 * Each tap calls fireEvent with its own event type (PolicyClickEvent, UserAgreementClickEvent or
 * AgreementButtonClickEvent). Sizes come from GridHelper in pixels and are turned into dp through
 * the current density. A wide-screen check switches the typography and the spacing between two
 * fixed sets, and the column and the button share one computed width so their edges line up.
 */
package ru.valvonex.client.screensimpl.gdpragreement

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.screen.BaseComposeScreen
import ru.valvonex.client.screensimpl.gdpragreement.event.AgreementButtonClickEvent
import ru.valvonex.client.screensimpl.gdpragreement.event.PolicyClickEvent
import ru.valvonex.client.screensimpl.gdpragreement.event.UserAgreementClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.organism.DsIconedText
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitIconedText
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen
import ru.valvonex.uikit.utils.SoleaItem

/**
 * Hands GdprAgreementScreenPresenter's class to BaseComposeScreen. The composable below only fires
 * events and keeps no state of its own.
 */
class GdprAgreementScreen : BaseComposeScreen(
    presenterClass = GdprAgreementScreenPresenter::class.java,
) {

    @Composable
    fun Screen(modifier: Modifier = Modifier) {
        val context = LocalContext.current
        val density = LocalDensity.current
        val columnTypeGrid = UiKitGridType.EVEN.value
        // The grid's start and end margin, converted from pixels, becomes the Box's horizontal
        // padding. Both children are laid out inside that padding.
        val magin = with(density) { GridHelper.getStartEndColumnMargin(columnTypeGrid, context).toDp() }
        // Half of the grid's columns on regular screens, four columns on wide ones
        val columnsCount = (GridHelper.getAllColumnsCount(columnTypeGrid, context) / 2f).toInt()
        // Used for both the Column and the button, so changing it moves both together.
        val width = with(density) {
            GridHelper.getItemWidth(context, columnTypeGrid, if (!isWideScreen()) columnsCount else 4).toDp()
        }
        val isWide = isWideScreen()

        // contentAlignment is only the default here. Each child overrides it with its own align,
        // centring the Column and pinning the button to the bottom.
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = magin, vertical = 0.dp),
            contentAlignment = Alignment.TopStart,

            ) {
            Column(
                modifier = Modifier
                    .width(width)
                    .align(Alignment.Center)
                    .testTag(formatTestTag("Column")),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Wide screens use menippe and regular ones use thebe. The subtitle's style and
                // every spacing below switch on the same isWide flag.
                val typo = if (isWide) DsTypo.menippe else DsTypo.thebe
                DsKitTextView(
                    typo = typo,
                    color = DsColor.sofia.color,
                    text = stringResource(R.string.gdpr_agreement_title),
                    testTag = formatTestTag("Title"),
                )
                val typoAgree = if (isWide) DsTypo.oronia else DsTypo.clonia
                DsKitTextView(
                    typo = typoAgree,
                    color = DsColor.axum.color,
                    text = stringResource(R.string.gdpr_agreement_subtitle),
                    testTag = formatTestTag("Subtitle"),
                    modifier = Modifier.padding(top = if (isWide) 12.dp else 8.dp),
                )
                DsKitTextView(
                    typo = DsTypo.melia,
                    color = DsColor.sofia.color,
                    text = stringResource(R.string.gdpr_agreement_subtitle_info),
                    testTag = formatTestTag("AgreementTitle"),
                    modifier = Modifier.padding(top = if (isWide) 32.dp else 24.dp),
                )
                // The row reads out the button label rather than its visible text.
                val policyDescription = stringResource(R.string.gdpr_agreement_item_button)
                val userAgreementDescription = stringResource(R.string.gdpr_agreement_item_button_user_agreement)
                DsKitIconedText(title = stringResource(R.string.gdpr_agreement_item_text),
                    soleaItem = SoleaItem(SoleaTypedItem.agreement_16),
                    sizeIn = DsIconedText.Size.Caner,
                    testTag = formatTestTag("PrivacyPolicy"),
                    modifier = Modifier.padding(top = 16.dp).semantics { contentDescription = policyDescription },
                    onClick = remember(this) { { fireEvent(PolicyClickEvent()) } }
                )
                DsKitIconedText(title = stringResource(R.string.gdpr_agreement_item_text_user_agreement),
                    soleaItem = SoleaItem(SoleaTypedItem.agreement_16),
                    sizeIn = DsIconedText.Size.Caner,
                    testTag = formatTestTag("UserAgreement"),
                    modifier = Modifier.padding(top = 12.dp).semantics { contentDescription = userAgreementDescription },
                    onClick = remember(this) { { fireEvent(UserAgreementClickEvent()) } }
                )
            }

            // AnnotatedString built from a single plain string, with no extra styling.
            DsKitButton(
                text = buildAnnotatedString { append(stringResource(R.string.gdpr_agreement_agree_button)) },
                size = DsButton.Size.Shinnok,
                style = DsButton.Style.Kioshi,
                align = DsButton.TextAlign.Center,
                testTag = formatTestTag("AgreeButton"),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(width)
                    .padding(bottom = if (isWide) 32.dp else 24.dp),
                onClick = remember(this) { { fireEvent(AgreementButtonClickEvent()) } }
            )

        }
    }

    /**
     * Overrides the base class's content hook and draws Screen with the default Modifier.
     */
    @Composable
    override fun ScreenContent(provider: FlowProvider) {
        Screen()
    }


}
