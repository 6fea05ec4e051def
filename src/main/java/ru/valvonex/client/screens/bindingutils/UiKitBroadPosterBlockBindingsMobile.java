/*
 * Reflects a download's progress state on a broad poster block: footer and subtitle text, footer
 * style, the action button icon, a rotation for pending states and the icon level for progress.
 * The last applied status type is kept as a view tag under R.id.item_block_broad. The icon is
 * reset and the animation restarted only when no status was stored, when the status icon changes,
 * or when a pending status has lost its animation. A null state leaves the block as it is.
 */
package ru.valvonex.client.screens.bindingutils;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;

import ru.valvonex.models.screen.DownloadStatusType;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitActionButton;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public class UiKitBroadPosterBlockBindingsMobile
{
    @BindingAdapter("bindDownloadProgress")
    public static void setDownloadProgress(UiKitBroadPosterBlock broadBlock, DownloadProgressState progressState)
    {
        if (progressState != null) {
            // statusType is read without a null check, so the state must carry one.
            DownloadStatusType statusType = progressState.statusType;
            if (progressState.changeFooterText) {
                broadBlock.setFooter(progressState.footerText);
            }
            if (progressState.changeSubtitle) {
                broadBlock.setSubtitle(progressState.subtitle);
            }
            // The status stored by an earlier call on this view; null when none was stored.
            DownloadStatusType oldStatusType = (DownloadStatusType) broadBlock.getTag(R.id.item_block_broad);
            Animation oldAnimation = null;
            // A pending status needs a running rotation, so the icon view's current animation is
            // read to detect one that is missing.
            if (statusType.isPending) {
                final UiKitActionButton actionButton = broadBlock.getActionButton();
                if (actionButton != null) {
                    oldAnimation = actionButton.getIconView().getAnimation();
                }
            }
            if (oldStatusType == null ||
                    oldStatusType.icon != statusType.icon ||
                    statusType.isPending && oldAnimation == null) {
                if (progressState.changeFooterStyle) {
                    broadBlock.setFooterStyle(statusType.style);
                }
                UiKitActionButton actionButton = broadBlock.getActionButton();
                if (actionButton != null) {
                    // Any running rotation is cleared before the new icon is set, so a status that
                    // leaves pending stops spinning.
                    actionButton.getIconView().clearAnimation();
                }
                broadBlock.setTag(R.id.item_block_broad, statusType);
                broadBlock.setActionButtonIcon(statusType.icon);
                Drawable icon = broadBlock.getActionButtonIcon();
                if (icon != null) {
                    // mutate gives this block its own drawable state, so changing the level does
                    // not affect other views sharing the same drawable.
                    icon = icon.mutate();
                    broadBlock.setActionButtonIcon(icon);
                }
                if (statusType.isPending) {
                    icon = broadBlock.getActionButtonIcon();
                    if (icon != null) {
                        icon = icon.mutate();
                        // Drawable levels run from 0 to 10000, so 9500 sets the pending icon at 95
                        // percent of that range.
                        icon.setLevel(9500);
                        broadBlock.setActionButtonIcon(icon);
                    }

                    // The rotation starts on the icon view each time this branch runs for a
                    // pending status.
                    Animation rotateAnimation = AnimationUtils.loadAnimation(broadBlock.getContext(), R.anim.anim_rotate_add);
                    if (actionButton != null) {
                        actionButton.getIconView().startAnimation(rotateAnimation);
                    }
                }
            }
            Drawable icon;
            // Runs on every call, not only on a status change, so each progress update moves the
            // icon level.
            if (statusType.isProgress) {
                // Progress times 100 gives the level: progress 42 gives 4200 of the 0 to 10000
                // range, so progress fits that range only from 0 to 100.
                int position = progressState.progress * 100;
                icon = broadBlock.getActionButtonIcon();
                if (icon != null) {
                    icon = icon.mutate();
                    icon.setLevel(position);
                    broadBlock.setActionButtonIcon(icon);
                }
            }
        }
    }
}
