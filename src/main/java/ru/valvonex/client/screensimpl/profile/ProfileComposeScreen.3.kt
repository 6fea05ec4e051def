package ru.valvonex.client.screensimpl.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.valvonex.client.screens.state.ProfileListState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.isWideScreen

private class ProfileNameStyle(
    val typo: DsTypo,
    val paddingEnd: Dp
)

@Composable
fun ProfileNameBlock(
    state: State<ProfileListState>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val isWideScreen = isWideScreen()

        // Each branch holds its own remembered style, so recomposition reuses one instance per
        // width class instead of allocating a new one. Crossing the wide-screen threshold switches
        // to the other branch's instance.
        val style = if (isWideScreen) remember {
            ProfileNameStyle(
                typo = DsTypo.menippe,
                paddingEnd = 24.dp
            )
        } else remember {
            ProfileNameStyle(
                typo = DsTypo.thebe,
                paddingEnd = 16.dp
            )
        }
        DsKitTextView(
            text = state.value.currentProfile?.title.orEmpty(),
            style = style.typo,
            color = DsColor.sofia.color,
            autogenTag = "ProfileCompose-Name",
            modifier = Modifier.padding(end = style.paddingEnd),
            maxLines = 1,
            singleLine = true
        )

        val currentProfile = state.value.currentProfile
        DsKitTextView(
            text = when {
                // Master is checked before child, so a profile with both flags is labelled master.
                // A null profile falls through to the last label.
                currentProfile?.isMaster == true -> stringResource(id = R.string.profile_master_account)
                currentProfile?.isChild == true -> stringResource(id = R.string.profile_child_account)
                else -> stringResource(id = R.string.profile_children_account)
            },
            style = DsTypo.kleodora,
            color = DsColor.axum.color,
            autogenTag = "",
            modifier = Modifier.padding(top = 4.dp),
            maxLines = 1,
            singleLine = true
        )
    }
}
