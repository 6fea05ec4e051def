/*
 * Fills the content guidance panel with a title, a subtitle and a poster fetched asynchronously.
 * bindViews caches the three views from view_content_guidance. setUp writes the texts at once and
 * requests the poster, and destroy clears all the cached views.
 */
package ru.valvonex.client.tv.presentation.guide.guidance;

import android.graphics.Bitmap;
import androidx.leanback.widget.GuidanceStylist;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.tv.presentation.model.ContentGuidance;
import ru.valvonex.client.tv.presentation.ui.view.base.GuidanceViewModel;
import ru.valvonex.tools.imagefetcher.BaseCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ThreadUtils;

public final class ContentGuidanceViewModel implements GuidanceViewModel {

    ImageView mIvPoster;
    private TextView mTvTitle;
    private TextView mTvSubtitle;

    @Override
    public void setUp(GuidanceStylist.Guidance guidance) {
        // Requires a ContentGuidance, whose mPosterUrl supplies the image address; any other type
        // fails the cast.
        ContentGuidance contentGuidance = (ContentGuidance) guidance;

        mTvTitle.setText(contentGuidance.getTitle());
        mTvSubtitle.setText(contentGuidance.getDescription());

        ImageFetcher.getInstance().loadImage(contentGuidance.mPosterUrl, new BaseCallback() {
            @Override
            public void onImageLoadingEnded(final Bitmap bitmap, final String uri, final boolean isFromNet) {
                // The bitmap is applied on the UI thread. The null check covers a load that
                // finishes after destroy has already cleared mIvPoster.
                ThreadUtils.runOnUiThread(() -> {
                    if (mIvPoster != null) mIvPoster.setImageBitmap(bitmap);
                });
            }

            @Override
            public void onLoadFailed() {
            }
        });
    }

    @Override
    public void destroy() {
        mIvPoster = null;
        mTvTitle = null;
        mTvSubtitle = null;
    }

    @Override
    public int provideLayout() {
        return R.layout.view_content_guidance;
    }

    @Override
    public void bindViews(View view) {
        mIvPoster = view.findViewById(R.id.ivPoster);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mTvSubtitle = view.findViewById(R.id.tvSubtitle);
    }

}
