/*
 * Configures the watermark image for the player: it sets the watermark, its file and a size
 * derived from the player surface. It then places the image in one corner of its layout according
 * to the watermark's position. A watermark with no files clears the image's watermark state and
 * resets its size to WatermarkImageView.EMPTY_SIZE.
 */
package ru.valvonex.client.tv.presentation.ui.fragment;

import android.graphics.Point;
import android.os.Build;
import android.widget.RelativeLayout;

import ru.valvonex.client.uikit.WatermarkImageView;
import ru.valvonex.client.uikit.WatermarkImageView$$Lambda$0;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.files.ContentFile;
import ru.valvonex.utils.ArrayUtils;

final class WatermarkApplyRunnable implements Runnable {
    private final PlayerControlsFragment fragment;
    private final Watermark watermark;

    WatermarkApplyRunnable(PlayerControlsFragment playerControlsFragment, Watermark watermark) {
        this.fragment = playerControlsFragment;
        this.watermark = watermark;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerControlsFragment playerControlsFragment = this.fragment;
        Watermark watermark = this.watermark;
        WatermarkImageView watermarkImageView = playerControlsFragment.mWatermarkImage;
        // watermark takes a tenth of the player surface
        int width = playerControlsFragment.mPlayerSurface.getWidth() / 10;
        // Example: a surface of 1920x1080 gives a 192x108 watermark area.
        int height = playerControlsFragment.mPlayerSurface.getHeight() / 10;
        ContentFile watermarkFile;
        // Only the first of the watermark's files is used. A null watermark and one with no files
        // both lead to the clearing branch.
        if (watermark != null && !ArrayUtils.isEmpty(watermark.files)) {
            watermarkFile = watermark.files[0];
        } else {
            watermarkFile = null;
        }
        if (watermarkFile != null) {
            watermarkImageView.mWatermark = watermark;
            watermarkImageView.mWatermarkFile = watermarkFile;
            watermarkImageView.mWatermarkSize = new Point(width, height);
        } else {
            watermarkImageView.mWatermark = null;
            watermarkImageView.mWatermarkFile = null;
            watermarkImageView.mWatermarkSize = WatermarkImageView.EMPTY_SIZE;
        }
        // The smaller side is posted to the image view as its size; for the 192x108 example that
        // is 108. If the surface has no size yet, this is 0 and nothing is posted.
        int size = Math.min(width, height);
        if (size > 0) {
            watermarkImageView.post(new WatermarkImageView$$Lambda$0(watermarkImageView, size));
        }
        // The layout rules are rebuilt only when the image view reports a watermark, so clearing
        // the watermark leaves the previous placement untouched.
        Watermark currentWatermark = playerControlsFragment.mWatermarkImage.getWatermark();
        if (currentWatermark != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) playerControlsFragment.mWatermarkImage.getLayoutParams();
            // All four corner rules are cleared before new ones are added, so rules from an
            // earlier placement cannot remain. API 17 and newer use removeRule; older levels clear
            // a rule by adding it with 0.
            if (Build.VERSION.SDK_INT >= 17) {
                layoutParams.removeRule(10);
                layoutParams.removeRule(12);
                layoutParams.removeRule(9);
                layoutParams.removeRule(11);
            } else {
                layoutParams.addRule(10, 0);
                layoutParams.addRule(12, 0);
                layoutParams.addRule(9, 0);
                layoutParams.addRule(11, 0);
            }
            // The first switch picks the vertical rule: 10 for top positions and 12 for bottom
            // ones.
            switch (currentWatermark.position) {
                case TOP_LEFT:
                case TOP_RIGHT:
                    layoutParams.addRule(10);
                    break;
                case BOTTOM_LEFT:
                case BOTTOM_RIGHT:
                    layoutParams.addRule(12);
                    break;
            }
            // The second switch picks the horizontal rule: 9 for left positions and 11 for right
            // ones. Together the two switches put the image in a single corner.
            switch (currentWatermark.position) {
                case TOP_LEFT:
                case BOTTOM_LEFT:
                    layoutParams.addRule(9);
                    break;
                case TOP_RIGHT:
                case BOTTOM_RIGHT:
                    layoutParams.addRule(11);
                    break;
            }
            // Setting the layout params again applies the changed rules to the view.
            playerControlsFragment.mWatermarkImage.setLayoutParams(layoutParams);
        }
    }
}
