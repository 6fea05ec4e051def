/*
 * Holds a DialogsController and a Navigator, given at construction, in public final fields. The
 * class has no methods of its own, so all use of them happens in code that reads these fields.
 */
package ru.valvonex.client.dialog;

import android.app.Activity;

import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;

public final class AssertReportDialogController {
    public final DialogsController mDialogsController;
    public final Navigator mNavigator;

    public AssertReportDialogController(Activity activity,
                                        DialogsController dialogsController,
                                        Navigator navigator) {
        mDialogsController = dialogsController;
        mNavigator = navigator;
    }
}
