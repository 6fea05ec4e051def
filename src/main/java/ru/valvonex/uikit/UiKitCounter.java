/*
 * Builds a fixed-size square view that stacks a number label over an indeterminate spinner, both
 * children of this ConstraintLayout. Every constructor runs init, which reads sizes, the text
 * colour and four gravity strings from resources, turns the gravity strings into constraint
 * biases, adds both children and then places them with a ConstraintSet. onMeasure ignores what the
 * parent offers and always sizes the view to mSize by mSize. setTime is the only way to change the
 * shown number once the view is built.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;
import androidx.core.content.ContextCompat;

public class UiKitCounter extends ConstraintLayout {
    /**
     * Side of the square in pixels; onMeasure uses it for both width and height.
     */
    public int mSize;

    /**
     * The 0.5 defaults (centred) are always overwritten in init before the ConstraintSet reads
     * them.
     */
    public float mTextBiasX = 0.5f;
    public float mTextBiasY = 0.5f;
    public float mImageBiasX = 0.5f;
    public float mImageBiasY = 0.5f;

    public int mImageSize;
    public int mTextColor;

    public UiKitTextView mText;

    public UiKitCounter(Context context) {
        super(context);
        init(context);
    }

    public UiKitCounter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UiKitCounter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order matters: biases are resolved first, both children are added next, and only then is
     * the ConstraintSet cloned, because the clone can only see children already present.
     */
    public final void init(Context context) {
        final Resources res = context.getResources();

        mSize = res.getDimensionPixelSize(R.dimen.ds_normal_indent_x16);
        mImageSize = res.getDimensionPixelSize(R.dimen.ds_normal_indent_x14);
        mTextColor = res.getColor(R.color.ds_white_opacity_default);
        mTextBiasX = UiKitUtils.getBiasFromGravity(res.getString(R.string.ds_counter_text_gravity_x));
        mTextBiasY = UiKitUtils.getBiasFromGravity(res.getString(R.string.ds_counter_text_gravity_y));
        mImageBiasX = UiKitUtils.getBiasFromGravity(res.getString(R.string.ds_counter_image_gravity_x));
        mImageBiasY = UiKitUtils.getBiasFromGravity(res.getString(R.string.ds_counter_image_gravity_y));

        // The id is set before addView so the ConstraintSet below can find this child by id.
        mText = new UiKitTextView(context);
        mText.setId(R.id.counter_text);
        mText.setStyle(2132019032);
        mText.setTextColor(mTextColor);
        mText.setIncludeFontPadding(false);
        addView(mText);

        final ProgressBar image = new ProgressBar(context);
        image.setId(R.id.counter_image);
        image.setIndeterminate(true);
        image.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.spinner));
        // The spinner is a square of mImageSize pixels; the text keeps its default wrap-content
        // size.
        addView(image, new Constraints.LayoutParams(mImageSize, mImageSize));

        final ConstraintSet set = new ConstraintSet();
        set.clone(this);
        // Each child is chained to the parent on both sides of both axes, so the biases below
        // position it within the whole square.
        set.addToHorizontalChain(mText.getId(), ConstraintSet.PARENT_ID, ConstraintSet.PARENT_ID);
        set.addToVerticalChain(mText.getId(), ConstraintSet.PARENT_ID, ConstraintSet.PARENT_ID);
        set.addToHorizontalChain(image.getId(), ConstraintSet.PARENT_ID, ConstraintSet.PARENT_ID);
        set.addToVerticalChain(image.getId(), ConstraintSet.PARENT_ID, ConstraintSet.PARENT_ID);

        // A bias of 0.5 centres the child between the parent edges, 0 pushes it to the start or
        // top, and 1 pushes it to the end or bottom.
        set.getConstraint(mText.getId()).layout.horizontalBias = mTextBiasX;
        set.getConstraint(mText.getId()).layout.verticalBias = mTextBiasY;

        set.getConstraint(image.getId()).layout.horizontalBias = mImageBiasX;
        set.getConstraint(image.getId()).layout.verticalBias = mImageBiasY;

        // Writes the built constraints back onto both children; without this the chains and biases
        // have no effect.
        set.applyTo(this);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are discarded, so wrap_content or match_parent still give exactly
        // mSize by mSize.
        super.onMeasure(MeasureSpec.makeMeasureSpec(mSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mSize, MeasureSpec.EXACTLY));
    }

    /**
     * The number is shown as plain decimal text, so 7 gives "7" and -3 gives "-3".
     */
    public void setTime(int number) {
        mText.setText(String.valueOf(number));
    }

}
