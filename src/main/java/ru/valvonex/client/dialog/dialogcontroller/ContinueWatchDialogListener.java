/*
 * Callback given to showContinueWatchIfNeed; TvVideoPlayerUtils implements it to open the player.
 */
package ru.valvonex.client.dialog.dialogcontroller;

public interface ContinueWatchDialogListener {
    void continueWatch(boolean immediately);

}
