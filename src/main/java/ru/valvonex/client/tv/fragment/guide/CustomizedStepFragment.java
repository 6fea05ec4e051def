/*
 * Base for the guided-step pages: subclasses describe their rows through a fluent builder, and
 * this class turns those descriptions into leanback actions. The leanback onCreateActions(List,
 * Bundle) calls the subclass hook onCreateActions(), which queues one builder per addAction call.
 * createActions then converts the queue into actions, registers any custom layout or binder with
 * the custom actions stylist, and empties the queue. The fragment registers itself with the
 * Presenter in onStart and unregisters in onStop; subclasses handle model messages by overriding
 * handleMessage, which returns false here.
 */
package ru.valvonex.client.tv.fragment.guide;

import android.annotation.TargetApi;
import android.app.FragmentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedActionsStylist;

import com.zendevia.asyncmvp.core.Presenter;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.client.tv.model.ActionBinder;
import ru.valvonex.client.tv.model.CustomViewSettingsProvider;
import ru.valvonex.client.tv.ui.CustomizedGuidedActionsStylist;

@TargetApi(17)
public class CustomizedStepFragment extends GuidedStepFragment implements Handler.Callback {
    /**
     * Builders queued by addAction since the last conversion; createActions clears it each time so
     * a rebuild does not duplicate rows.
     */
    private final List<ActionBuilder> mActionBuilders = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        Presenter.getInst().subscribe(this);
    }

    @Override
    public void onStop() {
        // Unsubscribes before the parent's onStop, mirroring onStart, which subscribes after the
        // parent's onStart.
        Presenter.getInst().unsubscribe(this);
        super.onStop();
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        super.onCreateActions(actions, savedInstanceState);
        // Appends after whatever the parent put in the list, so subclass rows come last.
        actions.addAll(recreateActions());
    }

    @SuppressWarnings("WeakerAccess")
    public List<GuidedAction> recreateActions() {
        onCreateActions();
        return createActions();
    }

    @SuppressWarnings("unused")
    protected void updateActionsButtons(){
        // Replaces the shown actions with a fresh set built from the subclass hook.
        setActions(recreateActions());
    }

    @Override
    public final GuidedActionsStylist onCreateActionsStylist() {
        return new CustomizedGuidedActionsStylist();
    }

    protected void onCreateActions() {
    }

    /**
     * The builder is queued at once, so an action is created even if no setter is ever called on
     * it.
     */
    public ActionBuilder addAction(long actionId) {
        ActionBuilder actionBuilder = new ActionBuilder(actionId, this);
        mActionBuilders.add(actionBuilder);
        return actionBuilder;
    }

    private List<GuidedAction> createActions() {
        List<GuidedAction> result = new ArrayList<>();
        for (ActionBuilder builder : mActionBuilders) {
            // A title or description resource id above zero wins over the string field; with id 0,
            // the default, the string field is used and may be null. A non-focusable builder
            // becomes an info-only action.
            result.add(new GuidedAction.Builder()
                    .id(builder.mActionId)
                    .title(builder.mTitleResId > 0 ? getString(builder.mTitleResId) : builder.mTitle)
                    .description(builder.mDescIdRes > 0 ? getString(builder.mDescIdRes) : builder.mDesc)
                    .hasNext(builder.mHasNext)
                    .editable(builder.mIsEditable)
                    .infoOnly(!builder.mIsFocusable)
                    .build()
            );
            // Only rows with a custom layout or a binder are registered with the stylist, keyed by
            // the action id cast to int.
            if (builder.mLayoutId > 0 || builder.mActionBinder != null) {
                final CustomizedGuidedActionsStylist actionsStylist =
                        (CustomizedGuidedActionsStylist) getGuidedActionsStylist();
                actionsStylist.addCustomizedViewProvider(
                        new CustomViewSettingsProvider((int) builder.mActionId, builder.mIsFocusable,
                                builder.mLayoutId, builder.mActionBinder
                        ));
            }
        }
        mActionBuilders.clear();
        return result;
    }

    public void closeFragment() {
        // Pops whatever entry is on top of the back stack, and does nothing if the fragment is
        // detached or has no manager.
        if(!isDetached()) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Records one row's settings through chained setters; endSetup returns to the fragment so the
     * next row can be started.
     */
    public static class ActionBuilder {
        private final long mActionId;
        private final CustomizedStepFragment mFragment;
        private String mTitle;
        private String mDesc;
        private int mTitleResId;
        private int mDescIdRes;
        private int mLayoutId;
        /**
         * A new row is focusable, has no next arrow and is not editable unless a setter changes
         * that.
         */
        private boolean mIsFocusable = true;
        private boolean mHasNext = false;
        private boolean mIsEditable = false;
        private ActionBinder mActionBinder;

        public ActionBuilder(long actionId, CustomizedStepFragment fragment) {
            mActionId = actionId;
            mFragment = fragment;
        }

        @SuppressWarnings("WeakerAccess")
        public CustomizedStepFragment endSetup() {
            return mFragment;
        }
        @SuppressWarnings("unused")
        public ActionBuilder addAction(long actionId) {
            return endSetup().addAction(actionId);
        }

        public ActionBuilder setHasNext(boolean hasNext) {
            this.mHasNext = hasNext;
            return this;
        }

        public ActionBuilder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public ActionBuilder setTitle(@StringRes int titleResId) {
            this.mTitleResId = titleResId;
            return this;
        }

        public ActionBuilder setDesc(String desc) {
            this.mDesc = desc;
            return this;
        }

        public ActionBuilder setDesc(@StringRes @SuppressWarnings("SameParameterValue") int descIdRes) {
            this.mDescIdRes = descIdRes;
            return this;
        }


        public ActionBuilder setEditable(boolean isEditable) {
            mIsEditable = isEditable;
            return this;
        }

        public ActionBuilder setLayoutId(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        public ActionBuilder setFocusable(boolean focusable) {
            mIsFocusable = focusable;
            return this;
        }

        public ActionBuilder setActionBinder(ActionBinder actionBinder) {
            mActionBinder = actionBinder;
            return this;
        }
    }
}
