/*
 * Closes the player settings panel through hideSettings whenever the attached view is clicked.
 */
package ru.valvonex.client.media

import android.view.View

internal class PlayerSettingsClickListener(private val plSettingsController: PlayerSettingsController) : View.OnClickListener {
	override fun onClick(v: View) {
		plSettingsController.hideSettings()
	}
}
