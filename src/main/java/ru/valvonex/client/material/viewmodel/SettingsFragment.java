/*
 * Shows the settings screen in the drawer layout and routes each control through a
 * SettingsPresenter. A quality row opens a popup list, a safe-search switch reports changes, and
 * rows open the agreement page and the about screen. The presenter answers through
 * SettingsUpdatedListener, and the fragment refreshes only the matching subtext. A ListPopupWindow
 * is built anew on each tap of the quality row, and one reference is kept so it can be dismissed
 * when the view is rebuilt or the fragment is destroyed. When logging is on or the user is flagged
 * as debug, a persistent Snackbar offers a path to PreferencesActivity.
 */
package ru.valvonex.client.material.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.SimpleAdapter;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.SettingsFragmentLayoutBinding;
import ru.valvonex.client.material.listeners.SettingsUpdatedListener;
import ru.valvonex.client.material.presenter.SettingsPresenter;
import ru.valvonex.client.material.presenter.SettingsPresenterFactory;
import ru.valvonex.client.material.presenterimpl.SettingsPresenterFactoryImpl;
import ru.valvonex.client.utils.DeveloperOption;
import ru.valvonex.client.view.BaseMainActivity;
import ru.valvonex.client.view.PreferencesActivity;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.groot.GrootConstants;
import ru.valvonex.framework.model.value.User;
import ru.valvonex.framework.model.value.VersionInfo;
import ru.valvonex.framework.utils.L;

/**
 * Drawer fragment for the settings page that registers as the presenter's SettingsUpdatedListener,
 * so quality and safe-search changes come back to refresh the subtexts.
 */
public class SettingsFragment extends BaseDrawerLayoutFragment<SettingsPresenterFactory, SettingsPresenter, SettingsFragmentLayoutBinding>
    implements SettingsUpdatedListener {

    /**
     * Builds the fragment and calls init with a new SettingsPresenterFactoryImpl, from which
     * getPresenter later takes the presenter.
     */
    public static SettingsFragment createFragment(){
        SettingsFragment fragment = new SettingsFragment();
        fragment.init(new SettingsPresenterFactoryImpl(), null, 0);
        return fragment;
    }

    /**
     * Latest quality popup, or null before the first tap and after onDestroy. Each tap replaces it
     * with a new instance.
     */
    private ListPopupWindow mPopupWindow;

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.settings_fragment_layout;
    }

    @Override
    protected int onProvideDrawerMenuId() {
        return R.id.settings;
    }

    @Override
    protected SettingsPresenter getPresenter(SettingsPresenterFactory presenterFactory, Bundle bundle) {
        return presenterFactory.getPresenter();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter.setSettingsUpdatedListener(this);
    }

    /**
     * Binds all rows before the transition. A popup left over from an earlier view is dismissed
     * first, so it does not stay anchored to a view that is being replaced.
     */
    @Override
    protected void beforeTransition(final Context context, @NonNull final SettingsFragmentLayoutBinding layoutBinding, @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);
        setHasOptionsMenu(true);
        final Resources resources = context.getResources();

        applyQualitySettingSubtext(layoutBinding);

        if (mPopupWindow != null){
            mPopupWindow.dismiss();
        }

        layoutBinding.qualityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is built only once VersionInfo arrives, because its items come from
                // getQualitiesPopupData(versionInfo, resources).
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                        mPopupWindow = new ListPopupWindow(context);
                        mPopupWindow.setAnchorView(layoutBinding.popupAnchor);
                        mPopupWindow.setWidth((int) resources.getDimension(R.dimen.phone_codes_popup_width));
                        mPopupWindow.setModal(true);
                        mPopupWindow.setAdapter(new SimpleAdapter(context,
                                        mPresenter.getQualitiesPopupData(versionInfo, resources),
                                        R.layout.popup_item,
                                        mPresenter.getQualitiesPopupDataKeys(),
                                        new int[]{R.id.text}) {
                                    @Override
                                    public View getView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getView(position, convertView, parent);
                                        // The row at the presenter's selected position is marked
                                        // activated. For example, if
                                        // getQualitiesPopupSelectedPosition returns 1, only the
                                        // second row is activated, and recycled views are reset on
                                        // every call.
                                        view.setActivated(position == mPresenter.getQualitiesPopupSelectedPosition());
                                        return view;
                                    }
                                }
                        );
                        mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id) {
                                // The popup is dismissed before the presenter hears the choice, so
                                // it is gone by the time any follow-up such as a purchase flow
                                // runs.
                                mPopupWindow.dismiss();
                                mPresenter.onQualitiesPopupItemClicked(position);
                            }
                        });
                        mPopupWindow.show();
                    }
                });
            }
        });
        applySafeSearchSettingSubtext(layoutBinding, resources);
        // The state is set before this listener is attached, so this initial setChecked is not
        // reported through the listener set below.
        layoutBinding.safeSearchSwitch.setChecked(mPresenter.getSafeSearchCheckedState());
        layoutBinding.safeSearchSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mPresenter.onSafeSearchCheckedChanged(isChecked);
            }
        });
        layoutBinding.agreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in the activity's web view fragment, titled with the
                // agreement_title string.
                final BaseMainActivity activity = (BaseMainActivity)getActivity();
                activity.showWebViewFragment(resources.getString(R.string.agreement_title), "http://www.video-portal.example/pages/agreement/agreement_html.html", null);
            }
        });
        layoutBinding.aboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final BaseMainActivity activity = (BaseMainActivity)getActivity();
                activity.showAboutFragment();
            }
        });
    }

    @Override
    protected Toolbar onProvideToolbar(final SettingsFragmentLayoutBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        actionBar.setTitle(R.string.settings_page_title);
        applyDrawerLayout(mLayoutBinding.toolBar, mLayoutBinding.drawerLayout, mLayoutBinding.navigationView);
    }

    private void applyQualitySettingSubtext(@NonNull final SettingsFragmentLayoutBinding layoutBinding) {
        layoutBinding.qualitySubtext.setText(mPresenter.getQualitySubText());
    }

    private void applySafeSearchSettingSubtext(@NonNull final SettingsFragmentLayoutBinding layoutBinding, final Resources resources) {
        layoutBinding.safeSearchSubtext.setText(mPresenter.getSafeSearchSubtext(resources));
    }

    /**
     * After the presenter starts, and once VersionInfo is available, shows the developer-options
     * Snackbar only when L.isLoging is true or the current user has is_debug set. A null user
     * counts as not debug.
     */
    @Override
    protected void onStartPresenter(boolean fromHiddenState) {
        super.onStartPresenter(fromHiddenState);
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int versionKind, @NonNull VersionInfo versionInfo) {
                final User user = UserController.getInstance().getCurrentUser();
                if ((L.isLoging || (user != null && user.is_debug))) {
                    // Posted to a Handler, so the Snackbar is built on a later pass, and
                    // getActivity is checked again there because the fragment may have detached.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity = getActivity();
                            if (activity != null) {
                                final Intent intent = new Intent(activity, PreferencesActivity.class);
                                // The Snackbar text reports whether DeveloperOption.ENABLED is
                                // currently on or off.
                                final String on = DeveloperOption.ENABLED.BooleanValue ? activity.getString(R.string.developer_options_on) : activity.getString(R.string.developer_options_off);
                                final Snackbar snackbar = Snackbar.make(mLayoutBinding.getRoot(), activity.getString(R.string.developer_options_title, on), Snackbar.LENGTH_INDEFINITE);
                                snackbar
                                        .setAction(R.string.developer_options_button, new View.OnClickListener() {
                                            @Override
                                            public void onClick(final View view) {
                                                activity.startActivity(intent);
                                            }
                                        })
                                        .show();
                                // The Snackbar is indefinite, so tapping its body is the way to
                                // dismiss it without opening the preferences screen.
                                snackbar.getView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        snackbar.dismiss();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed and the reference is dropped here.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        mPopupWindow = null;
        super.onDestroy();
    }

    /**
     * The binding is checked because this callback can arrive while no view is bound. Only the
     * quality subtext is refreshed.
     */
    @Override
    public void onQualitySettingUpdated() {
        if (mLayoutBinding != null) {
            applyQualitySettingSubtext(mLayoutBinding);
        }
    }

    @Override
    public void onSearchSettingUpdated() {
        if (mLayoutBinding != null) {
            applySafeSearchSettingSubtext(mLayoutBinding, getResources());
        }
    }

    /**
     * With an active subscription, the HD choice is applied. Without one, a purchase with the MENU
     * source starts only when the user made the choice, and a choice not made by the user is
     * ignored.
     */
    @Override
    public void handleHdQualitySelected(boolean fromUser) {
        if (UserController.getInstance().hasActiveSubscription()){
            mPresenter.applyHdQualitySelection();
        } else if (fromUser) {
            buySubscription(GrootConstants.Source.MENU);
        }
    }

    /**
     * Loads the quality setting after the base class's own data request. Nothing is loaded if the
     * presenter is still null.
     */
    @Override
    public void onReadyToRequestData() {
        super.onReadyToRequestData();
        if (mPresenter != null) {
            mPresenter.loadQuality();
        }
    }
}
