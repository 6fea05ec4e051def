/*
 * Shows an age-rating badge image at a fixed size taken from dimension resources. init fills a
 * lookup from rating numbers to drawable ids out of two parallel resource arrays, and setAgeRating
 * picks the drawable from that lookup. The constructors that read attributes or a style call init
 * before applying the optional age attribute, so the lookup exists by the time setAgeRating runs.
 */
package ru.valvonex.uikit.poster;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatImageView;

import ru.valvonex.uikit.R;

/**
 * age rating view for ContentCard
 */
public final class  UiKitAgeRating extends AppCompatImageView {

    /**
     * Keyed by rating value, each entry holds the drawable resource id found at the same position
     * in the drawable array; a fresh map is built on each init call.
     */
    public SparseIntArray mAgeDrawablesArray;

    /**
     * Pixel sizes from dimension resources, imposed by onMeasure as exact measure specs.
     */
    public int mWidth;
    public int mHeight;

    public UiKitAgeRating(final Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.UiKitAgeRating);
            init(context);
            try {
                // -1 marks an absent age attribute, in which case no rating is applied and the
                // image stays as inflated.
                final int age = a.getInteger(R.styleable.UiKitAgeRating_age, -1);
                if (age != -1) setAgeRating(age);
            } finally {
                a.recycle();
            }
        }
    }

    public UiKitAgeRating(Context context) {
        super(context);
        init(context);
    }

    public UiKitAgeRating(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.UiKitAgeRating);
            init(context);
            try {
                final int age = a.getInteger(R.styleable.UiKitAgeRating_age, -1);
                if (age != -1) {
                    setAgeRating(age);
                }
            } finally {
                a.recycle();
            }
        }
    }

    public UiKitAgeRating(Context context, @StyleRes int styleRes) {
        super(context);
        // A zero style means no style, so in that case no attributes are read and init does not
        // run.
        if (styleRes != 0) {
            final TypedArray a = context.obtainStyledAttributes(styleRes, R.styleable.UiKitAgeRating);
            init(context);
            try {
                final int age = a.getInteger(R.styleable.UiKitAgeRating_age, -1);
                if (age != -1) {
                    setAgeRating(age);
                }
            } finally {
                a.recycle();
            }
        }
    }

    public final void init(final Context context) {
        final Resources resources = context.getResources();
        mWidth = resources.getDimensionPixelSize(R.dimen.uikit_content_card_age_rating_width);
        mHeight = resources.getDimensionPixelSize(R.dimen.uikit_content_card_age_rating_height);
        mAgeDrawablesArray = new SparseIntArray();
        final int[] ageRatings = resources.getIntArray(R.array.content_card_age_ratings);
        final TypedArray ageDrawables = resources.obtainTypedArray(R.array.content_card_age_rating_drawables);
        try {
            for (int i = 0; i < ageRatings.length; ++i) {
                // Entry i of the ratings array pairs with entry i of the drawable array; a
                // drawable entry that is not a resource yields -1.
                mAgeDrawablesArray.append(ageRatings[i], ageDrawables.getResourceId(i, -1));
            }
        } finally {
            ageDrawables.recycle();
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Parent constraints are ignored: the view always measures to mWidth by mHeight.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY)
        );
    }

    public void setAgeRating(final int ageRating) {
        // SparseIntArray returns 0 for a missing key, so a rating absent from the resource array
        // clears the image instead of keeping the previous one.
        final int sourceId = mAgeDrawablesArray.get(ageRating);
        if (sourceId != 0) {
            setImageResource(sourceId);
        } else {
            setImageDrawable(null);
        }
    }
}
