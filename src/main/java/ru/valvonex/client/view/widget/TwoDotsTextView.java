package ru.valvonex.client.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

public class TwoDotsTextView extends CustomFontTextView implements TextWatcher {
    public static final String TAG = TwoDotsTextView.class.getSimpleName();

    /**
     * Full text while a shortened copy is on screen; null when the shown text is the real text.
     */
    private CharSequence mText = null;
    /**
     * Ellipsize mode saved before it is switched off, so afterTextChanged can restore it for the
     * next measurement.
     */
    private TextUtils.TruncateAt mEllipsize = null;
    private boolean makeEllipsizeOnLayout = true;

    public TwoDotsTextView(final Context context) {
        super(context);
        addTextChangedListener(this);
    }

    public TwoDotsTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    public TwoDotsTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        addTextChangedListener(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TwoDotsTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        addTextChangedListener(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (makeEllipsizeOnLayout) {
            makeTwoEllipsize();
            makeEllipsizeOnLayout = false;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public CharSequence getText() {
        return mText == null ? super.getText() : mText;
    }

    @Override
    public int length() {
        return mText == null ? super.length() : mText.length();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // New text replaces a cut one: the platform ellipsis is turned back on to find its cut.
        if (mText != null) {
            mText = null;
            setEllipsize(mEllipsize);
        }
        makeTwoEllipsize();
    }

    private void makeTwoEllipsize() {
        if (getLayout() != null && getLineCount() > 0) {
            int startEllipsis = getLayout().getEllipsisStart(0);
            CharSequence text = getText();
            boolean isEllipsized = text.length() >= startEllipsis;
            if (isEllipsized) {
                if (startEllipsis != 0) {
                    mEllipsize = getEllipsize();
                    setEllipsize(null);
                    // Keeps two characters fewer than the ellipsis start, trims and appends "..".
                    // With the ellipsis at 20, characters 0 to 17 remain. Math.max avoids a
                    // negative end when the start is 1.
                    setText(text.subSequence(0, Math.max(0, startEllipsis - 2)).toString().trim() + ".." );
                    // Set only after setText, because the afterTextChanged call that setText fires
                    // would otherwise clear it and restore the ellipsis.
                    mText = text;
                }
            }
        } else {
            this.makeEllipsizeOnLayout = true;
        }
    }
}
