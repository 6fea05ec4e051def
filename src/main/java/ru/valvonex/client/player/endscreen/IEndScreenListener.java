package ru.valvonex.client.player.endscreen;

import java.util.ArrayList;

/**
 * onDeepRatingChanged takes a raw ArrayList, so its element type is not checked.
 */
public interface IEndScreenListener {
    void onShowPlayNext();
    void onCheckBoxChecked(int checkBoxId, boolean isChecked);
    void onPlayNextClicked();
    void onCloseClicked();
    void onRatingChanged(int rating, boolean isUserMade, boolean assumed);
    void onDeepRatingChanged(ArrayList rates);
    void onRatingButtonClicked(int rating, boolean assumed);
}
