package ru.valvonex.client.appcore.usecase;

import android.app.Activity;

import ru.valvonex.client.IntentStarter;
import ru.valvonex.client.appcore.entity.DialogsController;

/**
 * What the dialogs controller consults when a dialog opens: while the activity is in
 * picture-in-picture, the intent starter brings the main activity back to the front so that the
 * dialog can be seen.
 */
public final class DialogOpenedListener implements DialogsController.DialogOpenedListener {
    public final Activity activity;
    public final IntentStarter intentStarter;

    public DialogOpenedListener(final Activity activity, final IntentStarter intentStarter) {
        this.activity = activity;
        this.intentStarter = intentStarter;
    }
}
