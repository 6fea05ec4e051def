/*
 * Sets up dialog handling at construction: the constructor hands the DialogsController a
 * DialogOpenedListener built from the activity and IntentStarter, and the object keeps no fields
 * of its own.
 */
package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.DialogsController;

@Singleton
public class UseCaseClosePictureInPictureOnDialogShowing {

    @Inject
    public UseCaseClosePictureInPictureOnDialogShowing(Activity activity, IntentStarter intentStarter, DialogsController dialogsController) {
        dialogsController.setDialogOpenedListener(new DialogOpenedListener(activity, intentStarter));
    }
}
