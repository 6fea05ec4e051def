/*
 * Builds an announcement bubble from an inflated layout: a title, a description and an optional
 * image, drawn over a layered, rounded, shadowed background. The constructor reads resources and
 * styled attributes into fields. A layout listener then rebuilds the background from those fields,
 * because the gradient layer depends on the container's measured size. A resource-level boolean
 * decides whether the image block is shown, and it also changes the description's text metrics.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

public class UiKitAnnounceBubble extends FrameLayout {
    public UiKitTextView mTitle;
    public UiKitTextView mDescription;
    public ImageView mImage;
    public LinearLayout mBubbleContainer;

    public int mRounding;
    public boolean mHasImage;
    public int mFillColor;
    public int mGradientAngle;
    public int mGradientStartColor;
    public int mGradientEndColor;
    public int mShadowColor;
    public int mShadowBlurRadius;
    public int mShadowOffsetX;
    public int mShadowOffsetY;

    public UiKitAnnounceBubble(Context context) {
        this(context, null);
    }

    public UiKitAnnounceBubble(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UiKitAnnounceBubble(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UiKitAnnounceBubble(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.ui_kit_announce_bubble, this);

        mBubbleContainer = findViewById(R.id.bubble_container);
        mTitle = findViewById(R.id.title);
        mDescription = findViewById(R.id.description);
        mImage = findViewById(R.id.image);

        // This listener is registered before the fields are filled, but it runs only on a later
        // layout pass, after the constructor has read every attribute. It runs again on each
        // layout, so a resized container gets a matching gradient.
        mBubbleContainer.getViewTreeObserver().addOnGlobalLayoutListener(() -> updateBackground());

        final Resources r = context.getResources();
        mRounding = r.getDimensionPixelSize(R.dimen.announceBubbleRounding);
        // mHasImage must be read before setDescription is called below, because that method picks
        // its line height and text size from it.
        mHasImage = r.getBoolean(R.bool.announceBubbleHasImage);

        findViewById(R.id.image_container).setVisibility(mHasImage ? VISIBLE : GONE);
        findViewById(R.id.text_block_space1).setVisibility(mHasImage ? VISIBLE : GONE);
        findViewById(R.id.text_block_space2).setVisibility(mHasImage ? VISIBLE : GONE);

        // defStyleRes is applied to attribute lookup here even though the super call gets only
        // three arguments.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.UiKitAnnounceBubble, defStyleAttr, defStyleRes);

        // A missing color defaults to 0, which is fully transparent, so an unstyled bubble draws
        // no visible fill, overlay or shadow.
        mFillColor = attributes.getColor(R.styleable.UiKitAnnounceBubble_fillColor, 0);
        mGradientAngle = attributes.getInteger(R.styleable.UiKitAnnounceBubble_overlayGradientAngle, 0);
        mGradientStartColor = attributes.getColor(R.styleable.UiKitAnnounceBubble_overlayGradientStartColor, 0);
        mGradientEndColor = attributes.getColor(R.styleable.UiKitAnnounceBubble_overlayGradientEndColor, 0);

        mTitle.setTextColor(attributes.getColor(R.styleable.UiKitAnnounceBubble_titleColor, 0));
        setTitle(attributes.getString(R.styleable.UiKitAnnounceBubble_title));
        mDescription.setTextColor(attributes.getColor(R.styleable.UiKitAnnounceBubble_descriptionColor, 0));
        setDescription(attributes.getString(R.styleable.UiKitAnnounceBubble_description));

        mShadowColor = attributes.getColor(R.styleable.UiKitAnnounceBubble_shadowColor, 0);
        mShadowBlurRadius = attributes.getDimensionPixelSize(R.styleable.UiKitAnnounceBubble_shadowBlurRadius, 0);
        mShadowOffsetX = attributes.getDimensionPixelSize(R.styleable.UiKitAnnounceBubble_shadowOffsetX, 0);
        mShadowOffsetY = attributes.getDimensionPixelSize(R.styleable.UiKitAnnounceBubble_shadowOffsetY, 0);

        setImage(attributes.getResourceId(R.styleable.UiKitAnnounceBubble_image, 0));

        // The array is recycled only after the last read, so any new attribute read must go above
        // this call.
        attributes.recycle();
    }

    /**
     * Draws a solid rounded fill, made as a two-stop gradient of one color, with the angled
     * gradient layered on top at the same corner radius, then wraps the stack in a shadow. The
     * gradient is computed for the container's current width and height, which are zero before the
     * first layout.
     */
    private void updateBackground() {
        //Фоновый слой 1
        final GradientDrawable bg1 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {mFillColor, mFillColor});
        bg1.setCornerRadius(mRounding);
        //Фоновый слой 2
        final UiKitGradientDrawable bg2 = new UiKitGradientDrawable();
        bg2.setPreciseAngleGradientDrawable(mBubbleContainer.getWidth(), mBubbleContainer.getHeight(), mGradientAngle, mGradientStartColor, mGradientEndColor);
        bg2.setCornerRadius(mRounding);

        final Drawable[] bgs = { bg1, bg2 };
        //Тень для фона
        final LayerDrawable layerBg = new LayerDrawable(bgs);
        final ShadowDrawableWrapper shadowBg = new ShadowDrawableWrapper(layerBg);
        shadowBg.setShadow(new ShadowDrawableWrapper.Parameters(mShadowColor, mShadowBlurRadius, mShadowOffsetX, mShadowOffsetY));

        mBubbleContainer.setBackground(shadowBg);
    }

    public void setDescription(final CharSequence description) {
        mDescription.setText(description);
        final float textSize = 16;
        final int textLine = 24;
        final int mPicTextSize = 20;
        final int mPicTextLine = 28;
        // Line height is given in dp and converted to pixels by screen density. For example, at
        // density 2.0 it is 28 × 2 = 56 px with an image and 24 × 2 = 48 px without one. The text
        // size is passed as a plain number without this conversion.
        mDescription.setLineHeight((int) ((mHasImage ? mPicTextLine : textLine) * getResources().getDisplayMetrics().density));
        mDescription.setTextSize(mHasImage ? mPicTextSize : textSize);
    }

    public void setImage(@DrawableRes int drawableResId) {
        mImage.setImageResource(drawableResId);
    }

    public void setTitle(final CharSequence title) {
        mTitle.setText(title);
    }

    public ImageView getImageView() {
        return mImage;
    }
}
