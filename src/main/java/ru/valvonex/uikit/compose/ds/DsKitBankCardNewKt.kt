/*
 * Draws a bank card in Compose from design-system tokens. The card is a rounded, shadowed box with
 * a gradient background, a top row holding the bank logo and bank name, the masked card number at
 * the bottom left, and a footer row with the expiry date and the card-system logo.
 * DsKitBankCardNew chooses the common token set from the screen width and resolves the variant for
 * the same width. It then passes the same common, bank, variant and card state to each element
 * function. Each element maps the CardState to its own opacity and draws nothing when its input or
 * typography is missing. Three preview functions lay out sample cards.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomStart
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.constants.bankcard.CardState
import ru.valvonex.constants.bankcard.CardState.AVAILABLE
import ru.valvonex.constants.bankcard.CardState.EXPIRED
import ru.valvonex.constants.bankcard.CardState.UNAVAILABLE
import ru.valvonex.dskt.DsUtils
import ru.valvonex.dskt.bankcard.CardSystem
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.GridHelper
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.compose.custom.gridalignmentlayout.UiKitGridType
import ru.valvonex.uikit.utils.SoleaItem
import ru.valvonex.uikit.compose.toDp

// @formatter:off

@Composable
fun BankLogo(
    common: DsBankCard.Narrow,
    bank: DsBankCard.Bank.BaseBank,
    variant: DsBankCard.Variant.BaseVariant,
    cardState: CardState
    ) {
    // The `when` is an exhaustive expression over the three CardState constants, so adding a state
    // will not compile until every such `when` in this file gets a branch.
    val bankLogoOpacity = when (cardState) {
    AVAILABLE -> common.availableBankLogoOpacity
    EXPIRED -> common.expiredBankLogoOpacity
    UNAVAILABLE -> common.unavailableBankLogoOpacity
}

                // The logo is skipped entirely when the bank has no logo item. Because height is
                // fixed and matchHeightConstraintsFirst is true, width follows from the ratio: a
                // 20dp height with ratio 2 gives a 40dp-wide logo.
                if (bank.bankLogo != SoleaTypedItem.NOTHING) {
        Image(
    painter = rememberSoleaPainter(SoleaItem(bank.bankLogo, bank.bankLogoColorKey), 1f),
    contentDescription = null,
    modifier = Modifier
    .padding(
    top = variant.bankLogoOffsetTop,
    end = variant.bankLogoOffsetRight
    )
    .height(variant.bankLogoHeight)
    .aspectRatio(bank.bankLogoAspectRatio, matchHeightConstraintsFirst = true)
    .alpha(bankLogoOpacity)
    )

    }

    }

/**
 * Renders the bank's display name next to the logo, but only when the variant enables it and
 * supplies a typography.
 */
@Composable
fun BankName(
    common: DsBankCard.Narrow,
    bank: DsBankCard.Bank.BaseBank,
    variant: DsBankCard.Variant.BaseVariant,
    cardState: CardState
    ) {
        if (variant.hasBankName) {
    var bankName = ""
        // The key from DsUtils.getBankKey is uppercased and looked up in the Bank enum. A key with
        // no matching constant makes valueOf throw, and the exception is swallowed. bankName then
        // stays empty, and the text view is given an empty string.
        try {
    bankName = Bank.valueOf(DsUtils.getBankKey(bank).uppercase()).bankName
    } catch (exc: Exception) {
    }

    val bankNameOpacity = when (cardState) {
    AVAILABLE -> common.availableBankNameOpacity
    EXPIRED -> common.expiredBankNameOpacity
    UNAVAILABLE -> common.unavailableBankNameOpacity
}

// The line count here comes from the variant, while the card number and expiry date take theirs
// from the common set.
variant.bankNameTypo?.let { bankNameTypo ->
    DsKitTextView(
    bankNameTypo,
    bank.bankNameColor,
    "",
    Modifier
    .padding(
    top = variant.bankNameOffsetTop,
    )
    .height(variant.bankNameHeight)
    .alpha(bankNameOpacity),
    text = bankName,
    maxLines = variant.bankNameLineCount,
    )
    }

    }

    }
/**
 * Accepts a modifier so the caller can place the number inside its Box scope, for example aligned
 * bottom-start.
 */
@Composable
fun CardNumber(
    common: DsBankCard.Narrow,
    bank: DsBankCard.Bank.BaseBank,
    variant: DsBankCard.Variant.BaseVariant,
    cardState: CardState, cardNumberIn: String?, modifier: Modifier = Modifier)
{
        // Null or blank input draws nothing. For "12345678" the text becomes the four-dot mask, a
        // non-breaking space and "5678". The non-breaking space keeps mask and digits on one line.
        // Input of four characters or fewer is appended whole, so "12" gives the mask followed by
        // "12".
        if (!cardNumberIn.isNullOrBlank()) {

    // only the last four digits are shown
    val text = "●●●●\u00A0" + if (cardNumberIn.length > 4) cardNumberIn.subSequence(cardNumberIn.length - 4, cardNumberIn.length) else cardNumberIn

    val cardNumberOpacity = when (cardState) {
    AVAILABLE -> common.availableCardNumberOpacity
    EXPIRED -> common.expiredCardNumberOpacity
    UNAVAILABLE -> common.unavailableCardNumberOpacity
}

// Start, end and bottom offsets position the number from the card's bottom-left. The footer row is
// aligned to the same corner, so this bottom offset and the footer's offset and height decide
// whether the two overlap.
variant.cardNumberTypo?.let { cardNumberTypo ->
    DsKitTextView(
    cardNumberTypo,
    bank.cardNumberColor,
    "",
    modifier
    .padding(
    start = variant.cardNumberOffsetLeft,
    end = variant.cardNumberOffsetRight,
    bottom = variant.cardNumberOffsetBottom,
    )
    .height(variant.cardNumberHeight)
    .alpha(cardNumberOpacity),
    text = text,
    maxLines = common.cardNumberLineCount,
    )
    }

    }

    }

@Composable
fun ExpiryDate(
    expiryDate: String?,
    cardState: CardState,
    bank: DsBankCard.Bank.BaseBank,
    common: DsBankCard.Narrow,
    variant: DsBankCard.Variant.BaseVariant)
{
        // A null or blank date draws nothing.
        if (!expiryDate.isNullOrBlank()) {


    val expiryDateOpacity = when (cardState) {
    AVAILABLE -> common.availableExpiryDateOpacity
    EXPIRED -> common.expiredExpiryDateOpacity
    UNAVAILABLE -> common.unavailableExpiryDateOpacity
}

    // Unlike the card number's single color, the expiry date color changes with the card state as
    // well as its opacity.
    val expiryDateColorGroup = when (cardState) {
    AVAILABLE -> bank.availableExpiryDateColor
    EXPIRED -> bank.expiredExpiryDateColor
    UNAVAILABLE -> bank.unavailableExpiryDateColor
}

// The date string is shown exactly as passed, with no parsing or formatting.
variant.expiryDateTypo?.let { expiryDateTypo ->
    DsKitTextView(
    expiryDateTypo,
    expiryDateColorGroup,
    "",
    Modifier
    .padding(
    start = variant.expiryDateOffsetLeft,
    top = variant.expiryDateOffsetTop,
    )
    .height(variant.expiryDateHeight)
    .alpha(expiryDateOpacity),
    text = expiryDate,
    maxLines = common.expiryDateLineCount,
    )
    }

    }

    }


@Composable
fun CardSystemLogo(
    cardSystemIn: String?,
    cardState: CardState,
    bank: DsBankCard.Bank.BaseBank,
    common: DsBankCard.Narrow,
    variant: DsBankCard.Variant.BaseVariant)
{
        // A null or blank system name draws nothing.
        if (!cardSystemIn.isNullOrBlank()) {

    // The name is uppercased before lookup, so "visa" matches VISA. Since the `when` below is
    // exhaustive without an else, any name other than the four listed systems makes valueOf throw.
    // That exception is swallowed into null, and no logo is drawn.
    val cardSystem = try {
    CardSystem.valueOf(cardSystemIn.uppercase())
    } catch (exc: Exception) {
    null
}
    cardSystem?.let { cardSystem ->

    val cardSystemLogoAspectRatio = when (cardSystem) {
    CardSystem.VISA -> variant.cardSystemLogoVisaAspectRatio
    CardSystem.MASTERCARD -> variant.cardSystemLogoMastercardAspectRatio
    CardSystem.MIR -> variant.cardSystemLogoMirAspectRatio
    CardSystem.JCB -> variant.cardSystemLogoJcbAspectRatio
}

    // The AVAILABLE opacity is read from the width-resolved variant, while the other two states
    // read from the common set.
    val cardSystemLogoOpacity = when (cardState) {
    AVAILABLE -> variant.availableCardSystemLogoOpacity // для AVAILABLE другое значение, странно
    EXPIRED -> common.expiredCardSystemLogoOpacity
    UNAVAILABLE -> common.unavailableCardSystemLogoOpacity
}

    // The image comes from the card system itself, tinted with the bank's logo color key, so one
    // system logo can be colored differently per bank.
    Image(
    painter = rememberSoleaPainter(SoleaItem(cardSystem.logoImage, bank.cardSystemLogoColorKey), 1f),
    contentDescription = null,
    modifier = Modifier
    .padding(
    top = variant.cardSystemLogoOffsetTop,
    end = variant.cardSystemLogoOffsetRight
    )
    .height(variant.cardSystemLogoHeight)
    .aspectRatio(cardSystemLogoAspectRatio, matchHeightConstraintsFirst = true)
    .alpha(cardSystemLogoOpacity)
    )
    }

    }

    }


/**
 * Builds the whole card. isHeightFirst is passed to aspectRatio: when true, width is derived from
 * the height constraint, as in the previews that set only a 48dp height.
 */
@Composable
fun DsKitBankCardNew(
    bankIn: DsBankCard.Bank.BaseBank,
    variantIn: DsBankCard.Variant.BaseVariant,
    testTag: String,
    modifier: Modifier = Modifier,
    isHeightFirst: Boolean = false,
    cardState: CardState = AVAILABLE,
    cardNumberIn: String? = null,
    expiryDate: String? = null,
    cardSystemIn: String? = null,
    screenWidth: Dp = screenWidthDp(),
) {
    // The threshold is inclusive: a 600dp screen uses the wide set, and a 599dp screen uses the
    // narrow set. Passing screenWidth explicitly overrides the device value from screenWidthDp().
    val common = if (screenWidth >= 600.dp) DsBankCard.wide else DsBankCard.narrow

    // Resolving the variant against the same width keeps the variant and the common set consistent
    // with each other.
    val variant = variantIn.byWidth(screenWidth)

    // The clip comes after coloredShadow in the chain, so the rounded clip applies only to later
    // content and does not cut the shadow.
    Box(
        modifier = modifier
            .aspectRatio(variant.aspectRatio, isHeightFirst)
            .coloredShadow(

            color = variant.shadow.color,
            borderRadius = variant.rounding,
            blurRadius = variant.shadow.blurRadius,
            offsetY = variant.shadow.offsetY,
            offsetX = variant.shadow.offsetX,
        )
            .clip(RoundedCornerShape(variant.rounding))
            .testTag(testTag),
        contentAlignment = TopStart
    ) {
        val bgFillOpacity = when (cardState) {
    AVAILABLE -> common.availableBgFillOpacity
    EXPIRED -> common.expiredBgFillOpacity
    UNAVAILABLE -> common.unavailableBgFillOpacity
}
        // The inner box fills the card and clips again, so the gradient drawn here follows the
        // same rounded corners at the state-dependent opacity.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(variant.rounding))
                .withGradient(bankIn.bgFillGradient, bgFillOpacity, true)

        ) {
            // The top row has a fixed height and start arrangement, so the logo comes first and
            // the name follows directly to its right.
            Row(

    modifier = Modifier
    .padding(
    start = variant.bankRowOffsetLeft,
    top = variant.bankRowOffsetTop,
    end = variant.bankRowOffsetRight
    )
    .fillMaxWidth()
    .height(variant.bankRowHeight),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top
    ) {
    BankLogo(common, bankIn, variant, cardState)
        BankName(common, bankIn, variant, cardState)
    }

        // align(BottomStart) is available because this call sits in the inner Box's scope, and it
        // anchors the number to the card's bottom-left.
        CardNumber(common, bankIn, variant, cardState, cardNumberIn, Modifier.align(BottomStart))


            Row(
                modifier = Modifier
                    .padding(
                        start = variant.footerOffsetLeft,
                        end = variant.footerOffsetRight,
                        bottom = variant.footerOffsetBottom,
                    )
                    .fillMaxWidth()
                    .height(variant.footerHeight)
                    .align(BottomStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                ExpiryDate(expiryDate, cardState, bankIn, common, variant)

                // The weighted spacer takes all remaining width, pushing the card-system logo to
                // the row's end while the expiry date stays at the start.
                Spacer(Modifier.weight(1f))

                CardSystemLogo(cardSystemIn, cardState, bankIn, common, variant)
            }

        }

    }
}

/**
 * Shows four Attis narrow cards in two rows, one per card system. Each card is as wide as one grid
 * column, converted from pixels to dp with the current density.
 */
@Composable
fun BankCard_ATTIS_Preview() {
    val localDensity = LocalDensity.current
    val context = LocalContext.current

    val gridType = UiKitGridType.EVEN.value

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


            Row(

                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // The "12345678" number renders as the mask plus "5678", and the lowercase system
                // names exercise the uppercasing lookup.
                DsKitBankCardNew(
                    DsBankCard.Bank.Other,
                    DsBankCard.Variant.Attis.Narrow,
                    "",
                    Modifier.padding(8.dp).width(localDensity.toDp(GridHelper.getColumnWidth(gridType, context))),
                    cardNumberIn = "12345678",
                    expiryDate = "12/24",
                    cardSystemIn = "visa"
                )

                DsKitBankCardNew(
                    DsBankCard.Bank.Raifeisen,
                    DsBankCard.Variant.Attis.Narrow,
                    "",
                    Modifier.padding(8.dp).width(localDensity.toDp(GridHelper.getColumnWidth(gridType, context))),
                    cardNumberIn = "12345678",
                    expiryDate = "12/24",
                    cardSystemIn = "mastercard"
                )

        }
            Row(

                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                DsKitBankCardNew(
                    DsBankCard.Bank.Alfabank,
                    DsBankCard.Variant.Attis.Narrow,
                    "",
                    Modifier.padding(8.dp).width(localDensity.toDp(GridHelper.getColumnWidth(gridType, context))),
                    cardNumberIn = "12345678",
                    expiryDate = "12/24",
                    cardSystemIn = "jcb"
                )

                DsKitBankCardNew(
                    DsBankCard.Bank.Sberbank,
                    DsBankCard.Variant.Attis.Narrow,
                    "",
                    Modifier.padding(8.dp).width(localDensity.toDp(GridHelper.getColumnWidth(gridType, context))),
                    cardNumberIn = "12345678",
                    expiryDate = "12/24",
                    cardSystemIn = "mir"
                )

            }

    }
}

/**
 * Comus cards get no number or expiry date, so only the gradient and logos show. The cards
 * alternate between a fixed 64dp width and a fixed 48dp height with isHeightFirst.
 */
@Composable
fun BankCard_COMUS_Preview() {

    Row(

        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        DsKitBankCardNew(
            DsBankCard.Bank.Uralsib,
            DsBankCard.Variant.Comus,
            "",
            Modifier.padding(8.dp).width(64.dp),
            cardSystemIn = "jcb"
        )


        // With only height constrained, isHeightFirst lets the aspect ratio compute the width from
        // the 48dp height.
        DsKitBankCardNew(
            DsBankCard.Bank.SberPay,
            DsBankCard.Variant.Comus,
            "",
            Modifier.padding(8.dp).height(48.dp),
            isHeightFirst = true,
            cardSystemIn = "mir"
        )

        DsKitBankCardNew(
            DsBankCard.Bank.Raifeisen,
            DsBankCard.Variant.Comus,
            "",
            Modifier.padding(8.dp).width(64.dp),
            cardSystemIn = "mastercard"
        )

        DsKitBankCardNew(
            DsBankCard.Bank.Gazprombank,
            DsBankCard.Variant.Comus,
            "",
            Modifier.padding(8.dp).height(48.dp),
            isHeightFirst = true,
            cardSystemIn = "mir"
        )

        DsKitBankCardNew(
            DsBankCard.Bank.Alfabank,
            DsBankCard.Variant.Comus,
            "",
            Modifier.padding(8.dp).height(48.dp),
            isHeightFirst = true,
            cardSystemIn = "mir"
        )

    }
}

/**
 * A single Dione narrow card is two grid columns wide, computed by doubling the converted column
 * width.
 */
@Composable
fun BankCard_DIONE_Preview() {
    val localDensity = LocalDensity.current
    val context = LocalContext.current

    val gridType = UiKitGridType.EVEN.value

    DsKitBankCardNew(
        DsBankCard.Bank.Tinkoff,
        DsBankCard.Variant.Dione.Narrow,
        "",
        Modifier.padding(8.dp).width(localDensity.toDp(GridHelper.getColumnWidth(gridType, context)) * 2),
        cardNumberIn = "12345678",
        expiryDate = "12/24",
        cardSystemIn = "jcb"
    )
}
// @formatter:on
