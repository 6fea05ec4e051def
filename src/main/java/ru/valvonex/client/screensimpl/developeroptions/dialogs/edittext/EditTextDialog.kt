/*
 * Shows a developer-mode dialog for editing one string, built on BasicDeveloperModeDialog with a
 * ConstraintLayout that stacks a content column above a button bar. The edited text lives in a
 * remembered MutableState seeded from initialText. The text field writes to that state, and every
 * exit path reads it. The confirm button always passes the current text to onConfirmRequest. A
 * dismiss request from the dialog and the dismiss button both go through a local handler, which
 * calls onDismissRequest or confirms with the current text, depending on
 * dismissDialogRequestAction.
 */
package ru.valvonex.client.screensimpl.developeroptions.dialogs.edittext

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import ru.valvonex.client.screensimpl.developeroptions.dialogs.DismissDialogRequestAction
import ru.valvonex.client.screensimpl.developeroptions.dialogs.base.BasicDeveloperModeDialog
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.BodyText
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.ConfirmButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.DialogTitle
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.DismissButton
import ru.valvonex.client.screensimpl.developeroptions.dialogs.components.Subtitle
import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * Диалог редактирования текста.
 *
 * @param title заголовок
 * @param subtitle подзаголовок
 * @param initialText исходный текст для отредактирования
 * @param confirmButtonText текст кнопки подтверждения редактирования
 * @param dismissButtonText текст кнопки отмены редактирования
 * @param shape форма фона диалога
 * @param backgroundColor цвет фона диалога
 * @param properties параметры диалога (поводение)
 * @param borderStroke обводка диалога
 * @param onConfirmRequest функция, вызываемая при подтверждении редактирования текста
 * @param onDismissRequest функция, вызываемая при попытке закрытия диалога
 */
@Suppress("LongMethod")
@Composable
internal fun EditTextDialog(
    title: String?,
    onConfirmRequest: (String) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    subtitle: String?,
    initialText: String,
    confirmButtonText: String,
    dismissButtonText: String?,
    shape: Shape = RectangleShape,
    backgroundColor: Color,
    textColor: Color,
    properties: DialogProperties = DialogProperties(),
    borderStroke: BorderStroke,
    dismissDialogRequestAction: DismissDialogRequestAction,
) {
    // remember has no keys, so initialText is read only on first composition. For example, if the
    // dialog opens with "abc", the user types "abcd" and the parent then passes "xyz", the field
    // keeps "abcd".
    val textFieldValue = remember { mutableStateOf(initialText) }

    // закрытие диалога обрабатывается согласно dismissDialogRequestAction
    fun dismissRequestHandler(
        dismissDialogRequestAction: DismissDialogRequestAction,
        onDismissRequest: () -> Unit,
        onConfirmRequest: (String) -> Unit,
        textFieldValue: MutableState<String>,
    ) {
        // Exactly one callback runs per request. With CONFIRM, a dismiss request commits the
        // edited text instead of dropping it.
        when (dismissDialogRequestAction) {
            DismissDialogRequestAction.DISMISS -> {
                onDismissRequest.invoke()
            }

            DismissDialogRequestAction.CONFIRM -> {
                // The state is read when the request happens, not when the lambda was built, so
                // the last typed text is sent.
                onConfirmRequest.invoke(textFieldValue.value)
            }
        }
    }

    // This lambda is recreated on recomposition, but it captures the same remembered state object,
    // so it always sees the current text.
    BasicDeveloperModeDialog(
        onDismissRequest = {
            dismissRequestHandler(
                dismissDialogRequestAction = dismissDialogRequestAction,
                onDismissRequest = onDismissRequest,
                onConfirmRequest = onConfirmRequest,
                textFieldValue = textFieldValue
            )
        },
        shape = shape,
        containerColor = backgroundColor,
        properties = properties,
        border = borderStroke,
        modifier = modifier
    ) {
        ConstraintLayout(
            modifier = Modifier
                .recomposeTrafficLight()
                .fillMaxWidth()
        ) {
            // contentRef is the title, subtitle and text field column; bottomBarRef is the button
            // panel pinned to the bottom.
            val (contentRef, bottomBarRef) = createRefs()

            //--- contentRef

            Column(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(contentRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking the column's bottom to the bar's top keeps the content from
                        // extending into the button area.
                        bottom.linkTo(bottomBarRef.top)

                        // With start and end linked to the parent, fillToConstraints stretches the
                        // column to the full dialog width.
                        width = Dimension.fillToConstraints
                        // The height follows the content but is still limited by the top and
                        // bottom links, so a tall column cannot push past the bar.
                        height = Dimension.preferredWrapContent
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                //--- dialogTitle

                title?.let {
                    DialogTitle(
                        s = it
                    )
                }

                //--- subtitle

                subtitle?.let {
                    Subtitle(
                        s = it,
                        color = textColor
                    )
                }

                //--- bodyText

                val bodyText: String? = null
                bodyText?.let {
                    BodyText(
                        s = it,
                        color = textColor
                    )
                }

                //--- textField

                OutlinedTextField(
                    value = textFieldValue.value,
                    onValueChange = { textFieldValue.value = it },
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .padding(top = 8.dp)
                        .fillMaxWidth()
                )
            }

            //--- bottomPanel

            Box(
                modifier = Modifier
                    .recomposeTrafficLight()
                    .constrainAs(bottomBarRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Only the bottom is linked vertically, so the bar sits at the bottom
                        // edge; its 16dp top padding separates it from the content.
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The Box fills the width, and BottomEnd alignment moves the Row to the end side,
                // with the dismiss button placed before the confirm button.
                Row(
                    modifier = Modifier
                        .recomposeTrafficLight()
                        .align(Alignment.BottomEnd),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The dismiss button appears only when dismissButtonText is non-null. A null
                    // value leaves the confirm button alone in the bar.
                    dismissButtonText?.let {
                        // The click uses the same handler as a dialog dismiss request. Under
                        // CONFIRM, pressing this button therefore also calls onConfirmRequest with
                        // the current text.
                        DismissButton(
                            text = dismissButtonText,
                            modifier = Modifier
                                .recomposeTrafficLight()
                                .padding(end = 8.dp),
                            onClick = {
                                dismissRequestHandler(
                                    dismissDialogRequestAction = dismissDialogRequestAction,
                                    onDismissRequest = onDismissRequest,
                                    onConfirmRequest = onConfirmRequest,
                                    textFieldValue = textFieldValue
                                )
                            }
                        )
                    }

                    // Confirm ignores dismissDialogRequestAction and always forwards
                    // textFieldValue.value as it stands, including an empty string.
                    ConfirmButton(
                        text = confirmButtonText,
                        onClick = {
                            onConfirmRequest.invoke(textFieldValue.value)
                        }
                    )
                }
            }
        }
    }
}
