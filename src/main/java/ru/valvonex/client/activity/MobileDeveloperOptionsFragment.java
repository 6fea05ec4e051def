/*
 * Developer settings screen for the mobile client: it adds its own preference XML and wires click
 * handlers that open test screens, send a local push notification, raise a manual assert and wipe
 * downloads. The push tool edits three Control objects through one shared form. getViewControl
 * builds that form and prefills it from a JSON string stored under a key, and parseControl reads
 * the form back into a Control. Dismissing each edit dialog writes the parsed Control back under
 * the same key, so the next form opens with it. In onCreate the platform-parameter list preference
 * is linked to a text preference, so choosing a list value copies it into the text field.
 */
package ru.valvonex.client.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.mapping.Jsoner;
import ru.valvonex.models.Action;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.Control;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.PsKey;
import ru.valvonex.models.billing.Quality;
import ru.valvonex.models.billing.UrlOpenMethod;
import ru.valvonex.models.screen.initdata.ForeignCountryInitData;
import ru.valvonex.models.screen.initdata.PopupScreenInitData;
import ru.valvonex.models.screen.RateAppPopupScreenInitData;
import ru.valvonex.modelrepository.exception.DeveloperOptionManualException;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.utils.DebugUtils;
import ru.valvonex.utils.ParseUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.Assert;

public final class MobileDeveloperOptionsFragment extends DeveloperOptionsFragment {

    /**
     * Supplies the mobile-specific preference XML resource to the base fragment.
     */
    @Override
    public final int getAdditionalPreferenceLayout() {
        return R.xml.developer_options_mobile;
    }

    /**
     * Inflates a fresh action-params form and fills it from the Control stored as JSON under key.
     * Each call returns a new view, which the caller owns and reads back with parseControl.
     */
    public final View getViewControl(final String key) {
        final FragmentActivity activity = getActivity();

        // Inflated with no parent; the dialog that later shows the view places it.
        final View view = LayoutInflater.from(activity).inflate(R.layout.develop_action_params, null, false);

        // Copies the ID-to-title map into an indexable list so popup positions map to entries, in
        // the map's iteration order. With an empty map, the ID field gets neither the picker nor
        // the title toast.
        final ArrayList<Map.Entry<Integer, String>> list = new ArrayList<Map.Entry<Integer, String>>(GeneralConstants.DevelopOptions.CONTENTS_IDS_TO_TITLES.entrySet());
        if (!list.isEmpty()) {
            final EditText text = (EditText) view.findViewById(R.id.IDEditText);
            // Each tap on the ID field builds a new popup listing titles. Picking one writes that
            // title's ID back into the field through ContentIdItemClickListener.
            text.setOnClickListener(dialogView -> {
                final ListPopupWindow window = new ListPopupWindow(activity);
                // getView is overridden so each row shows only the entry's value (the title)
                // rather than the entry's toString. Padding is cleared only on newly inflated
                // rows; recycled rows keep theirs.
                final ArrayAdapter<Map.Entry<Integer, String>> adapter = new ArrayAdapter<Map.Entry<Integer, String>>(activity, android.R.layout.simple_spinner_item, list) {
                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_spinner_item, parent, false);
                            convertView.setPadding(0, 0, 0, 0);
                        }
                        TextView tv = (TextView) convertView;
                        tv.setText(list.get(position).getValue());
                        return tv;
                    }
                };
                window.setAdapter(adapter);
                // Modal, so touches outside close the popup instead of reaching the form beneath.
                window.setModal(true);
                // setWidth takes pixels, so this fixed width looks different on screens of
                // different density.
                window.setWidth(600);
                window.setAnchorView(text);
                window.setOnItemClickListener(new ContentIdItemClickListener(list, text, window));
                window.show();
            });
            // Any change to the ID text, whether typed, picked or prefilled below, is parsed as an
            // integer and toasts the matching title. Non-numbers and unknown IDs are ignored. For
            // example, picking an entry writes its key, which fires this watcher and shows that
            // title.
            text.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    final Integer contentId = ParseUtils.tryParseInt(s.toString());
                    if (contentId != null) {
                        final String title = GeneralConstants.DevelopOptions.CONTENTS_IDS_TO_TITLES.get(contentId);
                        if (title != null) {
                            DebugUtils.toast(activity, title, false);
                        }
                    }
                }
            });
        }

        ((Spinner) view.findViewById(R.id.actionSpinner)).setAdapter(
                new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, Action.values()));

        ((Spinner) view.findViewById(R.id.qualitySpinner)).setAdapter(
                new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, Quality.values()));

        ((Spinner) view.findViewById(R.id.ownershipSpinner)).setAdapter(
                new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, OwnershipType.values()));

        ((Spinner) view.findViewById(R.id.urlOpenMethodSpinner)).setAdapter(
                new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, UrlOpenMethod.values()));


        // Stays null when no Control could be read, which skips all prefilling below.
        Control control = null;
        try {
            // An IOException while parsing is only logged, and the form keeps its layout defaults.
            control = (Control) Jsoner.read(PreferencesManager.sInstance.get(key, ""));
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
        // Spinners are selected by ordinal. This works because each spinner's adapter was built
        // from its enum's values() array, so ordinal equals position. The watcher above is already
        // attached, so setting the ID text here also toasts the title of a known stored ID.
        if (control != null) {
            ((Spinner) view.findViewById(R.id.actionSpinner)).setSelection(control.action.ordinal());
            ((TextView) view.findViewById(R.id.captionTextView)).setText(control.caption + "");
            ((CheckBox) view.findViewById(R.id.autoCheckBox)).setChecked(control.action_params.auto);
            ((CheckBox) view.findViewById(R.id.isTrialCheckBox)).setChecked(control.action_params.isTrial);

            ((CheckBox) view.findViewById(R.id.buyCheckBox)).setChecked(control.action_params.buy);
            ((CheckBox) view.findViewById(R.id.trailerCheckBox)).setChecked(control.action_params.trailer);
            ((CheckBox) view.findViewById(R.id.playCheckBox)).setChecked(control.action_params.play);
            ((EditText) view.findViewById(R.id.resumeEditText)).setText(control.action_params.resumeTime + "");
            ((EditText) view.findViewById(R.id.renewPeriodEditText)).setText(control.action_params.renew_period + "");
            ((EditText) view.findViewById(R.id.psKeyEditText)).setText(control.action_params.ps_key + "");
            ((CheckBox) view.findViewById(R.id.rateCheckBox)).setChecked(control.action_params.rate);
            ((CheckBox) view.findViewById(R.id.purchaseOptionsCheckBox)).setChecked(control.action_params.purchase_options);
            ((EditText) view.findViewById(R.id.urlEditText)).setText(control.action_params.url);
            ((EditText) view.findViewById(R.id.trailerIDEditText)).setText(control.action_params.trailer_id + "");
            ((EditText) view.findViewById(R.id.subscriptionIDEditText)).setText(control.action_params.subscription_id + "");
            ((EditText) view.findViewById(R.id.IDEditText)).setText(control.action_params.id + "");
            ((EditText) view.findViewById(R.id.seasonEditText)).setText(control.action_params.season + "");
            ((Spinner) view.findViewById(R.id.qualitySpinner)).setSelection(control.action_params.quality.ordinal());
            ((EditText) view.findViewById(R.id.certificateKeyEditText)).setText(control.action_params.certificate_key);
            ((Spinner) view.findViewById(R.id.ownershipSpinner)).setSelection(control.action_params.ownership_type.ordinal());
            ((Spinner) view.findViewById(R.id.urlOpenMethodSpinner)).setSelection(control.action_params.url_open_method.ordinal());
        }

        return view;
    }

    /**
     * Builds a new Control from the form's current state, the reverse of getViewControl's prefill.
     * The view must come from getViewControl, because every field is looked up by ID and cast to a
     * fixed widget type. Numeric fields fall back to defaults when their text isn't an integer;
     * for example, unparsable resume text gives 0.
     */
    public static Control parseControl(final View view) {
        final Control control = new Control();

        control.action = (Action) ((Spinner) view.findViewById(R.id.actionSpinner)).getSelectedItem();
        control.caption = ((TextView) view.findViewById(R.id.captionTextView)).getText().toString();
        control.action_params = new ActionParams();
        control.action_params.auto = ((CheckBox) view.findViewById(R.id.autoCheckBox)).isChecked();
        control.action_params.buy = ((CheckBox) view.findViewById(R.id.buyCheckBox)).isChecked();
        control.action_params.isTrial = ((CheckBox) view.findViewById(R.id.isTrialCheckBox)).isChecked();
        control.action_params.trailer = ((CheckBox) view.findViewById(R.id.trailerCheckBox)).isChecked();
        control.action_params.play = ((CheckBox) view.findViewById(R.id.playCheckBox)).isChecked();
        control.action_params.resumeTime = ParseUtils.tryParseInt(0, ((EditText) view.findViewById(R.id.resumeEditText)).getText().toString());
        // Text that isn't an integer gives 30 * 24 * 60 * 60 = 2,592,000, the number of seconds in
        // thirty days.
        control.action_params.renew_period = ParseUtils.tryParseInt(30 * 24 * 60 * 60, ((EditText) view.findViewById(R.id.renewPeriodEditText)).getText().toString());
        // the entered text is matched against the tokens of the known payment system keys
        final String psKeyToken = ((EditText) view.findViewById(R.id.psKeyEditText)).getText().toString().toLowerCase();
        // Stays null when the lowercased text equals no key's token, so ps_key may be null. The
        // first matching key wins.
        PsKey psKey = null;
        for (final PsKey candidate : PsKey.values()) {
            if (candidate != null && candidate.getToken().equals(psKeyToken)) {
                psKey = candidate;
                break;
            }
        }
        control.action_params.ps_key = psKey;
        control.action_params.rate = ((CheckBox) view.findViewById(R.id.rateCheckBox)).isChecked();
        control.action_params.purchase_options = ((CheckBox) view.findViewById(R.id.purchaseOptionsCheckBox)).isChecked();
        control.action_params.url = ((EditText) view.findViewById(R.id.urlEditText)).getText().toString();
        control.action_params.trailer_id = ParseUtils.tryParseInt(0, ((EditText) view.findViewById(R.id.trailerIDEditText)).getText().toString());
        control.action_params.subscription_id = ParseUtils.tryParseInt(0, ((EditText) view.findViewById(R.id.subscriptionIDEditText)).getText().toString());
        control.action_params.id = ParseUtils.tryParseInt(0, ((EditText) view.findViewById(R.id.IDEditText)).getText().toString());
        control.action_params.season = ParseUtils.tryParseInt(0, ((EditText) view.findViewById(R.id.seasonEditText)).getText().toString());
        // Enum fields take the spinner's selected item directly, because the adapters hold the
        // enum constants themselves.
        control.action_params.quality = (Quality) ((Spinner) view.findViewById(R.id.qualitySpinner)).getSelectedItem();
        control.action_params.certificate_key = ((EditText) view.findViewById(R.id.certificateKeyEditText)).getText().toString();
        control.action_params.ownership_type = (OwnershipType) ((Spinner) view.findViewById(R.id.ownershipSpinner)).getSelectedItem();
        control.action_params.url_open_method = (UrlOpenMethod) ((Spinner) view.findViewById(R.id.urlOpenMethodSpinner)).getSelectedItem();

        return control;
    }

    /**
     * Runs the base setup first, then attaches click handlers to this screen's options. Each
     * handler returns false, so the click is not reported as handled.
     */
    @Override
    public final void initPreferences(SharedPreferences sharedPref) {
        super.initPreferences(sharedPref);

        // Each click builds three fresh forms, one per Control slot and each prefilled from
        // preferences, plus one edit dialog for each form.
        DeveloperOption.SHOW_PUSH_NOTIFICATION_BUTTON.findPreference(this).setOnPreferenceClickListener(preference -> {
            final String CLICK_ACTION_PARAMS = "clickActionParams";
            final String ACTION_PARAMS_1 = "actionParams1";
            final String ACTION_PARAMS_2 = "actionParams2";

            final View viewClickActionParams = getViewControl(CLICK_ACTION_PARAMS);
            final View viewActionParams1 = getViewControl(ACTION_PARAMS_1);
            final View viewActionParams2 = getViewControl(ACTION_PARAMS_2);

            // Dismissing the dialog, by OK or any other way, saves the parsed form as JSON under
            // its key, so the next click restores it. The two dialogs below do the same for their
            // own keys.
            final AlertDialog dialogClickActionParams = new AlertDialog.Builder(getActivity())
                    .setView(viewClickActionParams)
                    .setOnDismissListener(dialog -> PreferencesManager.sInstance.put(CLICK_ACTION_PARAMS, Jsoner.toString(parseControl(viewClickActionParams))))
                    .setPositiveButton(R.string.ok, null).create();

            final AlertDialog dialogActionParams1 = new AlertDialog.Builder(getActivity())
                    .setView(viewActionParams1)
                    .setOnDismissListener(dialog -> PreferencesManager.sInstance.put(ACTION_PARAMS_1, Jsoner.toString(parseControl(viewActionParams1))))
                    .setPositiveButton(R.string.ok, null).create();

            final AlertDialog dialogActionParams2 = new AlertDialog.Builder(getActivity())
                    .setView(viewActionParams2)
                    .setOnDismissListener(dialog -> PreferencesManager.sInstance.put(ACTION_PARAMS_2, Jsoner.toString(parseControl(viewActionParams2))))
                    .setPositiveButton(R.string.ok, null).create();

            // The main form holds the notification text fields and three buttons that open the
            // edit dialogs. Each dialog keeps its view between openings within one click, so edits
            // build up.
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.develop_push_notification_button, null, false);
            view.findViewById(R.id.clickActionParamsButton).setOnClickListener(v -> dialogClickActionParams.show());
            view.findViewById(R.id.actionParams1Button).setOnClickListener(v -> dialogActionParams1.show());
            view.findViewById(R.id.actionParams2Button).setOnClickListener(v -> dialogActionParams2.show());

            new AlertDialog.Builder(getActivity()).setView(view)
                    .setPositiveButton("Отправить", (dialog2, which) -> {
                        // Works only if the push_notification layout's root is a PushMessage,
                        // otherwise the cast fails. The view is inflated without a parent.
                        @SuppressLint("InflateParams") final PushMessage msg = (PushMessage) LayoutInflater.from(getActivity()).inflate(R.layout.push_notification, null, false);

                        // The Controls are read straight from the form views, not from
                        // preferences. They therefore match what the forms show even if an edit
                        // dialog was never opened.
                        final Control notification1 = parseControl(viewActionParams1);
                        final Control notification2 = parseControl(viewActionParams2);
                        final Control clickIntent = parseControl(viewClickActionParams);

                        final String icon = ((EditText) view.findViewById(R.id.icon)).getText().toString();
                        final String title = ((EditText) view.findViewById(R.id.title)).getText().toString();
                        final String text = ((EditText) view.findViewById(R.id.text)).getText().toString();
                        final String tickerText = ((EditText) view.findViewById(R.id.tickerText)).getText().toString();
                        // A delay that isn't an integer becomes 0.
                        final int delay = ParseUtils.tryParseInt(0, ((EditText) view.findViewById(R.id.delay)).getText().toString());
                        final boolean isCinemaModeFeed = ((CheckBox) view.findViewById(R.id.isCinemaModeFeedCheckBox)).isChecked();
                        final boolean group = ((CheckBox) view.findViewById(R.id.groupCheckBox)).isChecked();

                        msg.setNotification1(notification1);
                        msg.setNotification2(notification2);
                        msg.setClickIntent(clickIntent);
                        // An empty icon field sets a null large icon instead of parsing an empty
                        // URI.
                        msg.setLargeIcon(TextUtils.isEmpty(icon) ? null : Uri.parse(icon));
                        msg.setTitle(title);
                        msg.setText(text);
                        msg.setTickerText(tickerText);
                        msg.setDelay(delay);
                        msg.setIsCinemaModeFeed(isCinemaModeFeed);
                        msg.setGroup(group);

                        msg.showAction(true, getActivity());
                    }).show();
            return false;
        });

        DeveloperOption.DEVICE_SHOW_RATE_APP_POPUP.findPreference(this).setOnPreferenceClickListener(preference -> {
            mNavigator.showRateAppPopupScreen(new RateAppPopupScreenInitData());
            return false;
        });

        // Only the country name is set; other init fields keep their defaults.
        DeveloperOption.SHOW_FOREIGN_COUNTRY_SCREEN.findPreference(this).setOnPreferenceClickListener(preference -> {
            final ForeignCountryInitData initData = new ForeignCountryInitData();
            initData.countryName = "Зимбабве";
            mNavigator.showForeignCountryScreen(initData);
            return false;
        });

        DeveloperOption.SHOW_FLOW_KIDS_ACCOUNT.findPreference(this).setOnPreferenceClickListener(preference -> {
            mNavigator.showFlowKidsAccount(new PopupScreenInitData());
            return false;
        });

        // Copies the option's current boolean into the static flag each time this preference is
        // clicked. The flag changes nowhere else in this class.
        DeveloperOption.DEVICE_SHOW_GRID.findPreference(this).setOnPreferenceClickListener(
                viewSnapshotListener -> {
                    // The grid is drawn by DebugGridViewController while this flag is on.
                    GeneralConstants.DevelopOptions.Drawing.isIsEnableDebugGrid = DeveloperOption.DEVICE_SHOW_GRID.getCurrentBooleanValue();
                    return false;
                }
        );

        DeveloperOption.CREATE_ASSERT_BUTTON.findPreference(this).setOnPreferenceClickListener(ACCOUNT_DELETE_BUTTON -> {
            // A manual assert, as the compose developer screen raises for this option.
            Assert.fail(new DeveloperOptionManualException("Manual assert!"));
            return false;
        });

        // Only exceptions thrown by the call itself switch the toast to the error text. The OK
        // toast shows as soon as the call returns.
        DeveloperOption.CLEAR_DOWNLOADS_BUTTON.findPreference(this).setOnPreferenceClickListener(click -> {
            final Context context = getContext();
            String resultToast = context.getString(R.string.ok);
            try {
                clearAndDeleteDownloadDirectoryAsync(context);
            } catch (Exception e) {
                e.printStackTrace();
                resultToast = context.getString(R.string.error);
            }
            Toast.makeText(context.getApplicationContext(), resultToast, Toast.LENGTH_LONG).show();
            return false;
        });
    }

    /**
     * Links the platform-parameter preferences after the base creation step, on every creation,
     * including recreation from saved state.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPlatformParameterOptions();
    }

    /**
     * Fills the list from MOBILE_PLATFORM_PARAMETERS, using one array for both labels and stored
     * values, so the text shown is the value itself. Both preferences start at the current
     * sPlatformParameter.
     */
    private void initPlatformParameterOptions() {
        final CharSequence[] params = GeneralConstants.MOBILE_PLATFORM_PARAMETERS;


        //сам параметр
        EditTextPreference editTextPreference = (EditTextPreference) findPreference(DeveloperOption.CUSTOM_PLATFORM_PARAMETER.getPrefName());
        editTextPreference.setText(GeneralConstants.DevelopOptions.sPlatformParameter);

        //его значение
        ListPreference platformListPreference = (ListPreference) findPreference(getActivity().getString(R.string.platformParameter));
        platformListPreference.setEntries(params);
        platformListPreference.setEntryValues(params);
        platformListPreference.setValue(GeneralConstants.DevelopOptions.sPlatformParameter);

        // Choosing a list value copies it into the text preference; returning true lets the list
        // preference store the new value.
        platformListPreference.setOnPreferenceChangeListener((p, value) -> {
            editTextPreference.setText((String) value);
            return true;
        });
    }

    /**
     * Clears the download folder under each storage root, skipping a root that is null, then calls
     * removeAll on the content downloader with a callback that does nothing.
     */
    public static void clearAndDeleteDownloadDirectoryAsync(Context context) {
        final File fileSdcard = StorageUtils.getSDCardStoragePath(context);
        final File filePrimary = StorageUtils.getExternalStoragePath(context);
        final String IVI_DOWNLOAD = "/Download/.ivi_downloads";

        // For the SD card, the folder is resolved against the parent of the returned path; for the
        // primary root, against the path itself. For example, /a/b gives
        // /a/Download/.ivi_downloads here, but /a/b/Download/.ivi_downloads below.
        if (fileSdcard != null) {
            Log.d("IVI_DEVELOPER", "Очищаем папку: " + fileSdcard.getParent() + IVI_DOWNLOAD);
            StorageUtils.clearAndDeleteDirectoryAsync(new File(fileSdcard.getParent(), IVI_DOWNLOAD).getPath());
        }

        if (filePrimary != null) {
            Log.d("IVI_DEVELOPER", "Очищаем папку: " + filePrimary + IVI_DOWNLOAD);
            StorageUtils.clearAndDeleteDirectoryAsync(new File(filePrimary, IVI_DOWNLOAD).getPath());
        }
        AppComponentHolder.getInstance().mDownloadModule.mContentDownloader.removeAll(() -> {
        });
    }
}
