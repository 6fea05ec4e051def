/*
 * Hosts the enter screen as a pager of tab pages: an email page always, plus a phone page only
 * when the server's version info allows SMS registration. Creation arguments carry the presenter
 * factory, the registration flag and the profile flag, and applyTabs rebuilds the page list from
 * them once version info arrives. Lifecycle events (start, resume, configuration change, pause,
 * stop, destroy) are forwarded to every page in mTabPages in list order. On login or registration
 * success the fragment shows a toast, passes the event to the visible page if it is an
 * EnterListener, then asks the presenter to go back.
 */
package ru.valvonex.client.material.viewmodel.enter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.EnterFragmentLayoutBinding;
import ru.valvonex.client.material.listeners.EnterListener;
import ru.valvonex.client.material.presenter.EnterEmailPresenterFactory;
import ru.valvonex.client.material.presenter.EnterPhonePresenterFactory;
import ru.valvonex.client.material.presenter.EnterPresenter;
import ru.valvonex.client.material.presenter.EnterPresenterFactory;
import ru.valvonex.client.material.presenterimpl.filmserialcard.PresentersFactoryImpl;
import ru.valvonex.client.material.viewmodel.BaseDrawerLayoutFragment;
import ru.valvonex.client.material.viewmodel.PagesPagerAdapter;
import ru.valvonex.client.material.viewmodel.TabPage;
import ru.valvonex.client.material.viewmodel.enter.pages.EnterEmailPage;
import ru.valvonex.client.material.viewmodel.enter.pages.EnterPhonePage;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.AuthorizationContainer;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.cutomfont.CustomFont;
import ru.valvonex.utils.ViewUtils;

public class EnterFragment extends BaseDrawerLayoutFragment<EnterPresenterFactory, EnterPresenter, EnterFragmentLayoutBinding> implements EnterListener {

    /**
     * Pages in pager order, so a pager position indexes straight into this list. applyTabs clears
     * and refills it, and onDestroy sets it to null, so the forwarding loops must not run after
     * destruction.
     */
    private List<TabPage> mTabPages = new ArrayList<>();
    private boolean mShowProfile = true;

    /**
     * Assigned only in applyTabs, so getCurrentPage depends on version info having arrived first.
     */
    private ViewPager mPager;

    /**
     * The one factory object stored here is later cast to both the email and the phone factory
     * types in applyTabs, so it must implement both or the cast throws ClassCastException.
     */
    public static EnterFragment createFragment(boolean isRegistration, boolean showProfile) {
        EnterFragment fragment = new EnterFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("KEY_PRESENTER_FACTORY", new PresentersFactoryImpl());
        arguments.putBoolean("key_is_registration", isRegistration);
        arguments.putBoolean("key_show_profile", showProfile);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected EnterPresenter getPresenter(EnterPresenterFactory presenterFactory, Bundle arguments) {
        return presenterFactory.getEnterPresenter(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment so the presenter's success and failure callbacks reach the
        // methods below.
        mPresenter.setEnterListener(this);
        final Bundle arguments = getArguments();
        // The default of true matches the field initializer, so a missing key changes nothing.
        mShowProfile = arguments.getBoolean("key_show_profile", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.enter_fragment_layout;
    }

    @Override
    protected int onProvideDrawerMenuId() {
        return R.id.my_ivi;
    }

    @Override
    protected void beforeTransition(final Context context, @NonNull final EnterFragmentLayoutBinding layoutBinding, @Nullable final Bundle savedInstanceState) {
        super.beforeTransition(context, layoutBinding, savedInstanceState);

        final Typeface font = CustomFont.ROBOTO.getMedium().getTypeface(context);
        ViewUtils.setTabLayoutTitlesTypeface(mLayoutBinding.tabLayout, font);

        // The app bar receives the shared-element transition name so the incoming transition can
        // animate onto it.
        ViewCompat.setTransitionName(layoutBinding.appBar, mTransitionSharedElementName);

        // Tabs are built only once version info is known, because the phone tab's presence depends
        // on allow_sms_registration; the paywall flag is passed through to that page.
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int app_version, @NonNull VersionInfo version_info) {
                applyTabs(version_info.allow_sms_registration, layoutBinding, savedInstanceState, version_info.paywall);
            }
        });
    }

    private void applyTabs(final boolean allowSmsRegistration, @NonNull final EnterFragmentLayoutBinding layoutBinding, @Nullable final Bundle savedInstanceState, final boolean isPaywall) {
        final Context context = getActivity();
        final Bundle arguments = getArguments();
        final Serializable presenterFactory = arguments.getSerializable("KEY_PRESENTER_FACTORY");
        final boolean isRegistration = arguments.getBoolean("key_is_registration");

        // Clearing first keeps a repeated version-info callback from adding the same pages twice.
        mTabPages.clear();

        // The email page is always added first, so it sits at pager index 0.
        mTabPages.add(new EnterEmailPage(context.getString(R.string.email), (EnterEmailPresenterFactory) presenterFactory, isRegistration));

        if (allowSmsRegistration) {
            mTabPages.add(new EnterPhonePage(context.getString(R.string.auth_layout_phone_text), (EnterPhonePresenterFactory) presenterFactory, isRegistration, isPaywall));
        } else {
            // With only the email page there is nothing to switch between, so the tab strip is
            // hidden.
            layoutBinding.tabLayout.setVisibility(View.GONE);
        }
        for (TabPage tabPage : mTabPages) {
            // Each page receives the fragment's arguments, and the shared element name, which may
            // be null when the key is absent.
            tabPage.onCreate(context, this, null, arguments != null ? arguments.getString("key_shared_element_name") : null, savedInstanceState, arguments);
        }
        // The adapter wraps mTabPages itself, which keeps pager positions aligned with list
        // indexes.
        layoutBinding.pager.setAdapter(new PagesPagerAdapter(mTabPages));
        mPager = layoutBinding.pager;
        if (allowSmsRegistration) {
            // A current position past the first tab is applied again, and only then is the tab
            // strip linked, which happens only in the two-page case.
            final int prevSelectedTab = layoutBinding.pager.getCurrentItem();
            if (prevSelectedTab > 0) {
                layoutBinding.pager.setCurrentItem(prevSelectedTab);
            }
            layoutBinding.tabLayout.setupWithViewPager(layoutBinding.pager);
        }
    }

    /**
     * All pages are started before any page is resumed.
     */
    protected void onStartInner(boolean isUserChanged) {
        super.onStartInner(isUserChanged);

        for (TabPage tabPage : mTabPages) {
            tabPage.onStart(isUserChanged);
        }
        for (TabPage tabPage : mTabPages) {
            tabPage.onResume();
        }
    }

    @Override
    protected Toolbar onProvideToolbar(final EnterFragmentLayoutBinding layoutBinding) {
        return layoutBinding.toolBar;
    }

    @Override
    protected CharSequence getTitleText() {
        // Reads the title back from the toolbar, where onApplyActionBar sets it once version info
        // arrives.
        return mLayoutBinding.toolBar.getTitle();
    }

    @Override
    protected void onApplyActionBar(ActionBar actionBar) {
        super.onApplyActionBar(actionBar);
        applyDrawerLayout(null, mLayoutBinding.drawerLayout, mLayoutBinding.navigationView);
        mLayoutBinding.toolBar.setNavigationIcon(R.drawable.ic_icon_back);
        mLayoutBinding.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The back-arrow navigation icon closes this fragment.
                close();
            }
        });

        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(final int app_version, @NonNull final VersionInfo version_info) {
                // The presenter picks the title from the SMS flag, so the title can differ
                // depending on whether the phone tab exists.
                mLayoutBinding.toolBar.setTitle(mPresenter.getToolbarTitle(version_info.allow_sms_registration));
            }
        });
    }

    @Override
    protected void beforeConfigurationChanged() {
        super.beforeConfigurationChanged();
        // Pages are deselected before a configuration change and restarted with onStart(false)
        // afterwards, false being passed as isUserChanged.
        for (TabPage tabPage : mTabPages) {
            tabPage.onPageDeselected();
        }
    }

    protected void onConfigurationChangedInner() {
        super.onConfigurationChangedInner();
        for (TabPage page : mTabPages) {
            page.onStart(false);
        }
    }

    public void onStopInner(boolean finishing) {
        // Pages are paused and stopped only when the fragment is in the foreground or finishing;
        // every page is paused before any page is stopped.
        if (!isOnBackground() || finishing) {
            for (TabPage tabPage : mTabPages) {
                tabPage.onPause();
            }
            for (TabPage tabPage : mTabPages) {
                tabPage.onStop();
            }
        }
        super.onStopInner(finishing);
    }

    @Override
    public void onDestroy() {
        // Pages are destroyed before the base class tears the fragment down.
        for (TabPage tabPage : mTabPages) {
            tabPage.onDestroy();
        }
        mTabPages = null;
        super.onDestroy();
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onRegistrationSuccess() {
        // While in the background the event is ignored entirely: no toast, no forwarding and no
        // back navigation.
        if (!isOnBackground()) {
            toast(R.string.registration_by_email_success);
            final TabPage currentTab = getCurrentPage();
            // Only pages that implement EnterListener are told; EnterEmailPage does, so on the
            // email tab it forwards the event to its own presenter.
            if (currentTab instanceof EnterListener) {
                ((EnterListener) currentTab).onRegistrationSuccess();
            }
            mPresenter.onBackPressed();
        }
    }

    private TabPage getCurrentPage() {
        final int currentItemIndex = mPager.getCurrentItem();
        // The pager index is used directly into mTabPages; a negative index yields null, which
        // fails the instanceof checks in the callers.
        return currentItemIndex >= 0 ? mTabPages.get(currentItemIndex) : null;
    }

    @Override
    public void onLoginSuccess(final AuthorizationContainer.AuthType authType) {
        if (!isOnBackground()) {
            toast(R.string.login_success);
            final TabPage currentTab = getCurrentPage();
            if (currentTab instanceof EnterListener) {
                ((EnterListener) currentTab).onLoginSuccess(authType);
            }
            mPresenter.onBackPressed();
        }
    }

}
