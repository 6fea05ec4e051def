/*
 * Immutable popup data set once through the constructor: texts, ids, an error flag that defaults
 * to false, and an optional action with its params and the next screen's data.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.models.Action
import ru.valvonex.models.ActionParams

@StabilityInferred(parameters = 0)
class UserSettingsResultInitData(
    val title: String,
    val subTitle: String,
    val buttonText: String,
    val isError: Boolean = false,
    val uiId: String,
    val pageId: String,
    val pageSection: String,
    val action: Action? = null,
    val actionParams: ActionParams? = null,
    val nextScreenInitData: ScreenInitData? = null,
) : PopupScreenInitData()
