/*
 * Data Binding adapters that push screen state into broad poster blocks: footer text and style,
 * enabled state, completion text and download progress. setDownloadProgress keeps the last applied
 * download status in the view's R.id.progress tag. It rebuilds the action button icon only when
 * that status's icon changes or a pending spinner is missing, while progress levels are applied on
 * each call. Levels go through setProgressDrawableLevelInPercent, which mutates the icon before
 * setting its level.
 */
package ru.valvonex.client.screens.bindingutils;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;

import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.models.screen.DownloadStatusType;
import ru.valvonex.models.screen.PosterFooter;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.screen.R;
import ru.valvonex.uikit.UiKitActionButton;
import ru.valvonex.uikit.poster.UiKitBasePosterBlock;
import ru.valvonex.uikit.poster.UiKitBroadPosterBlock;

public class UiKitBroadPosterBlockBindings {

    @BindingAdapter("setCompleteText")
    public static void setCompleteText(UiKitBasePosterBlock item, String text) {
        item.setCompleteText(text);
    }

    @BindingAdapter("setDownloadProgress")
    public static void setDownloadProgress(UiKitBroadPosterBlock uiKitBroadPosterBlock, DownloadProgressState state) {
        // A null state leaves the view unchanged; a non-null state must carry a statusType, which
        // is dereferenced below.
        if (state != null) {
            final DownloadStatusType targetStatus = state.statusType;
            if (state.changeFooterText) {
                uiKitBroadPosterBlock.setFooter(state.footerText);
            }
            if (state.changeSubtitle) {
                uiKitBroadPosterBlock.setSubtitle(state.subtitle);
            }

            // Status applied by the previous call, or null when the view has not shown a status
            // yet.
            final DownloadStatusType previousStatus = (DownloadStatusType) uiKitBroadPosterBlock.getTag(R.id.progress);
            Animation currentAnimation = null;
            if (targetStatus.isPending) { // эта часть делается только для статуса ожидания
                UiKitActionButton itemActionButton = uiKitBroadPosterBlock.getActionButton();
                // Read only for pending statuses, where a missing animation means the spinner has
                // to be restarted.
                currentAnimation = (itemActionButton != null) ? itemActionButton.getIconView().getAnimation() : null;
            }

            // Обновляем иконку при смене статуса или если анимация ожидания ещё не запущена
            final boolean updateSpinner = previousStatus == null
                    || previousStatus.icon != targetStatus.icon
                    || targetStatus.isPending && currentAnimation == null;

            if (updateSpinner) {
                if (state.changeFooterStyle) {
                    uiKitBroadPosterBlock.setFooterStyle(targetStatus.style);
                }
                UiKitActionButton actionButton = uiKitBroadPosterBlock.getActionButton();
                if (actionButton != null) {
                    // Clears any running spinner before the icon changes, so leaving the pending
                    // status stops the rotation.
                    actionButton.getIconView().clearAnimation();
                }
                // Stored before the icon is set so the next call compares against this status.
                uiKitBroadPosterBlock.setTag(R.id.progress, targetStatus);
                uiKitBroadPosterBlock.setActionButtonIcon(targetStatus.icon);

                // mutate gives the icon its own drawable state, so later level changes do not
                // reach other users of the same resource.
                Drawable actionButtonIcon = uiKitBroadPosterBlock.getActionButtonIcon();
                if (actionButtonIcon != null) {
                    uiKitBroadPosterBlock.setActionButtonIcon(actionButtonIcon.mutate());
                }
                // Если статус ещё не начат, ждём, что он вот-вот начнется.
                if (targetStatus.isPending) {
                    // 95 percent becomes level 9500, so the pending icon shows nearly full while
                    // it rotates.
                    setProgressDrawableLevelInPercent(uiKitBroadPosterBlock, 95);
                    Animation animation = AnimationUtils.loadAnimation(uiKitBroadPosterBlock.getContext(), ru.valvonex.uikit.R.anim.rotate_animation);
                    if (actionButton != null) {
                        actionButton.getIconView().startAnimation(animation);
                    }
                }
            }

            // Runs on every call, not only on a status change, so progress keeps updating while
            // the icon stays the same.
            if (targetStatus.isProgress) {
                setProgressDrawableLevelInPercent(uiKitBroadPosterBlock, state.progress);
            }
        }
    }

    @BindingAdapter("setEnabled")
    public static void setEnabled(UiKitBroadPosterBlock item, boolean enabled) {
        item.setEnabled(enabled);
    }

    @BindingAdapter("setPosterFooter")
    public static void setPaidTypeFooter(UiKitBroadPosterBlock view, PosterFooter posterFooter) {
        // A null footer clears the text but leaves the footer style as it was.
        if (posterFooter == null) {
            view.setFooter(null);
        } else {
            view.setFooter(posterFooter.title);

            int style = posterFooter.style;
            // A style of -1 keeps the block's current footer style.
            if (style != -1) {
                view.setFooterStyle(style);
            }
        }
    }

    /** The paid type's shield text in its broad poster status style; null clears the footer. */
    @BindingAdapter("setPosterFooter")
    public static void setPaidTypeFooter(UiKitBroadPosterBlock view, BindingBroadPosterBlockUtils.PaidType paidType) {
        // Wraps the paid type in a PosterFooter and delegates, so the other overload's null and -1
        // style rules apply; Data Binding picks between the two by argument type.
        setPaidTypeFooter(view, paidType == null ? null
                : new PosterFooter(view.getResources().getString(paidType.humanName), paidType.style_2, null));
    }

    public static void setProgressDrawableLevelInPercent(UiKitBroadPosterBlock uiKitPosterBlock, int percentVal) {
        // Converts a 0–100 percentage to Drawable's 0–10000 level range; 42 becomes 4200.
        int level = percentVal * 100;
        if (uiKitPosterBlock.getActionButtonIcon() != null) {
            final Drawable drawable = uiKitPosterBlock.getActionButtonIcon().mutate();
            drawable.setLevel(level);
            uiKitPosterBlock.setActionButtonIcon(drawable);
        }

    }
}
