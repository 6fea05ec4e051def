package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

/**
 * isError defaults to false. Action, actionParams and nextScreenInitData may be left out and
 * default to null.
 */
@StabilityInferred(parameters = 0)
class UserSettingsResultInitData(
    title: String,
    subTitle: String,
    buttonText: String,
    isError: Boolean = false,
    uiId: String,
    pageId: String,
    pageSection: String,
    action: Action? = null,
    actionParams: ActionParams? = null,
    nextScreenInitData: ScreenInitData? = null,
) : PopupScreenInitData()
