/*
 * Renders the help screen footer: two identifiers from UserDataState, the app version and an
 * optional delete-account button. HelpFooter picks a row layout at a screen width of 880 dp or
 * more and a column layout below that. Both layouts hold the same three text views from
 * FooterInner, which checks the same width again so its spacing matches the chosen layout. The
 * state is read through value during composition, so the texts update when UserDataState changes.
 * The delete button reports clicks only through the caller's fireEvent callback.
 */
package ru.valvonex.client.screensimpl.help.blocks

import ru.valvonex.client.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.help.event.DeleteAccountClickEvent
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.dskt.generated.organism.DsButton
import ru.valvonex.dskt.generated.solea.SoleaTypedItem
import ru.valvonex.models.screen.state.UserDataState
import ru.valvonex.uikit.compose.ds.DsKitButton
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.screenWidthDp
import ru.valvonex.uikit.utils.SoleaItem

@Composable
internal fun HelpFooter(
    userDataState: State<UserDataState>,
    startEndPadding: Dp,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(
            start = startEndPadding,
            top = 16.dp,
            end = startEndPadding,
            bottom = 16.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same 880 dp threshold appears in FooterInner. A 900 dp screen gets the row, a 600 dp
        // screen gets the column, and the two checks must stay equal or the spacing will not fit
        // the layout.
        if (screenWidthDp() >= 880.dp) {
            HorizontalFooter(userDataState)
        } else {
            VerticalFooter(userDataState)
        }
        // The button comes after the texts in both layouts, and it sits 16 dp below them when it
        // is shown.
        DeleteAccountButton(
            userDataState = userDataState,
            fireEvent = fireEvent,
            modifier = Modifier.padding(top = 16.dp)
        )
    }
}

@Composable
fun HorizontalFooter(userDataState: State<UserDataState>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        FooterInner(userDataState)
    }
}

@Composable
fun VerticalFooter(userDataState: State<UserDataState>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FooterInner(userDataState)
    }
}

@Composable
fun FooterInner(userDataState: State<UserDataState>) {
    // The first text gets no padding, so it sits flush. On a wide screen the later texts are
    // spaced 40 dp apart horizontally in the row. On a narrow screen they are stacked 8 dp apart.
    val footerModifier: Modifier = Modifier
        .padding(
            start = if (screenWidthDp() >= 880.dp) 40.dp else 0.dp,
            top = if (screenWidthDp() < 880.dp) 8.dp else 0.dp,
        )
    DsKitTextView(
        font = DsTypo.kleodora,
        color = DsColor.axum.color,
        testTag = "HelpFooter-IviIdText",
        text = stringResource(R.string.screen_help_footer_user_id, userDataState.value.uId),
    )

    DsKitTextView(
        modifier = footerModifier,
        font = DsTypo.kleodora,
        color = DsColor.axum.color,
        testTag = "HelpFooter-VerimatrixIdText",
        text = stringResource(R.string.screen_help_footer_vid, userDataState.value.vId),
    )

    // A null appVersion shows an empty string, but the view still takes its slot and its padding.
    DsKitTextView(
        modifier = footerModifier,
        font = DsTypo.kleodora,
        color = DsColor.axum.color,
        testTag = "HelpFooter-AppVersionInfoText",
        text = userDataState.value.appVersion ?: "",
    )
}

/**
 * The ColumnScope receiver is required by align(CenterHorizontally), so the button can only be
 * called inside a Column, as HelpFooter does.
 */
@Composable
fun ColumnScope.DeleteAccountButton(
    userDataState: State<UserDataState>,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // When the flag is false, nothing is emitted, so the 16 dp top padding from the caller
    // disappears as well.
    if (userDataState.value.showDeleteAccountButton) {
        // Each click builds a new DeleteAccountClickEvent and hands it to fireEvent. Any handling
        // happens in the caller.
        DsKitButton(
            onClick = { fireEvent(DeleteAccountClickEvent()) },
            testTag = "HelpFooter-DeleteAccountButton",
            modifier = modifier.align(Alignment.CenterHorizontally),
            leadingIcon = SoleaItem(SoleaTypedItem.delete_16),
            text = buildAnnotatedString {
                append(stringResource(R.string.generic_txt_remove_account_title))
            },
            iconMode = DsButton.IconMode.WithIcon,
            size = DsButton.Size.Goro,
            style = DsButton.Style.Keburu,
            textAlign = DsButton.TextAlign.Left,
        )
    }
}
