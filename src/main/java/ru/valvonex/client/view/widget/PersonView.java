/*
 * Shows a person card with an image, title, subtitle and a description laid out to flow around the
 * image. Right after inflating, init works out how many description lines sit beside the image
 * from the dimension resources and the text line heights, and pushes the description below the
 * title block. setDescription then attaches a WrapsMarginSpan built from that line count and the
 * image width.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class PersonView extends RelativeLayout {
    private int lines;
    private int imageWidth;
    private AsyncImageViewLinear mAsyncImageViewLinear;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mDescription;

    public PersonView(Context context) {
        super(context);
        init(context);
    }

    public PersonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_person, this);
        mAsyncImageViewLinear = (AsyncImageViewLinear) findViewById(R.id.image);
        mTitle = (TextView)findViewById(R.id.title);
        mSubTitle = (TextView)findViewById(R.id.sub_title);
        mDescription = (TextView)findViewById(R.id.description);

        final int margin = getResources().getDimensionPixelSize(R.dimen.card_content_margin);
        // The card margin is added to the image size, so the wrap area covers the image plus its
        // spacing.
        final int imageHeight = getResources().getDimensionPixelSize(R.dimen.person_image_height) + margin;
        imageWidth = getResources().getDimensionPixelSize(R.dimen.person_image_width) + margin;

        final int titleHeight = mTitle.getLineHeight();
        final int subTitleHeight = mSubTitle.getLineHeight();
        final int textHeight = mDescription.getLineHeight();

        // Three title lines plus one subtitle line are reserved above the description.
        final int topTextMargin = 3 * titleHeight + subTitleHeight;
        lines = (imageHeight - topTextMargin) / textHeight + 1;
        RelativeLayout.LayoutParams linearLayoutParams;
        linearLayoutParams = (RelativeLayout.LayoutParams) mDescription.getLayoutParams();
        linearLayoutParams.topMargin = topTextMargin;
        mDescription.setLayoutParams(linearLayoutParams);
    }

    public void setUrl(String url, int defaultImage) {
        mAsyncImageViewLinear.setUrl(url, defaultImage);
    }

    public void setTitle(int resid) {
        String text = (String) getResources().getText(resid);
        setTitle(text);
    }

    public void setTitle(String text) {
        mTitle.setText(text);
    }

    public void setSubtitle(int resid) {
        String text = (String) getResources().getText(resid);
        setSubtitle(text);
    }

    public void setSubtitle(String text) {
        mSubTitle.setText(text);
    }

    public void setDescription(int resid) {
        String text = (String) getResources().getText(resid);
        setDescription(text);
    }

    public void setDescription(CharSequence text) {
        SpannableString ss = new SpannableString(text);
        // The span covers at most as many characters as there are wrap lines, never past the
        // text's end. Flags 0 leave its inclusive/exclusive behaviour at the default.
        ss.setSpan(new WrapsMarginSpan(lines, imageWidth), 0, Math.min(ss.length(), lines), 0);
        mDescription.setText(ss);
    }
}
