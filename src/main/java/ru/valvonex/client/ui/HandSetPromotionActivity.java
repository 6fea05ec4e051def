/*
 * Acts as the home screen with three pages: popular, a promotional page, and new. It opens on the
 * middle page. While the application's splash flag is set, it shows a non-cancelable splash dialog
 * for 6000 ms, clears the flag when the time is up, and meanwhile requests the latest version
 * info, offering a store update if the received version compares greater than the installed one.
 * Action bar toggles swap the two outer pages between grid and list, and Home moves one page
 * toward the promotional page. Two Back presses within 1200 ms ask whether to close the
 * application.
 */
package ru.valvonex.client.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.IviApplication;
import ru.valvonex.client.R;
import ru.valvonex.client.data.DataService;
import ru.valvonex.client.data.Version;
import ru.valvonex.client.ui.actionbar.AActionBarItem;
import ru.valvonex.client.ui.actionbar.AActionBarMenuItem;
import ru.valvonex.client.ui.fragments.BaseContentFragment;
import ru.valvonex.client.ui.fragments.BaseFragment;
import ru.valvonex.client.ui.fragments.GridContentFragment;
import ru.valvonex.client.ui.fragments.HandSetPromotionFragment;
import ru.valvonex.client.ui.fragments.ListContentFragment;
import ru.valvonex.client.utils.IviConnectException;

public class HandSetPromotionActivity extends HandSetBaseActivity {

    /**
     * Delay in milliseconds after which runSplash's posted runnable clears the splash flag and
     * dismisses the dialog.
     */
    protected static final int SPLASH_TIMEOUT = 6000;
    protected static final int ADV_TIMEOUT = 4000;

    /**
     * Shares one switch in onItemClick with the toggle ids 2 and 3, so the values must differ.
     */
    private static final int ABOUT = 1;

    private static final int ID_ACTION_BAR_SWITCH_TO_GRID = 3;
    private static final int ID_ACTION_BAR_SWITCH_TO_LIST = 2;

    private static final String POP_FRAGMENT_TAG = "popFragment";
    private static final String NEW_FRAGMENT_TAG = "newFragment";

    private AActionBarItem gridItem = new AActionBarItem(
            ID_ACTION_BAR_SWITCH_TO_GRID, R.drawable.ic_grid);
    private AActionBarItem listItem = new AActionBarItem(
            ID_ACTION_BAR_SWITCH_TO_LIST, R.drawable.ic_list);
    /**
     * Created with the activity, so it belongs to the activity's thread. runSplash uses it to post
     * the delayed dismissal.
     */
    private Handler mDismissHandler = new Handler();

    private SplashDialog splashDialog;

    public static void runWithSplash(Context context) {
        Intent intent = new Intent(context, HandSetPromotionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag lives on the application object rather than the activity. Only the dismissal
        // runnable in runSplash sets it to false.
        boolean isSplash = ((IviApplication) getApplication()).isShowSplash;
        if (isSplash) {
            runSplash();
        }

        // Index 1 is the promotional page, which has no toggle. The pager moves without animation,
        // and updateItems makes the action bar match that page.
        mViewPager.setCurrentItem(1, false);
        mActionBar.updateItems();

    }

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        FragmentManager fm = getSupportFragmentManager();

        BaseFragment fragment = null;

        Fragment savedFr = fm.findFragmentByTag(POP_FRAGMENT_TAG);
        if (savedFr != null) {
            fragment = (BaseFragment) savedFr;
        } else {
            // The home-screen lists are built with category id 0 and an empty filter.
            fragment = GridContentFragment.newInstance(0, DataService.VideoSortKind.Pop,
                    new FilterEntity());
        }
        fragment.setTag(POP_FRAGMENT_TAG);
        fragment.title = getString(R.string.handset_promotion_pop_title);
        fragments.add(fragment);

        // The promotional page gets a fresh instance each time with no tag, so it is never looked
        // up in the FragmentManager.
        fragment = new HandSetPromotionFragment();
        fragment.title = getString(R.string.handset_promotion_promo_title);
        fragments.add(fragment);

        savedFr = fm.findFragmentByTag(NEW_FRAGMENT_TAG);
        if (savedFr != null) {
            fragment = (BaseFragment) savedFr;
        } else {
            fragment = GridContentFragment.newInstance(0, DataService.VideoSortKind.New,
                    new FilterEntity());
        }
        fragment.setTag(NEW_FRAGMENT_TAG);
        fragment.title = getString(R.string.handset_promotion_new_title);
        fragments.add(fragment);
        return fragments;
    }

    @Override
    public void onCreateMenuItems(List<AActionBarMenuItem> menuItems) {
        menuItems.add(new AActionBarMenuItem(ABOUT, getString(R.string.about)));
    }

    @Override
    public void onItemClick(int itemId) {
        switch (itemId) {
            case ABOUT:
                showAbout();
                break;
            case ID_ACTION_BAR_SWITCH_TO_LIST: {
                // The replacement keeps the sort, tag and title but starts with a fresh empty
                // FilterEntity. Whatever filter the old fragment had is not carried over.
                Fragment f = mAdapter.getItem(mViewPager.getCurrentItem());
                if (f instanceof BaseContentFragment) {
                    BaseContentFragment bf = (BaseContentFragment) f;
                    ListContentFragment newFragment = ListContentFragment.newInstance(0, bf.mSort,
                            new FilterEntity());
                    newFragment.setTag(bf.tag());
                    newFragment.title = bf.title;
                    mAdapter.replaceFragmetns(mViewPager, bf, newFragment);
                    mActionBar.updateItems();
                }
                break;
            }
            case ID_ACTION_BAR_SWITCH_TO_GRID: {
                Fragment f = mAdapter.getItem(mViewPager.getCurrentItem());
                if (f instanceof BaseContentFragment) {
                    BaseContentFragment bf = (BaseContentFragment) f;
                    GridContentFragment newFragment = GridContentFragment.newInstance(0, bf.mSort,
                            new FilterEntity());
                    newFragment.title = bf.title;
                    newFragment.setTag(bf.tag());
                    // f and bf are the same object, so the old page fragment is the one replaced.
                    mAdapter.replaceFragmetns(mViewPager, f, newFragment);
                    mActionBar.updateItems();
                }
                break;
            }
        }
    }

    @Override
    public String getActionBarTitle() {
        return null;
    }

    @Override
    public boolean isBackSupport() {
        return false;
    }

    @Override
    public void onHomeClicked() {
        // Moves one step toward the promotional page. From real index 2 the virtual position goes
        // down by one, and from index 0 it goes up by one. On index 1 nothing happens.
        int rCP = mViewPager.getRealCurrentItem();
        if (rCP != 1) {
            mViewPager.setVirtualCurrentItem(rCP>1? mViewPager.getCurrentItem() - 1:
                            mViewPager.getCurrentItem() + 1,
                    true);
        }
    }

    @Override
    public void onCreateItems(List<AActionBarItem> items) {
        int rCP = mViewPager.getRealCurrentItem();
        Fragment f = mAdapter.getItem(rCP);
        // Only the two content pages, 0 and 2, get a grid/list toggle. The promotional page shows
        // none.
        switch (rCP) {
            case 0:
            case 2:
                if (f instanceof ListContentFragment) {
                    items.add(gridItem);
                } else {
                    items.add(listItem);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The data loader is shut down and the splash dismissed before super.onDestroy, so no
        // dialog stays attached to the finished activity.
        mDataLoader.onDestroy();
        dismissSplash();
        super.onDestroy();
    }

    protected void runSplash() {
        // The runnable is run directly, not posted, so the version request starts on this thread
        // before the splash dialog is created.
        new Runnable() {

            @Override
            public void run() {
                try {
                    // If the package lookup throws, the stack trace is printed, no version check
                    // happens, and the splash still appears.
                    final String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    mDataLoader.requestLatestVersionInfo(new DataService.OnDataRecieved<Version>() {
                        @Override
                        public void onRecieved(Version data) {
                            // The update prompt appears only when the received Version compares
                            // greater than the installed version name.
                            if (data.compareTo(versionName) > 0) {
                                showQueryMessage("Вышла новая версия приложения.\nХотите обновить\u0063\u0441\u044f?".replace("\u0063\u0441", "\u0063"), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            // A market URI for this package. If no activity can
                                            // handle it, the exception is swallowed and this
                                            // screen stays open. On success the screen finishes.
                                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri
                                                    .parse("market://details?id=" + getPackageName()));
                                            try {
                                                startActivity(goToMarket);
                                                finish();
                                            } catch (Exception e) {
                                                // the market application may be missing on the device
                                            }
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onError(IviConnectException ex) {
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }.run();

        splashDialog = new SplashDialog(this, R.style.SplashDialogTheme, R.layout.splash_layout);
        splashDialog.setOwnerActivity(this);
        // Not cancelable, so Back cannot close it. It goes away only through the timed runnable or
        // onDestroy.
        splashDialog.setCancelable(false);
        splashDialog.show();
        Runnable dismissSplashRunnable = new Runnable() {
            @Override
            public void run() {
                IviApplication application = ((IviApplication) getApplication());
                application.isShowSplash = false;
                dismissSplash();
            }
        };
        mDismissHandler.postDelayed(dismissSplashRunnable, SPLASH_TIMEOUT);
    }

    private void dismissSplash() {
        // The null check lets both the timer and onDestroy call this. Whichever runs second does
        // nothing.
        if (splashDialog != null) {
            splashDialog.setOnClickListener(null);
            splashDialog.dismiss();
            splashDialog = null;
        }
    }

    private void showCloseMessage() {
        showQueryMessage("Вы действительно хотите закрыть приложение?", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirmation the activity finishes, its task moves to the background, and
                // System.exit ends the process.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    finish();
                    moveTaskToBack(true);
                    System.exit(0);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Time and key of the previous Back press that started the exit window. Both are reset to 0
     * once a second press opens the close dialog.
     */
    private long lastBackKeyDown = 0;
    private int lastKey = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When hideSearch returns true, the press is used for that: no toast appears and no
            // exit window starts.
            boolean searchClosed = hideSearch();
            // A second Back within 1200 ms opens the dialog. For example, presses at t and t+800
            // ms open it, while a press at t+1500 ms only shows the toast again and restarts the
            // window. The dialog is posted with a 1 ms delay instead of being shown inside key
            // handling.
            if ((System.currentTimeMillis() - lastBackKeyDown < 1200) && (lastKey == KeyEvent.KEYCODE_BACK)) {
                lastKey = 0;
                lastBackKeyDown = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCloseMessage();
                    }
                }, 1);
                // Back is consumed in every branch, so the base activity's default Back handling
                // never runs here.
                res = true;
            } else {
                if (!searchClosed) {
                    Toast.makeText(this, "Для выхода из приложения нажмите кнопку Назад еще раз.", Toast.LENGTH_SHORT).show();
                }
                res = true;
                if (!searchClosed) {
                    lastKey = KeyEvent.KEYCODE_BACK;
                    lastBackKeyDown = System.currentTimeMillis();
                }
            }
        } else {
            // Every key other than Back goes to the base activity.
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

}
