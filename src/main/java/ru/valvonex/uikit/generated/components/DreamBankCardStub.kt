/*
 * Draws a placeholder bank card with Compose: a rounded background at a fixed aspect ratio, a
 * title, and optional rows of blank blocks and card-system logos. Every size, color, offset,
 * typography and gravity comes from the VarBankCardStub token object, so callers only pick which
 * sections appear and how many blocks they contain. All sections are children of one Box, so they
 * overlap and are placed only by their own padding offsets and alignment. Two previews at the end
 * render the title-only state.
 */
package ru.valvonex.uikit.generated.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.tooling.preview.Preview

import ru.valvonex.uikit.compose.gravityToAlignment
import ru.valvonex.uikit.compose.gravityToTextAlign
import ru.valvonex.uikit.compose.rememberSoleaPainter
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.modifier.reversablePadding
import ru.valvonex.uikit.utils.SoleaItem

/**
 * The has* flags decide whether each optional section is composed at all. The *ItemNumber counts
 * set how many placeholder blocks fill a row. testTag is the prefix for the title's tag.
 */
@Composable
fun DreamBankCardStub(
    titleStr: String,
    hasCardNumber: Boolean,
    cardNumberItemNumber: Int,
    hasExpiryDate: Boolean,
    expiryDateItemNumber: Int,
    hasCardSystemLogoWrapper: Boolean,
    cardSystemLogoArray: Array<CardSystemLogoIconDreamData>,
    testTag: String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
  // Only the caller's modifier is applied to the root, with the ratio chained onto it, so the
  // caller should size one dimension and let aspectRatio derive the other.
  Box(
    modifier = modifier.aspectRatio(ratio = VarBankCardStub.ROOT.aspectRatio).drawBehind {
        // The same rounding value is used for both corner radii, and it is converted to pixels
        // inside the draw scope so that it follows screen density.
        drawRoundRect(color = VarBankCardStub.ROOT.fillColor, cornerRadius = CornerRadius(x = VarBankCardStub.ROOT.rounding.toPx(), y = VarBankCardStub.ROOT.rounding.toPx()))

    }
  ) {
    // Title is the only child given an explicit align. Its horizontal gravity feeds both the Box
    // alignment and the text alignment, which keeps wrapped lines on the same side as the block.
    DsKitTextView(
      text = titleStr,
      typo = VarBankCardStub.title.typo,
      textColor = VarBankCardStub.title.textColor,
      modifier = Modifier.reversablePadding(
        includeFontPadding = false, startPlusLeft = VarBankCardStub.title.offsetX, topPlusBottom = VarBankCardStub.title.offsetY, endPlusRight = VarBankCardStub.title.offsetX, bottomPlusTop = VarBankCardStub.title.offsetY
      ).then(Modifier).align(VarBankCardStub.title.gravityX.gravityToAlignment(VarBankCardStub.title.gravityY)),
      maxLines = VarBankCardStub.title.lineCountMax,
      testTag = "${testTag}-TitleText",
      textAlign = VarBankCardStub.title.gravityX.gravityToTextAlign()
    )
    // Card-number row: a full-width strip of fixed height that holds empty blocks.
    if (hasCardNumber) {
      Row(
        modifier = Modifier.reversablePadding(
          includeFontPadding = false, startPlusLeft = VarBankCardStub.cardNumber.offsetX, topPlusBottom = VarBankCardStub.cardNumber.offsetY, endPlusRight = VarBankCardStub.cardNumber.offsetX, bottomPlusTop = VarBankCardStub.cardNumber.offsetY
        ).then(Modifier).height(height = VarBankCardStub.cardNumber.height).fillMaxWidth(fraction = 1f)
      ) {
        // With a count of zero or less, repeat runs no iterations, so the row keeps its height but
        // draws no blocks.
        repeat(cardNumberItemNumber) {
          Box(
            modifier = Modifier.then(Modifier).height(height = VarBankCardStub.cardNumberItem.height).width(width = VarBankCardStub.cardNumberItem.width).drawBehind {
                drawRoundRect(color = VarBankCardStub.cardNumberItem.fillColor, cornerRadius = CornerRadius(x = VarBankCardStub.cardNumberItem.rounding.toPx(), y = VarBankCardStub.cardNumberItem.rounding.toPx()))

            }
          ) {
          }
        }
      }
    }
    // Expiry row mirrors the card-number row but uses its own tokens and count. Without an
    // alignment, it starts at the same corner and relies on its offsets to avoid overlap.
    if (hasExpiryDate) {
      Row(
        modifier = Modifier.reversablePadding(
          includeFontPadding = false, startPlusLeft = VarBankCardStub.expiryDate.offsetX, topPlusBottom = VarBankCardStub.expiryDate.offsetY, endPlusRight = VarBankCardStub.expiryDate.offsetX, bottomPlusTop = VarBankCardStub.expiryDate.offsetY
        ).then(Modifier).height(height = VarBankCardStub.expiryDate.height).fillMaxWidth(fraction = 1f)
      ) {
        // Each iteration adds one fixed-size rounded block drawn only through drawBehind, since
        // the Box has no content.
        repeat(expiryDateItemNumber) {
          Box(
            modifier = Modifier.then(Modifier).height(height = VarBankCardStub.expiryDateItem.height).width(width = VarBankCardStub.expiryDateItem.width).drawBehind {
                drawRoundRect(color = VarBankCardStub.expiryDateItem.fillColor, cornerRadius = CornerRadius(x = VarBankCardStub.expiryDateItem.rounding.toPx(), y = VarBankCardStub.expiryDateItem.rounding.toPx()))

            }
          ) {
          }
        }
      }
    }
    // Logo wrapper is a Box rather than a Row, so several logos stack on top of each other instead
    // of lining up.
    if (hasCardSystemLogoWrapper) {
      Box(
        modifier = Modifier.reversablePadding(
          includeFontPadding = false, startPlusLeft = VarBankCardStub.cardSystemLogoWrapper.offsetX, topPlusBottom = VarBankCardStub.cardSystemLogoWrapper.offsetY, endPlusRight = VarBankCardStub.cardSystemLogoWrapper.offsetX, bottomPlusTop = VarBankCardStub.cardSystemLogoWrapper.offsetY
        ).then(Modifier).height(height = VarBankCardStub.cardSystemLogoWrapper.height).fillMaxWidth(fraction = 1f)
      ) {
        // Each array entry yields one Image. An empty array leaves only the sized wrapper.
        for (size in cardSystemLogoArray) {
          // Each entry's name is combined with the shared colorset to resolve the icon, so all
          // logos share one color scheme.
          Image(
            painter = rememberSoleaPainter(SoleaItem.iconOf(size.name, VarBankCardStub.cardSystemLogo.colorset), 1f),
            contentDescription = "content description: BankCardStub-cardSystemLogo",
            modifier = Modifier.then(Modifier).height(height = VarBankCardStub.cardSystemLogo.height).fillMaxWidth(fraction = 1f)
          )
        }
      }
    }
  }
}

@Preview
@Composable
private fun DreamBankCardStubPreview0() {
  // Every optional section is off, so only the background and title render.
  DreamBankCardStub(titleStr = "Новая карта", hasCardNumber = false, cardNumberItemNumber = 1, hasExpiryDate = false, expiryDateItemNumber = 1, hasCardSystemLogoWrapper = false, cardSystemLogoArray = arrayOf(CardSystemLogoIconDreamData(name = "mastercard,visa,mir,jcb")), isEnabled = true, testTag = "testTag")
}

@Preview
@Composable
private fun DreamBankCardStubPreview1() {
  // The same inputs as the first preview except that isEnabled is false.
  DreamBankCardStub(titleStr = "Новая карта", hasCardNumber = false, cardNumberItemNumber = 1, hasExpiryDate = false, expiryDateItemNumber = 1, hasCardSystemLogoWrapper = false, cardSystemLogoArray = arrayOf(CardSystemLogoIconDreamData(name = "mastercard,visa,mir,jcb")), isEnabled = false, testTag = "testTag")
}
