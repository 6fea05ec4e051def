/*
 * Shows the developer option preferences, keeps each EditTextPreference's summary equal to its
 * text, and pushes changes into the matching DeveloperOption values. onCreate loads the screen,
 * syncs options from stored preferences, wires a log-mailing button and two pick lists, and sets
 * which ad fields are enabled. Between onResume and onPause the fragment listens for preference
 * changes and re-derives summaries, option values and the enabled state.
 */
package ru.valvonex.client.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.db.Database;
import ru.valvonex.logging.L;
import ru.valvonex.models.LogMode;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.player.adapter.MediaAdapterRegistry;
import ru.valvonex.models.player.ContentFormatPriority;
import ru.valvonex.tools.WriteFileTask;
import ru.valvonex.tools.WriteFileTask$1;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.R;

public class DeveloperOptionsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);

		final PreferenceScreen preferenceScreen = getPreferenceScreen();
        updatePreferenceSummary(preferenceScreen);
        final SharedPreferences prefs = preferenceScreen.getSharedPreferences();
        // Syncs the ENABLED option from stored preferences at creation, since the change listener
        // only reports later edits.
        DeveloperOption.ENABLED.onChanged(prefs);

        DeveloperOption.SEND_BUTTON.findPreference(this).setOnPreferenceClickListener(preference -> {
            // With no email set the click does nothing; the log is only built and written when an
            // address exists.
            final String email = DeveloperOption.EMAIL.StringValue;
            if (!TextUtils.isEmpty(email)) {
                final Context baseContext = getActivity().getBaseContext();
                // The whole log, with Integer.MAX_VALUE as the limit and LogMode.ALL, is assembled
                // inside the click listener before the write task runs.
                final String logs = L.buildAppLog(Integer.MAX_VALUE, LogMode.ALL, Database.getInstance());
                // The log goes into a logs folder under the app's private files directory; sharing
                // it later relies on FileProvider being able to map this path.
                final File dir = new File(baseContext.getFilesDir(), "logs");
                final File logFile = new File(dir, "ivi_app_log.txt");
                final WriteFileTask task = new WriteFileTask(logFile, logs);
                //noinspection unchecked
                new WriteFileTask$1(task, new WriteFileTask.Callbacks() {
                    @Override
                    public void onFailed$786b7c60() {
                        // The message ends with the target path so the failed location is visible;
                        // the toast is posted through runOnUiThread and skipped when the fragment
                        // is no longer attached to an activity.
                        String text = baseContext.getString(R.string.developer_options_send_logs_msg_save_error_text) + logFile.getAbsolutePath();
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show());
                        }
                    }

                    @Override
                    public void onSuccess() {
                        final Context context = baseContext;
                        final File[] files = new File[]{logFile};
                        final ArrayList<Uri> uris = new ArrayList<>();
                        for (final File file : files) {
                            // getUriForFile uses the package name as authority, so a provider must
                            // be declared under that authority with this path covered, or the call
                            // throws IllegalArgumentException.
                            uris.add(FileProvider.getUriForFile(context, context.getApplicationInfo().packageName, file));
                        }
                        final Intent send = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        if (email != null) {
                            send.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                        }
                        send.putExtra(Intent.EXTRA_SUBJECT, (CharSequence) "ivi app log");
                        send.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        send.setType("*/email");
                        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        Intent intent = Intent.createChooser(send, context.getString(R.string.developer_options_send_logs_msg_choose_email_app_text));
                        // The chooser is started from the base Context rather than an Activity,
                        // which requires FLAG_ACTIVITY_NEW_TASK.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }).execute(new Void[0]);
            }
            // Returning false reports the click as not handled, so the preference's default click
            // handling still runs.
            return false;
        });

        // Syncs CUSTOM_ADV_MODE here because updatePrefEnabledState reads its BooleanValue at the
        // end of onCreate.
        DeveloperOption.CUSTOM_ADV_MODE.onChanged(prefs);

        // кастомный формат контента
        {
            // Every content type except UNKNOWN contributes its formats. Their names are sorted
            // alphabetically and used both as the shown entries and as the stored values.
            final ContentFormat.ContentType[] supportedTypes = ArrayUtils.removeElement(ContentFormat.ContentType.values(), ContentFormat.ContentType.UNKNOWN);
            final List<ContentFormat> formats = new ArrayList<>();
            for (ContentFormat.ContentType type : supportedTypes) {
                formats.addAll(type.ContentFormats);
            }

            final String[] entries = new String[formats.size()];
            for (int i = 0; i < entries.length; i++) {
                entries[i] = formats.get(i).Name;
            }
            Arrays.sort(entries);

            final EditTextPreference typeEdit = (EditTextPreference) findPreference(DeveloperOption.CUSTOM_CONTENT_TYPE.getPrefName());

            ListPreference typeList = (ListPreference) findPreference(getActivity().getString(R.string.developer_options_custom_adv_mode_label));
            typeList.setEntries(entries);
            typeList.setEntryValues(entries);
            // Picking a name copies it into the CUSTOM_CONTENT_TYPE text preference, which
            // persists it and fires onSharedPreferenceChanged while registered; returning true
            // lets the list keep its own selection too.
            typeList.setOnPreferenceChangeListener((preference, newValue) -> {
                typeEdit.setText(newValue.toString());
                return true;
            });
        }

        initContentPriorityListPreference();

        updatePrefEnabledState();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onPause() {
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // findPreference may return null for a key with no preference on this screen;
        // updatePrefSummary then does nothing, because instanceof is false for null.
        updatePrefSummary(findPreference(key));
        // Keys that match no developer option give null and only get the summary update.
        DeveloperOption developerOption = DeveloperOption.findByName(key);
        if (developerOption != null) {
            developerOption.onChanged(sharedPreferences);
            if (developerOption == DeveloperOption.CUSTOM_ADV_MODE) {
                updatePrefEnabledState();
            }
        }
    }

    private void updatePrefEnabledState() {
        // VAST_URL and ADR_ORDER_ID are mutually exclusive. With custom ad mode on, only VAST_URL
        // is editable; with it off, only ADR_ORDER_ID is.
        final boolean useVast = DeveloperOption.CUSTOM_ADV_MODE.BooleanValue;
        DeveloperOption.VAST_URL.findPreference(this).setEnabled(useVast);
        DeveloperOption.ADR_ORDER_ID.findPreference(this).setEnabled(!useVast);
    }

    private void updatePreferenceSummary(Preference preference) {
        // Walks groups recursively, so preferences inside nested categories and screens also get
        // summaries; only leaves reach updatePrefSummary.
        if (preference instanceof PreferenceGroup) {
            final PreferenceGroup prefGroup = (PreferenceGroup) preference;
            for (int i = 0; i < prefGroup.getPreferenceCount(); i++) {
                updatePreferenceSummary(prefGroup.getPreference(i));
            }

        } else updatePrefSummary(preference);
    }

    private static void updatePrefSummary(Preference preference) {
        // Only an EditTextPreference has its summary set, to its current text; other kinds keep
        // whatever summary they already have.
        if (preference instanceof EditTextPreference) {
            preference.setSummary(((EditTextPreference) preference).getText());
        }
    }

    private void initContentPriorityListPreference() {
        final ContentFormatPriority priority = MediaAdapterRegistry.getInstance().getSupportedContentFormats();

        // Display names are the simple class names in the registry's priority order, so a list
        // index maps straight back to a class.
        final CharSequence[] contentPriorityNames = new CharSequence[priority.size()];
        for (int i = 0; i < contentPriorityNames.length; i++) {
            contentPriorityNames[i] = priority.get(i).getSimpleName();
        }

        final EditTextPreference selectedContentEditText = (EditTextPreference) findPreference(DeveloperOption.CUSTOM_CONTENT_PRIORITY.getPrefName());
        final ListPreference priorityList = (ListPreference) findPreference(getActivity().getString(R.string.developer_options_custom_content_priority_label));
        priorityList.setEntries(contentPriorityNames);
        priorityList.setEntryValues(contentPriorityNames);
        priorityList.setOnPreferenceChangeListener((preference, newValue) -> {
            final int index = priorityList.findIndexOfValue((String) newValue);
            Class<? extends MediaFormat> selectedContentClass = priority.get(index);
            // The fully qualified class name is stored, not the shown simple name. For example,
            // picking the entry at index 2 writes priority.get(2).getName() into
            // CUSTOM_CONTENT_PRIORITY.
            selectedContentEditText.setText(selectedContentClass.getName());
            return true;
        });
    }
}
