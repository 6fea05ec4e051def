/*
 * Callbacks for end-screen events: showing and clicking play-next, checkbox toggles, closing, and
 * rating changes flagged as user-made or assumed.
 */
package ru.valvonex.client.player.endscreen;

import java.util.ArrayList;

/**
 * onDeepRatingChanged takes the chosen deep rating criteria as strings.
 */
public interface IEndScreenListener {
    void onShowPlayNext();
    void onCheckBoxChecked(int checkBoxId, boolean isChecked);
    void onPlayNextClicked();
    void onCloseClicked();
    void onRatingChanged(int rating, boolean isUserMade, boolean assumed);
    void onDeepRatingChanged(ArrayList<String> rates);
    void onRatingButtonClicked(int rating, boolean assumed);
}
