/*
 * Lets a developer compose and post a test rich notification from the developer options screen.
 * Clicking the notification preference opens a form with title, message, summary and image fields,
 * plus three buttons that each open an editor dialog for one Control: the default click action and
 * two optional action buttons. Each editor comes from getViewControl, which fills it from the JSON
 * saved under its preference key. Whenever an editor is dismissed or the form is sent, the
 * getControl methods read the editor back through parseControl and save it under the same key, so
 * edits carry over to the next use. Sending gathers the fields and controls and passes them to
 * NotificationUtils.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.client.utils.NotificationUtils;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.R;
import ru.valvonex.utils.ParseUtils;

public final class MobileDeveloperOptionsFragment extends DeveloperOptionsFragment {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views and dialogs are all built inside the click handler, so each click creates
        // fresh editors loaded with whatever controls are currently saved.
        DeveloperOption.SHOW_NOTIFICATION_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The key passed here must match the key that the editor's getControl method saves
                // under, or edits made in this dialog would not reappear the next time.
                final View clickView = getViewControl("clickActionParams");
                final AlertDialog clickActionParams = new AlertDialog.Builder(getActivity())
                        .setView(clickView)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Dismissing the editor, whether by its close button or any other
                                // way, parses its fields and saves them. The returned Control is
                                // ignored because only the stored copy matters until the form is
                                // sent.
                                getControlClick(clickView);
                            }
                        })
                        .setPositiveButton(R.string.profile_close, null)
                        .create();

                final View actionParams1View = getViewControl("actionParams1");
                final AlertDialog actionParams1 = new AlertDialog.Builder(getActivity())
                        .setView(actionParams1View)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getControlAction1(actionParams1View);
                            }
                        })
                        .setPositiveButton(R.string.profile_close, null)
                        .create();

                final View actionParams2View = getViewControl("actionParams2");
                final AlertDialog actionParams2 = new AlertDialog.Builder(getActivity())
                        .setView(actionParams2View)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                getControlAction2(actionParams2View);
                            }
                        })
                        .setPositiveButton(R.string.profile_close, null)
                        .create();

                // The form is inflated without a parent and becomes the content of the main dialog
                // built below.
                final View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_notification, null, false);

                // These buttons only show the prebuilt editors. Because the same dialog instance
                // is reused, an editor keeps what was typed in it for as long as this form stays
                // open.
                view.findViewById(R.id.default_click_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickActionParams.show();
                    }
                });
                view.findViewById(R.id.action_button1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionParams1.show();
                    }
                });
                view.findViewById(R.id.action_button2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionParams2.show();
                    }
                });

                new AlertDialog.Builder(getActivity())
                        .setView(view)
                        .setPositiveButton("Отправить", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The summary text is taken from the field whose id is type.
                                final Editable contentTitle = ((EditText) view.findViewById(com.facebook.R.id.title)).getText();
                                final Editable message = ((EditText) view.findViewById(R.id.message)).getText();
                                final Editable summary = ((EditText) view.findViewById(R.id.type)).getText();
                                final String imageUrl = ((EditText)view.findViewById(com.facebook.R.id.image)).getText().toString();

                                // The default click control is always read and saved, even if its
                                // editor was never opened. In that case it holds the values
                                // restored from preferences, or the layout's defaults.
                                final Control defaultClickControl = getControlClick(clickView);
                                final Bundle data = NotificationUtils.createExtras(null, null);
                                // The capacity of 2 matches the two optional buttons. Insertion
                                // order is kept, so action 1 precedes action 2 when both are
                                // checked. An unchecked action is not parsed, so its editor is not
                                // saved here.
                                final List<Control> controls = new ArrayList<>(2);
                                final boolean action1 = ((CheckBox) view.findViewById(R.id.show_button1)).isChecked();
                                if (action1) {
                                    controls.add(getControlAction1(actionParams1View));
                                }
                                final boolean action2 = ((CheckBox) view.findViewById(R.id.show_button2)).isChecked();
                                if (action2) {
                                    controls.add(getControlAction2(actionParams2View));
                                }
                                // An empty list is passed as null rather than as an empty array.
                                // For example, with only show_button2 checked, the array has one
                                // element, and that element is action 2.
                                NotificationUtils.showNotification$27c2014c$40dafd8b(getActivity(), NotificationUtils.Type.RICH, AppConfiguration.getBaseAppVersion(), AppConfiguration.getBaseSubsite(), imageUrl, contentTitle, message, summary, data, defaultClickControl, controls.isEmpty() ? null : controls.toArray(new Control[controls.size()]));
                            }
                        })
                        .show();
                // Returning false reports the click as not handled, so the preference's own click
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * Builds a new Control from an editor view: each checkbox sets one boolean flag, text fields
     * are copied as strings, and numeric fields go through ParseUtils. The spinner casts depend on
     * getViewControl having bound adapters of Action, ProductQuality and OwnershipType values, so
     * the view must come from that method.
     */
    private static Control parseControl(View view) {
        Control control = new Control();
        control.action = (Action) ((Spinner) view.findViewById(R.id.action)).getSelectedItem();
        control.caption = ((TextView) view.findViewById(R.id.caption)).getText().toString();

        control.action_params = new ActionParams();
        control.action_params.auto = ((CheckBox) view.findViewById(R.id.auto)).isChecked();
        control.action_params.buy = ((CheckBox) view.findViewById(R.id.buy)).isChecked();
        control.action_params.trailer = ((CheckBox) view.findViewById(R.id.trailer)).isChecked();
        control.action_params.play = ((CheckBox) view.findViewById(R.id.play)).isChecked();
        control.action_params.rate = ((CheckBox) view.findViewById(R.id.rate)).isChecked();
        control.action_params.purchase_options = ((CheckBox) view.findViewById(R.id.purchase)).isChecked();
        control.action_params.url = ((EditText) view.findViewById(R.id.url)).getText().toString();
        control.action_params.trailer_id = ParseUtils.tryParseInt$505cff29(((EditText) view.findViewById(R.id.trailer_id)).getText().toString());
        control.action_params.id = ParseUtils.tryParseInt$505cff29(((EditText) view.findViewById(R.id.id)).getText().toString());
        control.action_params.season = ParseUtils.tryParseInt$505cff29(((EditText) view.findViewById(R.id.season)).getText().toString());
        control.action_params.quality = (ProductQuality) ((Spinner)view.findViewById(R.id.quality)).getSelectedItem();
        control.action_params.certificate_key = ((EditText)view.findViewById(R.id.certificate_key)).getText().toString();
        control.action_params.ownership_type = (OwnershipType) ((Spinner) view.findViewById(R.id.ownership_type)).getSelectedItem();

        return control;
    }


    /**
     * Inflates one editor and binds each spinner to its enum's values in declaration order, so an
     * adapter position equals the constant's ordinal.
     */
    View getViewControl(String key) {
        Activity activity = getActivity();
        View view = LayoutInflater.from(activity).inflate(R.layout.developer_options_control, null, false);
        ((Spinner) view.findViewById(R.id.action)).setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, Action.values()));
        ((Spinner)view.findViewById(R.id.quality)).setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, ProductQuality.values()));
        ((Spinner)view.findViewById(R.id.ownership_type)).setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, OwnershipType.values()));

        // Reads the control saved under this key, using an empty string when nothing has been
        // stored yet. The fields are filled only when Jsoner yields a control.
        Control control = Jsoner.read(PreferencesManager.getInst().get(key, ""));
        // Selections are restored by ordinal; for example, a saved quality that is third in
        // ProductQuality.values() selects spinner row 2. Concatenating with an empty string turns
        // the caption and numbers into text, so a null caption appears as the word null. This step
        // relies on action_params being set, which parseControl always does before saveControl
        // stores a control.
        if (control != null) {
            ((Spinner) view.findViewById(R.id.action)).setSelection(control.action.ordinal());

            ((TextView) view.findViewById(R.id.caption)).setText(control.caption + "");
            ((CheckBox) view.findViewById(R.id.auto)).setChecked(control.action_params.auto);
            ((CheckBox) view.findViewById(R.id.buy)).setChecked(control.action_params.buy);
            ((CheckBox) view.findViewById(R.id.trailer)).setChecked(control.action_params.trailer);
            ((CheckBox) view.findViewById(R.id.play)).setChecked(control.action_params.play);
            ((CheckBox) view.findViewById(R.id.rate)).setChecked(control.action_params.rate);
            ((CheckBox) view.findViewById(R.id.purchase)).setChecked(control.action_params.purchase_options);
            ((EditText) view.findViewById(R.id.url)).setText(control.action_params.url);
            ((EditText) view.findViewById(R.id.trailer_id)).setText(control.action_params.trailer_id + "");
            ((EditText) view.findViewById(R.id.id)).setText(control.action_params.id + "");
            ((EditText) view.findViewById(R.id.season)).setText(control.action_params.season + "");
            ((Spinner)view.findViewById(R.id.quality)).setSelection(control.action_params.quality.ordinal());
            ((EditText)view.findViewById(R.id.certificate_key)).setText(control.action_params.certificate_key);
            ((Spinner)view.findViewById(R.id.ownership_type)).setSelection(control.action_params.ownership_type.ordinal());
        }

        return view;
    }

    /**
     * The three getControl methods differ only in their preference key. Each one parses the
     * editor, saves the result under its key and returns it, so a single call both reads and
     * persists the editor.
     */
    static Control getControlClick(View view) {
        Control control = parseControl(view);
        saveControl(control, "clickActionParams");
        return control;
    }

    static Control getControlAction1(View view) {
        Control control = parseControl(view);
        saveControl(control, "actionParams1");
        return control;
    }

    static Control getControlAction2(View view) {
        Control control = parseControl(view);
        saveControl(control, "actionParams2");
        return control;
    }

    /**
     * Serializes the control to a JSON string and stores it, replacing any earlier value for the
     * key; getViewControl reads it back through Jsoner.read.
     */
    private static void saveControl(Control control, String key) {
        PreferencesManager.getInst().put(key, Jsoner.toString(control));
    }
}
