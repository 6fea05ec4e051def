/*
 * Consumes RxJava state to show tip guides on the content screen. An id of 0 schedules the
 * downloads tip. Any other id builds a payment explanation tip and shows it over a watch button.
 * The payment tip's controller is stored in the screen's mTipGuideController, which replaces any
 * earlier reference there.
 */
package ru.valvonex.client.screensimpl.content;

import android.content.Context;

import io.reactivex.rxjava3.functions.Consumer;

import ru.valvonex.client.appcore.tipguide.UiKitTipGuideController;
import ru.valvonex.client.screens.BaseScreenPostedRunnable;
import ru.valvonex.models.screen.state.DownloadsGuideState;
import ru.valvonex.models.screen.state.PaymentExplanationState;
import ru.valvonex.screencontent.R;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBinding;
import ru.valvonex.uikit.generated.UiKitTipGuideType;
import ru.valvonex.uikit.tipguide.UiKitTipGuideTailPosition;
import ru.valvonex.uikit.tipguide.UiKitTipGuideView;
import ru.valvonex.utils.TracerSharedLambda;

public final class ContentScreenTipGuideConsumer implements Consumer {
    // Selects which of the two state handlers runs
    public final int $id;
    public final ContentScreen screen;

    @Override
    public final void accept(Object obj) {
        switch ($id) {
            case 0: {
                final DownloadsGuideState state = (DownloadsGuideState) obj;
                // The downloads tip is posted to the download action view rather than run
                // directly, so BaseScreenPostedRunnable runs later from that view's message queue.
                // A false needToShow schedules nothing.
                if (state.needToShow) {
                    this.screen.getLayoutBinding().actions.download
                            .post(new BaseScreenPostedRunnable(this.screen));
                }
                break;
            }
            default: {
                final PaymentExplanationState state = (PaymentExplanationState) obj;
                // Nothing is shown unless isTipGuide is set. When it is, a tip view is built from
                // the state's title and description, with a bottom-right tail.
                if (state.isTipGuide) {
                    final Context context = this.screen.getLayoutBinding().getRoot().getContext();
                    final UiKitTipGuideView view = new UiKitTipGuideView(context);
                    view.setType(UiKitTipGuideType.YAZYLL);
                    view.setTitle(state.title);
                    view.setExtra(state.description);
                    // The maximum width is read in pixels from the
                    // cc_payment_explanation_tip_guide_max_width dimension resource.
                    view.setWidthMax(context.getResources()
                            .getDimension(R.dimen.cc_payment_explanation_tip_guide_max_width));
                    view.setTailPosition(UiKitTipGuideTailPosition.BOTTOM_RIGHT);
                    (this.screen.mTipGuideController = new UiKitTipGuideController(this.screen.getLayoutBinding().getRoot()))
                            .setOnDismissListener(TracerSharedLambda.CONTENT_SCREEN_TIP_GUIDE_DISMISS_LISTENER);
                    // The controller created just above is anchored at the layout root and uses
                    // the shared dismiss listener. It is read back from the screen field, and show
                    // is called with offsets 0 and 0.
                    final UiKitTipGuideController tipGuideController = this.screen.mTipGuideController;
                    final boolean isCompilation = state.isCompilation;
                    final ContentScreenLayoutBinding binding = this.screen.getLayoutBinding();
                    // Point the tip at the serial button for compilations, otherwise at the watch button
                    tipGuideController.show(isCompilation ? binding.watchSerialButton
                            : binding.watchButton, view, 0, 0);
                }
                break;
            }
        }
    }

    public ContentScreenTipGuideConsumer(ContentScreen screen, int $id) {
        this.$id = $id;
        this.screen = screen;
    }
}
