/*
 * Draws a bank card with a masked number as a Compose layout. DsKitBankCard picks the narrow or
 * wide parameter set from the screen width and resolves the variant for that width. It then builds
 * a shadowed, clipped, gradient-filled box with the variant's aspect ratio. Three children are
 * stacked inside that box: the bank row at the top, then the card number and the footer, both
 * aligned bottom-start and placed by the variant's bottom offsets. Every child gets the same
 * availability state, parameter set, bank and variant, and works out its own opacity from the
 * state.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.Image
import ru.valvonex.dskt.bankcard.CardSystem
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.dskt.AvailabilityState
import ru.valvonex.dskt.generated.organism.DsBankCard
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.uikit.compose.coloredShadow
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.compose.withAspectRatio
import ru.valvonex.uikit.compose.withGradient
import ru.valvonex.uikit.utils.SoleaItem

@Composable
fun DsKitBankCard(
    system: CardSystem?, availabilityState: AvailabilityState, bank: DsBankCard.Bank.BaseBank,
    variant: DsBankCard.Variant.BaseVariant, testTag: String, modifier: Modifier = Modifier,
    bankName: String = "", cardNumber: String = "", expDate: String = "",
    screenWidth: Dp = screenWidthDp()
) {
    // Wide layout parameters from 600dp upwards
    val dsNarrow = if (screenWidth < 600.dp) DsBankCard.narrow else DsBankCard.wide
    // The variant is resolved from the width apart from dsNarrow. Geometry such as rounding,
    // shadow, aspect ratio, offsets and heights comes from finalVariant, while opacities and some
    // line counts come from dsNarrow.
    val finalVariant = variant.byWidth(screenWidth)
    val shape = RoundedCornerShape(finalVariant.rounding)
    val opacity = dsNarrow.bgFillOpacityByState(availabilityState)

    // The shadow is applied ahead of clip(shape), so the clip does not cut it away. The gradient
    // comes after the clip, so it is drawn only inside the rounded shape, faded by the state
    // opacity.
    val finalModifier = modifier.testTag(testTag)
        .coloredShadow(
            color = finalVariant.shadow.color,
            borderRadius = finalVariant.rounding,
            blurRadius = finalVariant.shadow.blurRadius,
            offsetY = finalVariant.shadow.offsetY,
            offsetX = finalVariant.shadow.offsetX
        )
        .withAspectRatio(finalVariant.aspectRatio)
        .clip(shape)
        .withGradient(bank.bgFillGradient, opacity, true)

    // The children overlap in the Box. CardNumber and Footer share BottomStart, so only their
    // bottom offsets keep them apart vertically.
    Box(modifier = finalModifier, contentAlignment = Alignment.TopStart) {
        BankRow(bankName, availabilityState, dsNarrow, bank, finalVariant, Modifier.align(Alignment.TopStart))
        CardNumber(cardNumber, availabilityState, dsNarrow, bank, finalVariant, Modifier.align(Alignment.BottomStart))
        Footer(system, expDate, availabilityState, dsNarrow, bank, finalVariant, Modifier.align(Alignment.BottomStart))
    }
}

@Composable
fun BankRow(
    bankName: String, availabilityState: AvailabilityState, dsNarrow: DsBankCard.Narrow,
    bank: DsBankCard.Bank.BaseBank, variant: DsBankCard.Variant.BaseVariant, modifier: Modifier = Modifier
) {
    // The name is drawn only together with a logo. A variant with hasBankName but a bank whose
    // logo is NOTHING gives EMPTY, not a bare name.
    val bankRowState = when {
        (variant.hasBankName && bank.bankLogo != SoleaTypedItem.NOTHING) -> BankRowState.LOGO_NAME
        (!variant.hasBankName && bank.bankLogo != SoleaTypedItem.NOTHING) -> BankRowState.LOGO
        else -> BankRowState.EMPTY
    }

    // Padding comes before height, so bankRowHeight is the size inside the offsets and the top
    // offset adds to it. Even an EMPTY row still takes up this space.
    val finalModifier = modifier.padding(
        start = variant.bankRowOffsetLeft,
        top = variant.bankRowOffsetTop,
        end = variant.bankRowOffsetRight
    ).height(variant.bankRowHeight)

    Row(
        modifier = finalModifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // For LOGO_NAME the Row places the icon first and the name to its right. EMPTY draws
        // nothing.
        when (bankRowState) {
            BankRowState.LOGO_NAME -> {
                BankRowIcon(availabilityState, dsNarrow, bank, variant)
                BankRowBankName(bankName, availabilityState, dsNarrow, bank, variant)
            }
            BankRowState.LOGO -> {
                BankRowIcon(availabilityState, dsNarrow, bank, variant)
            }
            else -> {}
        }
    }
}

@Composable
fun BankRowIcon(
    availabilityState: AvailabilityState, dsNarrow: DsBankCard.Narrow,
    bank: DsBankCard.Bank.BaseBank, variant: DsBankCard.Variant.BaseVariant
) {
    val item = SoleaItem(bank.bankLogo, bank.bankLogoColorKey)
    // Only the logo is faded here, by its own per-state opacity, which is separate from the
    // background's opacity.
    val opacity = dsNarrow.bankLogoOpacityByState(availabilityState)

    val painterObj = rememberSoleaPainter(item, 1f)
    val finalModifier = Modifier
        .padding(
            top = variant.bankLogoOffsetTop,
            end = variant.bankLogoOffsetRight
        )
        .aspectRatio(bank.bankLogoAspectRatio, false)
        .height(variant.bankLogoHeight)
        .alpha(opacity)

    Image(
        painterObj,
        contentDescription = null,
        modifier = finalModifier
    )
}

@Composable
fun BankRowBankName(
    bankName: String, availabilityState: AvailabilityState, dsNarrow: DsBankCard.Narrow,
    bank: DsBankCard.Bank.BaseBank, variant: DsBankCard.Variant.BaseVariant
) {
    // Variants without their own typography fall back to the Dione narrow typography, and the same
    // applies to the card number and expiry date.
    val bankNameTypo = variant.bankNameTypo ?: DsBankCard.Variant.Dione.Narrow.bankNameTypo

    // Only names of known banks are shown
    val finalBankName = Bank.entries
        .firstOrNull { it.bankName.uppercase() == bankName.uppercase() }
        ?.bankName.orEmpty()

    val opacity = dsNarrow.bankNameOpacityByState(availabilityState)

    val finalModifier = Modifier
        .padding(top = variant.bankNameOffsetTop)
        .height(variant.bankNameHeight)
        .alpha(opacity)

    // finalBankName holds the matched entry's own spelling, so input in any letter case displays
    // as stored. A name with no match gives empty text, which still takes bankNameHeight and its
    // top offset.
    DsKitTextView(
        bankNameTypo, bank.bankNameColor, "",
        modifier = finalModifier, text = finalBankName,
        lines = variant.bankNameLineCount
    )
}

@Composable
fun CardNumber(
    cardNumber: String, availabilityState: AvailabilityState, dsNarrow: DsBankCard.Narrow,
    bank: DsBankCard.Bank.BaseBank, variant: DsBankCard.Variant.BaseVariant, modifier: Modifier = Modifier
) {
    val cardNumberTypo = variant.cardNumberTypo ?: DsBankCard.Variant.Dione.Narrow.cardNumberTypo
    
    // Masked number: dots followed by the last four characters
    val finalCardNumber = run {
        // The non-breaking space keeps the dots joined to the digits, so a line break cannot split
        // them.
        val dots = "●●●●\u00A0"
        // Worked example: "4111 0000 0000 4313" has length 19, so characters 15 to 18 give "4313"
        // and the result is "●●●● 4313". A string of four or fewer characters is kept whole, and
        // an empty one leaves only the dots and the space. Nothing filters out non-digits.
        val suffix = if (cardNumber.length > 4) cardNumber.subSequence(cardNumber.length - 4, cardNumber.length) else cardNumber
        dots + suffix
    }
    
    val opacity = dsNarrow.cardNumberOpacityByState(availabilityState)

    val finalModifier = modifier
        .padding(
            start = variant.cardNumberOffsetLeft,
            end = variant.cardNumberOffsetRight,
            bottom = variant.cardNumberOffsetBottom
        )
        .height(variant.cardNumberHeight)
        .alpha(opacity)

    // The line count comes from dsNarrow here, unlike the bank name, which takes it from the
    // variant.
    DsKitTextView(
        cardNumberTypo, bank.cardNumberColor, "",
        modifier = finalModifier, text = finalCardNumber,
        lines = dsNarrow.cardNumberLineCount
    )
}

@Composable
fun Footer(
    system: CardSystem?, expDate: String, availabilityState: AvailabilityState,
    dsNarrow: DsBankCard.Narrow, bank: DsBankCard.Bank.BaseBank, variant: DsBankCard.Variant.BaseVariant,
    modifier: Modifier = Modifier
) {
    val opacity = dsNarrow.expiryDateOpacityByState(availabilityState)
    // The logo is fully opaque whenever the card is Available; only the other states read an
    // opacity from dsNarrow. The expiry date reads its opacity from dsNarrow in every state.
    val opacityLogo = if (availabilityState == AvailabilityState.Available) 1f else
        dsNarrow.cardSystemLogoOpacityByState(availabilityState)
    val expiryDateColor = bank.expiryDateColorByState(availabilityState)

    // Systems without their own ratio get 1f. For an undefined system the value goes unused, because no logo
    // is drawn.
    val ar = when (system) {
        // With a fixed height, the ratio sets the logo's width. Each of the four systems listed
        // has its own ratio in the variant.
        CardSystem.MASTERCARD -> variant.cardSystemLogoMastercardAspectRatio
        CardSystem.MIR -> variant.cardSystemLogoMirAspectRatio
        CardSystem.JCB -> variant.cardSystemLogoJcbAspectRatio
        CardSystem.VISA -> variant.cardSystemLogoVisaAspectRatio
        else -> 1f
    }

    val finalModifier = modifier
        .padding(
            start = variant.footerOffsetLeft,
            end = variant.footerOffsetRight,
            bottom = variant.footerOffsetBottom
        )
        .height(variant.footerHeight)

    val expiryDateTypo = variant.expiryDateTypo ?: DsBankCard.Variant.Dione.Narrow.expiryDateTypo
    
    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        DsKitTextView(
            expiryDateTypo, expiryDateColor, "",
            modifier = Modifier.padding(
                    start = variant.expiryDateOffsetLeft,
                    top = variant.expiryDateOffsetTop
                ).height(variant.expiryDateHeight)
                .alpha(opacity),
            text = expDate, lines = dsNarrow.expiryDateLineCount
        )
        // The weighted spacer takes all the leftover width, which pushes the system logo to the
        // end of the footer, after the expiry date.
        Box(modifier = Modifier.weight(1f))

        // An undefined system (null, as CardSystem names none) leaves only the expiry date in the footer.
        if (system != null) {
            // The image comes from the card system and its tint key from the bank, so the same
            // system logo is colored differently per bank.
            val item = SoleaItem(system.logoImage, bank.cardSystemLogoColorKey)

            val painterObj = rememberSoleaPainter(item, 1f)
            Image(
                painterObj,
                null,
                modifier = Modifier
                    .padding(
                        top = variant.cardSystemLogoOffsetTop,
                        end = variant.cardSystemLogoOffsetRight
                    )
                    .aspectRatio(ar, false)
                    .height(variant.cardSystemLogoHeight)
                    .alpha(opacityLogo)
            )
        }
    }
}
