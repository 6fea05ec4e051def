/*
 * Packs every argument of the DsKitBroadPosterBlock composable into one object that can be stored
 * or handed around and rendered later by calling it. The constructor only captures the values, and
 * invoke forwards all of them by name in a single call. Nothing is computed, defaulted or checked
 * here, so nullable fields reach DsKitBroadPosterBlock as null unchanged, and the has-flags travel
 * separately from their strings without being reconciled against them.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.group.DsBroadPosterBlock
import ru.valvonex.dskt.generated.organism.DsTextBadge
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Each constructor parameter is a private val matching one DsKitBroadPosterBlock parameter of the
 * same name. No default values are declared, so every argument, including modifier and the
 * nullable callbacks, must be given explicitly when the object is built. focusRequester is kept as
 * a factory lambda and is not called here. Building the object does no composition work. Because
 * the values are captured once, a new instance is needed to show different data.
 */
public class DsKitBroadPosterBlockContent(
  private val typeIn: DsBroadPosterBlock.Type.BaseType,
  private val variantIn: DsBroadPosterBlock.Variant.BaseVariant,
  private val statusIn: DsBroadPosterBlock.Status.BaseStatus,
  private val title: String,
  private val hasExtra: Boolean,
  private val extra: String,
  private val hasAuxCaption: Boolean,
  private val auxCaption: String,
  private val hasAuxInfo: Boolean,
  private val auxInfo: String,
  private val hasDetails: Boolean,
  private val details: String,
  private val footer: String,
  private val imageUrl: String,
  private val ageRating: Int?,
  private val textBadge: String?,
  private val textBadgeStyle: DsTextBadge.Style.BaseStyle?,
  private val isUpcoming: Boolean,
  private val isLocked: Boolean,
  private val testTag: String,
  private val modifier: Modifier,
  private val withOutLine: Boolean,
  private val overlayData: ImmutableArray<OverlayData>?,
  private val screenWidth: Dp,
  private val focusRequester: (() -> DpadFocusRequester)?,
  private val limitScalingWhenFocused: Boolean,
  private val onLongClick: ((ComposeViewProperties) -> Unit)?,
  private val actionIconImageName: String?,
  private val showContextButton: Boolean,
  private val onClick: DescribedInteractionHandler?,
  private val onContextIconClick: DescribedInteractionHandler?,
  private val onActionIconClick: DescribedInteractionHandler?,
) {
  /**
   * Composable entry point that forwards the captured values to DsKitBroadPosterBlock, with every
   * argument named. Calling it again with the same instance passes the same values each time. A
   * parameter added to DsKitBroadPosterBlock without a default would need a matching field here,
   * or this call stops compiling.
   */
  @Composable
  public operator fun invoke(): Unit = DsKitBroadPosterBlock(
    typeIn = this@DsKitBroadPosterBlockContent.typeIn,
    variantIn = this@DsKitBroadPosterBlockContent.variantIn,
    statusIn = this@DsKitBroadPosterBlockContent.statusIn,
    title = this@DsKitBroadPosterBlockContent.title,
    hasExtra = this@DsKitBroadPosterBlockContent.hasExtra,
    extra = this@DsKitBroadPosterBlockContent.extra,
    hasAuxCaption = this@DsKitBroadPosterBlockContent.hasAuxCaption,
    auxCaption = this@DsKitBroadPosterBlockContent.auxCaption,
    hasAuxInfo = this@DsKitBroadPosterBlockContent.hasAuxInfo,
    auxInfo = this@DsKitBroadPosterBlockContent.auxInfo,
    hasDetails = this@DsKitBroadPosterBlockContent.hasDetails,
    details = this@DsKitBroadPosterBlockContent.details,
    footer = this@DsKitBroadPosterBlockContent.footer,
    imageUrl = this@DsKitBroadPosterBlockContent.imageUrl,
    ageRating = this@DsKitBroadPosterBlockContent.ageRating,
    textBadge = this@DsKitBroadPosterBlockContent.textBadge,
    textBadgeStyle = this@DsKitBroadPosterBlockContent.textBadgeStyle,
    isUpcoming = this@DsKitBroadPosterBlockContent.isUpcoming,
    isLocked = this@DsKitBroadPosterBlockContent.isLocked,
    testTag = this@DsKitBroadPosterBlockContent.testTag,
    modifier = this@DsKitBroadPosterBlockContent.modifier,
    withOutLine = this@DsKitBroadPosterBlockContent.withOutLine,
    overlayData = this@DsKitBroadPosterBlockContent.overlayData,
    screenWidth = this@DsKitBroadPosterBlockContent.screenWidth,
    focusRequester = this@DsKitBroadPosterBlockContent.focusRequester,
    limitScalingWhenFocused = this@DsKitBroadPosterBlockContent.limitScalingWhenFocused,
    onLongClick = this@DsKitBroadPosterBlockContent.onLongClick,
    actionIconImageName = this@DsKitBroadPosterBlockContent.actionIconImageName,
    showContextButton = this@DsKitBroadPosterBlockContent.showContextButton,
    onClick = this@DsKitBroadPosterBlockContent.onClick,
    onContextIconClick =
    this@DsKitBroadPosterBlockContent.onContextIconClick,
    onActionIconClick =
    this@DsKitBroadPosterBlockContent.onActionIconClick,
  )
}
