/*
 * Handles the replay panel's explore and state buttons. Body 0 opens RuntimeExplorer on the app
 * component holder. Any other classId shares the current screen state by handing it to
 * ReplaysLambda6 body 0 on a worker thread.
 */
package ru.valvonex.client.activity

import android.content.Context
import android.view.View
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.screens.ScreenReplay
import ru.valvonex.debug.RuntimeExplorer
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.utils.ThreadUtils

/**
 * Click listeners of the replay controls; [classId] selects the action.
 */
class ReplaysLambda1(
    val context: Context,
    val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                RuntimeExplorer.explore(
                    context,
                    AppComponentHolder.getInstance()
                )
            }

            // shares the current screen state off the UI thread
            else -> {
                // The state is read on the UI thread at click time, so the worker shares whatever
                // state was current when the button was pressed.
                val state: ScreenState? = ScreenReplay.sCurrentState
                ThreadUtils.runOnWorker(
                    ReplaysLambda6(
                        firstArg = state,
                        secondArg = context,
                        classId = 0
                    ),
                    true
                )
            }
        }
    }
}
