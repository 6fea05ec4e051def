/*
 * Draws a guide overlay. Each GuideState is first bound to the layout, and then views are built in
 * code and appended to guideContainer in three steps. The first is a frame at the target
 * rectangle, which gets an image and caption for IMAGE_WITH_TITLE. The second is an arrow just
 * above the target, pointing down-left or down-right depending on which half of the container the
 * target starts in. The third is a text block with a title and optional subtitle placed above the
 * arrow. The text block's width comes from the column-grid resources. Each emission adds views and
 * none are removed here. The close button fires ToolBarBackClickEvent, and so does inflation when
 * a loading binding is passed.
 */
package ru.valvonex.client.screensimpl.guide;

import android.content.Context;
import android.content.res.Resources;
import androidx.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.content.res.AppCompatResources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.constants.GuideTypes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.screen.state.GuideState;
import ru.valvonex.screenguide.R;
import ru.valvonex.screenguide.databinding.GuideScreenLayoutBinding;
import ru.valvonex.uikit.UiKitTextView;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class GuideScreen extends BaseScreen<GuideScreenLayoutBinding> {
    @Override
    public final int provideLayoutId() {
        return R.layout.guide_screen_layout;
    }

    @Override
    public final Class<? extends BaseScreenPresenter> providePresenterClass() {
        return GuideScreenPresenter.class;
    }

    @Override
    public final Observable[] subscribeToScreenStates(RxUtils.MultiSubject.MultiObservableSession<?> uiObservable) {
        // The binding gets the state first, and then the hand-built views are added for the same
        // state.
        return new Observable[]{uiObservable.ofType(GuideState.class)
                .doOnNext(((GuideScreenLayoutBinding) mLayoutBinding)::setState)
                .doOnNext(s -> {
                    final Context context = ((GuideScreenLayoutBinding) mLayoutBinding).getRoot().getContext();
                    final Resources res = ((GuideScreenLayoutBinding) mLayoutBinding).getRoot().getResources();

                    final int targetWidth = s.targetWidth;
                    final int targetHeight = s.targetHeight;
                    final float targetX = s.targetX;
                    final float targetY = s.targetY;
                    final GuideTypes guideType = s.guideType;
                    final int targetImageResId = s.imageResId;
                    final String targetImageTitle = s.imageTitle;
                    final int targetImageTitleMarginTopResId = s.imageTitleMarginTopResId;

                    final FrameLayout targetFrame = new FrameLayout(context);
                    // The frame is sized in pixels to the target, and setX/setY place it at the
                    // target's coordinates.
                    final ViewGroup.LayoutParams targetFrameLayoutParams = new RelativeLayout.LayoutParams(targetWidth, targetHeight);
                    targetFrame.setLayoutParams(targetFrameLayoutParams);
                    targetFrame.setX(targetX);
                    targetFrame.setY(targetY);

                    // Only this type gets content; for any other type the frame stays empty but
                    // still drives arrow and text placement.
                    if (guideType == GuideTypes.IMAGE_WITH_TITLE) {
                        final ImageView imageView = new ImageView(context);
                        imageView.setImageResource(targetImageResId);
                        final LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        imageViewLayoutParams.gravity = Gravity.CENTER;
                        imageView.setLayoutParams(imageViewLayoutParams);

                        final UiKitTextView title = new UiKitTextView(context, R.style.marynae);
                        title.setTextColor(res.getColor(R.color.sofia));
                        title.setText(targetImageTitle);
                        title.setGravity(Gravity.CENTER);

                        // The state carries a dimension resource id, not pixels, so it is resolved
                        // here.
                        final int topMargin = res.getDimensionPixelSize(targetImageTitleMarginTopResId);
                        final LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        titleLayoutParams.gravity = Gravity.CENTER;
                        titleLayoutParams.setMargins(0, topMargin, 0, 0);
                        title.setLayoutParams(titleLayoutParams);


                        final LinearLayout pictureLayout = new LinearLayout(context);
                        pictureLayout.setOrientation(LinearLayout.VERTICAL);
                        final FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // Centres the image-and-caption column horizontally inside the target
                        // frame.
                        linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                        pictureLayout.setLayoutParams(linearLayoutParams);

                        pictureLayout.addView(imageView);
                        pictureLayout.addView(title);

                        targetFrame.addView(pictureLayout);
                    }

                    ((GuideScreenLayoutBinding) mLayoutBinding).guideContainer.addView(targetFrame);

                    // getWidth gives the container's laid-out width, or 0 before layout. For
                    // example, with a container 1920 px wide and targetX 400, halfWidth is 960 >
                    // 400, so the target counts as on the left and the down-left arrow is used.
                    final float halfWidth = ((GuideScreenLayoutBinding) mLayoutBinding).guideContainer.getWidth() / 2.0F;
                    final float targetFrameX = targetFrame.getX();
                    boolean targetFrameOnLeft = halfWidth > targetFrameX;
                    final int frameWidth = targetFrame.getWidth();
                    // Left inset applied to the title and subtitle inside the text block.
                    final int marginLeft = res.getDimensionPixelSize(R.dimen.guide_tutorial_margin_left);

                    final int arrowWidthHeight = res.getDimensionPixelSize(R.dimen.guide_arrow_size);
                    final int marginTop = res.getDimensionPixelSize(R.dimen.guide_arrow_margin_top);
                    final int marginBottom = res.getDimensionPixelSize(R.dimen.guide_arrow_margin_bottom);

                    final int arrowFrameWidth = s.targetWidth;
                    final float arrowFrameX = s.targetX;
                    final float arrowFrameY = s.targetY;

                    final ImageView arrowImageView = new ImageView(context);
                    final Drawable arrow;

                    if (targetFrameOnLeft) {
                        arrow = AppCompatResources.getDrawable(context, R.drawable.ui_kit_guidesigndownleft_56_berbera);
                    } else {
                        arrow = AppCompatResources.getDrawable(context, R.drawable.ui_kit_guidesigndownright_56_berbera);
                    }

                    arrowImageView.setImageDrawable(arrow);
                    final ViewGroup.LayoutParams arrowImageViewLayoutParams = new RelativeLayout.LayoutParams(
                            arrowWidthHeight,
                            arrowWidthHeight);

                    ((RelativeLayout.LayoutParams) arrowImageViewLayoutParams).setMargins(0, marginTop, 0, marginBottom);
                    ((RelativeLayout.LayoutParams) arrowImageViewLayoutParams).addRule(RelativeLayout.CENTER_HORIZONTAL);
                    arrowImageView.setLayoutParams(arrowImageViewLayoutParams);


                    final RelativeLayout arrowLayout = new RelativeLayout(context);
                    final int arrowLayoutWidth;

                    // When the target is wider than the arrow, the arrow layout takes the target's
                    // width, so CENTER_HORIZONTAL centres the arrow over the target. For example,
                    // with a 300 px target and a 56 px arrow, the arrow sits 122 px in. A narrower
                    // target just wraps the arrow.
                    if (arrowFrameWidth > arrowWidthHeight) {
                        arrowLayoutWidth = arrowFrameWidth;
                    } else {
                        arrowLayoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }

                    arrowLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                            arrowLayoutWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ));

                    arrowLayout.addView(arrowImageView);
                    arrowLayout.setX(arrowFrameX);
                    // Lifts the arrow layout by its full height so that its bottom meets the
                    // target's top. For example, with targetY 500, arrow size 56 and margins 8 and
                    // 8, Y becomes 428.
                    arrowLayout.setY(arrowFrameY - (arrowWidthHeight + marginBottom + marginTop));

                    ((GuideScreenLayoutBinding) mLayoutBinding).guideContainer.addView(arrowLayout);

                    final String title = s.title;
                    final String subtitle = s.subtitle;

                    final int guideContainerWidth = ((GuideScreenLayoutBinding) mLayoutBinding).guideContainer.getWidth();
                    final float tutorialX = s.targetX;
                    // Reads the Y just set above; the text block is stacked on top of it.
                    final float arrowLayoutY = arrowLayout.getY();

                    final UiKitTextView titleTextView = new UiKitTextView(context, R.style.melia);
                    titleTextView.setTextColor(res.getColor(R.color.sofia));
                    titleTextView.setText(title);
                    final LinearLayout.LayoutParams titleTextViewLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    titleTextViewLayoutParams.setMargins(
                            marginLeft,
                            0,
                            0,
                            0
                    );

                    titleTextView.setLayoutParams(titleTextViewLayoutParams);

                    // The subtitle view exists only for a non-empty subtitle and stays null
                    // otherwise; the null check below relies on that.
                    UiKitTextView subtitleTextView = null;
                    if (!StringUtils.isEmpty(subtitle)) {
                        subtitleTextView = new UiKitTextView(context, R.style.metioche);
                        subtitleTextView.setTextColor(res.getColor(R.color.mexico));
                        subtitleTextView.setText(subtitle);

                        final LinearLayout.LayoutParams subtitleTextViewLayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );

                        subtitleTextViewLayoutParams.setMargins(
                                marginLeft,
                                0,
                                0, // at right
                                0
                        );

                        subtitleTextView.setLayoutParams(subtitleTextViewLayoutParams);
                    }

                    final int popupWidth;
                    final int columnCount = res.getInteger(R.integer.even_column_count);
                    final int columnMargin = res.getDimensionPixelSize(R.dimen.even_column_margin);
                    final int columnMarginStartEnd = res.getDimensionPixelSize(R.dimen.even_column_margin_start_end);

                    // At 7 columns or fewer, the text block spans the container minus both outer
                    // margins.
                    if (columnCount <= 7) {
                        popupWidth = guideContainerWidth - 2 * columnMarginStartEnd;
                    } else {
                        final int totalMarginWidth = guideContainerWidth - 2 * columnMarginStartEnd;
                        final int columnWidth;

                        // Each supported count uses a fixed number of columns and gaps. An
                        // unsupported count hits Assert.fail, and if execution continues,
                        // columnWidth is 0 and the block is only two gaps wide.
                        switch (columnCount) {
                            default:
                                Assert.fail();
                                columnWidth = 0;
                                break;
                            case 17:
                                columnWidth = (totalMarginWidth - 7 * columnMargin) / 8;
                                break;
                            case 13:
                                columnWidth = (totalMarginWidth - 5 * columnMargin) / 6;
                                break;
                            case 9:
                                columnWidth = (totalMarginWidth - 3 * columnMargin) / 4;
                                break;
                            case 7:
                                columnWidth = (totalMarginWidth - 2 * columnMargin) / 3;
                                break;
                            case 5:
                                columnWidth = (totalMarginWidth - columnMargin) / 2;
                                break;
                        }

                        // The text block spans three columns and the two gaps between them. For
                        // example, with count 13, width 1920, outer margin 48 and gap 24: the
                        // total is 1824, the column is (1824 - 120) / 6 = 284, and the block is
                        // 852 + 48 = 900.
                        popupWidth = 3 * columnWidth + 2 * columnMargin;
                    }

                    final LinearLayout textItemGuideContainer = new LinearLayout(context);

                    final RelativeLayout.LayoutParams textItemGuideContainerLayoutParams = new RelativeLayout.LayoutParams(
                            popupWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

                    textItemGuideContainer.setLayoutParams(textItemGuideContainerLayoutParams);
                    textItemGuideContainer.setOrientation(LinearLayout.VERTICAL);
                    textItemGuideContainer.addView(titleTextView);
                    if (subtitleTextView != null) {
                        textItemGuideContainer.addView(subtitleTextView);
                    }

                    float finalX;

                    // The block keeps the target's x if it fits before the right margin. Otherwise
                    // it is pinned to the left margin when the target is on the left, or
                    // right-aligned when it is not. For example, with x 1200, width 900, margin 48
                    // and container 1920, 2148 > 1920 and the target is on the right, so x = 1920
                    // - 48 - 900 = 972.
                    float rightAnchor = tutorialX + popupWidth;

                    if (rightAnchor + columnMarginStartEnd <= guideContainerWidth) {
                        finalX = tutorialX;
                    } else if (targetFrameOnLeft) {
                        finalX = columnMarginStartEnd;
                    } else {
                        finalX = guideContainerWidth - columnMarginStartEnd - popupWidth;
                    }

                    textItemGuideContainer.setX(finalX);

                    // Measures the block before layout, at most popupWidth wide and with unbounded
                    // height, so that its height is known when it is placed.
                    textItemGuideContainer.measure(
                            View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    final int containerHeight = textItemGuideContainer.getMeasuredHeight();

                    // Places the block's bottom edge on the arrow layout's top edge.
                    textItemGuideContainer.setY(arrowLayoutY - containerHeight);

                    ((GuideScreenLayoutBinding) mLayoutBinding).guideContainer.addView(textItemGuideContainer);

                })};
    }

    @Override
    public final int blurBackgroundOverlayColorRes() {
        return R.color.ibiza_opacity_96;
    }

    @Override
    public final int blurRadius() {
        return 0;
    }

    @Override
    public final void onViewInflated(GuideScreenLayoutBinding viewDataBinding, GuideScreenLayoutBinding loadingLayoutViewDataBinding) {
        // A non-null loading binding makes the screen fire the back event right after inflation.
        if (loadingLayoutViewDataBinding != null) {
            fireEvent(new ToolBarBackClickEvent());
        }
        ((GuideScreenLayoutBinding) mLayoutBinding).closeButton.setOnClickListener(v -> fireEvent(new ToolBarBackClickEvent()));
    }

    @Override
    public final void onViewDestroy(GuideScreenLayoutBinding viewDataBinding) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop(boolean incompleteStop) {

    }
}
