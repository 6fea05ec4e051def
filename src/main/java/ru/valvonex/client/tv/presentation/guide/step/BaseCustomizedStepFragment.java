/*
 * Base for leanback guided steps. Arguments are written into a Bundle by setArguments and read
 * back in onCreate, before dependencies are injected and the parent fragment is created.
 * Subclasses queue rows through addAction from the onCreateActions hook. The final onCreateActions
 * turns each queued ActionBuilder into a GuidedAction, registers custom layouts or binders with
 * the CustomizedGuidedActionsStylist, and empties the queue. Event bus subscription follows
 * visibility: onStartInner and onStopInner run on start and stop unless the step is hidden, and on
 * every hide or show change.
 */
package ru.valvonex.client.tv.presentation.guide.step;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.BillingController;
import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.Purchaser;
import ru.valvonex.client.tv.di.global.component.DaggerPresenterComponent;
import ru.valvonex.client.tv.presentation.groot.BillingGroot;
import ru.valvonex.client.tv.presentation.guide.stylist.CustomizedGuidedActionsStylist;
import ru.valvonex.client.tv.presentation.model.ActionBinder;
import ru.valvonex.client.tv.presentation.model.CustomViewSettingsProvider;
import ru.valvonex.client.tv.presentation.widget.AnimationProgressBar;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public abstract class BaseCustomizedStepFragment extends GuidedStepSupportFragment
        implements Handler.Callback {

    protected int mAppVersion;
    protected VersionInfo mVersionInfo;

    protected interface ArgumentsSetter {
        void setArguments(final Bundle args);
    }

    /**
     * Writes the common keys, lets the subclass add its own keys to the same Bundle, then gives
     * the Bundle to the fragment. It returns this, cast to the caller's type without a check, so
     * create methods can return the new step in one expression.
     */
    protected final <F extends BaseCustomizedStepFragment> F setArguments(final int appVersion, final VersionInfo versionInfo, final ArgumentsSetter argumentsSetter) {
        final Bundle args = new Bundle();
        args.putInt("app_version", appVersion);
        args.putSerializable("version_info", versionInfo);
        argumentsSetter.setArguments(args);
        super.setArguments(args);
        return (F) this;
    }

    /**
     * For steps with no keys of their own: only the common ones are written.
     */
    protected final <F extends BaseCustomizedStepFragment> F setArguments(final int appVersion, final VersionInfo versionInfo) {
        return setArguments(appVersion, versionInfo, args -> { });
    }

    /**
     * Runs from onCreate before injection and before super.onCreate, so overrides cannot use the
     * injected fields here. Absent keys read as 0 and null.
     */
    protected void readArguments(final Bundle args) {
        mAppVersion = args.getInt("app_version");
        mVersionInfo = (VersionInfo) args.getSerializable("version_info");
    }

    /**
     * Set by close() while the step is attached; subclasses read it to drop work that outlives the
     * step.
     */
    boolean mIsClosed = false;
    /**
     * Mirrors onHiddenChanged, so onStart and onStop do not subscribe or unsubscribe a hidden step
     * a second time.
     */
    private boolean mIsHidden;
    /**
     * Tracks whether the progress bar is shown; only showProgressBar and hideProgressBar change
     * it.
     */
    boolean mIsLoading = false;

    @Inject
    public UserController mUserController;

    @Inject
    public Purchaser mPurchaser;

    @Inject
    public Navigator mNavigator;
    @Inject
    public BillingController mBillingController;
    @Inject
    public ConnectionController mConnectionController;
    @Inject
    public BillingGroot mBillingGroot;
    @Inject
    public VersionInfoProvider.Runner mRunner;

    private AnimationProgressBar mProgressBarController;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        readArguments(getArguments());

        // Injection happens before super.onCreate, because leanback builds the actions during that
        // call and the hooks may use injected fields.
        DaggerPresenterComponent.builder().mainComponent(AppComponentHolder.InstanceHolder.INSTANCE.mMainComponent).build().inject(this);

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);
        // The step's progress bar lies over its root, hidden until showProgressBar().
        mProgressBarController = new AnimationProgressBar(getActivity(), (ViewGroup) root);
        mProgressBarController.hideProgressBar();
        return root;
    }

    /**
     * Needs onCreateView to have run first, because the progress bar controller is created there.
     */
    protected final void showProgressBar() {
        mIsLoading = true;
        mProgressBarController.showProgressBar();
    }

    protected final void hideProgressBar() {
        mIsLoading = false;
        mProgressBarController.hideProgressBar();
    }

    /**
     * A step acts on a click only while the connection controller allows actions.
     */
    protected final boolean isActionAvailable() {
        return mConnectionController.checkIsActionAvailable();
    }

    /**
     * Sends a model message on the bus the step subscribes to while started.
     */
    protected final void sendModelMessage(final int what, final Object data) {
        EventBus.getInst().sendModelMessage(what, data);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A hidden step was already stopped by onHiddenChanged, so it is not started again here.
        if (!mIsHidden) {
            onStartInner();
        }
    }

    @Override
    public final void onStop() {
        // Mirrors onStart: a hidden step already ran onStopInner when it was hidden, so it is not
        // stopped twice.
        if (!mIsHidden) {
            onStopInner();
        }
        super.onStop();
    }

    @Override
    public final void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hide stops the step even though the fragment stays started, and a show restarts it;
        // this keeps bus subscribe and unsubscribe calls paired.
        if (hidden) {
            mIsHidden = true;
            onStopInner();
        } else {
            mIsHidden = false;
            onStartInner();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Assert.assertNotNull(getArguments());
    }

    @Override
    public final void onResume() {
        super.onResume();
        Assert.assertNotNull(getArguments());
    }

    @Override
    public boolean handleMessage(final Message message) {
        // By default the step consumes no bus message; returning false leaves each message to
        // other handlers.
        return false;
    }

    public void onStartInner() {
        // Subscribes to the bus that sendModelMessage posts to; subclasses overriding this call
        // super to keep the subscription.
        EventBus.getInst().subscribe(this);
    }

    public void onStopInner() {
        EventBus.getInst().unsubscribe(this);
    }

    @Override
    public void onGuidedActionClicked(final GuidedAction action) {
        super.onGuidedActionClicked(action);
    }

    @Override
    public final void onCreateActions(final List<GuidedAction> actions, final Bundle savedInstanceState) {
        // Called by the parent during creation and again by updateActionsButtons. The hook fills
        // mActionBuilders, which is then drained in insertion order.
        super.onCreateActions(actions, savedInstanceState);
        onCreateActions();

        final List<GuidedAction> guidedActions = new ArrayList<>();
        // For the title and description, a resource id above 0 takes precedence over the plain
        // string.
        for (final ActionBuilder actionBuilder : mActionBuilders) {
            final GuidedAction guidedAction = new GuidedAction.Builder(getActivity())
                    .id(actionBuilder.mActionId)
                    .title(actionBuilder.mTitleResId > 0 ? getString(actionBuilder.mTitleResId) : actionBuilder.mTitle)
                    .description(actionBuilder.mDescIdRes > 0 ? getString(actionBuilder.mDescIdRes) : actionBuilder.mDesc)
                    .hasNext(actionBuilder.mHasNext)
                    .editable(actionBuilder.mIsEditable)
                    .focusable(actionBuilder.mIsFocusable)
                    .editInputType(actionBuilder.mInputType)
                    .build();

            guidedActions.add(guidedAction);

            // Actions with a custom layout or binder are rendered by the customized stylist
            if (actionBuilder.mLayoutId > 0 || actionBuilder.mActionBinder != null) {
                // The cast holds because onCreateActionsStylist is final and always returns this
                // type. Map entries are keyed by the id narrowed to int, and a rebuild overwrites
                // the entry for the same id.
                final CustomizedGuidedActionsStylist customizedGuidedActionsStylist = (CustomizedGuidedActionsStylist) getGuidedActionsStylist();
                final CustomViewSettingsProvider settingsProvider = new CustomViewSettingsProvider((int) actionBuilder.mActionId, actionBuilder.mIsFocusable,
                        actionBuilder.mLayoutId, actionBuilder.mActionBinder);
                customizedGuidedActionsStylist.mSettingsProviders.put(settingsProvider.ActionId, settingsProvider);
            }
        }
        // Emptying the queue lets the next rebuild start fresh; without it, updateActionsButtons
        // would show the earlier rows a second time.
        mActionBuilders.clear();

        actions.addAll(guidedActions);
    }

    @NonNull
    @Override
    public final GuidedActionsStylist onCreateActionsStylist() {
        // Final, so every subclass gets the stylist that onCreateActions casts to.
        return new CustomizedGuidedActionsStylist();
    }

    /**
     * Empty hook where subclasses call addAction; it runs inside onCreateActions before the queue
     * is drained.
     */
    protected void onCreateActions() {
    }

    /**
     * Builds the actions again through the onCreateActions hook and shows them in place of the
     * current ones.
     */
    protected final void updateActionsButtons() {
        // Builds into a new list with no saved state; setActions then replaces the shown rows with
        // it.
        final List<GuidedAction> actions = new ArrayList<>();
        onCreateActions(actions, null);
        setActions(actions);
    }

    private final Collection<ActionBuilder> mActionBuilders = new ArrayList<>();

    /**
     * Holds one row's settings until onCreateActions reads it once. Steps in this package set the
     * package-private fields directly, and the setters serve other callers.
     */
    public static final class ActionBuilder {
        boolean mHasNext = false;
        boolean mIsFocusable = true;
        boolean mIsEditable = false;

        final long mActionId;
        int mTitleResId;
        String mTitle;
        int mDescIdRes;
        String mDesc;
        int mLayoutId;
        int mInputType;

        ActionBinder mActionBinder;

        private final BaseCustomizedStepFragment mFragment;

        public ActionBuilder(final long actionId, final BaseCustomizedStepFragment fragment) {
            mActionId = actionId;
            mFragment = fragment;
        }

        public void setLayoutId(final int layoutId) {
            mLayoutId = layoutId;
        }

        public void setFocusable(final boolean isFocusable) {
            mIsFocusable = isFocusable;
        }

        public void setHasNext(final boolean hasNext) {
            mHasNext = hasNext;
        }

        public void setActionBinder(final ActionBinder actionBinder) {
            mActionBinder = actionBinder;
        }
    }

    /**
     * Queues a builder whose fields the caller fills in after this returns. The builder is read
     * only when onCreateActions drains the queue, so later changes have no effect.
     */
    public final ActionBuilder addAction(final long id) {
        final ActionBuilder result = new ActionBuilder(id, this);
        mActionBuilders.add(result);
        return result;
    }

    /**
     * Only marks the step closed, and only while it is attached; subclasses add the actual
     * dismissal.
     */
    public void close() {
        if (!isDetached()) {
            mIsClosed = true;
        }
    }
}
