/*
 * Guidance stylist that loads a poster through ImageFetcher once the default guidance view has
 * been created, and places it in the icon view. Subclasses supply the poster URL and report
 * whether their activity is still present, and each view update in the callbacks depends on that
 * check.
 */
package ru.valvonex.client.tv.ui;

import android.graphics.drawable.BitmapDrawable;
import androidx.leanback.widget.GuidanceStylist;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.utils.ViewUtils;
import ru.valvonex.framework.image.ImageFetcher;

public abstract class AsyncPosterGuidanceStylist extends GuidanceStylist {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Guidance guidance) {
        final View view = super.onCreateView(inflater, container, guidance);
        ImageFetcher.getInstance().loadImage(onProvidePosterUrl(), new ImageFetcher.BaseCallback() {
            @Override
            protected void onTaskEnded(BitmapDrawable value, String url) {
                // A null result leaves the icon untouched, whereas a failed load hides the icon
                // view entirely.
                if (hasActivity() && value != null) {
                     getIconView().setImageDrawable(value);
                }
            }

            @Override
            public void onImageLoadingFailed(Throwable exception) {
                if (hasActivity()) {
                    ViewUtils.hideView(getIconView());
                }
            }
        });
        return view;
    }

    protected abstract String onProvidePosterUrl();

    protected abstract boolean hasActivity();
}
