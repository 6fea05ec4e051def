/*
 * Holds a broad poster block's meta-row settings: a badge, a caption, description items, a mutable
 * description result and an optional Lottie button with its click handler. The secondary
 * constructor maps the favourite-button arguments onto the Lottie fields.
 */
package ru.valvonex.uikit.compose.ds

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.valvonex.tools.accessibility.DescribedInteractionHandler
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Without an explicit descriptionResult, each instance gets its own new state holding an empty
 * string, and the favourite constructor never takes one.
 */
@Immutable
data class BroadPosterBlockMetaSettings(
    val badgeSettings: BroadPosterBlockMetaBadgeSettings = BroadPosterBlockMetaBadgeSettings(),
    val caption: String = "",
    val descriptionItems: ImmutableArray<String> = ImmutableArray(emptyArray()),
    val descriptionResult: MutableState<String> = mutableStateOf(""),
    val withLottie: Boolean = false,
    val onLottieClick: DescribedInteractionHandler = DescribedInteractionHandler.Empty,
) {
    /**
     * The meta row with a favourite button: the button is the row's Lottie button, and
     * [favouriteHandler] handles its click.
     */
    constructor(
        badgeSettings: BroadPosterBlockMetaBadgeSettings,
        caption: String,
        descriptionItems: ImmutableArray<String>,
        hasFavouriteButton: Boolean,
        favouriteHandler: DescribedInteractionHandler,
    ) : this(
        badgeSettings = badgeSettings,
        caption = caption,
        descriptionItems = descriptionItems,
        withLottie = hasFavouriteButton,
        onLottieClick = favouriteHandler,
    )
}
