/*
 * Hosts one of three child fragments (queue, paid movies, watch history) under three tab views and
 * drives the child's lifecycle by hand through the activity's FragmentHelper. onStart picks the
 * tab from PARAM_TAB and builds the child with mStarting set, so updateTab only creates it;
 * onStart then starts it. onResume, onPause and onStop forward to the current child. Each child's
 * args are stored in this fragment's args under its tab index as text, so switching back to a tab
 * or recreating this fragment gives the child its earlier args.
 */
package ru.valvonex.client.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.framework.view.BaseFragment;
import ru.valvonex.framework.view.FragmentHelper;

public class FragmentMyMovies extends MainFragment implements View.OnClickListener {

    public static final String PARAM_TAB = "current_tab";
    public static final int TAB_QUEUE = 0;
    public static final int TAB_PAID = 1;
    public static final int TAB_HISTORY = 2;
    private BaseFragment mCurrentFragment;
    private View[] mTabs;
    private int mCurrentTab = -1;
    // Set while onStart runs setTab; onStart and onResume then start and resume a new child.
    private boolean mStarting;

    @Override
    protected void onStart() {
        super.onStart();
        initTabs();
        Bundle args = getArgs();
        int initialTab = -1;
        if (args != null) {
            // getInt returns 0 when the key is absent, which is TAB_QUEUE; the -1 that onDestroy
            // stores when no tab was ever set falls back below.
            initialTab = args.getInt(PARAM_TAB);
        }
        if (initialTab < 0) {
            initialTab = TAB_QUEUE;
        }
        mStarting = true;
        setTab(initialTab);
        mStarting = false;

        // The child was only created inside setTab because mStarting was true, so it is started
        // here.
        getActivity().getFragmentHelper().startFragment(mCurrentFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getActivity().getFragmentHelper().resumeFragment(mCurrentFragment);
    }

    @Override
    protected void onPause() {
        getActivity().getFragmentHelper().pauseFragment(mCurrentFragment);
        super.onPause();
    }

    @Override
    protected void onStop() {
        getActivity().getFragmentHelper().stopFragment(mCurrentFragment);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (mCurrentFragment != null) {
            getActivity().getFragmentHelper().destroyFragment(mCurrentFragment);
        }

        Bundle args = getArgs();
        if (args == null) {
            args = new Bundle();
        }
        // Saves the open tab and its child's args so the next onStart reopens the same tab with
        // the same child state.
        args.putInt(PARAM_TAB, mCurrentTab);
        if (mCurrentFragment != null) {
            args.putBundle(String.valueOf(mCurrentTab), mCurrentFragment.getArgs());
        }
        setArgs(args);

        super.onDestroy();
    }

    @Override
    public int getType() {
        return 35;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_movies, null);
    }

    private void initTabs() {
        mTabs = new View[3];
        initTab(0, R.id.tab_left);
        initTab(1, R.id.tab_mid);
        initTab(2, R.id.tab_right);
    }

    private void initTab(int index, int id) {
        // getView must already return the inflated layout, because each tab view is looked up in
        // it.
        mTabs[index] = getView().findViewById(id);
        mTabs[index].setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_left:
                setTab(TAB_QUEUE);
                break;
            case R.id.tab_mid:
                setTab(TAB_PAID);
                break;
            case R.id.tab_right:
                setTab(TAB_HISTORY);
                break;
        }
    }

    private void setTab(int index) {
        // Selecting the tab that is already open does nothing, so repeated clicks do not rebuild
        // the child.
        if (mCurrentTab != index) {
            BaseFragment fragment;
            switch (index) {
                case TAB_QUEUE:
                    fragment = new FragmentQueue();
                    break;
                case TAB_PAID:
                    fragment = new FragmentPaidMovies();
                    break;
                case TAB_HISTORY:
                    fragment = new FragmentWatchHistory();
                    break;
                // An unknown index returns before any tab view or child is touched.
                default:
                    return;
            }

            updateTab(index, fragment);
        }
    }

    private void updateTab(int index, BaseFragment newFragment) {
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }

        if (index >= 0) {
            Bundle vimeoArgs = getArgs();
            if (vimeoArgs == null) {
                vimeoArgs = new Bundle();
                setArgs(vimeoArgs);
            }
            // Uses the args saved for the target tab, or an empty Bundle the first time that tab
            // opens.
            Bundle newArgs = vimeoArgs.getBundle(String.valueOf(index));
            if (newArgs == null) {
                newArgs = new Bundle();
            }

            final MainActivity activity = getActivity();
            FragmentHelper fragmentLauncher = activity.getFragmentHelper();
            ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);

            // The old child is paused, stopped, removed from the container and destroyed in that
            // order. Its args are stored under mCurrentTab before mCurrentTab is overwritten
            // below.
            if (mCurrentFragment != null) {
                fragmentLauncher.pauseFragment(mCurrentFragment);
                fragmentLauncher.stopFragment(mCurrentFragment);
                container.removeAllViews();

                fragmentLauncher.destroyFragment(mCurrentFragment);
                vimeoArgs.putBundle(String.valueOf(mCurrentTab), mCurrentFragment.getArgs());
            } else {
                container.removeAllViews();
            }

            mCurrentFragment = newFragment;
            mCurrentTab = index;

            // Every child receives this fragment's source_fragment value.
            newArgs.putString("source_fragment", vimeoArgs.getString("source_fragment"));

            mCurrentFragment.setArgs(newArgs);
            // The child is created, its view attached, then started and resumed (by onStart and
            // onResume when this runs from onStart).
            fragmentLauncher.createFragment(mCurrentFragment, activity.getLayoutInflater(), container);
            container.addView(mCurrentFragment.getView());
            if (!mStarting) {
                fragmentLauncher.startFragment(mCurrentFragment);
                fragmentLauncher.resumeFragment(mCurrentFragment);
            }
        }
    }

}
