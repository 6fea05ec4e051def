/*
 * Binding adapters that load a url into an image view or into the image of a UiKit block, set text
 * badges on badge views and poster blocks, and set an image's layout gravity. Every url path ends
 * in setImageUrl(String, ImageView), which either clears the view to a stub drawable or hands the
 * url to the shared ImageFetcher with a callback bound to that view. Every badge adapter treats a
 * null TextBadge and one with style -1 alike: it resets to style 0 with null text.
 */
package ru.valvonex.client.screens.bindingutils;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import ru.valvonex.models.screen.TextBadge;
import ru.valvonex.screen.R;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.uikit.UiKitBlockHeader;
import ru.valvonex.uikit.UiKitNotification;
import ru.valvonex.uikit.poster.UiKitBasePosterBlock;
import ru.valvonex.uikit.poster.UiKitTextBadge;

public class ImageViewBindings
{

    /**
     * Image stand-ins named in place of a url: a state stores the name, and the binding shows the
     * resource instead of loading the url (a person without a photo shows the person icon).
     */
    public enum Placeholder {
        ACTOR(R.drawable.ui_kit_person_56_red);

        public final int resId;

        Placeholder(final int resId) {
            this.resId = resId;
        }
    }

    @BindingAdapter("bindUrl")
    public static void setImageUrl(final String imageUrl, final ImageView imageView)
    {
        // A null url first drops the view's current bitmap through clearBitmapAndRecycle, so a
        // reused view does not keep the last item's image, and then shows ic_stub.
        if (imageUrl == null) {
            ApplyImageToViewCallback.clearBitmapAndRecycle(imageView);
            imageView.setImageResource(R.drawable.ic_stub);
        } else ImageFetcher.getInstance().loadImage(imageUrl, new ApplyImageToViewCallback(imageView));
    }

    /** The binding-adapter order (view first) of setImageUrl(String, ImageView). */
    public static void setImageUrl(final ImageView imageView, final String imageUrl)
    {
        setImageUrl(imageUrl, imageView);
    }

    @BindingAdapter("bindImageUrl")
    public static void setImageUrl(final UiKitBasePosterBlock posterBlock, final String imageUrl)
    {
        // The block views route to the image view they expose, so they share the same null-url
        // stub rule.
        setImageUrl(imageUrl, posterBlock.getImageView());
    }

    @BindingAdapter("bindImageUrl")
    public static void setImageUrl(final UiKitBlockHeader blockHeader, final String imageUrl)
    {
        setImageUrl(imageUrl, blockHeader.getImageView());
    }

    @BindingAdapter("bindImageUrl")
    public static void setImageUrl(final UiKitNotification notification, final String imageUrl)
    {
        setImageUrl(imageUrl, notification.getImageView());
    }

    @BindingAdapter("android:textBadge")
    public static void setTextBadge(UiKitTextBadge textBadge, TextBadge badge)
    {
        // A badge shows only when present and its style is not -1; otherwise the reset to style 0
        // and null text removes a badge left from an earlier bind.
        if (badge != null && badge.style != -1) {
            textBadge.setBadgeStyle(badge.style);
            textBadge.setText(badge.text);
        } else {
            textBadge.setBadgeStyle(0);
            textBadge.setText(null);
        }
    }

    @BindingAdapter("android:textBadge")
    public static void setTextBadge(UiKitBasePosterBlock posterBlock, TextBadge badge)
    {
        // Same rule as the UiKitTextBadge overload, applied through the poster block's own badge
        // setters.
        if (badge != null && badge.style != -1) {
            posterBlock.setTextBadge(badge.text);
            posterBlock.setTextBadgeStyle(badge.style);
        } else {
            posterBlock.setTextBadge(null);
            posterBlock.setTextBadgeStyle(0);
        }
    }

    @BindingAdapter("bindAuxTextBadge")
    public static void setAuxTextBadge(UiKitBasePosterBlock posterBlock,
            TextBadge badge) {
        // Same rule for the block's auxiliary badge, which is set apart from the main one.
        if (badge != null && badge.style != -1) {
            posterBlock.setAuxTextBadge(badge.text);
            posterBlock.setAuxTextBadgeStyle(badge.style);
        } else {
            posterBlock.setAuxTextBadge(null);
            posterBlock.setAuxTextBadgeStyle(0);
        }
    }

    /** Sets the gravity the image takes in its parent (a LinearLayout or FrameLayout). */
    @BindingAdapter("android:layout_gravity")
    public static void setLayoutGravity(final ImageView imageView, final int gravity)
    {
        final ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // Only these two params types have a gravity field; for any other parent the method
        // returns without changing the view.
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        } else {
            return;
        }
        // Setting the params back makes the parent lay the view out again with the new gravity.
        imageView.setLayoutParams(params);
    }
}
