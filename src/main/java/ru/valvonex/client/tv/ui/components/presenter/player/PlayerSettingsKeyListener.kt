/*
 * Turns left and right D-pad presses on a settings button into a one-step move of the selected
 * speed or quality. The move is written into both the bound model and its presenter, and the
 * button's choice block is redrawn. Each press starts from the position stored in the model, so
 * the presenter's innerPosition only mirrors the last bind or press. A press at either end changes
 * nothing but is still consumed, so focus does not leave the row.
 */
package ru.valvonex.client.tv.ui.components.presenter.player

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.Presenter
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerQualityModel
import ru.valvonex.client.tv.presentation.model.player.LocalPlayerSpeedModel
import ru.valvonex.uikit.UiKitPlainControlButton

// type 0 moves through speed items, any other type through quality items
class PlayerSettingsKeyListener(
    val presenter: Presenter,
    val data: Any,
    val button: UiKitPlainControlButton,
    val type: Int
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
        // Only key-down steps; key-up returns false unhandled.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        if(type==0){
            // The casts assume presenter and data match the type, and a mismatch throws
            // ClassCastException.
            val args = data as LocalPlayerSpeedModel
            var innerPosition = args.selectedInnerSpeedPos
            val speedPresenter = presenter as PlayerSpeedPresenter
            speedPresenter.innerPosition = innerPosition
            // The speed bound is the fixed SpeedItem list, while quality uses the model's own
            // innerQualities list.
            var length = speedPresenter.speedItemValues.size
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                if(innerPosition > 0){
                    innerPosition--
                    speedPresenter.innerPosition = innerPosition
                    args.selectedInnerSpeedPos = innerPosition
                    // The real rate is copied from the enum, so the model carries the speed itself
                    // and not only its index.
                    args.speedValue = speedPresenter.speedItemValues[innerPosition].speedValue
                    speedPresenter.setChoiceBlock(button, speedPresenter.innerPosition)
                }
                return true
            } else  if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                // With five speeds, index 4 is the last, so a right press there moves nothing.
                if(innerPosition < (length - 1)) {
                    innerPosition++
                    speedPresenter.innerPosition = innerPosition
                    args.selectedInnerSpeedPos = innerPosition
                    args.speedValue = speedPresenter.speedItemValues[innerPosition].speedValue
                    speedPresenter.setChoiceBlock(button, speedPresenter.innerPosition)
                }
                return true
            }
        } else {
            val args = data as LocalPlayerQualityModel
            var innerPosition = args.selectedInnerQualityPos
            val qualityPresenter = presenter as PlayerQualityPresenter
            qualityPresenter.innerPosition = innerPosition
            // With an empty innerQualities list the length is 0, so neither branch can move.
            var length = args.innerQualities.size
            if(keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                if(innerPosition > 0){
                    innerPosition--
                    qualityPresenter.innerPosition = innerPosition
                    args.selectedInnerQualityPos = innerPosition
                    PlayerQualityPresenter.setChoiceBlock(args, button, innerPosition)
                }
                return true
            } else  if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
                if(innerPosition < (length - 1)) {
                    innerPosition++
                    qualityPresenter.innerPosition = innerPosition
                    args.selectedInnerQualityPos = innerPosition
                    PlayerQualityPresenter.setChoiceBlock(args, button, innerPosition)
                }
                return true
            }
        }
        // Keys other than left and right reach here unconsumed.
        return false
    }
}
