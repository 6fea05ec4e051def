/*
 * Hosts BaseFragment instances for one GrandActivity and mirrors the activity's lifecycle onto
 * them. Fragments are registered either by string tag or by the id of the container view they
 * fill, and most activity callbacks fan out to both maps. mState tracks the activity's stage from
 * 0 (destroyed) to 3 (resumed). changeState asserts that each transition starts from the expected
 * stage, so the activity must call onCreate, onStart, onResume, onPause, onStop and onDestroy in
 * that order. A fragment added later is brought up to the current stage at once, and a removed one
 * steps down through pause and stop before it is destroyed.
 */
package ru.valvonex.framework.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

public class FragmentHelper {

    private static final int STATE_DESTROYED = 0;
    private static final int STATE_CREATED = 1;
    private static final int STATE_STARTED = 2;
    private static final int STATE_RESUMED = 3;

    /**
     * The aliases express that pausing returns to STARTED and stopping returns to CREATED, so the
     * same four numbers describe both directions.
     */
    private static final int STATE_NOT_CREATED = STATE_DESTROYED;
    private static final int STATE_PAUSED = STATE_STARTED;
    private static final int STATE_STOPPED = STATE_CREATED;



    private final GrandActivity mActivity;
    private int mState = 0;
    private final Map<String, BaseFragment> mFragmentsByTag = new HashMap<String, BaseFragment>();
    @SuppressLint("UseSparseArrays")
    private final Map<Integer, BaseFragment> mFragmentsById = new HashMap<Integer, BaseFragment>();

    /**
     * Static, so it collects every state entered by every helper instance. Appends are guarded by
     * locking the list itself.
     */
    public static final List<Integer> FRAGMENT_HELPER_STATES_LOG = new ArrayList<Integer>();

    public FragmentHelper(final GrandActivity activity) {
        Assert.assertNotNull(activity);
        mActivity = activity;
    }

    /**
     * The new state is logged before the assertion, so even a rejected transition is recorded. For
     * example, onResume while mState is 1 fails because it expects 2, and mState stays unchanged.
     */
    private void changeState(final int oldState, final int newState) {
        synchronized (FRAGMENT_HELPER_STATES_LOG) {
            FRAGMENT_HELPER_STATES_LOG.add(newState);
        }

        Assert.assertEquals(oldState, mState);

        mState = newState;
    }

    protected void onCreate(Bundle savedInstanceState) {
        changeState(STATE_NOT_CREATED, STATE_CREATED);
    }

    /**
     * The state is raised first because startFragment only calls onStart once mState is at least
     * STARTED.
     */
    protected void onStart() {
        changeState(STATE_STOPPED, STATE_STARTED);

        for (final BaseFragment fragment : mFragmentsByTag.values())
            startFragment(fragment);

        for (final BaseFragment fragment : mFragmentsById.values())
            startFragment(fragment);
    }

    public void onResume() {
        // Raised before the fan-out so that resumeFragment's RESUMED check passes for the
        // fragments registered by id.
        changeState(STATE_PAUSED, STATE_RESUMED);

        for (final BaseFragment fragment : mFragmentsByTag.values())
            fragment.onResume();

        for (final BaseFragment fragment : mFragmentsById.values())
            resumeFragment(fragment);
    }

    /**
     * The reverse of onResume: fragments are paused while mState is still RESUMED, and only then
     * does the state drop to PAUSED.
     */
    public void onPause() {
        for (final BaseFragment fragment : mFragmentsByTag.values())
            pauseFragment(fragment);

        for (final BaseFragment fragment : mFragmentsById.values())
            pauseFragment(fragment);

        changeState(STATE_RESUMED, STATE_PAUSED);
    }

    /**
     * stopFragment's check, at least CREATED, is met here because the state is still PAUSED (2)
     * during the loop.
     */
    protected void onStop() {
        for (final BaseFragment fragment : mFragmentsByTag.values())
            stopFragment(fragment);

        for (final BaseFragment fragment : mFragmentsById.values())
            stopFragment(fragment);

        changeState(STATE_PAUSED, STATE_STOPPED);
    }

    /**
     * Fragments are torn down but remain registered in both maps.
     */
    protected void onDestroy() {
        for (final BaseFragment fragment : mFragmentsByTag.values())
            destroyFragment(fragment);

        for (final BaseFragment fragment : mFragmentsById.values())
            destroyFragment(fragment);

        changeState(STATE_STOPPED, STATE_DESTROYED);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (final BaseFragment fragment : mFragmentsByTag.values())
            fragment.onConfigurationChanged(newConfig);

        for (final BaseFragment fragment : mFragmentsById.values())
            fragment.onConfigurationChanged(newConfig);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (final BaseFragment fragment : mFragmentsByTag.values())
            fragment.onActivityResult(requestCode, resultCode, data);

        for (final BaseFragment fragment : mFragmentsById.values())
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only fragments registered by container id receive fragment results.
     */
    public void onFragmentResult(final Bundle data) {
        for (final BaseFragment fragment : mFragmentsById.values())
            fragment.onFragmentResult(data);
    }

    public void onBackPressed() {
        for (final BaseFragment fragment : mFragmentsByTag.values())
            fragment.onBackPressed();

        for (final BaseFragment fragment : mFragmentsById.values())
            fragment.onBackPressed();
    }

    /**
     * The creation order is: attach the activity, onCreate with a null bundle, onCreateView, store
     * the view, then onActivityCreated. A null fragment is a no-op, but the inflater must be
     * non-null.
     */
    public void createFragment(final BaseFragment fragment, final LayoutInflater inflator, ViewGroup container) {
        Assert.assertNotNull(inflator);

        if (fragment != null) {

            fragment.setActivity(mActivity);
            fragment.onCreate(null);

            View layout = fragment.onCreateView(inflator, container, null);
            fragment.setView(layout);

            fragment.onActivityCreated(null);

        }
    }

    /**
     * The start, resume, pause and stop helpers each ignore null and act only when mState has
     * reached the needed stage.
     */
    public void startFragment(final BaseFragment fragment) {
        if (fragment != null) {
            if (mState >= STATE_STARTED) {
                fragment.onStart();
            }
        }
    }

    public void resumeFragment(final BaseFragment fragment) {
        if (fragment != null) {
            if (mState >= STATE_RESUMED) {
                fragment.onResume();
            }
        }
    }

    public void pauseFragment(final BaseFragment fragment) {
        if (fragment != null) {
            if (mState >= STATE_STARTED) {
                fragment.onPause();
            }
        }
    }

    public void stopFragment(final BaseFragment fragment) {
        if (fragment != null) {
            if (mState >= STATE_CREATED) {
                fragment.onStop();
            }
        }
    }

    /**
     * Runs regardless of mState: onDestroyView, then the view reference is cleared, then
     * onDestroy. Callers must pause and stop the fragment first where needed.
     */
    public void destroyFragment(final BaseFragment fragment) {
        if (fragment != null) {
            fragment.onDestroyView();

            fragment.setView(null);
            fragment.onDestroy();
        }
    }

    /**
     * Needs a non-empty tag and a container. After attaching the view, it catches the fragment up
     * to the activity: at state 3 both onStart and onResume run, at state 2 only onStart, and at
     * state 1 neither, leaving them to the activity's own onStart.
     */
    private void addFragment(final BaseFragment fragment, final String fragmentTag, final ViewGroup container, final Animation animation) {
        Assert.assertNotNull(fragment);
        Assert.assertFalse(TextUtils.isEmpty(fragmentTag));
        Assert.assertNotNull(container);

        createFragment(fragment, mActivity.getLayoutInflater(), container);

        mFragmentsByTag.put(fragmentTag, fragment);

        // Add the fragment's view to the container.
        final View view = fragment.getView();
        container.addView(view);

        if (animation != null) {
            view.startAnimation(animation);
        }

        if (mState >= STATE_STARTED) {
            fragment.onStart();

            if (mState >= STATE_RESUMED) {
                fragment.onResume();
            }
        }
    }

    public void addFragment(final BaseFragment fragment, final String fragmentTag, final int containerId) {
        Assert.assertNotNull(fragment);
        Assert.assertFalse(TextUtils.isEmpty(fragmentTag));

        // If no view has this id, nothing happens and the fragment is not registered.
        final ViewGroup container = (ViewGroup) mActivity.findViewById(containerId);
        if (container != null) {
            addFragment(fragment, fragmentTag, container, null);
        }
    }

    public void addFragment(final BaseFragment fragment, final String fragmentTag, final int containerId, final Animation animation) {
        Assert.assertNotNull(fragment);
        Assert.assertFalse(TextUtils.isEmpty(fragmentTag));
        // This overload requires an animation, unlike the one above.
        Assert.assertNotNull(animation);

        final ViewGroup container = (ViewGroup) mActivity.findViewById(containerId);
        if (container != null) {
            addFragment(fragment, fragmentTag, container, animation);
        }
    }

    /**
     * Registers the fragment under the container id before checking its view. If the view is null,
     * the activity's onBackPressed runs and the fragment stays registered but is neither attached
     * nor started.
     */
    public void addFragment(final BaseFragment fragment, final int fragmentContainerId, ViewGroup container) {

        Assert.assertNotNull(fragment);
        Assert.assertNotNull(container);

        createFragment(fragment, mActivity.getLayoutInflater(), container);

        mFragmentsById.put(fragmentContainerId, fragment);

        // Add the fragment's view to the container.
        final View view = fragment.getView();
        if (view == null) {
            mActivity.onBackPressed();
        }else{
            // A view can have only one parent, so it is first detached from any earlier parent
            // before being added here.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup){
                ((ViewGroup) parent).removeView(view);
            }
            container.addView(view);

            if (mState >= STATE_STARTED) {
                fragment.onStart();

                if (mState >= STATE_RESUMED) {
                    fragment.onResume();
                }
            }
        }
    }

    /**
     * A started fragment (mState above STOPPED) is stopped, and it is paused first if resumed.
     * Then its view leaves the container if one is given, and it is destroyed. An unknown tag does
     * nothing.
     */
    public void removeFragment(final String fragmentTag, ViewGroup container) {
        final BaseFragment fragment = mFragmentsByTag.remove(fragmentTag);

        if (fragment != null) {
            if (mState > STATE_STOPPED) {
                if (mState > STATE_PAUSED) {
                    fragment.onPause();
                }

                fragment.onStop();
            }
            if (container != null) {
                container.removeView(fragment.getView());
            }
            destroyFragment(fragment);
        }
    }

    /**
     * The animation must be non-null. The fragment is paused immediately, but stopping, view
     * removal and destroy wait for the animation to end so the view stays visible while it plays.
     */
    public void removeFragment(final String fragmentTag, final int containerId, final Animation animation) {
        final BaseFragment fragment = mFragmentsByTag.remove(fragmentTag);
        final ViewGroup container = (ViewGroup) mActivity.findViewById(containerId);

        if (fragment != null) {
            if (mState > STATE_PAUSED) {
                fragment.onPause();
            }

            final View view = fragment.getView();

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(final Animation animation) {
                    // The state is checked again at animation end because the activity may have
                    // been stopped while the animation ran.
                    if (mState > STATE_STOPPED) {
                        fragment.onStop();
                    }

                    if (container != null) {
                        container.removeView(view);
                    }

                    destroyFragment(fragment);
                }

                @Override
                public void onAnimationRepeat(final Animation animation) {
                    // Do nothing.
                }

                @Override
                public void onAnimationStart(final Animation animation) {
                    // Do nothing.
                }
            });

            view.startAnimation(animation);
        }
    }

    /**
     * Any fragment already under the tag is fully torn down before the new one is created and
     * attached under the same tag.
     */
    public void replaceFragment(BaseFragment fragment, String fragmentTag, ViewGroup container) {
        BaseFragment currentFragment = findByTag(fragmentTag);
        if (currentFragment != null) {
            removeFragment(fragmentTag, container);
        }
        addFragment(fragment, fragmentTag, container, null);
    }

    /**
     * The old fragment is unregistered and torn down even if the container is not found, but the
     * new one is added only when the container exists. The container is emptied of all views
     * whether or not an old fragment was registered.
     */
    public void replaceFragment(final BaseFragment fragment, final int containerId) {
        final BaseFragment oldFragment = mFragmentsById.remove(containerId);

        final ViewGroup container = (ViewGroup) mActivity.findViewById(containerId);

        if (oldFragment != null) {
            if (mState > STATE_STOPPED) {
                if (mState > STATE_PAUSED) {
                    oldFragment.onPause();
                }

                oldFragment.onStop();
            }
            if (container != null) {
                container.removeAllViews();
            }
            destroyFragment(oldFragment);

        } else if (container != null) {
            container.removeAllViews();

        }
        if (container != null) {
            addFragment(fragment, containerId, container);
        }
    }

    public void removeFragment(final BaseFragment fragment){
        if (fragment != null) {
            final Collection<Integer> ids = mFragmentsById.keySet();
            // Keys are copied to an array so that removing entries inside the loop does not
            // disturb iteration over the live key set. Matching is by identity, not equals.
            final Integer[] idsArray = ids.toArray(new Integer[ids.size()]);
            for (final Integer id : idsArray) {
                if (fragment == mFragmentsById.get(id)) {
                    mFragmentsById.remove(id);
                    if (mState > STATE_STOPPED) {
                        if (mState > STATE_PAUSED) {
                            fragment.onPause();
                        }

                        fragment.onStop();
                    }

                    final ViewGroup container = (ViewGroup) mActivity.findViewById(id);
                    if (container != null) {
                        container.removeAllViews();
                    }

                    destroyFragment(fragment);
                }
            }
        }

    }


    /**
     * Returns null when no fragment is registered under the tag.
     */
    public BaseFragment findByTag(final String fragmentTag) {
        return mFragmentsByTag.get(fragmentTag);
    }

    public BaseFragment findById(final int fragmentContainerId) {
        return mFragmentsById.get(fragmentContainerId);
    }

    /**
     * Same lookup as findById.
     */
    public BaseFragment getFragment(int containerId) {
        return mFragmentsById.get(containerId);
    }
}
