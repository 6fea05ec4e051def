/*
 * Shows a developer dialog for editing the settings of a push notification and returns them as a
 * new ControlState. Each editable field of the incoming ControlState is copied into its own
 * remembered state holder. Enum-typed fields are shown as spinners over the text of the allowed
 * values. Text, numeric and checkbox rows write their edits back into those holders. On confirm,
 * one remembered lambda reads every holder, parses numbers, maps spinner text back to enum
 * constants by name and passes a freshly built ControlState to onConfirmRequest.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.sendpush

import ru.valvonex.client.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.verticalScrollbar
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledCheckboxRow
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledNumericTextFieldRow
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledSpinnerRow
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.LabeledTextFieldRow
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.compose.modifier as baseModifier
import ru.valvonex.models.Action
import ru.valvonex.models.billing.PsKey
import ru.valvonex.models.billing.Quality
import ru.valvonex.models.billing.UrlOpenMethod
import ru.valvonex.models.profit.OwnershipType
import ru.valvonex.models.screen.state.developer.sendpushdialog.ControlState
import ru.valvonex.uikit.compose.ImmutableArray

/**
 * Seeds the form from control and offers the supplied value arrays as spinner choices.
 * onConfirmRequest receives a new ControlState, never the passed-in one. onDismiss is only wired
 * to the dialog's dismiss request, and confirming does not dismiss the dialog here.
 * borderStrokeColor is a full BorderStroke passed straight through as the dialog border.
 */
@Composable
internal fun SendPushSettingsDialog(
    control: ControlState,
    actionValues: ImmutableArray<Action>,
    qualityValues: ImmutableArray<Quality>,
    ownershipTypeValues: ImmutableArray<OwnershipType>,
    urlOpenMethodValues: ImmutableArray<UrlOpenMethod>,
    onConfirmRequest: (state: ControlState) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    shape: Shape = RectangleShape,
    backgroundColor: Color,
    borderStrokeColor: BorderStroke,
) {
    // Remembered without keys, so BasicDeveloperModeDialog gets the same lambda instance on every
    // recomposition; it calls the onDismiss captured in that first composition.
    val onDismissRequest = remember { { onDismiss() } }
    BasicDeveloperModeDialog(
        modifier = modifier,
        shape = shape,
        containerColor = backgroundColor,
        border = borderStrokeColor,
        onDismissRequest = onDismissRequest,
    ) {
        // Spinner items are the toString text of each Action. On confirm the text is matched
        // against constant names ignoring case, so a value round-trips only when its toString
        // equals its name up to case.
        val actionList =
            remember(actionValues) { ImmutableArray(actionValues.array.map { it.toString() }.toTypedArray()) }
        // Keyed on control as well, so passing a different ControlState resets the selection. When
        // the current action's text is not in the list, indexOf gives -1, takeIf rejects it, and
        // the first item (index 0) is selected.
        val actionIndex = remember(actionValues, control) {
            mutableIntStateOf(actionList.array.indexOf(control.action.toString()).takeIf { it > -1 } ?: 0)
        }

        // Every field holder is keyed on control: a new ControlState throws away unsaved edits and
        // reseeds the form from it.
        val captionValue = remember(control) { mutableStateOf(control.caption) }
        // Numeric fields are kept as the text shown in the field and are parsed back to Int only
        // at confirm time.
        val idValue = remember(control) { mutableStateOf(control.actionParams.id.toString()) }
        val urlValue = remember(control) { mutableStateOf(control.actionParams.url) }
        val trailerIdValue = remember(control) { mutableStateOf(control.actionParams.trailerId.toString()) }
        val subscriptionIdValue = remember(control) { mutableStateOf(control.actionParams.subscriptionId.toString()) }

        // Same text mapping as the action list, so the same name round-trip rule applies on
        // confirm.
        val urlOpenMethodList =
            remember(urlOpenMethodValues) { ImmutableArray(urlOpenMethodValues.array.map { it.toString() }.toTypedArray()) }

        // urlOpenMethod is nullable. Null and a value missing from the list both fall back to
        // index 0, so the first method is preselected and is written on confirm even if control
        // had none.
        val urlOpenMethodIndex = remember(urlOpenMethodValues, control) {
            mutableIntStateOf(control.actionParams.urlOpenMethod?.let {
                urlOpenMethodList.array.indexOf(it.toString())
            }?.takeIf { it > -1 } ?: 0)
        }
        // Quality spinner items; the index below falls back to 0 when the current quality's text
        // is not found.
        val qualityList =
            remember(qualityValues) { ImmutableArray(qualityValues.array.map { it.toString() }.toTypedArray()) }
        val qualityIndex = remember(qualityValues, control) {
            mutableIntStateOf(qualityList.array.indexOf(control.actionParams.quality.toString()).takeIf { it > -1 } ?: 0)
        }
        // Ownership type spinner items, seeded and parsed the same way as quality.
        val ownershipTypeList =
            remember(ownershipTypeValues) { ImmutableArray(ownershipTypeValues.array.map { it.toString() }.toTypedArray()) }
        val ownershipTypeIndex = remember(ownershipTypeValues, control) {
            mutableIntStateOf(ownershipTypeList.array.indexOf(control.actionParams.ownershipType.toString()).takeIf { it > -1 } ?: 0)
        }
        // season is stored as text like the other numeric fields; a non-numeric edit becomes 0 on
        // confirm.
        val seasonValue = remember(control) { mutableStateOf(control.actionParams.season.toString()) }
        // Nullable text; the certificate_key row shows null as an empty field.
        val certificateKeyValue = remember(control) { mutableStateOf(control.actionParams.certificateKey) }
        val playValue = remember(control) { mutableStateOf(control.actionParams.play) }
        val trailerValue = remember(control) { mutableStateOf(control.actionParams.trailer) }
        val resumeTimeValue =
            remember(control) { mutableStateOf(control.actionParams.resumeTime.toString()) }
        // The holder's value is text; it is only converted to Int when the state is built.
        val renewPeriod =
            remember(control) { mutableStateOf(control.actionParams.renewPeriod.toString()) }
        // Null when control has no psKey; otherwise the constant's toString text, matched back by
        // name on confirm.
        val psKey = remember(control) { mutableStateOf(control.actionParams.psKey?.toString()) }
        val buyValue = remember(control) { mutableStateOf(control.actionParams.buy) }
        val isTrialValue = remember(control) { mutableStateOf(control.actionParams.isTrial) }
        val rateValue = remember(control) { mutableStateOf(control.actionParams.rate) }
        val purchaseOptionsValue = remember(control) {
            mutableStateOf(control.actionParams.purchaseOptions)
        }
        val scenarioKeyValue = remember(control) {
            mutableStateOf(control.actionParams.scenarioKey)
        }
        val stateValue = remember(control) {
            mutableStateOf(control.actionParams.state)
        }
        // Shared by every checkbox row so their inner spacing matches.
        val sendPushCheckboxInnerPadding = PaddingValues(start = 2.dp, top = 3.dp, bottom = 3.dp)
        // The keys are the state holder objects, not their values. These stay the same until
        // control or the value arrays change, so the lambda is not rebuilt on each edit. Instead
        // it reads the current .value of each holder when the button is clicked.
        val newState = remember(
            actionList,
            actionIndex,
            control,
            captionValue,
            buyValue,
            isTrialValue,
            trailerValue,
            playValue,
            resumeTimeValue,
            renewPeriod,
            psKey,
            rateValue,
            purchaseOptionsValue,
            urlValue,
            trailerIdValue,
            subscriptionIdValue,
            idValue,
            seasonValue,
            qualityList,
            qualityIndex,
            certificateKeyValue,
            ownershipTypeList,
            ownershipTypeIndex,
            urlOpenMethodList,
            urlOpenMethodIndex,
            scenarioKeyValue,
            stateValue,
            onConfirmRequest,
        ) {
            {
                // Builds a default ControlState and fills it in. Any field whose input cannot be
                // parsed or matched keeps ControlState's default rather than control's old value.
                onConfirmRequest(ControlState().also {
                    // Looks up the selected spinner text. If no Action name matches it, it.action
                    // is left untouched.
                    actionList.array[actionIndex.intValue].let { action ->
                        enumValueOfIgnoreCase<Action>(action)?.let { action ->
                            it.action = action
                        }
                    }
                    // kind has no input row, so it is carried over from control unchanged.
                    it.kind = control.kind
                    it.caption = captionValue.value
                    it.actionParams.buy = buyValue.value
                    it.actionParams.isTrial = isTrialValue.value
                    it.actionParams.trailer = trailerValue.value
                    it.actionParams.play = playValue.value
                    // Non-numeric or empty text falls back to 0. For example, "12a" gives null
                    // from toIntOrNull and is stored as 0.
                    it.actionParams.resumeTime = resumeTimeValue.value.toIntOrNull() ?: 0
                    // Unlike the other numeric fields, an unparseable renew_period falls back to
                    // 30 * 24 * 60 * 60 = 2,592,000 rather than 0.
                    it.actionParams.renewPeriod = renewPeriod.value.toIntOrNull() ?: 30 * 24 * 60 * 60
                    // Null text stays null. Text that matches no PsKey name, ignoring case, also
                    // becomes null, so typos silently clear the key.
                    it.actionParams.psKey = psKey.value?.let { value ->
                        enumValueOfIgnoreCase<PsKey>(value)
                    }
                    it.actionParams.rate = rateValue.value
                    it.actionParams.purchaseOptions = purchaseOptionsValue.value
                    // Blank input such as "   " is stored as null rather than as whitespace.
                    it.actionParams.url = urlValue.value.takeIf { !it.isNullOrBlank() }
                    it.actionParams.trailerId = trailerIdValue.value.toIntOrNull() ?: 0
                    it.actionParams.subscriptionId = subscriptionIdValue.value.toIntOrNull() ?: 0
                    // The value from the "id" row; unparseable input becomes 0.
                    it.actionParams.id = idValue.value.toIntOrNull() ?: 0
                    it.actionParams.season = seasonValue.value.toIntOrNull() ?: 0
                    // Only overwritten when the spinner text matches a Quality name; otherwise the
                    // default from ControlState() remains.
                    qualityList.array[qualityIndex.intValue].let { qualityKey ->
                        enumValueOfIgnoreCase<Quality>(qualityKey)?.let { quality ->
                            it.actionParams.quality = quality
                        }
                    }
                    // Same blank-to-null rule as url.
                    it.actionParams.certificateKey = certificateKeyValue.value.takeIf { !it.isNullOrBlank() }
                    // The ownership type is mapped back by name, and on no match the default is
                    // kept, as with quality.
                    ownershipTypeList.array[ownershipTypeIndex.intValue].let { ownershipTypeKey ->
                        enumValueOfIgnoreCase<OwnershipType>(ownershipTypeKey)?.let { ownershipType ->
                            it.actionParams.ownershipType = ownershipType
                        }
                    }
                    // Because the index defaults to 0, this normally writes a method even when the
                    // original had none.
                    urlOpenMethodList.array[urlOpenMethodIndex.intValue].let { urlOpenMethodKey ->
                        enumValueOfIgnoreCase<UrlOpenMethod>(urlOpenMethodKey)?.let { urlOpenMethod ->
                            it.actionParams.urlOpenMethod = urlOpenMethod
                        }
                    }
                    // scenario_key and state rows store raw text, including empty text, so blank
                    // values are turned into null here.
                    it.actionParams.scenarioKey =
                        scenarioKeyValue.value.takeIf { !it.isNullOrBlank() }
                    it.actionParams.state = stateValue.value.takeIf { !it.isNullOrBlank() }
                })
            }
        }

        // Merges child semantics into one container node, so accessibility services treat the
        // whole form as a single group.
        Column(
            modifier = baseModifier.semantics(mergeDescendants = true) { isContainer = true },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A weight with fill = false lets the scrolling area take no more than the space left
            // after the confirm button. A long form scrolls instead of pushing the button off
            // screen, while a short one does not stretch.
            Box(
                modifier = baseModifier.weight(1f, fill = false),
                contentAlignment = Alignment.TopStart
            ) {
                // The same ScrollState drives both verticalScrollbar and verticalScroll, so the
                // scrollbar reflects the actual scroll position.
                val scrollState = rememberScrollState()
                Column(
                    modifier = baseModifier
                        .verticalScrollbar(scrollState)
                        .verticalScroll(scrollState),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The tag is scoped through LocalScreen so UI tests can find this row.
                    LabeledSpinnerRow(
                        label = "action",
                        selectedIndex = actionIndex.intValue,
                        items = actionList,
                        modifier = baseModifier.testTag(LocalScreen.current.format("Action")),
                        width = 0.33f,
                        onItemSelected = { actionIndex.intValue = it },
                    )
                    // Test tags are formatted through LocalScreen like the action row.
                    LabeledTextFieldRow(
                        label = "caption",
                        value = captionValue.value,
                        modifier = baseModifier
                            .padding(top = 4.dp)
                            .testTag(LocalScreen.current.format("Caption")),
                        width = 0.33f,
                        onValueChange = { captionValue.value = it },
                    )
                    // Holds the text later written to actionParams.id.
                    LabeledNumericTextFieldRow(
                        label = "id",
                        value = idValue.value,
                        modifier = baseModifier
                            .padding(top = 4.dp)
                            .testTag(LocalScreen.current.format("ContentId")),
                        width = 0.33f,
                        onValueChange = { idValue.value = it },
                    )
                    // Clearing the field sets the holder to null rather than "", so an emptied url
                    // is stored as null.
                    LabeledTextFieldRow(
                        label = "url",
                        value = urlValue.value.orEmpty(),
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { if (it.isEmpty()) urlValue.value = null else urlValue.value = it },
                    )
                    // Unparseable text becomes 0 on confirm.
                    LabeledNumericTextFieldRow(
                        label = "trailer_id",
                        value = trailerIdValue.value,
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { trailerIdValue.value = it },
                    )
                    // Unparseable text becomes 0 on confirm.
                    LabeledNumericTextFieldRow(
                        label = "subscription_id",
                        value = subscriptionIdValue.value,
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { subscriptionIdValue.value = it },
                    )
                    // The three spinner rows get no top padding, unlike the text rows.
                    LabeledSpinnerRow(
                        label = "url_open_method",
                        selectedIndex = urlOpenMethodIndex.intValue,
                        items = urlOpenMethodList,
                        modifier = baseModifier,
                        width = 0.33f,
                        onItemSelected = { urlOpenMethodIndex.intValue = it },
                    )
                    LabeledSpinnerRow(
                        label = "quality",
                        selectedIndex = qualityIndex.intValue,
                        items = qualityList,
                        modifier = baseModifier,
                        width = 0.33f,
                        onItemSelected = { qualityIndex.intValue = it },
                    )
                    LabeledSpinnerRow(
                        label = "ownership_type",
                        selectedIndex = ownershipTypeIndex.intValue,
                        items = ownershipTypeList,
                        modifier = baseModifier,
                        width = 0.33f,
                        onItemSelected = { ownershipTypeIndex.intValue = it },
                    )
                    LabeledNumericTextFieldRow(
                        label = "season",
                        value = seasonValue.value,
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { seasonValue.value = it },
                    )
                    // Empty input is stored as null, and whitespace-only input is also turned into
                    // null on confirm.
                    LabeledTextFieldRow(
                        label = "certificate_key",
                        value = certificateKeyValue.value.orEmpty(),
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = {
                            if (it.isEmpty()) certificateKeyValue.value = null
                            else certificateKeyValue.value = it
                        },
                    )
                    // Checkbox rows write the boolean straight into their holder; no conversion
                    // happens on confirm.
                    LabeledCheckboxRow(
                        label = "play",
                        checked = playValue.value,
                        onCheckedChange = { playValue.value = it },
                        modifier = baseModifier.padding(end = 4.dp),
                        width = 0.33f,
                        contentPadding = sendPushCheckboxInnerPadding,
                    )
                    LabeledCheckboxRow(
                        label = "trailer",
                        checked = trailerValue.value,
                        onCheckedChange = { trailerValue.value = it },
                        modifier = baseModifier.padding(end = 4.dp),
                        width = 0.33f,
                        contentPadding = sendPushCheckboxInnerPadding,
                    )
                    // Unparseable text becomes 0 on confirm.
                    LabeledNumericTextFieldRow(
                        label = "resume_time",
                        value = resumeTimeValue.value,
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { resumeTimeValue.value = it },
                    )
                    // Unparseable text becomes 2,592,000 on confirm, as computed in the confirm
                    // lambda.
                    LabeledNumericTextFieldRow(
                        label = "renew_period",
                        value = renewPeriod.value,
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { renewPeriod.value = it },
                    )
                    // Edits are stored as typed, even when empty. The confirm lambda then keeps a
                    // PsKey only when the text names one.
                    LabeledTextFieldRow(
                        label = "ps_key",
                        value = psKey.value.orEmpty(),
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { psKey.value = it },
                    )
                    // The buy, is_trial, rate and purchase_options checkboxes map one to one onto
                    // the matching actionParams booleans.
                    LabeledCheckboxRow(
                        label = "buy",
                        checked = buyValue.value,
                        onCheckedChange = { buyValue.value = it },
                        modifier = baseModifier.padding(end = 4.dp),
                        width = 0.33f,
                        contentPadding = sendPushCheckboxInnerPadding,
                    )
                    LabeledCheckboxRow(
                        label = "is_trial",
                        checked = isTrialValue.value,
                        onCheckedChange = { isTrialValue.value = it },
                        modifier = baseModifier.padding(end = 4.dp),
                        width = 0.33f,
                        contentPadding = sendPushCheckboxInnerPadding,
                    )
                    LabeledCheckboxRow(
                        label = "rate",
                        checked = rateValue.value,
                        onCheckedChange = { rateValue.value = it },
                        modifier = baseModifier.padding(end = 4.dp),
                        width = 0.33f,
                        contentPadding = sendPushCheckboxInnerPadding,
                    )
                    LabeledCheckboxRow(
                        label = "purchase_options",
                        checked = purchaseOptionsValue.value,
                        onCheckedChange = { purchaseOptionsValue.value = it },
                        modifier = baseModifier.padding(end = 4.dp),
                        width = 0.33f,
                        contentPadding = sendPushCheckboxInnerPadding,
                    )
                    // Stored raw; blank text becomes null only when the state is built.
                    LabeledTextFieldRow(
                        label = "scenario_key",
                        value = scenarioKeyValue.value.orEmpty(),
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { scenarioKeyValue.value = it },
                    )
                    // Stored raw; blank text becomes null only when the state is built.
                    LabeledTextFieldRow(
                        label = "state",
                        value = stateValue.value.orEmpty(),
                        modifier = baseModifier.padding(top = 4.dp),
                        width = 0.33f,
                        onValueChange = { stateValue.value = it },
                    )
                }
            }
            // Clicking runs the remembered newState lambda, which builds the ControlState and
            // hands it to onConfirmRequest.
            ConfirmButton(
                text = stringResource(R.string.developer_options_dialog_confirm_button),
                modifier = baseModifier
                    .align(Alignment.End)
                    .padding(top = 16.dp)
                    .testTag(LocalScreen.current.format("ConfirmButton")),
                onClick = newState
            )
        }
    }
}

/** The constant of E whose name equals the text, ignoring case; null for none. */
private inline fun <reified E : Enum<E>> enumValueOfIgnoreCase(name: String?): E? =
    enumValues<E>().firstOrNull { it.name.equals(name, ignoreCase = true) }
