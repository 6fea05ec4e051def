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
public final /* synthetic */ class ContentScreen$$ExternalSyntheticLambda11 implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ContentScreen f$0;

    public /* synthetic */ ContentScreen$$ExternalSyntheticLambda11(ContentScreen contentScreen, int i) {
        this.$r8$classId = i;
        this.f$0 = contentScreen;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.$r8$classId;
        if (i == 0) {
            ContentScreen contentScreen = this.f$0;
            ContentCardState contentCardState = (ContentCardState) obj;
            Context context = ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).getRoot().getContext();
            // The toolbar anchors to the partner badge when one is needed, and to tvTitle
            // otherwise.
            if (contentCardState.isNeedToShowPartnerBadge()) {
                ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge.setImageDrawable(ResourceUtils.getUiKitIconDrawable(context, null, contentCardState.partnerBadge, "white"));
                contentScreen.mContentToolbarBehavior.setAnchorView(((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge);
                ViewUtils.showView(((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge);
            } else {
                contentScreen.mContentToolbarBehavior.setAnchorView(((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).tvTitle);
                ((ContentScreenLayoutBinding) contentScreen.getLayoutBinding()).partnerBadge.setVisibility(View.GONE);
            }
        } else {
            ((ContentScreenLayoutBinding) this.f$0.getLayoutBinding()).trailerVideo.videoSizeChanged(((VideoSizeState) obj).width, ((VideoSizeState) obj).height);
        }
    }
}
