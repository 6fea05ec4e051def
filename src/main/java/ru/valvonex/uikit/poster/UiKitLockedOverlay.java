/*
 * Draws a lock sign over a locked poster. Each constructor calls init, which gives this rounded
 * frame its background color and corner radius from resources and adds one lock icon, centred, at
 * a fixed square size.
 */
package ru.valvonex.uikit.poster;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.tools.view.RoundedFrameLayout;
import ru.valvonex.uikit.R;

public final class UiKitLockedOverlay extends RoundedFrameLayout {

    /**
     * Constructs lock sign for poster.
     *
     * @param context context to use.
     */
    public UiKitLockedOverlay(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Constructs lock sign for poster.
     *
     * @param context      context to use.
     * @param attributeSet XML attributes.
     */
    public UiKitLockedOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    /**
     * Same setup as the other constructors. defStyleAttr only reaches the superclass, since init
     * reads its values straight from resources.
     */
    public UiKitLockedOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(@NonNull final Context context) {
        final Resources resources = context.getResources();

        // init the view itself
        setBackgroundColor(resources.getColor(R.color.ui_kit_locked_overlay_background_color));
        // setup rounded corners
        final int cornersRadius = resources.getDimensionPixelSize(R.dimen.ui_kit_locked_overlay_corners_radius);
        setRadius(cornersRadius);

        // init lock icon inside locked poster
        final ImageView rootImageView = new ImageView(context);
        final int lockIconSize = resources.getDimensionPixelSize(R.dimen.ui_kit_locked_overlay_lock_icon_size);
        rootImageView.setImageDrawable(resources.getDrawable(R.drawable.ui_kit_locked_overlay_lock_icon));

        // Width and height both use the one icon-size dimension. Centre gravity keeps the icon in
        // the middle at whatever size the overlay is given.
        final FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(lockIconSize, lockIconSize);
        imageViewParams.gravity = Gravity.CENTER;
        addView(rootImageView, imageViewParams);
    }
}
