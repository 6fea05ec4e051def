/*
 * Applies emitted states to the content screen's layout binding. With classId 0 it shows or hides
 * the partner badge and moves the toolbar behavior's anchor to the badge or to tvTitle. With any
 * other classId it passes the new size to the trailer video. Each emission is cast to the type its
 * branch expects, so an object of another type throws ClassCastException.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.Context;
import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.screensimpl.content.state.VideoSizeState;
import ru.valvonex.models.screen.state.ContentCardState;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.utils.ResourceUtils;
import ru.valvonex.utils.ViewUtils;

/**
 * Id 0 handles ContentCardState. Any other id passes the VideoSizeState width and height on to the
 * trailer video.
 */
public final class ContentScreenBadgeVideoSizeConsumer implements Consumer {
    /**
     * Only 0 is special here, so any other value, such as 1 or 5, takes the video-size branch.
     */
    public final int classId;
    public final ContentScreen screen;

    public ContentScreenBadgeVideoSizeConsumer(ContentScreen contentScreen, int i) {
        this.classId = i;
        this.screen = contentScreen;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.classId;
        if (i == 0) {
            ContentScreen contentScreen = this.screen;
            ContentCardState contentCardState = (ContentCardState) obj;
            // The root view's context is used to load the badge icon drawable in its "white"
            // variant.
            Context context = ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).getRoot().getContext();
            // The toolbar anchors to the partner badge when one is needed, and to tvTitle
            // otherwise.
            if (contentCardState.isNeedToShowPartnerBadge()) {
                ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge.setImageDrawable(ResourceUtils.getUiKitIconDrawable(context, null, contentCardState.partnerBadge, "white"));
                contentScreen.mContentToolbarBehavior.setAnchorView(((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge);
                ViewUtils.showView(((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge);
            } else {
                // Without a badge the anchor falls back to tvTitle, and GONE also frees the
                // badge's space in the layout.
                contentScreen.mContentToolbarBehavior.setAnchorView(((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).tvTitle);
                ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge.setVisibility(View.GONE);
            }
        } else {
            ((ContentScreenLayoutBinding) this.screen.getLayoutBinding()).trailerVideo.videoSizeChanged(((VideoSizeState) obj).width, ((VideoSizeState) obj).height);
        }
    }
}
