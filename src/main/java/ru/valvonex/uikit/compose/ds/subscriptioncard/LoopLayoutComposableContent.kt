/*
 * Wraps a call to DsKitSubscriptionCardLoopLayout in a zero-argument composable function object,
 * so the loop layout can be passed wherever a @Composable () -> Unit is expected. Each constructor
 * value is held in a read-only property and forwarded by name to the matching layout parameter on
 * every invocation. Because the properties cannot be reassigned, changing any argument needs a new
 * instance.
 */
package ru.valvonex.uikit.compose.ds.subscriptioncard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.TouchState
import ru.valvonex.dskt.generated.organism.DsSubscriptionCard
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ds.TextBadgeData

/**
 * Composable content for the loop layout.
 * Re-invokes the loop layout with the captured arguments.
 */
internal class LoopLayoutComposableContent(
  private val sizeIn: DsSubscriptionCard.Size.BaseSize,
  private val availabilityIn: DsSubscriptionCard.Availability.BaseAvailability,
  private val dsSubscriptionCard: DsSubscriptionCard.Narrow,
  private val loopOrientation: DsKitSubscriptionCardLoopLayoutOrientation,
  private val postersUrls: ImmutableArray<IndexedPosterUrl>?,
  private val scrollDxPx: Int,
  private val title: String,
  private val subscriptionStatus: SubscriptionStatus,
  private val subscriptionBadges: ImmutableArray<SubscriptionBadgeData>,
  private val description: String,
  private val textBadges: ImmutableArray<TextBadgeData>,
  private val footnoteData: FootnoteData?,
  private val buttonData: ButtonData?,
  private val touchState: MutableState<TouchState>,
  private val scrollEnabledByFocus: Boolean,
  private val testTag: String,
  private val modifier: Modifier,
  private val rightPostersScrollOffsetPx: Int,
  private val onClick: () -> Unit
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // The same MutableState<TouchState> reference and onClick lambda are passed through. Any
    // writes the layout makes to touchState reach the holder that created this object.
    DsKitSubscriptionCardLoopLayout(
      sizeIn = sizeIn,
      availabilityIn = availabilityIn,
      dsSubscriptionCard = dsSubscriptionCard,
      loopOrientation = loopOrientation,
      postersUrls = postersUrls,
      scrollDxPx = scrollDxPx,
      title = title,
      subscriptionStatus = subscriptionStatus,
      subscriptionBadges = subscriptionBadges,
      description = description,
      textBadges = textBadges,
      footnoteData = footnoteData,
      buttonData = buttonData,
      touchState = touchState,
      scrollEnabledByFocus = scrollEnabledByFocus,
      testTag = testTag,
      modifier = modifier,
      rightPostersScrollOffsetPx = rightPostersScrollOffsetPx,
      onClick = onClick
    )
  }
}
