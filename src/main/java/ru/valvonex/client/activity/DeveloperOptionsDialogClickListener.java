/*
 * Sends a dialog click to one of two bodies, chosen by kind. Kind 0 turns a pick in the session
 * list into a second dialog with an editable session field. That field's IME action and its cancel
 * are both wired to one shared updater, and closing goes through a one-slot dialog array. Any
 * other kind reads a test notification form, saves the parsed controls to preferences and asks the
 * push controller to show the result.
 */
package ru.valvonex.client.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.yandex.mobile.ads.impl.es0$a$$ExternalSyntheticLambda2;

import java.util.ArrayList;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.PushNotificationsController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.Control;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.ResourceUtils;

/**
 * One dialog click listener that picks its body by kind. The meaning of arg1 to arg4 depends
 * on that id.
 */
public final /* synthetic */ class DeveloperOptionsDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object arg1;
    public final /* synthetic */ DeveloperOptionsFragment fragment;
    public final /* synthetic */ Object arg2;
    public final /* synthetic */ Object arg3;
    public final /* synthetic */ Object arg4;

    public /* synthetic */ DeveloperOptionsDialogClickListener(DeveloperOptionsFragment developerOptionsFragment, Object arg1, Object arg2, Object arg3, Object arg4, int kind) {
        this.kind = kind;
        this.fragment = developerOptionsFragment;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The four arg fields are cast differently for each kind. For kind 0 they are the dialog
        // slot, the profiles, the user and the user controller; for any other kind they are four
        // views of the notification form.
        switch (this.kind) {
            case 0:
                DeveloperOptionsFragment developerOptionsFragment = this.fragment;
                AlertDialog[] alertDialogArr = (AlertDialog[]) this.arg1;
                Profile[] profileArr = (Profile[]) this.arg2;
                User user = (User) this.arg3;
                UserController userController = (UserController) this.arg4;
                // getClass fails fast with a NullPointerException when the fragment is null,
                // before any dialog is touched.
                developerOptionsFragment.getClass();
                alertDialogArr[0].dismiss();
                // Row 0 is the master session and row i maps to profileArr[i - 1], so a tap on row
                // 2 edits the second profile. For row 0 the profile stays null, and its session is
                // read only on the non-master path.
                boolean isMasterRow = i == 0;
                Profile profile = isMasterRow ? null : profileArr[i - 1];
                EditText editText = new EditText(developerOptionsFragment.getActivity());
                String session = isMasterRow ? user.getMasterSession() : profile.session;
                editText.setText(session);
                editText.setHeight(ResourceUtils.dipToPx(developerOptionsFragment.getActivity(), 100.0f));
                editText.setWidth(ResourceUtils.dipToPx(developerOptionsFragment.getActivity(), 300.0f));
                editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                es0$a$$ExternalSyntheticLambda2 sessionUpdater = new es0$a$$ExternalSyntheticLambda2(developerOptionsFragment, editText, isMasterRow, user, profile, userController);
                // The listener reads alertDialogArr[0] when the action fires, not when it is
                // created. Because the slot is overwritten with the new editor just below, it
                // dismisses the editor rather than the list dialog that was already dismissed
                // above.
                editText.setOnEditorActionListener(new SessionEditorImeActionListener(sessionUpdater, alertDialogArr));
                AlertDialog create = new AlertDialog.Builder(developerOptionsFragment.getActivity()).setView(editText).create();
                alertDialogArr[0] = create;
                // Cancelling is wired to the same updater object as the IME action, so both ways
                // out of the editor share it.
                create.setOnCancelListener(new SessionEditorCancelListener(sessionUpdater));
                create.show();
                return;
            default:
                // Builds a test push notification from the input fields of arg1.
                MobileDeveloperOptionsFragment mobileDeveloperOptionsFragment = (MobileDeveloperOptionsFragment) this.fragment;
                View view = (View) this.arg1;
                View view2 = (View) this.arg2;
                View view3 = (View) this.arg3;
                View view4 = (View) this.arg4;
                mobileDeveloperOptionsFragment.getClass();
                // The form fields are looked up in arg1. arg2 to arg4 hold the views for the click
                // control and the two button controls, each read through parseControl.
                Editable text = ((EditText) view.findViewById(R.id.title)).getText();
                Editable text2 = ((EditText) view.findViewById(R.id.message)).getText();
                Editable text3 = ((EditText) view.findViewById(R.id.big_text)).getText();
                String messageType = ((EditText) view.findViewById(R.id.message_type)).getText().toString();
                Control control = MobileDeveloperOptionsFragment.parseControl(view2);
                // The click control is saved with its caption and only then has its caption
                // cleared. The stored JSON keeps the caption while the shown notification gets the
                // control without one.
                PreferencesManager.sInstance.put("clickActionParams", Jsoner.toString(control));
                control.caption = null;
                Bundle createExtras = PushNotificationsController.Companion.createExtras(new Bundle(), null, "test");
                // Holds at most two button controls, one for each checked box, in box order.
                ArrayList arrayList = new ArrayList(2);
                if (((CheckBox) view.findViewById(R.id.btn1_checkbox)).isChecked()) {
                    Control control2 = MobileDeveloperOptionsFragment.parseControl(view3);
                    PreferencesManager.sInstance.put("actionParams1", Jsoner.toString(control2));
                    arrayList.add(control2);
                }
                if (((CheckBox) view.findViewById(R.id.btn2_checkbox)).isChecked()) {
                    Control control3 = MobileDeveloperOptionsFragment.parseControl(view4);
                    PreferencesManager.sInstance.put("actionParams2", Jsoner.toString(control3));
                    arrayList.add(control3);
                }
                // With no main component nothing is shown, but the preferences written above stay
                // saved.
                MainComponent mainComponent = AppComponentHolder.getInstance().mMainComponent;
                if (mainComponent != null) {
                    mainComponent.pushNotificationsController().showNotification(mobileDeveloperOptionsFragment.getActivity(), messageType, text, text2, text3, createExtras, control, (Control[]) ArrayUtils.toArray(arrayList));
                    return;
                }
                return;
        }
    }
}
