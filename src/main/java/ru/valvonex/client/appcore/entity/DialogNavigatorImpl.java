/*
 * Shows each screen inside a ContainerDialog that is registered in the activity's FragmentManager
 * under a tag from DialogTags. findDialogByTag resolves a tag to at most one container.
 * showFragment either reuses that container or creates one, then adds the new screen on top and
 * hides the previous one, so screens that share a tag form a stack. Result listeners are kept per
 * tag: dismissDialogWithResult calls them, and every container's dismiss callback drops them. The
 * constructor registers a lifecycle listener, which dismisses the top container on a new intent
 * and unregisters itself on destroy. Recommendation screens pause and stop the Navigator's current
 * fragment, then start and resume it again on dismiss.
 */
package ru.valvonex.client.appcore.entity;

import ru.valvonex.client.tv.ui.fragment.base.LoadingFragment;
import ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsPollFragment;
import ru.valvonex.client.tv.ui.fragment.player.PlayerProblemsResultFragment;
import ru.valvonex.client.tv.ui.fragment.webview.WebViewFragment;
import ru.valvonex.client.tv.redesign.presentaion.model.subscription.UnsubscriptionDialogResult;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionConfirmFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionGalleryFragment;
import ru.valvonex.client.tv.redesign.ui.fragment.subscription.UnsubscriptionPollFragment;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.R;
import ru.valvonex.client.arch.fragment.CoroutinesStateTvFragment;
import ru.valvonex.client.player.PlayerProblemsQrCodeFragment;
import ru.valvonex.client.tv.presentation.model.moviedetail.action.DetailActionType;
import ru.valvonex.client.tv.presentation.view.base.RetryInterface;
import ru.valvonex.client.tv.ui.components.dialog.ContainerDialog;
import ru.valvonex.client.tv.ui.components.dialog.base.FullscreenDialog;
import ru.valvonex.client.tv.ui.fragment.base.StateTvFragment;
import ru.valvonex.client.tv.ui.fragment.profilewatching.ChooseAvatarFragment;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationRateFragment;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationResultFragment;
import ru.valvonex.client.tv.ui.fragment.recommendations.RecommendationSettingsFragment;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.LastWatchedVideo;
import ru.valvonex.player.model.ReportProblemData;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.lifecycle.ActivityLifecycleListener;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.CollectionUtils;

public final class DialogNavigatorImpl implements DialogNavigator {
    /**
     * Provider that the lifecycle listener is registered with in the constructor and removed from
     * in onDestroy.
     */
    public final ActivityCallbacksProvider mLifecycleProvider;
    public final ActivityLifecycleListener mLifecycleListener = new SimpleActivityLifecycleListener() {
        @Override
        public final void onDestroy() {
            // Removes the registration made in the constructor, so this navigator gets no more
            // callbacks.
            mLifecycleProvider.unregister(mLifecycleListener);
        }

        @Override
        public final void onNewIntent(final Intent intent) {
            super.onNewIntent(intent);
            // Only the last fragment in the manager's list is checked, and only if it is a
            // container is it dismissed by its own tag; a container lower in the list stays open,
            // and an empty list does nothing.
            List<Fragment> fragmentList = mFragmentManager.getFragments();
            if (!CollectionUtils.isEmpty(fragmentList)) {
                Fragment fragment = fragmentList.get(fragmentList.size() - 1);
                if (fragment instanceof ContainerDialog) {
                    dismissDialog(fragment.getTag());
                }
            }
        }
    };
    /**
     * One listener per tag: put replaces any earlier listener for the same tag, and an entry lives
     * until the result is delivered or the container is dismissed.
     */
    public final HashMap<String, DialogResultListener> mDialogResultListeners = new HashMap<>();

    public final Activity mActivity;
    public final FragmentManager mFragmentManager;
    /**
     * When null, recommendation dialogs skip the pause/stop and start/resume calls on the
     * underlying screen.
     */
    public Navigator mDialogClosedListener;

    @Inject
    public DialogNavigatorImpl(final ActivityCallbacksProvider lifecycleProvider,
                        final Activity activity,
                        final FragmentManager fragmentManager) {
        mLifecycleProvider = lifecycleProvider;
        mActivity = activity;
        mFragmentManager = fragmentManager;
        mLifecycleProvider.register(mLifecycleListener);
    }

    @Override
    public void dismissDialog(final String tag) {
        // A tag held by a fragment that is not a container makes findDialogByTag throw
        // IllegalArgumentException; no fragment for the tag means nothing happens.
        final ContainerDialog dialog = findDialogByTag(tag);
        if (dialog != null) {
            // The allowing-state-loss variant also works after the activity has saved its state.
            dialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismissDialogWithResult(final Object result, final String tag) {
        // The listener gets the result before the container closes and is removed, so it fires
        // once; without a listener the dialog is still dismissed.
        if (mDialogResultListeners.containsKey(tag)) {
            mDialogResultListeners.get(tag).onDialogResult(result);
            mDialogResultListeners.remove(tag);
        }
        dismissDialog(tag);
    }

    @Override
    public void dismissOwnDialog(final FullscreenDialog dialog) {
        // A dialog that is not nested in a parent fragment gives a null tag here.
        String parentFragmentTag = dialog.getParentFragment() != null ? dialog.getParentFragment().getTag() : null;
        final ContainerDialog parentDialog = findDialogByTag(parentFragmentTag);
        // Closes the container only while this dialog is its top screen, so an older screen in the
        // stack cannot close newer ones.
        if (parentDialog != null && parentDialog.getCurrentFragment() == dialog) {
            parentDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showPlayerProblemsQrCodeDialog(final ReportProblemData reportProblemData) {
        final PlayerProblemsQrCodeFragment fragment = new PlayerProblemsQrCodeFragment();
        final Bundle bundle = new Bundle();
        // The report is stored through the persist cache under "key_data", not as a plain bundle
        // value.
        PersistCache.Companion.writeToArgs(bundle, ReportProblemData.class, reportProblemData, "key_data");
        fragment.setArguments(bundle);
        showFragment(fragment, DialogTags.TAG_PLAYER_PROBLEMS);
    }

    @Override
    public void showNoConnectionDialog(final RetryInterface presenter) {
        // Shown at most once: any existing container under this tag, even a dismissed one still in
        // the manager, makes the call return early.
        if (findDialogByTag(DialogTags.TAG_NO_CONNECTION) != null) {
            return;
        }

        final FullscreenDialog.Builder builder = new FullscreenDialog.Builder<>(mActivity);
        builder.iconRes = 2131232023;

        showFragment(builder
            .setTitle(R.string.string_7f140902)
            .setMessage(R.string.string_7f1408fe)
            .setLeftButton(R.string.string_7f1408fd, view -> presenter.retry())
            .build(), DialogTags.TAG_NO_CONNECTION);
    }

    @Override
    public void showChooseAvatarDialog(final boolean isChildAvatar, final DialogResultListener listener) {
        // Subscribing before showing means a later dismissDialogWithResult on this tag reaches the
        // listener.
        subscribeForDialogResult(DialogTags.TAG_CHOOSE_AVATAR, listener);
        final ChooseAvatarFragment fragment = ChooseAvatarFragment.newInstance(isChildAvatar, false);
        showFragment(fragment, DialogTags.TAG_CHOOSE_AVATAR);
    }

    @Override
    public void showRateContentDialog(final IContent content, final int rating) {
        final Bundle bundle = new Bundle();
        // The content is cached under its runtime class, not IContent, so that class name is also
        // stored next to it.
        bundle.putString("key_content_class", content.getClass().getName());
        PersistCache.Companion.writeToArgs(bundle, content.getClass(), content, "key_content_info");
        bundle.putInt("key_rating", rating);
        final RecommendationRateFragment fragment = new RecommendationRateFragment();
        fragment.setArguments(bundle);
        // Shares the recommendation tag with the settings and result screens, so each one stacks
        // in the same container.
        showFragment(fragment, DialogTags.TAG_RECOMMENDATION_RESULT);
    }

    @Override
    public void showRecommendationSettingsDialog(final IContent content) {
        final RecommendationSettingsFragment settingsFragment = RecommendationSettingsFragment.newInstance(content, false);
        showFragment(settingsFragment, DialogTags.TAG_RECOMMENDATION_RESULT);
    }

    @Override
    public void showRecommendationSettingsDialog(final LastWatchedVideo content) {
        // Same as the IContent overload, but passes true as the second argument for last-watched
        // content.
        final RecommendationSettingsFragment settingsFragment = RecommendationSettingsFragment.newInstance(content, true);
        showFragment(settingsFragment, DialogTags.TAG_RECOMMENDATION_RESULT);
    }

    @Override
    public void showRecommendationResultDialog(final IContent content, final boolean withError, final DetailActionType actionType) {
        final Bundle bundle = new Bundle();
        bundle.putString("key_content_class", content.getClass().getName());
        PersistCache.Companion.writeToArgs(bundle, content.getClass(), content, "key_content_info");
        bundle.putBoolean("key_has_error", withError);
        // actionType travels as a Serializable bundle value under "key_action_type".
        bundle.putSerializable("key_action_type", actionType);
        final RecommendationResultFragment resultFragment = new RecommendationResultFragment();
        resultFragment.setArguments(bundle);
        showFragment(resultFragment, DialogTags.TAG_RECOMMENDATION_RESULT);
    }

    @Override
    public void showSetAgeSuccessDialog() {
        // Built and shown directly rather than through showFragment, so it gets no container, no
        // tag and no result listener.
        final FullscreenDialog.Builder builder = new FullscreenDialog.Builder<>(mActivity);
        builder.iconRes = 2131232200;
        builder.title = mActivity.getResources().getString(R.string.string_7f140b6f);
        builder.message = mActivity.getResources().getString(R.string.string_7f140b6e);
        // Both buttons get null text and null listeners.
        builder.leftBtnText = null;
        builder.leftBtnListener = null;
        builder.isNeedFocusOnLeftButton = true;
        builder.rightBtnText = null;
        builder.rightBtnListener = null;
        builder.isNeedFocusOnLeftButton = true;

        builder.build().show();
    }

    @Override
    public void subscribeForDialogResult(final String tag, final DialogResultListener listener) {
        // Replaces any listener already stored under this tag.
        mDialogResultListeners.put(tag, listener);
    }

    @Override
    public void showRecommendationSettingsDialog(final IContent content, final DialogResultListener listener) {
        subscribeForDialogResult(DialogTags.TAG_RECOMMENDATION_RESULT, listener);
        final RecommendationSettingsFragment settingsFragment = RecommendationSettingsFragment.newInstance(content, false);
        showFragment(settingsFragment, DialogTags.TAG_RECOMMENDATION_RESULT);
    }

    @Override
    public void showFragment(final Fragment fragment, final String tag) {
        ContainerDialog dialogFragment = findDialogByTag(tag);

        // A dismissed container can still be found by tag until the manager removes it, so it is
        // replaced with a fresh one.
        if (dialogFragment == null || dialogFragment.isDismissed()) {
            dialogFragment = new ContainerDialog();
            final ContainerDialog finalDialog = dialogFragment;

            // Runs on every dismiss of this container and clears the tag's result listener, so a
            // listener never outlives its container.
            dialogFragment.setOnDismissListener(() -> {
                Fragment dialog = finalDialog;
                mDialogResultListeners.remove(dialog.getTag());
                // the screen below the recommendation dialog was paused while the dialog was shown
                if (mDialogClosedListener != null && DialogTags.TAG_RECOMMENDATION_RESULT.equals(dialog.getTag())) {
                    mDialogClosedListener.getCurrentFragment().onStart();
                    mDialogClosedListener.getCurrentFragment().onResume();
                }
            });
            // showNow commits synchronously, so the isAdded check below and the child fragment
            // manager are ready at once.
            dialogFragment.showNow(mFragmentManager, tag);
        }

        // A container that is found but not added is skipped, and the fragment is not shown.
        if (dialogFragment.isAdded()) {
            // This runs on every push under the recommendation tag, while the restart happens
            // once, in the dismiss callback.
            if (mDialogClosedListener != null && DialogTags.TAG_RECOMMENDATION_RESULT.equals(tag)) {
                mDialogClosedListener.getCurrentFragment().onPause();
                mDialogClosedListener.getCurrentFragment().onStop();
            }

            final FragmentTransaction transaction = dialogFragment.getChildFragmentManager().beginTransaction();

            // The screen currently on top of the container, or null on a fresh container.
            final Fragment currentFragment = dialogFragment.getCurrentFragment();
            if (currentFragment != null) {
                // The screen saves its state before it is hidden, because it stays in the
                // container and can be shown again.
                if (currentFragment instanceof StateTvFragment) {
                    ((StateTvFragment) currentFragment).saveStateOnHide();
                } else if (currentFragment instanceof CoroutinesStateTvFragment) {
                    ((CoroutinesStateTvFragment) currentFragment).saveStateOnHide();
                }
                // Hidden rather than removed, so popping the back stack can show it again.
                transaction.hide(currentFragment);
            }

            // 2131428761 (0x7f0b0599, the other numbering) is the view id inside the container that
            // receives the new fragment: ContainerDialog's R.id.container_short_fragment.
            transaction.add(R.id.container_short_fragment, fragment);

            // Example: the poll screen is on top and gallery is pushed, so the push goes to the
            // back stack and Back returns to poll. When a FullscreenDialog is on top, the new
            // screen is committed at once with no back stack entry. A null current screen fails
            // instanceof, so the first push also goes to the back stack.
            if (currentFragment instanceof FullscreenDialog) {
                transaction.commitNowAllowingStateLoss();
            } else {
                transaction.addToBackStack(null);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    // The unsubscription's steps share one container under the tag their presenters close it by.
    @Override
    public void showUnsubscriptionPollDialog(final DialogResultListener listener) {
        // Only the poll step subscribes; gallery and confirm reuse the same container, so this
        // listener stays until the result is delivered or the container closes.
        subscribeForDialogResult(DialogTags.TAG_UNSUBSCRIPTION, listener);
        showFragment(UnsubscriptionPollFragment.newInstance(), DialogTags.TAG_UNSUBSCRIPTION);
    }

    @Override
    public void showUnsubscriptionGalleryDialog(final UnsubscriptionDialogResult result) {
        showFragment(UnsubscriptionGalleryFragment.newInstance(result), DialogTags.TAG_UNSUBSCRIPTION);
    }

    @Override
    public void showUnsubscriptionConfirmDialog(final UnsubscriptionDialogResult result) {
        showFragment(UnsubscriptionConfirmFragment.newInstance(result), DialogTags.TAG_UNSUBSCRIPTION);
    }

    @Override
    public void showPlayerProblemsPollDialog(final ReportProblemData data) {
        final PlayerProblemsPollFragment fragment = new PlayerProblemsPollFragment();
        fragment.setArguments(tvArgs(data));
        showFragment(fragment, DialogTags.TAG_PLAYER_PROBLEMS);
    }

    @Override
    public void showPlayerResultDialog(final ReportProblemData data, final boolean hasError) {
        final PlayerProblemsResultFragment fragment = new PlayerProblemsResultFragment();
        final Bundle bundle = tvArgs(data);
        // Adds the error flag under "has_error" next to the cached report.
        bundle.putBoolean("has_error", hasError);
        fragment.setArguments(bundle);
        showFragment(fragment, DialogTags.TAG_PLAYER_PROBLEMS);
    }

    // The TV player problem screens read their report under "data" from the TV fragments' cache.
    private static Bundle tvArgs(final ReportProblemData data) {
        final Bundle bundle = new Bundle();
        // A different PersistCache with its own argument order, writing under "data" rather than
        // the "key_data" used by the QR code dialog.
        ru.valvonex.db.PersistCache.writeToArgs(data, bundle, ReportProblemData.class, "data");
        return bundle;
    }

    @Override
    public void showLoading(final String title) {
        final LoadingFragment fragment = new LoadingFragment();
        final Bundle bundle = new Bundle();
        // The title goes under LoadingFragment's own key.
        bundle.putString(LoadingFragment.KEY_PROGRESS_TITLE, title);
        fragment.setArguments(bundle);
        showFragment(fragment, DialogTags.TAG_LOADING);
    }

    @Override
    public void closeLoadingDialog() {
        // Closes the whole loading container, with any screens stacked in it.
        dismissDialog(DialogTags.TAG_LOADING);
    }

    @Override
    public void showAgreementDialog(final String url) {
        showFragment(WebViewFragment.newInstance(url), DialogTags.TAG_AGREEMENT);
    }

    @Override
    public void setDialogStateListener(final Navigator dialogClosedListener) {
        // Passing null turns off the pause and resume handling for recommendation dialogs.
        mDialogClosedListener = dialogClosedListener;
    }

    /**
     * Returns null when the tag is free, and throws if a fragment of another type holds the tag,
     * so DialogTags values must only be used for containers.
     */
    public ContainerDialog findDialogByTag(final String tag) {
        final Fragment fragment = mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            return null;
        } else if (fragment instanceof ContainerDialog) {
            return (ContainerDialog) fragment;
        } else {
            throw new IllegalArgumentException("Fragment with tag '"+tag+"' is not ContainerDialog!");
        }
    }
}
