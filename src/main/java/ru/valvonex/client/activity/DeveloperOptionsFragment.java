/*
 * Builds the developer options screen from preference resources and wires each button preference
 * to a dialog or background task. These edit developer settings, sessions, caches, test
 * notifications and restrictions. onCreate injects dependencies, adds the preference XML, then
 * sets up summaries and click listeners; a subclass may add one extra layout. Toggle and A/B
 * dialogs write sets into PreferencesManager and call the option's onChanged, and feature toggle
 * changes are compared with a snapshot taken in onAttach. Listening to SharedPreferences changes
 * stops in onPause and while the send-logs dialog is open, and resumes in onResume or when that
 * dialog detaches.
 */
package ru.valvonex.client.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.LightingColorFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFromCallable;

import ru.valvonex.abtest.core.ABTestGroup;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.StreamSideEffects;
import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.anr.AnrHandlerLambda0;
import ru.valvonex.client.app.IviApplication;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.di.DaggerPresenterComponent;
import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.CleanupRunnable;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapping.JacksonJsoner;
import ru.valvonex.modelrepository.rx.NotificationsRepositoryImpl;
import ru.valvonex.models.PagesBlockLimit;
import ru.valvonex.models.notifications.Notification;
import ru.valvonex.models.pages.BlockType;
import ru.valvonex.models.profile.Profile;
import ru.valvonex.models.user.User;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.SimpleTextWatcher;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DebugUtils;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * A subclass supplies getAdditionalPreferenceLayout and may override the public init hooks, all of
 * which run from onCreate in a fixed order.
 */
public abstract class DeveloperOptionsFragment
        extends BasePreferenceFragmentCompat
        implements BackPressHandler {
    /**
     * True while the send-logs dialog is attached. While it is true, onResume skips registering
     * the change listener, and the dialog's detach hook restores listening instead.
     */
    public boolean mIsSendLogsDialogOpened = false;
    @Inject
    public AppStatesGraph mAppStatesGraph;
    @Inject
    public Navigator mNavigator;
    // Feature toggles as they were when the fragment was attached
    public Set mTogglesSnapshot = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injected fields must be filled before the screen is built, since the feature toggle
        // callback and onOptionChanged both use mAppStatesGraph.
        DaggerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this);

        // Preferences are added here rather than in onCreatePreferences. They must be in place
        // before getPreferenceScreen is read below and before any findPreference call in the init
        // steps.
        addPreferencesOnCreate();

        final PreferenceScreen preferenceScreen = getPreferenceScreen();
        setIconSpaceReservedForChildren(preferenceScreen);
        initSummary(preferenceScreen);
        final SharedPreferences sharedPreferences = preferenceScreen.getSharedPreferences();
        // initPreferences receives the screen's SharedPreferences and passes them on to every
        // onChanged call made by its dialogs.
        initPreferences(sharedPreferences);

        initListsAndUpdateStatesOnCreate();
    }

    /** The screen's preferences are added in onCreate, through addPreferencesOnCreate. */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view exists by onStart, so getView is not null here; the background colour is set
        // again on every start.
        getView().setBackgroundColor(getActivity().getResources().getColor(R.color.developer_options_background));
    }

    @Override
    public final boolean handleBackPressed() {
        // Back removes this fragment with a plain commit and returns true, so the press is
        // consumed and nothing else handles it.
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.remove(this);
        transaction.commit();
        return true;
    }

    /**
     * Sets the starting enabled state of the two advertising preferences from CUSTOM_ADV_MODE.
     * When it is on, FORCE_ID is enabled and ADR_ORDER_ID disabled; when it is off, the reverse.
     * onOptionChanged applies the same rule whenever that option changes.
     */
    public void initListsAndUpdateStatesOnCreate() {
        final boolean isAdvertisingEnabled = DeveloperOption.CUSTOM_ADV_MODE.BooleanValue;
        final Preference forceAdvertisingIdPrefs = DeveloperOption.FORCE_ID.findPreference(this);
        forceAdvertisingIdPrefs.setEnabled(isAdvertisingEnabled);
        final Preference forceAdvertisingOrderPrefs = DeveloperOption.ADR_ORDER_ID.findPreference(this);
        forceAdvertisingOrderPrefs.setEnabled(!isAdvertisingEnabled);
    }

    /**
     * Returns a preference XML resource to add between the common and the restriction preferences,
     * or -1 for none.
     */
    public abstract int getAdditionalPreferenceLayout();

    public void addPreferencesOnCreate() {
        // The order of the resources sets the order on screen: common options first, then the
        // subclass layout, then restrictions.
        addPreferencesFromResource(R.xml.preferences_developer_options);

        final int additionalPreferenceLayout = getAdditionalPreferenceLayout();
        if (additionalPreferenceLayout != -1) {
            addPreferencesFromResource(additionalPreferenceLayout);
        }

        addPreferencesFromResource(R.xml.preferences_restrictions);
    }

    /**
     * Each button preference gets a click listener that returns false, so the preference's normal
     * click handling still runs after the dialog or task starts. findPreference results are used
     * without null checks, so every key named here must exist in the added resources.
     */
    public void initPreferences(final SharedPreferences sharedPreferences) {
        DeveloperOption.CURRENT_BRANCH.findPreference(this).setSummary("");
        // Replays the stored values of ENABLED and CUSTOM_ADV_MODE through onChanged once at
        // start.
        DeveloperOption.ENABLED.onChanged(sharedPreferences);
        DeveloperOption.CUSTOM_ADV_MODE.onChanged(sharedPreferences);

        DeveloperOption.ABTEST_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showAbTestDialog(DeveloperOption.ABTEST_BUTTON, sharedPreferences);
                return false;
            }
        });

        DeveloperOption.FEATURE_TOGGLES_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Feature toggles use the same key as the onAttach snapshot, which is what lets
                // the dismiss callback compare the result with that snapshot.
                showTogglesDialog(DeveloperOption.FEATURE_TOGGLES_BUTTON,
                        sharedPreferences,
                        "pref_developer_options_feature_toggles",
                        AppConfiguration.FeatureToggles.Toggle.values(),
                        AppConfiguration.FeatureToggles.INSTANCE.fromVersion,
                        "Feature toggles",
                        new Function<Map<String, Boolean>, Object>() {
                                    @Override
                                    public Object apply(Map<String, Boolean> stringBooleanMap) {
                                        // The graph event fires only when at least one toggle
                                        // differs from the snapshot and the dev toggle set is in
                                        // use.
                                        if (!stringBooleanMap.isEmpty() && AppConfiguration.FeatureToggles.INSTANCE.useDev) {
                                            mAppStatesGraph.notifyEvent(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES);
                                        }
                                        return null;
                                    }
                                }
                );
                return false;
            }
        });

        DeveloperOption.SET_USER_SESSION_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // Expects a main component and a current user to be present; neither is
                // null-checked.
                final UserController userController = AppComponentHolder.getInstance().mMainComponent.userController();
                final User user = userController.getCurrentUser();
                final Profile[] profiles = user.mProfiles;
                // Each profile is labelled with its nick and session joined by one space.
                final String[] profilesNames = ArrayUtils.filter(profiles, null, (Profile p) -> p.nick + " " + p.session);
                // Index of the active profile within profiles, or -1 when there are no profiles or
                // none matches.
                int selectedItem = -1;
                if (!ArrayUtils.isEmpty(profiles)) {
                    for (int i = 0; i < profiles.length; i++) {
                        if (profiles[i].id == user.getActiveProfileId()) {
                            selectedItem = i;
                            break;
                        }
                    }
                }
                // A one-element array lets the inner listeners reach whichever dialog is current:
                // first the list, then the session editor.
                final AlertDialog[] dialogs = new AlertDialog[1];
                // The list starts with the master session, so profile i is shown at row i + 1. The
                // checked row is selectedItem + 1: an active profile at index 1 checks row 2, and
                // no match (-1) checks the master row.
                final String[] objects = ArrayUtils.concat(new String[]{"master " + user.getMasterSession()}, profilesNames);
                final AlertDialog.Builder profileBuilder = new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(objects, selectedItem + 1,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        // Dismisses the list before opening the editor; the kind 0
                                        // branch of DeveloperOptionsDialogClickListener follows
                                        // the same flow.
                                        dialogs[0].dismiss();
                                        final boolean master = which == 0;
                                        final Profile profile = master ? null : profiles[which - 1];

                                        final EditText editText = new EditText(getActivity());
                                        editText.setText(master ? user.getMasterSession() : profile.session);
                                        editText.setHeight(ResourceUtils.dipToPx(getActivity(), 100));
                                        editText.setWidth(ResourceUtils.dipToPx(getActivity(), 300));
                                        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
                                        // The edited session goes to the master account or to the chosen
                                        // profile, and the user is saved.
                                        final Runnable updateSession = () -> {
                                            final String session = editText.getText().toString();
                                            if (master) {
                                                user.setSession(session);
                                            } else {
                                                profile.setSession(session);
                                            }
                                            userController.saveUserIfNeed(user);
                                        };

                                        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                            @Override
                                            public boolean onEditorAction(final TextView v, final int actionId,
                                                                          final KeyEvent event) {
                                                updateSession.run();
                                                // By now dialogs[0] holds the editor, so this closes
                                                // the editor and not the list.
                                                dialogs[0].dismiss();
                                                return true;
                                            }
                                        });

                                        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                                                .setView(editText)
                                                .create();
                                        dialogs[0] = dialog;
                                        // Cancelling the editor also saves, so leaving with back
                                        // keeps the edit; only the IME path dismisses the dialog
                                        // explicitly.
                                        dialog.setOnCancelListener(dialog1 -> updateSession.run());
                                        dialog.show();
                                    }
                                });
                // The slot is filled before show, so the list's click listener can dismiss it.
                dialogs[0] = profileBuilder.create();
                AlertDialog profileDialog = dialogs[0];
                profileDialog.show();
                return false;
            }
        });

        DeveloperOption.LOGCAT_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                View parent = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_popup, null);
                TextView textView = parent.findViewById(R.id.logcat);
                // All logs are read on the main thread and placed in the text view in one piece.
                String logcat = L.getAllLogs();
                textView.setText(logcat);
                final ScrollView view = parent.findViewById(R.id.logcat_parent);
                // The copy button is wired with the text view and the scroll view, and the send
                // button with this fragment and the text view.
                parent.findViewById(R.id.copy).setOnClickListener(new ReplaysLambda5(textView, view, 2));
                parent.findViewById(R.id.send).setOnClickListener(new ReplaysLambda5(DeveloperOptionsFragment.this, textView, 3));
                final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(parent).create();
                // The runnable is posted to the scroll view when the dialog is shown, so it runs
                // after the dialog's layout pass.
                dialog.setOnShowListener(l -> view.post(new ScrollToBottomRunnable(view, 1)));
                dialog.show();
                // The background filter is set after show, once the dialog's decor view and its
                // background exist.
                dialog.getWindow().getDecorView().getBackground().setColorFilter(
                        new LightingColorFilter(0x99000000, getActivity().getResources().getColor(R.color.user_picture_background)));
                return false;
            }
        });

        DeveloperOption.SHOW_PULL_NOTIFICATION_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @SuppressLint("CheckResult")
            @Override
            public boolean onPreferenceClick(Preference preference) {
                final FragmentActivity activity = getActivity();
                final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_input, null, false);
                final EditText editText = view.findViewById(R.id.edit_text);
                // Pre-fills the input with a sample notification JSON that can be edited before
                // sending.
                editText.setText("{\n" +
                        "\"id\": \"56b35c52978cee1aa1af136e\",\n" +
                        "\"action\": \"/movie/open\",\n" +
                        "\"action_params\": { \"id\": 151929 },\n" +
                        "\"read\": false,\n" +
                        "\"url\": \"\",\n" +
                        "\"img\": \"\",\n" +
                        "\"delivery_types\": [ 54 ],\n" +
                        "\"message_type\": 15,\n" +
                        "\"title\": \"Title\",\n" +
                        "\"text\": \"Text\",\n" +
                        "\"start_datetime\": 2324512512,\n" +
                        "\"valid_until\": 2325515125\n" +
                        "}");
                new AlertDialog.Builder(activity)
                        .setView(view)
                        .setPositiveButton("Отправить", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final String json = ((EditText) view.findViewById(R.id.edit_text)).getText().toString();
                                // Parsing runs on the computation scheduler and the parsed
                                // notification is stored in a static field of the notifications
                                // repository. A parse failure goes to the error consumer instead
                                // of throwing from the click.
                                new ObservableFromCallable(() -> {
                                            NotificationsRepositoryImpl.sDeveloperTestNotification =
                                                    JacksonJsoner.read(Notification.class, json);
                                            return ObservableEmpty.INSTANCE;
                                        })
                                        .subscribeOn(RxUtils.COMPUTATION_SCHEDULER)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(Functions.emptyConsumer(), new StreamSideEffects(4));
                            }
                        })
                        .show();
                return false;
            }
        });

        DeveloperOption.CLEAR_CACHE_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The deletion runs on a worker thread and the toast is shown at once, before that
                // work finishes.
                ThreadUtils.runOnWorker(new ReplaysLambda0(DeveloperOptionsFragment.this, 1), true);
                Toast.makeText(getContext().getApplicationContext(), "Player cache deleted", Toast.LENGTH_LONG).show();
                return false;
            }
        });

        DeveloperOption.CLEAR_CACHE_IMAGES_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(Preference preference) {

                // Follows the same pattern as the player cache: a worker task, then an immediate
                // toast.
                ThreadUtils.runOnWorker(new CleanupRunnable(7), true);

                Toast.makeText(getContext().getApplicationContext(), "Image cache deleted", Toast.LENGTH_LONG).show();
                return false;
            }
        });

        DeveloperOption.CLEAR_CACHE_PERSIST_BUTTON.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                ThreadUtils.runOnWorker(new CleanupRunnable(6), true);

                Toast.makeText(getContext().getApplicationContext(), "Mapi cache deleted", Toast.LENGTH_LONG).show();
                return false;
            }
        });

        DeveloperOption.CLEAR_PLATFORM_PARAMETER.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                final String empty = "";
                // Clears the parameter in the static setting and in both preferences that can set
                // it, so neither preference keeps showing the old value.
                GeneralConstants.DevelopOptions.sPlatformParameter = empty;
                ((EditTextPreference) findPreference(DeveloperOption.CUSTOM_PLATFORM_PARAMETER.getPrefName())).setText(empty);
                ((ListPreference) findPreference(getActivity().getString(R.string.platformParameter))).setValue(empty);
                return false;
            }
        });

        DeveloperOption.ENABLED_RESTRICTIONS.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                // The restriction dialogs pass no callback, so dismissing them sends no graph
                // event.
                showTogglesDialog(DeveloperOption.ENABLED_RESTRICTIONS,
                        sharedPreferences,
                        "pref_enabled_restrictions_feature_toggles",
                        new AppConfiguration.Restrictions.Restriction[]{AppConfiguration.Restrictions.Qualitative.INSTANCE,
                                AppConfiguration.Restrictions.Quantitative.INSTANCE,
                                AppConfiguration.Restrictions.Prefetcher.INSTANCE},
                        AppConfiguration.Restrictions.INSTANCE.fromVersion,
                        "Enabled restrictions",
                        null
                );
                return false;
            }
        });

        DeveloperOption.QUALITATIVE_RESTRICTIONS.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                showTogglesDialog(DeveloperOption.QUALITATIVE_RESTRICTIONS,
                        sharedPreferences,
                        "pref_developer_options_qulitative_feature_toggles",
                        AppConfiguration.Restrictions.Qualitative.QualitativeRestriction.values(),
                        AppConfiguration.Restrictions.Qualitative.INSTANCE.fromVersion,
                        "Qualitative restrictions",
                        null
                );
                return false;
            }
        });

        DeveloperOption.QUANTITATIVE_RESTRICTIONS.findPreference(this).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
            showQuantitativeRestrictionsDialog();
            return false;
            }
        });

        DeveloperOption.ANR_TEST.findPreference(this).setOnPreferenceClickListener(new AnrHandlerLambda0(24));

        // Override labels are used only when the override flag is set and their list is non-empty;
        // otherwise the configuration's list is used. The summary stays unchanged when the chosen
        // list is null or empty.
        ArrayList<String> appsFlyerInstall = GeneralConstants.DevelopOptions.Labels.sOverrideLabelsAppsFlyer
                                             && GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall != null
                                             && !GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall.isEmpty()
                                             ? GeneralConstants.DevelopOptions.Labels.sAppsFlyerInstall
                                             : AppConfiguration.sAppsFlyerInstall;
        if (appsFlyerInstall != null && !appsFlyerInstall.isEmpty()) {
            // Labels are joined with a comma and a space, so a list of a and b gives "a, b".
            String appsFlyerLabelsString = StringUtils.concat(", ", appsFlyerInstall.toArray(new String[appsFlyerInstall.size()]));
            if (appsFlyerLabelsString != null && !appsFlyerLabelsString.isEmpty()) {
                DeveloperOption.LABELS_APPS_FLYER.findPreference(this).setSummary(appsFlyerLabelsString);
            }
        }

        String buildBrand = Build.BRAND;
        // A null build field is shown as unknown, so each title always gets a value.
        buildBrand = buildBrand == null ? "unknown" : buildBrand;
        String buildModel = Build.MODEL;
        buildModel = buildModel == null ? "unknown" : buildModel;
        String buildProduct = Build.PRODUCT;
        buildProduct = buildProduct == null ? "unknown" : buildProduct;
        String buildDevice = Build.DEVICE;
        buildDevice = buildDevice == null ? "unknown" : buildDevice;

        final EditTextPreference deviceBrand = (EditTextPreference) findPreference(DeveloperOption.DEVICE_BRAND.getPrefName());
        // Each title gets its device value inserted before the closing parenthesis; see
        // collectTitle.
        deviceBrand.setTitle(collectTitle(deviceBrand.getTitle(), buildBrand));
        final EditTextPreference deviceModel = (EditTextPreference) findPreference(DeveloperOption.DEVICE_MODEL.getPrefName());
        deviceModel.setTitle(collectTitle(deviceModel.getTitle(), buildModel));
        final EditTextPreference deviceProduct = (EditTextPreference) findPreference(DeveloperOption.DEVICE_PRODUCT.getPrefName());
        deviceProduct.setTitle(collectTitle(deviceProduct.getTitle(), buildProduct));
        final EditTextPreference deviceDevelop = (EditTextPreference) findPreference(DeveloperOption.DEVICE_DEV.getPrefName());
        deviceDevelop.setTitle(collectTitle(deviceDevelop.getTitle(), buildDevice));

        // Uses the same selection rule as the install labels above, applied here to the build
        // props.
        List<String> buildProps = GeneralConstants.DevelopOptions.Labels.sOverrideLabelsBuildProps
                                  && GeneralConstants.DevelopOptions.Labels.sBuildProps != null
                                  && !GeneralConstants.DevelopOptions.Labels.sBuildProps.isEmpty()
                                  ? GeneralConstants.DevelopOptions.Labels.sBuildProps
                                  : AppConfiguration.buildProps;
        if (buildProps != null && !buildProps.isEmpty()) {
            final String buildPropsString = StringUtils.concat(", ", buildProps.toArray(new String[buildProps.size()]));
            if (buildPropsString != null && !buildPropsString.isEmpty()) {
                DeveloperOption.LABELS_BUILD_PROPS.findPreference(this).setSummary(buildPropsString);
            }
        }

        ((CheckBoxPreference) findPreference(DeveloperOption.RESTART_APP_ON_COMPOSE_ERROR.getPrefName()))
                .setChecked(GeneralConstants.DevelopOptions.sRestartAppOnComposeError);
    }

    /**
     * Opens a dialog with three actions on the page block limit overrides: list the active ones,
     * add one, or restore the defaults. Returns early when the fragment has no context.
     */
    public final void showQuantitativeRestrictionsDialog() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.develop_option_restriction_dialog, null, false);
        dialogView.findViewById(R.id.show_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final StringBuilder builder = new StringBuilder();
                // Each override is listed as {type - high} followed by a comma and a newline, so a
                // limit of 20 for type T gives "{T - 20},". The limit's own type is printed, not
                // the map key.
                final Set<Map.Entry<BlockType, PagesBlockLimit>> pagesBlocksLimits = PerfSettingsController.mOverridePagesBlocksLimits.entrySet();
                for (Map.Entry<BlockType, PagesBlockLimit> pagesBlocksLimitsEntry : pagesBlocksLimits) {
                    final PagesBlockLimit pagesBlockLimit = pagesBlocksLimitsEntry.getValue();
                    final BlockType type = pagesBlockLimit.type;
                    final Integer high = pagesBlockLimit.high;
                    builder.append("{" + type + " - " + high + "}" + ",");
                    builder.append('\n');
                }
                final String result = builder.toString();
                final DeveloperOptionsFragment fragment = DeveloperOptionsFragment.this;
                final FragmentActivity activity = fragment.getActivity();
                // The toast is skipped when the fragment is no longer attached to an activity.
                if (activity != null) {
                    DebugUtils.toast(activity, result, true);
                }
            }
        });
        dialogView.findViewById(R.id.button_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // The context is checked again because the click can come after the fragment has
                // been detached.
                final Context context = getContext();
                if (context == null) {
                    return;
                }
                final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_restriction_edit, null, false);
                final Spinner spinner = layout.findViewById(R.id.types_spinner);
                // Only block types that support quantitative restrictions are offered. When none
                // do, the spinner gets an empty array, has no selection, and the add button then
                // stores nothing.
                final BlockType[] values = BlockType.values();
                BlockType[] array = null;
                if (values != null && values.length != 0) {
                    final ArrayList<BlockType> list = new ArrayList<>();
                    for (BlockType pagesType : values) {
                        if (pagesType.supportsQuantitativeRestrictions()) {
                            list.add(pagesType);
                        }
                    }
                    if (!list.isEmpty()) {
                        // The array's element type is taken from the class of the first item in
                        // the list.
                        array = (BlockType[]) MapiRequestShapes.toArrayOf(list.get(0).getClass(), list);
                    }
                }
                BlockType[] value;
                if (array == null) {
                    value = ArrayUtils.newArray(0, BlockType.class);
                } else {
                    value = array;
                }
                spinner.setAdapter(new ArrayAdapter<BlockType>(context, android.R.layout.simple_spinner_item, value));
                new AlertDialog.Builder(context)
                        .setView(layout)
                        .setPositiveButton("Добавить", new PagesBlockLimitAddListener(DeveloperOptionsFragment.this, layout, 0))
                        .show();
            }
        });
        dialogView.findViewById(R.id.restore_defaults).setOnClickListener(new ReplaysLambda2(1));
        new AlertDialog.Builder(context)
                .setView(dialogView)
                .setPositiveButton("Готово", null)
                .show();
    }

    /**
     * Edits A/B test overrides. A free-text group name is stored under one key, and a set of
     * test-group strings checked in a list is stored under another. Each edit is written at once
     * and then reported through option.onChanged.
     */
    public final void showAbTestDialog(final DeveloperOption option, final SharedPreferences sharedPreferences) {
        final PreferencesManager preferencesManager = PreferencesManager.sInstance;
        final FragmentActivity activity = getActivity();
        final View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_test_fragment, null, false);
        String packageName = preferencesManager.get("pref_developer_options_abtest_group", "");
        EditText editText = rootView.findViewById(R.id.edittext);
        editText.setText(packageName);
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                String result = s.toString();
                preferencesManager.put("pref_developer_options_abtest_group", result);
                option.onChanged(sharedPreferences);
            }
        });
        final RecyclerView recycler = rootView.findViewById(R.id.recycler);
        // One set is shared by all rows; check changes update it in place and a fresh copy is
        // written out each time.
        final Set abTestGroupNames = preferencesManager.get("pref_developer_options_abtest", new HashSet());
        ABTestGroup[] abTestGroups = (ABTestGroup[]) ((Collection) AbTestsManager.getInstance().getAllGroups()).toArray(new ABTestGroup[0]);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new RecyclerView.Adapter<HolderTestItem>() {
            @Override
            public HolderTestItem onCreateViewHolder(final ViewGroup parent, final int viewType) {
                View view = View.inflate(activity, R.layout.test_item, null);
                return new HolderTestItem(view);
            }

            @Override
            public void onBindViewHolder(final HolderTestItem holder, final int position) {
                // The stored key is the test and the group joined by one space, so test A and
                // group 2 give "A 2". A row shows as checked when the saved set holds that key.
                final String string = abTestGroups[position].getTest() + " " + abTestGroups[position].getGroup();
                final TextView textView = holder.mCheckbox;
                final ABTestGroup abTestGroup = abTestGroups[position];
                final String message = StringUtils.concat(" ", abTestGroup.getTest(), abTestGroup.getGroup());
                textView.setText(message);
                final CheckBox checkBox = holder.mCheckbox;
                boolean contains = abTestGroupNames.contains(string);
                checkBox.setChecked(contains);
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
                        if (isChecked) {
                            abTestGroupNames.add(string);
                        } else {
                            abTestGroupNames.remove(string);
                        }
                        preferencesManager.put("pref_developer_options_abtest", new HashSet(abTestGroupNames));
                        option.onChanged(sharedPreferences);
                    }
                });
            }

            @Override
            public void onViewRecycled(final HolderTestItem holder) {
                super.onViewRecycled(holder);
                // Clearing the listener before reuse stops the next bind's setChecked from firing
                // the old row's listener and changing the wrong key.
                holder.mCheckbox.setOnCheckedChangeListener(null);
            }

            @Override
            public int getItemCount() {
                return abTestGroups.length;
            }
        });
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity).setView(rootView).setPositiveButton("Ok", null);
        builder.show();
    }

    /**
     * Shows a multi-choice list of toggles whose checked state comes from the set stored under
     * toggleKey. Each tap adds or removes the toggle's value, writes the set back and calls
     * option.onChanged. On dismiss, when doOnUpdate is given, it receives a map of the values
     * added (true) and removed (false) compared with mTogglesSnapshot.
     */
    public final void showTogglesDialog(final DeveloperOption option,
                                   final SharedPreferences sharedPreferences,
                                   final String toggleKey,
                                   final AppConfiguration.FeatureToggle[] toggles,
                                   final Collection fromVersion,
                                   final String title,
                                   final Function doOnUpdate) {
        final PreferencesManager preferencesManager = PreferencesManager.sInstance;
        final FragmentActivity activity = getActivity();
        final Set<String> features = preferencesManager.get(toggleKey, new HashSet());
        final CharSequence[] strings = new CharSequence[toggles.length];
        final boolean[] booleans = new boolean[toggles.length];
        for (int i = 0; i < toggles.length; i++) {
            final AppConfiguration.FeatureToggle toggle = toggles[i];
            // A toggle is marked as on in the current version when fromVersion contains its value;
            // a null fromVersion marks none.
            final boolean fromCurrentVersion = fromVersion != null && fromVersion.contains(toggle.getValue());
            // A description "Dark mode" whose value is in fromVersion is shown as "Dark mode
            // (version_info: ON)".
            strings[i] = toggle.getDescription() + (fromCurrentVersion ? " (version_info: ON)" : "");
            booleans[i] = features.contains(toggle.getValue());
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setCancelable(true)
                .setMultiChoiceItems(strings, booleans, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which, final boolean isChecked) {
                        String value = toggles[which].getValue();
                        if (isChecked) {
                            features.add(value);
                        } else {
                            features.remove(value);
                        }
                        // The set is written after every tap, so closing the dialog needs no extra
                        // save.
                        preferencesManager.put(toggleKey, features);
                        option.onChanged(sharedPreferences);
                    }
                })
                .setPositiveButton("Done", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialog) {
                        // The comparison uses the set that onAttach took before this screen could
                        // be clicked. A snapshot of {a, b} with {b, c} selected now gives {c=true,
                        // a=false}; with no change the map is empty.
                        if (doOnUpdate != null) {
                            // Collects the toggles switched on and off since the fragment was attached
                            final Map<String, Boolean> results = new HashMap<>();
                            for (String newPref : features) {
                                if (!mTogglesSnapshot.contains(newPref)) {
                                    results.put(newPref, true);
                                }
                            }
                            for (String oldPref : (Set<String>) mTogglesSnapshot) {
                                if (!features.contains(oldPref)) {
                                    results.put(oldPref, false);
                                }
                            }
                            doOnUpdate.apply(results);
                        }
                    }
                })
                .show();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Taken once on attach, so every later dismiss compares against the same starting set.
        mTogglesSnapshot = PreferencesManager.sInstance
                .get("pref_developer_options_feature_toggles", new HashSet());
    }

    @Override
    public final void onPause() {
        // Unregistering here pairs with registering in onResume.
        super.onPause();
        final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While the send-logs dialog is attached, its detach hook re-registers the listener, so
        // registering is skipped here until then.
        if (!mIsSendLogsDialogOpened) {
            registerPreferenceChangeListener();
        }
    }

    protected void registerPreferenceChangeListener() {
        final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onOptionChanged(DeveloperOption option) {
        // Keeps the two advertising preferences in the same opposite enabled states that were set
        // at start.
        if (option == DeveloperOption.CUSTOM_ADV_MODE) {
            final boolean isAdvertisingEnabled = DeveloperOption.CUSTOM_ADV_MODE.BooleanValue;

            final Preference forceAdvertisingIdPrefs = DeveloperOption.FORCE_ID.findPreference(this);
            forceAdvertisingIdPrefs.setEnabled(isAdvertisingEnabled);

            final Preference forceAdvertisingOrderPrefs = DeveloperOption.ADR_ORDER_ID.findPreference(this);
            forceAdvertisingOrderPrefs.setEnabled(!isAdvertisingEnabled);
        } else if (option == DeveloperOption.OVERRIDE_FEATURE_TOGGLES) {
            // Any change to the override toggles option notifies the graph, without the difference
            // check that the dialog callback applies.
            mAppStatesGraph.notifyEvent(AppStatesGraph.Type.ON_UPDATE_FEATURE_TOGGLES);
        }
    }

    @Override
    public final boolean onPreferenceTreeClick(final Preference preference) {
        final String sendLogcatPrefKey = getString(R.string.pref_key_send_logs);
        // Expects every clicked preference to have a key, because getKey is dereferenced directly.
        if (preference.getKey().equals(sendLogcatPrefKey)) {
            final SendLogsDialogFragment dialogFragment = new SendLogsDialogFragment();
            // Preference changes are not listened to while the send logs dialog is shown
            dialogFragment.setDoOnDetach(() -> {
                registerPreferenceChangeListener();
                mIsSendLogsDialogOpened = false;
                return null;
            });
            dialogFragment.setDoOnAttach(() -> {
                unregisterPreferenceChangeListener();
                mIsSendLogsDialogOpened = true;
                return null;
            });
            // Returns true so the default tree click handling is skipped for this key.
            dialogFragment.show(getParentFragmentManager(), SendLogsDialogFragment.class.getSimpleName());
            return true;
        }
        return super.onPreferenceTreeClick(preference);
    }

    private void unregisterPreferenceChangeListener() {
        final SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    /**
     * Holder for an item whose layout root is the check box itself; the same view serves as both
     * the label and the toggle.
     */
    public static class HolderTestItem extends RecyclerView.ViewHolder {
        public final CheckBox mCheckbox;
        public HolderTestItem(final View itemView) {
            super(itemView);
            mCheckbox = (CheckBox) itemView.getRootView();
        }
    }

    // Inserts " = value" before the closing parenthesis of the title
    public static String collectTitle(CharSequence s, String build) {
        // "Brand (current)" with "X1" gives "Brand (current = X1)"; s must not be empty.
        return s.subSequence(0, s.length() - 1) + " = " + build + ")";
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closing the screen restarts the app when the changed options require it.
        if (DeveloperOption.isNeedToRestartAppAfterOptionsClosed()) {
            IviApplication.restartApplication();
        }
    }
}
