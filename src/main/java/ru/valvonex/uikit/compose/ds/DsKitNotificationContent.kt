/*
 * Packages every argument of DsKitNotification into an object whose invoke draws the full
 * notification. The nullable title, extra, image URL, button title, caption and badge are passed
 * on as given, and so is the optional content for the unseen background. The focus requester
 * arrives as a function and is forwarded without being called here.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.valvonex.dskt.generated.organism.DsNotification
import ru.valvonex.dskt.generated.organism.DsPoster
import ru.valvonex.uikit.compose.ComposeViewProperties
import ru.valvonex.uikit.compose.DpadFocusRequester

private class DsKitNotificationContent(
    private val styleIn: DsNotification.Style.BaseStyle,
    private val sizeIn: DsNotification.Size.BaseSize,
    private val posterTypeIn: DsPoster.Type.BaseType,
    private val title: String?,
    private val extra: String?,
    private val isSeen: Boolean,
    private val imageUrl: String?,
    private val extraWithEllipsis: Boolean,
    private val testTag: String?,
    private val modifier: Modifier,
    private val buttonTitle: String?,
    private val captionElement: CaptionBlockElement?,
    private val leftToRight: Boolean,
    private val topBadge: TextBadgeData?,
    private val subtitleLineCountShift: Int,
    private val screenWidth: Dp,
    private val focusRequester: () -> DpadFocusRequester?,
    private val onClick: () -> Unit,
    private val onLongClick: (ComposeViewProperties) -> Unit,
    private val notSeenBackgroundContent: @Composable (BoxScope.(DsNotification.Narrow) -> Unit)?,
) {
    /**
     * All twenty values go positionally in field order, so any added or reordered parameter must
     * change in both places; several Booleans and Strings sit side by side, and a swap between
     * them would still compile.
     */
    @Composable
    operator fun invoke() {
        DsKitNotification(
            styleIn,
            sizeIn,
            posterTypeIn,
            title,
            extra,
            isSeen,
            imageUrl,
            extraWithEllipsis,
            testTag,
            modifier,
            buttonTitle,
            captionElement,
            leftToRight,
            topBadge,
            subtitleLineCountShift,
            screenWidth,
            focusRequester,
            onClick,
            onLongClick,
            notSeenBackgroundContent,
        )
    }
}
