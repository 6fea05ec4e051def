/*
 * Builds and maintains a navigation drawer for the main screens: initViews finds the drawer and
 * navigation view, attaches the toggle and listeners, and wraps the navigation view's menu
 * RecyclerView adapter so rows are restyled as they bind. Menu entries are shown or hidden from
 * the version info's paywall flag, loaded support info, the user's subscription state and offline
 * support. Model messages reaching handleMessage refresh the subscribe button, store support info
 * or lock the drawer. Item selections close the drawer and open pages through base-class show
 * methods. initViews must run before the other methods, and onDestroy clears the navigation view
 * and separator fields, so the callbacks that null-check them skip their work after destruction.
 */
package ru.valvonex.client.view.activity;

import android.app.Fragment;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.internal.NavigationMenuItemView;
import android.support.design.widget.NavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.List;

import ru.valvonex.client.billing.OnPurchasedListener;
import ru.valvonex.client.material.viewmodel.BaseViewModelFragment;
import ru.valvonex.client.utils.FeatureDeliveryController;
import ru.valvonex.client.utils.OfflineUtils;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.models.SupportInfo;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.tools.R;
import ru.valvonex.utils.TelephonyUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Registers itself as the navigation item listener in initViews, so every menu tap arrives at
 * onNavigationItemSelected.
 */
public abstract class BaseDrawerActivity extends BaseMobileMainActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Set when the support-info message arrives and read again at click time for dialing; while it
     * is null the support menu item stays hidden.
     */
    SupportInfo mSupportInfo;
    /**
     * Rows directly above and below the row whose text equals R.string.buy_ivi_plus, found by the
     * pre-draw scan in applyNavigationView; null until found and after onDestroy, and shown only
     * for users with an active subscription.
     */
    private View mSplitViewTop, mSplitViewBottom;
    public DrawerLayout mDrawerLayout;
    public NavigationView mNavigationView;

    @Override
    public void initViews() {
        super.initViews();
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        // Passes 0 for both accessibility description resources; the override only adds the logo
        // animation on top of the standard toggle behaviour.
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, mDrawerLayout, 0, 0) {
            @Override
            public final void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                final View imageLogo = drawerView.findViewById(R.id.image);
                if (imageLogo != null) {
                    // Pivot at the bottom-right corner, so the logo swings around that corner:
                    // slideOffset 0 (closed) gives 50 degrees, 0.5 gives 25, and 1 (fully open)
                    // gives 0.
                    imageLogo.setPivotX(imageLogo.getWidth());
                    imageLogo.setPivotY(imageLogo.getHeight());
                    imageLogo.setRotation(50 * (1 - slideOffset));
                    // A new listener is set on each slide callback, replacing the previous one;
                    // tapping the logo closes all drawers.
                    imageLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            mDrawerLayout.closeDrawers();
                        }
                    });
                }
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
        // Aligns the toggle's indicator with the drawer's current open or closed state.
        toggle.syncState();

        // The local copy shadows the field, so the posted runnable and listeners below keep this
        // reference even after onDestroy nulls the field.
        final NavigationView mNavigationView = this.mNavigationView;
        if (mNavigationView != null) {
            // Deferred to the UI thread's queue so the header lookup runs after the current pass,
            // and the logo closes the drawer on tap even if the drawer has never been slid.
            mNavigationView.post(new Runnable() {
                @Override
                public final void run() {
                    if (mNavigationView != null) {
                        final View imageLogo = mNavigationView.findViewById(R.id.image);
                        if (imageLogo != null) {
                            imageLogo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    mDrawerLayout.closeDrawers();
                                }
                            });
                        }
                    }
                }
            });

            mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public final void onDrawerStateChanged(int newState) {
                    super.onDrawerStateChanged(newState);
                    // Reports every drawer state change (dragging, settling, idle) to
                    // FeatureDeliveryController with a fixed argument.
                    FeatureDeliveryController.setTargetViewTappedSuccess(2);
                }
            });


            final Menu menu = mNavigationView.getMenu();


            (menu.findItem(R.id.menu_item_support)).setVisible(false);

            // Support stays hidden from the line above unless the version info has paywall set; in
            // that case support info is requested, the support row is shown only if that info is
            // already loaded, and the favorite and iviplus rows are hidden.
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(int request, final VersionInfo versionInfo) {
                    if (versionInfo.paywall) {
                        // request the support info
                        sendModelMessage(1140, null);

                        // Re-read from the field because the callback may arrive after onDestroy
                        // has cleared it.
                        NavigationView navigationView = BaseDrawerActivity.this.mNavigationView;
                        if (navigationView != null) {
                            {
                                final Menu menu =navigationView.getMenu();
                                (menu.findItem(R.id.menu_item_support)).setVisible(mSupportInfo != null);
                                // Dashes become spaces for display only, so "1-23-45" is shown as
                                // "1 23 45"; a null or empty result leaves the action view
                                // untouched.
                                final String phoneToDisplay = (mSupportInfo == null || mSupportInfo.phone == null)
                                        ? null
                                        : mSupportInfo.phone.replaceAll("-", " ");
                                if (!TextUtils.isEmpty(phoneToDisplay)) {
                                    final MenuItem support = menu.findItem(R.id.menu_item_support);
                                    final View actionView = support.getActionView();
                                    final TextView phone = actionView.findViewById(R.id.phone);
                                    phone.setText(phoneToDisplay);
                                    phone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Dials the unformatted phone read at click time; when
                                            // doPhoneCall returns false an error dialog is shown
                                            // instead.
                                            if (!TelephonyUtils.doPhoneCall(BaseDrawerActivity.this, mSupportInfo != null ? mSupportInfo.phone : null)) {
                                                showDialog(R.string.support_call_error);
                                            }
                                        }
                                    });
                                    support.setVisible(true);
                                }
                            }
                        }
                        // Uses the menu captured before the callback, not the one declared in the
                        // inner block above.
                        menu.findItem(R.id.menu_item_favorite).setVisible(false);
                        menu.findItem(R.id.menu_item_iviplus).setVisible(false);
                    }
                }
            });

            // The offline catalog row is visible only when OfflineUtils reports the feature as
            // supported.
            menu.findItem(R.id.menu_item_offline_catalog).setVisible(OfflineUtils.isFeatureSupported());
            mNavigationView.setNavigationItemSelectedListener(this);
            // The cast relies on the navigation view's first child being its menu RecyclerView.
            RecyclerView recyclerView = (RecyclerView) mNavigationView.getChildAt(0);
            // Scrolling rebinds and moves rows, so the separator rows found earlier may change;
            // the scan is rerun on each scroll state change.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    applyNavigationView();
                }
            });
            // Wraps the menu adapter already installed, so MenuBridgeAdapter forwards to it and
            // restyles rows as they are created and bound.
            recyclerView.setAdapter(new MenuBridgeAdapter(recyclerView.getAdapter(), BaseDrawerActivity.this));
            // Runs the first separator scan and subscribe-button pass before the drawer is first
            // drawn.
            applyNavigationView();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The base class handles the message first; this method always returns false, whatever the
        // code.
        super.handleMessage(msg);
        switch (msg.what) {
            case 1010:
            case 1128:
            // These four codes share one refresh of the subscribe rows, which is skipped while the
            // activity is finishing.
            case 6206:
            case 6210:
                if (!isFinishing()) {
                    applySubscribeButton();
                }
                break;
            case 1141:
                // support info loaded
                mSupportInfo = (SupportInfo) msg.obj;
                // Applies the same support-row update as initViews, now using the loaded info;
                // under a non-paywall version the row stays hidden.
                runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public final void onVersionInfo(int request, VersionInfo versionInfo) {
                        if (versionInfo.paywall) {
                            final NavigationView navigationView =BaseDrawerActivity.this.mNavigationView;
                            if (navigationView != null) {
                                final Menu menu = navigationView.getMenu();
                                (menu.findItem(R.id.menu_item_support)).setVisible(mSupportInfo != null);
                                final String phoneToDisplay = (mSupportInfo == null || mSupportInfo.phone == null)
                                        ? null
                                        : mSupportInfo.phone.replaceAll("-", " ");
                                if (!TextUtils.isEmpty(phoneToDisplay)) {
                                    final MenuItem support = menu.findItem(R.id.menu_item_support);
                                    final View actionView = support.getActionView();
                                    final TextView phone = actionView.findViewById(R.id.phone);
                                    phone.setText(phoneToDisplay);
                                    phone.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            if (!TelephonyUtils.doPhoneCall(BaseDrawerActivity.this, mSupportInfo != null ? mSupportInfo.phone : null)) {
                                                showDialog(R.string.support_call_error);
                                            }
                                        }
                                    });
                                    support.setVisible(true);
                                }
                            }
                        }
                    }
                });

                break;
            case 15000:
                // drawer swiping mode
                Boolean enable = (Boolean) msg.obj;
                // msg.obj carries a Boolean: true unlocks swiping and false locks the drawer
                // closed.
                setEnableDrawerSwiping(enable);
                break;
        }
        return false;
    }

    /**
     * Adds a one-shot pre-draw listener that removes itself on first call, so each call scans
     * once. If the buy row is found at index 4, the children at indexes 3 and 5 become the
     * separators. Returning true lets the draw proceed either way.
     */
    final void applyNavigationView() {
        final NavigationView navigationView = this.mNavigationView;
        if (navigationView != null) {
            // Read once outside the listener; rows are matched by text equality, not by item id.
            final CharSequence buyIviPlusText = getResources().getText(R.string.buy_ivi_plus);
            navigationView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    navigationView.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (!isFinishing()) {
                        applySubscribeButton();
                        final View view = navigationView.getChildAt(0);
                        if (view != null && view instanceof RecyclerView) {
                            RecyclerView recyclerView = (RecyclerView) view;
                            final int size = recyclerView.getChildCount();
                            // Starts at 1 so that index i - 1 always refers to an existing child.
                            for (int i = 1; i < size; i++) {
                                final View child = recyclerView.getChildAt(i);
                                if (child instanceof NavigationMenuItemView) {
                                    final TextView textView = child.findViewById(R.id.design_menu_item_text);
                                    if (textView.getText().equals(buyIviPlusText)) {
                                        mSplitViewTop = recyclerView.getChildAt(i - 1);
                                        mSplitViewBottom = recyclerView.getChildAt(i + 1);
                                        applySubscribeButton();
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Three cases. Under paywall, the options group and the iviplus row are hidden. Without an
     * active subscription, the options group is shown and the separators are hidden, and the
     * iviplus row keeps its visibility. With one, the options group is hidden and the iviplus row
     * and separators are shown.
     */
    private void applySubscribeButton() {
        if (!isFinishing() && mNavigationView != null) {
            final Menu menu = mNavigationView.getMenu();
            final MenuItem iviPlusItem = menu.findItem(R.id.menu_item_iviplus);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public final void onVersionInfo(int request, VersionInfo versionInfo) {
                    if (versionInfo.paywall) {
                        menu.setGroupVisible(R.id.options, false);
                        iviPlusItem.setVisible(false);
                    } else {
                        if (!UserController.getInstance().hasActiveSubscription()) {
                            menu.setGroupVisible(R.id.options, true);
                            ViewUtils.setViewVisible(mSplitViewTop, false, View.GONE);
                            ViewUtils.setViewVisible(mSplitViewBottom, false, View.GONE);
                        } else {
                            menu.setGroupVisible(R.id.options, false);
                            iviPlusItem.setVisible(true);
                            ViewUtils.setViewVisible(mSplitViewTop, true, View.GONE);
                            ViewUtils.setViewVisible(mSplitViewBottom, true, View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy so later version-info callbacks and pre-draw listeners
        // that null-check these fields do nothing; mDrawerLayout is kept.
        mNavigationView = null;
        mSplitViewTop = null;
        mSplitViewBottom = null;
        super.onDestroy();
    }

    /**
     * The lock mode applies only to the navigation view's drawer; LOCK_MODE_LOCKED_CLOSED closes
     * it and blocks swipe-open. Does nothing before initViews or after onDestroy.
     */
    protected final void setEnableDrawerSwiping(boolean isEnable) {
        if (mDrawerLayout != null && mNavigationView != null) {
            mDrawerLayout.setDrawerLockMode((isEnable) ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mNavigationView);
        }
    }

    /**
     * Checks the item on a later UI pass; any Throwable thrown while posting, including one from a
     * null mNavigationView, is caught and logged.
     */
    private void setCheckedMenuItemId(final int checkedMenuItemId) {
        try {
            mNavigationView.post(new Runnable() {
                @Override
                public final void run() {
                    mNavigationView.setCheckedItem(checkedMenuItemId);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        final int id = item.getItemId();
        final boolean isCheckedItem = item.isCheckable();
        // True when the item is not yet checked, so only checkable items that are not the current
        // selection navigate; tapping the current item just closes the drawer.
        final boolean isChecked = !item.isChecked();
        mDrawerLayout.closeDrawers();
        if (isCheckedItem && isChecked) {
            // Checked state is set explicitly here because returning false below keeps
            // NavigationView from marking the tapped item itself.
            setCheckedMenuItemId(id);
            switch (id) {
                case R.id.menu_item_main:
                    showMainPage(false, false);
                    break;
                case R.id.menu_item_favorite:
                    showCatalogPage(CatalogType.BLOCKBUSTERS, -1);
                    break;
                case R.id.menu_item_iviplus:
                    showCatalogPage(CatalogType.SUBSCRIPTION, -1);
                    break;
                case R.id.menu_item_movies:
                    // Each of these three rows passes a fixed category id to showCategoryPage.
                    showCategoryPage(14);
                    break;
                case R.id.menu_item_multfilm:
                    showCategoryPage(17);
                    break;
                case R.id.menu_item_genres:
                    showCategoryPage(15);
                    break;
                case R.id.menu_item_my_ivi:
                    showMyIvi(null);
                    // In offline mode this page and the settings and help pages also call
                    // showNoConnectionScreen with false after opening.
                    if (mIsOfflineMode) {
                        showNoConnectionScreen(false);
                    }
                    break;
                case R.id.menu_item_history:
                    showHistory(null);
                    break;
                case R.id.menu_item_purchases:
                    showPurchases(null);
                    break;
                case R.id.menu_item_queue:
                    showQueue(null);
                    break;
                case R.id.menu_item_offline_catalog:
                    showOfflineCatalogFragment(true);
                    break;
                case R.id.menu_item_settings:
                    showSettingsFragment();
                    if (mIsOfflineMode) {
                        showNoConnectionScreen(false);
                    }
                    break;
                case R.id.menu_item_help:
                    showHelpFragment();
                    if (mIsOfflineMode) {
                        showNoConnectionScreen(false);
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Only BaseViewModelFragment instances change the drawer: one without a drawer locks swiping
     * and keeps the checked item, and one with a drawer unlocks swiping and checks its own menu
     * id. Other fragments change nothing.
     */
    protected final void showDrawerWithFragment(Fragment fragment) {
        if (fragment instanceof BaseViewModelFragment) {
            final BaseViewModelFragment viewModelFragment = (BaseViewModelFragment) fragment;
            final boolean hasDrawer = viewModelFragment.hasDrawer();
            setEnableDrawerSwiping(hasDrawer);
            if (hasDrawer) {
                setCheckedMenuItemId(viewModelFragment.getDrawerMenuId());
            }
        }
    }

    /**
     * Decorator over the navigation view's own adapter: every call is forwarded, and create and
     * bind also restyle NavigationMenuItemView rows. Being static, it reaches the activity only
     * through its field.
     */
    private static final class MenuBridgeAdapter extends RecyclerView.Adapter {
        private final Typeface mTypeface;
        private final RecyclerView.Adapter mAdapter;
        private final Resources mResources;
        private final CharSequence mBuyIviPlusText;
        private final int mLeftPadding;
        private final int mCompoundPadding;
        private final int mIviPlusColor;
        final BaseMainActivity mBaseMainActivity;

        /**
         * Padding, font, text and colour are resolved once here rather than on every bind.
         */
        public MenuBridgeAdapter(RecyclerView.Adapter adapter, BaseMainActivity baseMainActivity) {
            Resources r = baseMainActivity.getResources();
            mAdapter = adapter;
            mLeftPadding = r.getDimensionPixelOffset(R.dimen.drawer_menu_left_padding);
            mTypeface = ResourcesCompat.getFont(baseMainActivity, R.font.roboto_regular);
            mCompoundPadding = r.getDimensionPixelOffset(R.dimen.drawer_menu_compound_padding);
            mBuyIviPlusText = r.getText(R.string.buy_ivi_plus);
            mResources = r;
            mBaseMainActivity = baseMainActivity;
            mIviPlusColor = mResources.getColor(R.color.time_bar_mark);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The wrapped adapter creates the holder. Only menu item rows get the left padding,
            // which sets top, right and bottom padding to zero, plus the icon padding; header and
            // separator rows are left as created.
            final RecyclerView.ViewHolder viewHolder = mAdapter.onCreateViewHolder(parent, viewType);
            final View view = viewHolder.itemView;
            if (view instanceof NavigationMenuItemView) {
                view.setPadding(mLeftPadding, 0, 0, 0);
                final TextView text = view.findViewById(R.id.design_menu_item_text);
                text.setCompoundDrawablePadding(mCompoundPadding);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            mAdapter.onBindViewHolder(holder, position);
            // Styling runs after the delegate binds, so it overrides the text colour, background
            // and drawable the wrapped adapter set.
            bind(holder.itemView);
        }

        /**
         * Rows are recycled, so the else branch resets every property the buy branch changes
         * (background, listener, clickable state, text colour); without it a reused row would keep
         * the highlight and purchase click.
         */
        private void bind(View view) {
            if (view instanceof NavigationMenuItemView) {
                final TextView textView = view.findViewById(R.id.design_menu_item_text);
                CharSequence text = textView.getText();
                if (text.equals(mBuyIviPlusText)) {
                    view.setBackgroundColor(mIviPlusColor);
                    textView.setTextColor(Color.WHITE);
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Starts a purchase from the menu; on success the subscription catalog
                            // opens, and a failed purchase is ignored.
                            mBaseMainActivity.buySubscription(GrootConstants.From.MENU, true, true, new OnPurchasedListener() {
                                @Override
                                public final void onPurchased(final int request, final VersionInfo versionInfo,
                                                              final IPurchaseItem purchasedItem, final boolean needToReloadData,
                                                              final BillingPurchase purchase) {
                                    mBaseMainActivity.showCatalogPage(CatalogType.SUBSCRIPTION, -1);
                                }

                                @Override
                                public final void onPurchaseFailed(int request, final VersionInfo versionInfo, final IPurchaseItem purchaseItem, final PurchaseError error) {
                                }
                            });
                        }
                    });
                    textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_iviplus, 0, 0, 0);
                    // Clickable so taps on the text reach this listener and start the purchase.
                    textView.setClickable(true);
                } else {
                    view.setBackgroundColor(Color.TRANSPARENT);
                    textView.setOnClickListener(null);
                    textView.setClickable(false);
                    textView.setTextColor(mResources.getColorStateList(R.color.drawer_menu_colors));
                    // Re-applies the current left drawable at its intrinsic size; when there is
                    // none the row keeps no icon.
                    final Drawable cd = textView.getCompoundDrawables()[0];
                    if (cd != null) textView.setCompoundDrawablesWithIntrinsicBounds(cd, null, null, null);
                }
                textView.setTypeface(mTypeface);
            }
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount();
        }

        /**
         * Partial rebinds with payloads are restyled too; otherwise they would keep the wrapped
         * adapter's styling.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            mAdapter.onBindViewHolder(holder, position, payloads);
            bind(holder.itemView);
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            // Forwarded so the stable-id setting and the ids below come from the wrapped adapter.
            mAdapter.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
            mAdapter.onViewRecycled(holder);
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
            return mAdapter.onFailedToRecycleView(holder);
        }

        @Override
        public void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            // Observers are registered on the wrapped adapter, so its change notifications reach
            // the RecyclerView even though the bridge itself never notifies.
            mAdapter.registerAdapterDataObserver(observer);
        }

        @Override
        public void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer) {
            mAdapter.unregisterAdapterDataObserver(observer);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Attach and detach are forwarded so the wrapped adapter tracks the RecyclerView as if
            // it were installed directly.
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
