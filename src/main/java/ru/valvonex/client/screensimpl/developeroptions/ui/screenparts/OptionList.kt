/*
 * Renders a vertical, D-pad navigable list of developer options and turns each option's state into
 * a row. Button, edit-text and checkbox options get focusable, clickable rows whose click sends a
 * screen event through fireEvent. Category options and any other type get passive text rows. Focus
 * requester providers are cached per list index in a map that lives across recompositions. The
 * first row's requester feeds the focus restorer, and each row's requester feeds ListItem, which
 * switches the background colour while that row holds focus.
 */
package ru.valvonex.client.screensimpl.developeroptions.ui.screenparts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import java.util.concurrent.ConcurrentHashMap

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screensimpl.developeroptions.DeveloperOptionsScreenEvents
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.parameters.SimpleTextColors
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.models.screen.state.developer.ButtonOptionState
import ru.valvonex.models.screen.state.developer.CategoryOptionState
import ru.valvonex.models.screen.state.developer.CheckBoxOptionState
import ru.valvonex.models.screen.state.developer.EditTextOptionState
import ru.valvonex.models.screen.state.developer.OptionState
import ru.valvonex.uikit.compose.DpadFocusRequester
import ru.valvonex.uikit.compose.ImmutableArray
import ru.valvonex.uikit.compose.ProvideLazyListPivotOffset
import ru.valvonex.uikit.compose.combinedClickable
import ru.valvonex.uikit.compose.customFocusRestorer
import ru.valvonex.uikit.compose.ds.DsKitTextView
import ru.valvonex.uikit.compose.rememberFocusRequesterLambda

/**
 * Minimum height for interactive and category rows, and the exact height for rows of the fallback
 * branch.
 */
val ITEM_HEIGHT = 60.dp

@Composable
internal fun OptionList(
    groupFocus: FocusRequester,
    options: ImmutableArray<OptionState>,
    fireEvent: (ScreenEvent) -> Unit,
    modifier: Modifier,
    pivotEnabled: Boolean = true,
    animateClick: Boolean = true,
) {
    // Keyed by list position, not by option key, so a requester stays with its slot if options
    // move. It is remembered, so entries survive recomposition, and nothing here ever removes one.
    val focusRequesters: ConcurrentHashMap<Int, () -> DpadFocusRequester> =
        remember { ConcurrentHashMap() }

    // Returns the focus requester provider stored for the index, creating and storing one if absent
    @Composable
    fun getOrCreateFocusRequester(index: Int): () -> DpadFocusRequester =
        focusRequesters[index]
            ?: rememberFocusRequesterLambda().let { requesterLambda ->
                focusRequesters.putIfAbsent(index, requesterLambda)
                    ?: requesterLambda
            }

    // The pivot fraction is passed along unchanged, and pivotEnabled only toggles whether the
    // offset is applied. All list content is composed inside this provider.
    ProvideLazyListPivotOffset(parentFraction = 0.43f, withOffset = pivotEnabled) {

        // The restorer gets index 0's native requester only if row 0 has already composed and
        // stored one. On the very first composition the map is still empty, so null is passed.
        val updatedModifier = modifier.customFocusRestorer(
            groupFocus,
            focusRequesters[0]?.invoke()?.mNativeFocusRequester?.value,
        )

        // Hoisting the state here keeps scroll position across recompositions of the LazyColumn.
        val listState = rememberLazyListState()

        LazyColumn(
            modifier = updatedModifier,
            state = listState,
        ) {
            // Dispatches on the runtime type of each option. Only the three interactive branches
            // call getOrCreateFocusRequester, so category and fallback rows never get a requester
            // or a click handler.
            itemsIndexed(options.array) { index, option ->
                when (option) {
                    is ButtonOptionState -> {

                        // The same provider is handed to both combinedClickable and ListItem, so
                        // the row that is clicked is also the row that shows the focused colour.
                        val requesterProvider = getOrCreateFocusRequester(index)

                        InteractiveListItem(
                            title = option.title,
                            enabled = option.isEnabled,
                            modifier = Modifier
                                .heightIn(min = ITEM_HEIGHT)
                                .combinedClickable(
                                    {
                                        // Only the option key is sent, so the handler must look up
                                        // the option itself.
                                        fireEvent(
                                            DeveloperOptionsScreenEvents.ButtonOptionClickEvent(
                                                option.key
                                            )
                                        )
                                    },
                                    requesterProvide = requesterProvider(),
                                    focusableEnabled = option.isEnabled,
                                    enabled = option.isEnabled,
                                    animateClick = animateClick
                                ),
                            summary = option.summary,
                            requesterProvider = requesterProvider,
                        )
                    }

                    is EditTextOptionState -> {

                        // Obtained before the row is built, so the clickable and the highlight
                        // share one requester for this index.
                        val requesterProvider = getOrCreateFocusRequester(index)

                        // The summary shows the current text only when it is non-empty. Otherwise
                        // null is passed and InteractiveListItem skips the summary line.
                        InteractiveListItem(
                            title = option.title,
                            enabled = option.isEnabled,
                            modifier = Modifier
                                .heightIn(min = ITEM_HEIGHT)
                                .combinedClickable(
                                    {
                                        // The event carries the dialog message as subtitle and the
                                        // current text, so a receiver can open an edit dialog
                                        // prefilled without reading state again.
                                        fireEvent(
                                            DeveloperOptionsScreenEvents.EditTextOptionClickEvent(
                                                key = option.key,
                                                title = option.title,
                                                subtitle = option.dialogMessage,
                                                text = option.text,
                                            )
                                        )
                                    },
                                    requesterProvide = requesterProvider(),
                                    focusableEnabled = option.isEnabled,
                                    enabled = option.isEnabled,
                                    animateClick = animateClick
                                ),
                            summary = option.text.takeIf { it.isNotEmpty() },
                            requesterProvider = requesterProvider,
                        )
                    }

                    is CheckBoxOptionState -> {

                        // A local copy of the checked flag lets the switch and summary flip on
                        // click before any new option state arrives. It is initialised from
                        // option.isChecked when the slot first composes.
                        val internalCheckedState = remember {
                            mutableStateOf(option.isChecked)
                        }

                        // Runs again each time the incoming isChecked changes and overwrites the
                        // local copy with it. The inequality check skips a write when the click
                        // already produced the same value.
                        LaunchedEffect(option.isChecked) {
                            if (internalCheckedState.value != option.isChecked) {
                                internalCheckedState.value = option.isChecked
                            }
                        }

                        // Keyed on fireEvent and option, so the lambda always sends the current
                        // key. It fires only on a real change. For example, local false followed
                        // by a row click gives true, which differs, so state becomes true and
                        // (key, true) is sent. A repeat call with true does nothing.
                        val changeInternalStateAndFireEvent: (isChecked: Boolean) -> Unit =
                            remember(fireEvent, option) {
                                { isChecked ->
                                    if (internalCheckedState.value != isChecked) {
                                        internalCheckedState.value = isChecked
                                        fireEvent(
                                            DeveloperOptionsScreenEvents.CheckBoxOptionClickEvent(
                                                option.key,
                                                isChecked,
                                            )
                                        )
                                    }
                                }
                            }

                        // Taken after the remembered state, at the same index that the click and
                        // highlight use.
                        val requesterProvider = getOrCreateFocusRequester(index)

                        // The summary follows the local state, not option.isChecked. The trailing
                        // Switch is made unfocusable so D-pad focus stays on the row that owns the
                        // requester, and clicks on either path go through
                        // changeInternalStateAndFireEvent.
                        InteractiveListItem(
                            title = option.title,
                            enabled = option.isEnabled,
                            modifier = Modifier
                                .heightIn(min = ITEM_HEIGHT)
                                .combinedClickable(
                                    {
                                        // Toggles from the local value, so repeated clicks
                                        // alternate even before the option state catches up.
                                        changeInternalStateAndFireEvent(!internalCheckedState.value)
                                    },
                                    requesterProvide = requesterProvider(),
                                    focusableEnabled = option.isEnabled,
                                    enabled = option.isEnabled,
                                    animateClick = animateClick
                                ),
                            summary =
                                if (internalCheckedState.value) option.summaryOn
                                else option.summaryOff,
                            requesterProvider = requesterProvider,
                            content = {
                                Switch(
                                    checked = internalCheckedState.value,
                                    onCheckedChange = { changeInternalStateAndFireEvent(it) },
                                    modifier = Modifier.focusProperties { canFocus = false },
                                    enabled = option.isEnabled,
                                    colors = SwitchDefaults.colors(
                                        checkedThumbColor = DsColor.madrid.color,
                                        checkedTrackColor = DsColor.darwin.color,
                                        checkedBorderColor = Color.Transparent,
                                        uncheckedThumbColor = DsColor.baku.color,
                                        uncheckedTrackColor = DsColor.worms.color,
                                        uncheckedBorderColor = Color.Transparent,
                                        disabledCheckedThumbColor = DsColor.madrid.color.copy(alpha = 0.12f),
                                        disabledCheckedTrackColor = DsColor.darwin.color.copy(alpha = 0.12f),
                                        disabledCheckedBorderColor = Color.Transparent,
                                        disabledUncheckedThumbColor = DsColor.baku.color.copy(alpha = 0.12f),
                                        disabledUncheckedTrackColor = DsColor.ibiza.color.copy(alpha = 0.12f),
                                        disabledUncheckedBorderColor = Color.Transparent,
                                    ),
                                )
                            },
                        )
                    }

                    is CategoryOptionState -> {
                        // Category rows pass no requester, so they cannot take focus or a click
                        // here.
                        CategoryListItem(
                            title = option.title,
                            enabled = option.isEnabled,
                            modifier = Modifier
                                .heightIn(min = ITEM_HEIGHT),
                        )
                    }

                    else -> {
                        // The fallback for any other OptionState gets a fixed height rather than a
                        // minimum, and it has no ListItem background or padding.
                        Title(
                            title = option.title,
                            enabled = option.isEnabled,
                            modifier = Modifier
                                .height(ITEM_HEIGHT),
                        )
                    }
                }
            }
        }
    }
}

////////////////////////////////////////////////////////////
/// Subs
////////////////////////////////////////////////////////////

@Composable
private fun InteractiveListItem(
    title: String,
    enabled: Boolean,
    modifier: Modifier,
    summary: String?,
    requesterProvider: () -> DpadFocusRequester,
    defaultColor: Color = Color.Transparent,
    focusedColor: Color = Color(0xFF686670),
    content: (@Composable BoxScope.() -> Unit)? = null,
) {
    // The text column takes weight 1f, filling the width left after the optional trailing content,
    // which pushes that content to the end of the row.
    ListItem(
        modifier = modifier,
        requesterProvider = requesterProvider,
        defaultColor = defaultColor,
        focusedColor = focusedColor,
    ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title(
                title = title,
                enabled = enabled,
            )
            // A null summary leaves only the title. A present one sits 8dp below it.
            summary?.let {
                Summary(
                    summary = it,
                    enabled = enabled,
                    modifier = Modifier
                        .padding(top = 8.dp)
                )
            }
        }
        // Only the checkbox branch passes content here. It is centred vertically, while the text
        // column stays top-aligned by the Row.
        content?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                contentAlignment = Alignment.Center,
                content = it,
            )
        }
    }
}

/**
 * Passing a null provider means ListItem falls back to an unfocused state, so the background stays
 * at defaultColor.
 */
@Composable
private fun CategoryListItem(
    title: String,
    enabled: Boolean,
    modifier: Modifier,
) {
    // No focusedColor is given, so the default applies, but it is never reached without a
    // requester.
    ListItem(
        modifier = modifier,
        requesterProvider = null,
        defaultColor = Color.Transparent
    ) {
        Category(title, enabled)
    }
}

/**
 * Shared row frame for all list rows, which picks its background from the requester's focus state
 * and applies fixed padding.
 */
@Composable
private fun ListItem(
    modifier: Modifier,
    requesterProvider: (() -> DpadFocusRequester)?,
    defaultColor: Color,
    focusedColor: Color = Color(0xFF686670),
    content: @Composable RowScope.() -> Unit,
) {
    // The provider is invoked on each composition. Remembering by requester reuses its focused
    // state while it stays the same object. With no requester, a fresh state that stays false is
    // used.
    val requester = requesterProvider?.invoke()
    val isFocused = remember(requester) {
        requester?.mIsFocusedState ?: mutableStateOf(false)
    }.value

    // Reading isFocused above subscribes this row to focus changes, so a focus move recomposes it
    // and picks focusedColor or defaultColor here.
    val color = remember(isFocused) {
        when {
            isFocused -> {
                focusedColor
            }

            else -> {
                defaultColor
            }
        }
    }

    // The background comes before padding in the chain, so the colour also fills the 20dp
    // horizontal and 12dp vertical padding.
    Row(
        modifier = modifier
            .background(
                color = color,
                shape = RectangleShape,
            )
            .padding(
                horizontal = 20.dp,
                vertical = 12.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = content,
    )
}

/**
 * Draws a category heading in its own text style, choosing the enabled or disabled colour from the
 * given colours.
 */
@Composable
private fun Category(
    title: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    colors: SimpleTextColors = CategoryDefaults.defaultColors,
) {
    DsKitTextView(
        textStyle = DsTypo.marynae,
        textColor = when {
            enabled -> {
                colors.enabledTextColor
            }

            else -> {
                colors.disabledTextColor
            }
        },
        testTag = "",
        modifier = modifier,
        text = title,
    )
}

/**
 * Draws the secondary line under a title, and the enabled flag picks between the two colours of
 * the supplied set.
 */
@Composable
private fun Summary(
    summary: String,
    enabled: Boolean,
    modifier: Modifier,
    colors: SimpleTextColors = SummaryDefaults.defaultColors,
) {
    DsKitTextView(
        textStyle = DsTypo.metioche,
        textColor = when {
            enabled -> {
                colors.enabledTextColor
            }

            else -> {
                colors.disabledTextColor
            }
        },
        testTag = "",
        modifier = modifier,
        text = summary,
    )
}

/**
 * Draws a row title and is also used directly by the fallback branch with a fixed-height modifier,
 * and the enabled flag picks its colour.
 */
@Composable
private fun Title(
    title: String,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    colors: SimpleTextColors = TitleDefaults.defaultColors,
) {
    DsKitTextView(
        textStyle = DsTypo.heliria,
        textColor = when {
            enabled -> {
                colors.enabledTextColor
            }

            else -> {
                colors.disabledTextColor
            }
        },
        testTag = "",
        modifier = modifier,
        text = title,
    )
}
