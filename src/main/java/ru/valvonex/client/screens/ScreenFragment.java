/*
 * Hosts a BaseScreen inside an Android Fragment. onCreate builds the screen from a Serializable
 * ScreenFactory in the arguments and its presenter from a PresenterFactory. onCreateView wraps the
 * screen's inflated binding root in a FrameLayout, and onStart, onStop and onHiddenChanged drive
 * the screen's start and stop. isOnBackground combines the "hidden_state" argument flag, mIsMuted
 * and mIsFragmentStopped, and it gates start, stop, reload, scroll and configuration handling. A
 * configuration change seen in the foreground swaps the layout in place through recreateViews,
 * carrying over hierarchy state and keyed tags; one seen in the background is stored in
 * ScreenConfigurationHelper and checked again on the next start. Calls into the screen go through
 * Assert.safe or Assert.safelyRunTask.
 */
package ru.valvonex.client.screens;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.subjects.Subject;

import java.io.Serializable;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import ru.valvonex.client.arch.event.BackEvent;
import ru.valvonex.client.arch.fragment.ScreenConfigurationHelper;
import ru.valvonex.client.arch.fragment.ScreenFragmentUtils;
import ru.valvonex.client.fragment.CommonFragmentContract;
import ru.valvonex.client.screensimpl.downloadsonboarding.DownloadsOnboardingScreen;
import ru.valvonex.client.viewmodel.SharedRecycledViewPool;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ReflectUtils;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Фрагмент, внутри которого отображается экран. Фрагмент умеет при поворотах перецеплять экран на нужную вьюху.
 */
public final class ScreenFragment extends Fragment
        implements CommonFragmentContract {

    /**
     * Kept in the arguments Bundle rather than in a field. isOnBackground and toString read it,
     * and onCreateView and onHiddenChanged write it.
     */
    private static final String HIDDEN_STATE_KEY = "hidden_state";
    /**
     * Argument holding a Serializable ScreenFactory. onCreate uses it to build the screen, and
     * getScreenCls uses it while no screen exists.
     */
    private static final String KEY_SCREEN_FACTORY = "key_screen_factory";
    /**
     * Argument holding the PresenterFactory; it is read only in onCreate.
     */
    private static final String KEY_PRESENTER_FACTORY = "key_presenter_factory";

    /**
     * Stays null when the factory fails and is set to null again in onDestroy. Callbacks then
     * return early, skip work or show the placeholder view.
     */
    @Nullable
    public BaseScreen mScreen;
    public ScreenInitData mScreenInitData;

    /**
     * Set only through setMuted. While true, hide and show skip the screen's stop and start, and
     * isOnBackground reports true.
     */
    public boolean mIsMuted;
    /**
     * One-shot request set by releaseResources. The next transition to hidden consumes it and
     * detaches the layout.
     */
    public boolean mToReleaseResources;
    /**
     * True from onStop until the next onStart. Because isOnBackground reads it, a stopped fragment
     * counts as background.
     */
    public boolean mIsFragmentStopped;
    /**
     * Records that onStop ran while in the background, so the screen was not stopped then.
     * onDestroy combines it with mScreenStarted to stop a screen that is still running.
     */
    public boolean mIsScreenStopSkipped;
    public boolean mScreenStarted;
    /**
     * Created in onCreate only when a screen was built. It receives the configuration on stop or
     * hide and the pending configuration while in the background.
     */
    public ScreenConfigurationHelper mScreenConfigurationHelper;

    /**
     * Keyed tags read by reflection from the layout root when resources are released.
     * recreateViews consumes them once and resets the field to null.
     */
    @Nullable
    public SparseArray mSavedViewTags;
    /**
     * View hierarchy state saved when the layout is detached on release. recreateViews uses it
     * instead of the current child's state, then clears it.
     */
    @Nullable
    public SparseArray mSavedHierarchyState;

    public ScreenFragment() {
    }

    @Override
    public ScreenInitData getInitData() {
        // The arguments are asserted before the cache check, so even a cached call expects
        // arguments to be present.
        final Bundle args = getArguments();
        Assert.assertNotNull(args);
        if (mScreenInitData == null) {
            // Parsed once from the arguments and cached for later calls.
            mScreenInitData = ScreenFragmentUtils.readInitDataFromArgs(args);
        }
        return mScreenInitData;
    }

    @Override
    public RocketUIElement getRocketPage() {
        final BaseScreen screen = mScreen;
        // A failing getRocketPage yields whatever Assert.safe returns instead of throwing.
        return screen == null ? null : Assert.safe(screen::getRocketPage);
    }

    @NonNull
    public Class getScreenCls() {
        // Before onCreate, or when creation failed, the class comes from the factory stored in the
        // arguments rather than from a live screen.
        if (mScreen == null) {
            final Bundle args = getArguments();
            Assert.assertNotNull(args);
            return ((ScreenFactory) args.getSerializable(KEY_SCREEN_FACTORY)).getScreenCls();
        }
        return mScreen.getClass();
    }

    @Override
    public boolean handleBackPressed() {
        // A null Boolean from Assert.safe counts as not handled. BackEvent is fired on the screen
        // only when the screen reports the back press handled.
        return mScreen != null && Assert.safe(() -> {
            final BaseScreen screen = mScreen;
            final Boolean handled = Assert.safe(screen::handleBackPressed);
            final boolean isHandled = handled != null && handled;
            if (isHandled) {
                screen.fireEvent(new BackEvent());
            }
            return isHandled;
        });
    }

    public boolean isOnBackground() {
        // A missing activity or screen counts as background. For example, a visible, unmuted,
        // started fragment whose activity is gone still returns true.
        final boolean detached = getActivity() == null || mScreen == null;
        final boolean isHidden = getArguments().getBoolean(HIDDEN_STATE_KEY);
        return detached || isHidden || mIsMuted || mIsFragmentStopped;
    }

    @Override
    public boolean isPseudoBaseScreen() {
        return Assert.safe(() -> mScreen instanceof DownloadsOnboardingScreen);
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In the background the new configuration is only stored on the helper for a later check.
        // In the foreground the layout is swapped now, with a stop and restart around it.
        if (isOnBackground()) {
            mScreenConfigurationHelper.mPassedInConfiguration = newConfig;
        } else {
            recreateViews(true);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        final Bundle args = getArguments();
        Assert.assertNotNull(args);
        final ScreenFactory screenFactory = (ScreenFactory) args.getSerializable(KEY_SCREEN_FACTORY);
        //noinspection unchecked
        mScreen = Assert.safe(screenFactory::create);
        if (mScreen == null) {
            L.l4("can't create screen", args);
        } else {
            mScreenConfigurationHelper = new ScreenConfigurationHelper();
            Assert.assertNotNull(mScreen);
            // The screen names its presenter class, and the PresenterFactory from the arguments
            // builds an instance of that class.
            final Class presenterClass = Assert.safe(() -> mScreen.providePresenterClass());
            //noinspection rawtypes
            final BaseScreenPresenter presenter = ((PresenterFactory) args.getSerializable(KEY_PRESENTER_FACTORY))
                    .create(presenterClass);
            final BaseScreen screen = mScreen;
            if (presenter == null) {
                L.l4("can't create presenter", presenterClass);
            } else {
                // Runs ScreenViewRunnable, built with this fragment and the presenter, only when
                // both the screen and the presenter were created.
                Assert.safelyRunTask(new ScreenViewRunnable(this, presenter, 2));
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final Bundle arguments = getArguments();
        // The hidden flag is cleared while the screen inflates and restored on both exits below.
        // Any isOnBackground call made during inflation therefore does not see the fragment as
        // hidden.
        final boolean wasHidden = arguments.getBoolean(HIDDEN_STATE_KEY);
        arguments.putBoolean(HIDDEN_STATE_KEY, false);

        if (mScreen == null) {
            // Without a screen, an invisible placeholder is returned instead of null.
            return createPlaceholder(inflater.getContext());
        }

        final ViewDataBinding layoutBinding = Assert.safe(() -> mScreen.onCreateScreenView(inflater, container));
        if (layoutBinding == null) {
            arguments.putBoolean(HIDDEN_STATE_KEY, wasHidden);
            return createPlaceholder(inflater.getContext());
        }

        // inflated may return a different or null binding. onAfterInflated runs only for a
        // non-null result, while the wrapper always holds the root of the first binding.
        final ViewDataBinding layoutBindingAfter = Assert.safe(() -> mScreen.inflated(layoutBinding));
        if (layoutBindingAfter != null) {
            Assert.safelyRunTask(() -> {
                final BaseScreen screen = mScreen;
                Assert.assertNotNull(layoutBindingAfter);
                Assert.safelyRunTask(() -> screen.onAfterInflated(layoutBindingAfter));
            });
        }

        arguments.putBoolean(HIDDEN_STATE_KEY, wasHidden);
        // The root returned to the fragment is this FrameLayout. recreateViews and the release
        // path cast getView() to FrameLayout and swap its child at index 0.
        final FrameLayout fl = new FrameLayout(inflater.getContext());
        fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fl.addView(layoutBinding.getRoot());
        return fl;
    }

    /**
     * The placeholder is GONE, transparent and non-focusable, so it takes no space or input.
     */
    private View createPlaceholder(final Context context) {
        final View view = new View(context);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setFocusable(false);
        view.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        // Covers a screen still started because onStop ran in the background, for example while
        // muted. It gets the same stop sequence as onStop before it is destroyed.
        if (mIsScreenStopSkipped && mScreenStarted && mScreen != null) {
            Assert.safelyRunTask(() -> {
                final BaseScreen screen = mScreen;
                if (screen.mLayoutBinding != null) {
                    Assert.safelyRunTask(screen::onBeforeStopView);
                }
                Assert.safelyRunTask(screen::stopPresenter);
                screen.stopView(false);
            });
        }

        final BaseScreen screen = mScreen;
        if (screen != null) {
            Assert.safelyRunTask(() -> {
                // Destruction expects a screen that was never started or was already stopped. The
                // stop block above exists to meet this.
                Assert.assertTrue(screen.mScreenLifecycle == BaseScreen.ScreenLifecycle.CREATED || screen.mScreenLifecycle == BaseScreen.ScreenLifecycle.STOPPED);
                screen.onBeforeDestroy();
                // The lifecycle is marked DESTROYED before the view is unbound and the event
                // streams are completed.
                screen.mScreenLifecycle = BaseScreen.ScreenLifecycle.DESTROYED;
                if (screen.mLayoutBinding != null) {
                    Assert.safelyRunTask(screen::onBeforeViewUnbinded);
                }
                Assert.safelyRunTask(screen::unbind);
                // Screen event observers are completed only when mScreenEvents is the
                // multi-observer implementation.
                if (screen.mScreenEvents instanceof RxUtils.MultiSubject.MultiObserverImpl) {
                    ((RxUtils.MultiSubject.MultiObserverImpl) screen.mScreenEvents).completeAll();
                }
                // Every event subject is completed, so subscribers get onComplete, and the map is
                // then emptied (every stored class is a child of Object).
                final RxUtils.MultiSubject eventMultiSubject = screen.mEventMultiSubject;
                if (eventMultiSubject != null) {
                    new RxUtils.MultiSubject.MultiObserverImpl(eventMultiSubject, Object.class).completeAll();
                }
                // References are dropped so the destroyed screen no longer holds its blur helper,
                // presenter or binding.
                screen.mEventMultiSubject = null;
                screen.mBackgroundBlurer = null;
                screen.mPresenter = null;
                screen.mLayoutBinding = null;
                // Every autosubscription must already be gone by now. The message points to
                // ViewUtils#fireRecycleViewHolders for RecyclerViews.
                Assert.assertTrue("Autosubscriptions must be unsubscribed. \nDo you call ViewUtils#fireRecycleViewHolders on all RecyclerViews in your Screen? Check "
                        + String.valueOf(screen.getClass()), screen.mAutosubscriptions.isEmpty());
            });
        }
        // mScreen is set to null before the view is disconnected. Later calls such as
        // isOnBackground or getScreenCls then treat the fragment as having no screen.
        mScreen = null;
        ViewUtils.disconnectView(getView());
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Without an activity or screen nothing is started or stopped, and the hidden flag is not
        // updated either.
        if (getActivity() == null || mScreen == null) return;
        final boolean wasHidden = getArguments().getBoolean(HIDDEN_STATE_KEY);

        // Comparing with the stored flag makes a repeated call with the same value do nothing.
        if (wasHidden != hidden) {
            if (hidden) {
                // A muted screen was not started on show, so it is not stopped here.
                if (!mIsMuted) {
                    Assert.safelyRunTask(() -> {
                        if (getContext() != null) {
                            final Configuration configuration = getContext().getResources().getConfiguration();
                            // The current configuration is handed to the helper so a later start
                            // can compare against it.
                            mScreenConfigurationHelper.saveParamsOnStop(configuration);
                        }
                        Assert.safelyRunTask(() -> {
                            final BaseScreen screen = mScreen;
                            if (screen.mLayoutBinding != null) {
                                Assert.safelyRunTask(screen::onBeforeStopView);
                            }
                            Assert.safelyRunTask(screen::stopPresenter);
                            screen.stopView(false);
                        });
                        mScreenStarted = false;
                    });
                }

                // The flag is set after stopping and before the release step. The assertion on
                // isOnBackground inside that step therefore holds.
                getArguments().putBoolean(HIDDEN_STATE_KEY, true);

                if (mToReleaseResources) {
                    mToReleaseResources = false;
                    Assert.safelyRunTask(() -> {
                        // Holds because the hidden flag was just set above.
                        Assert.assertTrue(isOnBackground());
                        final ViewDataBinding layoutBinding = mScreen.mLayoutBinding;
                        if (layoutBinding != null) {
                            final FrameLayout container = (FrameLayout) getView();
                            final AppCompatActivity activity = (AppCompatActivity) getActivity();
                            if (container != null && activity != null) {
                                final View child = layoutBinding.getRoot();
                                if (child != null) {
                                    mSavedHierarchyState = new SparseArray();
                                    // The layout's hierarchy state and its mKeyedTags map are
                                    // saved before the root leaves the container. recreateViews
                                    // later restores both onto a fresh layout.
                                    child.saveHierarchyState(mSavedHierarchyState);
                                    mSavedViewTags = (SparseArray) ReflectUtils.readField(child, "mKeyedTags");
                                    container.removeView(child);
                                    Assert.safelyRunTask(() -> {
                                        final BaseScreen screen = mScreen;
                                        final ViewDataBinding binding = screen.mLayoutBinding;
                                        if (binding != null) {
                                            Assert.assertNotNull(binding);
                                            // onBeforeViewUnbinded runs only when a binding
                                            // exists. The binding is nulled either way.
                                            Assert.safelyRunTask(screen::onBeforeViewUnbinded);
                                        }
                                        screen.mLayoutBinding = null;
                                    });
                                    // Marks the helper as released after the layout is gone; this
                                    // is set only when a root child was actually detached.
                                    mScreenConfigurationHelper.mIsReleased = true;
                                }
                            }
                        }
                    });
                }
            } else {
                // The flag is cleared before starting, so isOnBackground is already false when
                // recreateViews is reached through the handler.
                getArguments().putBoolean(HIDDEN_STATE_KEY, false);
                if (!mIsMuted) {
                    Assert.safelyRunTask(() -> {
                        // The recreate check runs before startView. A layout rebuilt through
                        // FragmentRecreateHandler calls recreateViews(false), which neither stops
                        // nor starts the screen.
                        mScreenConfigurationHelper.checkIfRecreateNeeded(new FragmentRecreateHandler(this));

                        Assert.safelyRunTask(() -> {
                            mScreen.startView();
                            Assert.safelyRunTask(mScreen::onSkipScreenLifecycle);
                        });
                    });
                    // callSkipScreenLifecycle runs outside the start task, so it still runs if the
                    // start throws.
                    Assert.safelyRunTask(mScreen::callSkipScreenLifecycle);
                    mScreenStarted = true;
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both flags are cleared before the isOnBackground check, because a stale stopped flag
        // alone would make it report background.
        mIsScreenStopSkipped = false;
        mIsFragmentStopped = false;

        if (!isOnBackground()) {
            Assert.safelyRunTask(() -> {
                // Same order as on show: check for a needed recreate, then start the view.
                mScreenConfigurationHelper.checkIfRecreateNeeded(new FragmentRecreateHandler(this));

                Assert.safelyRunTask(() -> {
                    mScreen.startView();
                    Assert.safelyRunTask(mScreen::onSkipScreenLifecycle);
                });
            });
            mScreenStarted = true;
        }
    }

    @Override
    public void onStop() {
        // In the background the screen is not stopped. This is only recorded in
        // mIsScreenStopSkipped for onDestroy.
        if (!isOnBackground()) {
            Assert.safelyRunTask(() -> {
                if (getContext() != null) {
                    final Configuration configuration = getContext().getResources().getConfiguration();
                    mScreenConfigurationHelper.saveParamsOnStop(configuration);
                }
                Assert.safelyRunTask(() -> {
                    final BaseScreen screen = mScreen;
                    if (screen.mLayoutBinding != null) {
                        Assert.safelyRunTask(screen::onBeforeStopView);
                    }
                    Assert.safelyRunTask(screen::stopPresenter);
                    screen.stopView(false);
                });
                mScreenStarted = false;
            });
        } else {
            mIsScreenStopSkipped = true;
        }
        // Set after the isOnBackground check above, since that check reads this flag.
        mIsFragmentStopped = true;
        super.onStop();
    }

    public void recreateViews(final boolean isOnStart) {
        getView();
        getActivity();
        // Precondition: callers reach here only in the foreground.
        Assert.assertFalse(isOnBackground());

        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (getView() == null || activity == null) {
            return;
        }

        final FrameLayout container = (FrameLayout) getView();
        // The configuration-change path passes true, so a started screen is stopped before the
        // swap and restarted after it. The handler path passes false and runs before startView.
        if (isOnStart) {
            Assert.safelyRunTask(() -> {
                Assert.assertEquals(mScreen.mScreenLifecycle, BaseScreen.ScreenLifecycle.STARTED);
                mScreen.stopView(true);
            });
        }
        SharedRecycledViewPool.clearRecyclerViewsPool();
        final ViewDataBinding layoutBinding = Assert.safe(() -> {
            //пересоздает view с новым конфигом
            return mScreen.onCreateScreenView(activity.getLayoutInflater(), container);
        });

        // A null binding leaves the old child in place and reports the size from the current
        // configuration.
        if (layoutBinding == null) {
            final Configuration configuration = activity.getResources().getConfiguration();
            Assert.fail(mScreen.getClass() + " couldn't inflate layout for width "
                    + configuration.screenWidthDp + " , height "
                    + configuration.screenHeightDp);
        } else {
            // State comes from the release path when saved there. Otherwise it is captured from
            // the current child at index 0, or left empty when the container has no child.
            SparseArray savedState = null;
            SparseArray savedViewTags = null;
            final int childCount = container.getChildCount();
            final View view = childCount > 0 ? container.getChildAt(0) : null;
            if (mSavedHierarchyState != null) {
                savedState = mSavedHierarchyState;
                mSavedHierarchyState = null;
            } else {
                savedState = new SparseArray();
                if (view != null) {
                    view.saveHierarchyState(savedState);
                }
            }
            if (view != null) {
                container.removeView(view);
            }

            // Keyed tags are chosen the same way: saved ones first, otherwise read by reflection
            // from the old child.
            if (mSavedViewTags != null) {
                savedViewTags = mSavedViewTags;
                mSavedViewTags = null;
            } else if(view != null) {
                savedViewTags = (SparseArray)ReflectUtils.readField(view, "mKeyedTags");
            }

            final View child = layoutBinding.getRoot();
            if (savedViewTags != null) {
                // Each saved key and value pair is set on the new root. For example, a tag stored
                // under key K with value V becomes child.setTag(K, V).
                for (int index = 0; index < savedViewTags.size(); index++) {
                    final int key = savedViewTags.keyAt(index);
                    child.setTag(key, savedViewTags.valueAt(index));
                }
            }

            // The plain tag is copied from the old child as well, but only when there was an old
            // child.
            if (view != null) {
                child.setTag(view.getTag());
            }

            container.addView(child);

            // The state is restored by view id, so views in the new layout that share ids with the
            // old one get their saved state back.
            child.restoreHierarchyState(savedState);

            final ViewDataBinding layoutBindingAfter = Assert.safe(() -> mScreen.inflated(layoutBinding));
            if (layoutBindingAfter != null) {
                Assert.safelyRunTask(() -> {
                    final BaseScreen screen = mScreen;
                    Assert.assertNotNull(layoutBindingAfter);
                    Assert.safelyRunTask(() -> screen.onAfterInflated(layoutBindingAfter));
                });
            }
            // The screen must now be STOPPED, after the stopView(true) above, before it is started
            // again.
            if (isOnStart) {
                Assert.safelyRunTask(() -> {
                    Assert.assertEquals(mScreen.mScreenLifecycle, BaseScreen.ScreenLifecycle.STOPPED);
                    mScreen.startView();
                });
            }
        }
    }

    @Override
    public void releaseResources() {
        // Only sets a request flag. The layout is actually detached on the next hide in
        // onHiddenChanged.
        mToReleaseResources = true;
    }

    /**
     * Перезагружает экран, если он не в фоне.
     */
    @Override
    public void reload() {
        // In the background the reload request is dropped rather than deferred.
        if (!isOnBackground()) {
            Assert.safelyRunTask(() -> Assert.safelyRunTask(mScreen::reload));
        }
    }

    @Override
    public void scrollToTop() {
        if (!isOnBackground()) {
            Assert.safelyRunTask(() -> {
                // Scrolling expects a started screen, so it is only attempted in the foreground.
                Assert.assertEquals(mScreen.mScreenLifecycle, BaseScreen.ScreenLifecycle.STARTED);
                mScreen.onScrollToTop();
            });
        }
    }

    @Override
    public void setMuted(final boolean isMuted) {
        // The flag takes effect on the next hide or show and in isOnBackground. A currently
        // started screen is not stopped here.
        mIsMuted = isMuted;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Flags print as 1 or 0: d for no activity or screen, h hidden, m muted, s stopped, r
        // release pending.
        builder.append(getScreenCls().getSimpleName())
                .append(" ").append(StringUtils.tryToString(-1, mScreen))
                .append(" ").append(hashCode())
                .append(" d:").append(getActivity() == null || mScreen == null ? 1 : 0)
                .append(" h:").append(getArguments().getBoolean(HIDDEN_STATE_KEY) ? 1 : 0)
                .append(" m:").append(mIsMuted ? 1 : 0)
                .append(" s:").append(mIsFragmentStopped ? 1 : 0)
                .append(" r:").append(mToReleaseResources ? 1 : 0);
        return builder.toString();
    }

    /**
     * Serializable because instances are stored in the fragment arguments Bundle under
     * KEY_SCREEN_FACTORY.
     */
    public interface ScreenFactory<T extends BaseScreenPresenter> extends Serializable {
        BaseScreen create();

        Class<T> getScreenCls();
    }

    /**
     * Creates the screen by reflection from the stored class; ScreenFragmentFactory builds it.
     */
    public static final class ClassScreenFactory<T extends BaseScreenPresenter> implements ScreenFactory<T> {
        /**
         * The raw Class of the screen. getScreenCls returns it as is, and create instantiates it.
         */
        public final Class mScreenClass;

        public ClassScreenFactory(final Class<? extends BaseScreen> screenClass) {
            super();
            mScreenClass = screenClass;
        }

        @Override
        public BaseScreen create() {
            // Builds a new screen instance by reflection on each call; onCreate calls it once per
            // fragment creation.
            return (BaseScreen) ReflectUtils.createReflect(mScreenClass);
        }

        @Override
        public Class<T> getScreenCls() {
            return mScreenClass;
        }
    }
}
