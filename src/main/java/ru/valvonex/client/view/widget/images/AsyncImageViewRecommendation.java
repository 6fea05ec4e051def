/*
 * Image view for recommendation tiles that sizes itself to a fixed aspect ratio and crops incoming
 * bitmaps to match. onMeasure picks the view's own size, then measures the progress indicator and
 * the image child against it. setImageBitmap computes a centred crop rect and shows or hides the
 * progress indicator. Instance state stores mUrl and default_url in a parcelable SavedState.
 */
package ru.valvonex.client.view.widget.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.client.R;

public class AsyncImageViewRecommendation extends AsyncImageViewLinear {

    protected String default_url = null;


    public AsyncImageViewRecommendation(Context context) {
        this(context, null);
    }

    public AsyncImageViewRecommendation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeDefaultValues();
        setDefaultImageBitmap(null);
    }


    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        ss.url = mUrl;
        ss.res = default_url;
        return ss;
    }

    static class SavedState extends View.BaseSavedState {
        String url;
        String res;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            url = in.readString();
            res = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Fields must be written in the order the Parcel constructor reads them: url, then
            // res.
            super.writeToParcel(out, flags);
            out.writeString(url);
            out.writeString(res);
        }

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState; only the wrapped parent state
        // is passed on to the superclass.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without promoW, height follows the aspect ratio of the suggested minimum, e.g. a 200x100
        // minimum and a resolved width of 400 give a height of 200.
        if(promoW==0) {
            int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int height = resolveSize((int) ((float) width * (float) getSuggestedMinimumHeight() / (float) getSuggestedMinimumWidth()), heightMeasureSpec);
            setMeasuredDimension(width, height);
        }else{
            int width = resolveSize(promoW, widthMeasureSpec);
            // Fixed 595:399 ratio, e.g. promoW 300 gives 300*399/595 = 201.17, truncated to 201.
            int height = resolveSize((int)(((float)promoW)* 399f / 595f ), heightMeasureSpec);
            setMeasuredDimension(width, height);
        }

        //viewProgress
        int width = (int) getContext().getResources().getDimension(R.dimen.progress_loader_size);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        viewProgress.measure(widthSpec, heightSpec);

        //image
        widthSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        heightSpec = View.MeasureSpec.makeMeasureSpec(getMeasuredHeight(), View.MeasureSpec.EXACTLY);
        image.measure(widthSpec, heightSpec);
    }


    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bitmap != null) {
            // w is the bitmap width that matches the minimum aspect ratio at the bitmap's height,
            // and dw centres it. For example, a 1000x400 bitmap with a 200x100 minimum gives w
            // 800, dw 100 and a rect from 100 to 900. A zero suggested minimum height makes this
            // integer division throw.
            int w = bitmap.getHeight() * getSuggestedMinimumWidth() / getSuggestedMinimumHeight();
            int dw = (bitmap.getWidth() - w) / 2;
            if (dw < 0) dw = 0;

            if (rect == null) rect = new Rect();
            rect.left = dw;
            rect.top = 0;
            rect.right = dw + w;
            rect.bottom = bitmap.getHeight();
        }
        // The progress indicator is hidden once a bitmap exists; with null it shows only when
        // isNeedShowProgress allows.
        if(bitmap != null){
            viewProgress.setVisibility(View.INVISIBLE);
        }else{
            viewProgress.setVisibility(isNeedShowProgress()? View.VISIBLE : View.INVISIBLE);
        }
        invalidate();
        image.invalidate();
    }


}
