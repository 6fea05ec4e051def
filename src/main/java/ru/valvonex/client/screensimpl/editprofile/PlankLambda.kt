/*
 * Composable adapter that takes sixteen parameters and passes each one by name, unchanged, to
 * Plank. It does no transformation, validation or state handling of its own.
 */
package ru.valvonex.client.screensimpl.editprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.dskt.generated.organism.DsPlank
import ru.valvonex.uikit.compose.ds.RightVariation
import ru.valvonex.uikit.compose.ds.TextVariation

/**
 * None of the parameters has a default value, so every caller must supply all sixteen, including
 * the avatar and sidenote fields. Because the body is a single expression, the function returns
 * whatever the Plank call returns.
 */
@Composable
private fun PlankLambda(
    title: String,
    aside: String,
    rightVariation: RightVariation,
    sizeIn: DsPlank.Size.BaseSize,
    styleIn: DsPlank.Style.BaseStyle,
    onClick: () -> Unit,
    modifier: Modifier,
    sidenoteCaption: String,
    sidenoteExtra: String,
    sidenoteStyleIn: DsPlank.SidenoteStyle.BaseSidenoteStyle,
    textVariation: TextVariation,
    isEnabled: Boolean,
    avatarImageUrl: String,
    editAvatarOverlayVisible: Boolean,
    avatarText: String,
    isAvatarSolid: Boolean,
) = Plank(
    title = title,
    aside = aside,
    rightVariation = rightVariation,
    sizeIn = sizeIn,
    styleIn = styleIn,
    onClick = onClick,
    modifier = modifier,
    sidenoteCaption = sidenoteCaption,
    sidenoteExtra = sidenoteExtra,
    sidenoteStyleIn = sidenoteStyleIn,
    textVariation = textVariation,
    isEnabled = isEnabled,
    avatarImageUrl=avatarImageUrl,
    editAvatarOverlayVisible=editAvatarOverlayVisible,
    avatarText=avatarText,
    isAvatarSolid=isAvatarSolid
)
