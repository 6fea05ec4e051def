/*
 * When a dialog button is clicked, this listener repeats the access restriction check for a video,
 * but only while the presenter is visible. The answer from that check goes back to the presenter
 * with the same video and name.
 */
package ru.valvonex.client.view.activity;

import android.content.Context;
import android.content.DialogInterface;

import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.models.content.Video;

final class AccessRestrictedClickListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final Video video;
    private final String name;
    private final PlayerViewPresenterImpl presenter;

    AccessRestrictedClickListener(PlayerViewPresenterImpl presenter, Context context, Video video, String name) {
        this.presenter = presenter;
        this.context = context;
        this.video = video;
        this.name = name;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Skipping the check while the presenter is hidden stops a new dialog from opening over a
        // player that cannot be seen. The clicked dialog is still dismissed below in both cases.
        if (presenter.isVisible()) {
            DialogUtils.showAccessRestrictedDialogIfNeeded(context,
                    video.restrict,
                    answer -> presenter.onAccessRestrictionChecked(video, name, answer),
                    video.genres);
        }
        dialogInterface.dismiss();
    }
}
