/*
 * Turns a key press into a playback control action by looking the key code up in the fragment's
 * controls row and passing the match to the fragment's action click handler. Only key events whose
 * action is 0 are looked up; others return false. Unmatched keys also return false, so the view
 * treats the event as unhandled.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import androidx.leanback.widget.Action;
import androidx.leanback.widget.PlaybackControlsRow;
import android.view.KeyEvent;
import android.view.View;

final class ControlsActionKeyListener implements View.OnKeyListener {
    private final PlayerControlsFragment fragment;

    ControlsActionKeyListener(PlayerControlsFragment playerControlsFragment) {
        this.fragment = playerControlsFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        if (keyEvent.getAction() != 0) {
            return false;
        }
        // Primary actions are checked before secondary ones, so if both adapters map the same key
        // code, the primary action wins.
        PlaybackControlsRow playbackControlsRow = playerControlsFragment.mPlaybackControlsRow;
        Action actionForKeyCode = playbackControlsRow.getActionForKeyCode(playbackControlsRow.getPrimaryActionsAdapter(), keyCode);
        if (actionForKeyCode == null) {
            actionForKeyCode = playbackControlsRow.getActionForKeyCode(playbackControlsRow.getSecondaryActionsAdapter(), keyCode);
        }
        if (actionForKeyCode == null) {
            return false;
        }
        playerControlsFragment.onActionClicked(actionForKeyCode);
        // Returning true consumes the event, so the view does no further handling of this key.
        return true;
    }
}
