/*
 * Runs one of three click actions that capture nothing. Body 0 and the default run ScreenReplay's
 * stored step actions, each only if set. Body 1 drops the overridden page block limits.
 */
package ru.valvonex.client.activity

import android.view.View
import ru.valvonex.appcore.entity.PerfSettingsController
import ru.valvonex.client.screens.ScreenReplay

/**
 * Click listeners without captured state; [classId] selects the action.
 */
class ReplaysLambda2(
    val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                ScreenReplay.sNextAction?.run()
            }

            1 -> {
                // Clearing before saving persists the now-empty override set.
                PerfSettingsController.mOverridePagesBlocksLimits.clear()
                PerfSettingsController.savePagesBlocksLimits()
            }

            else -> {
                ScreenReplay.sPrevAction?.run()
            }
        }
    }
}
