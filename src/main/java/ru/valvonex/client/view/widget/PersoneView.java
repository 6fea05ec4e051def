/*
 * Shows a person card with an async image, a title, a subtitle and a description laid out beside
 * and below the image. init inflates the layout once and works out, from dimension resources and
 * line heights, how many description lines sit next to the image. Every setDescription wraps the
 * text in a WrapsMarginSpan built from that line count and the image width.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class PersoneView extends RelativeLayout{
    private AsyncImageViewLinear mAsyncImageViewLinear;
    private TextView mTitle;
    private TextView mSubTitle;
    private TextView mDescription;
    private int lines;
    private int imageWidth;

    public PersoneView(Context context) {
        super(context);
        init(context);
    }

    public PersoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PersoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context){
        inflate(context, R.layout.view_persone, this);

        mAsyncImageViewLinear = (AsyncImageViewLinear) findViewById(R.id.image);
        mTitle = (TextView) findViewById(R.id.title);
        mSubTitle = (TextView) findViewById(R.id.sub_title);
        mDescription = (TextView) findViewById(R.id.description);

        int margin = getResources().getDimensionPixelSize(R.dimen.card_content_margin);
        int imageHeight = getResources().getDimensionPixelSize(R.dimen.person_image_height) + margin;
        // Both image sizes include the card content margin, so the margin counts as part of the
        // image area.
        imageWidth = getResources().getDimensionPixelSize(R.dimen.person_image_width) + margin;

        int titleHeight = mTitle.getLineHeight();
        int subtitleHeight = mSubTitle.getLineHeight();
        int descriptionHeight = mDescription.getLineHeight();

        // The description starts below three title lines plus one subtitle line.
        int topMargin = titleHeight * 3 + subtitleHeight;
        int descHeight = imageHeight - topMargin;
        // Integer division drops a partial line, and the +1 counts it. For example, an image area
        // of 210, title lines of 30 and a subtitle line of 20 give a topMargin of 110; with
        // description lines of 20 the result is 100/20 + 1 = 6.
        lines = descHeight/descriptionHeight + 1;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDescription.getLayoutParams();
        layoutParams.topMargin = topMargin;
        mDescription.setLayoutParams(layoutParams);
    }

    public void setUrl(String url, int defaultImage){
        mAsyncImageViewLinear.setUrl(url, defaultImage);
    }

    public void setTitle(int titleResId){
        String title = (String) getResources().getText(titleResId);
        setTitle(title);
    }

    public void setTitle(String title){
        mTitle.setText(title);
    }

    public void setSubtitle(int subTitleResId){
        String title = (String) getResources().getText(subTitleResId);
        setSubtitle(title);
    }

    public void setSubtitle(String subtitle){
        mSubTitle.setText(subtitle);
    }

    public void setDescription(int descriptionResId){
        String desc = (String) getResources().getText(descriptionResId);
        setDescription(desc);
    }

    public void setDescription(CharSequence description){
        // The span covers the whole text, and each call builds a new span from the values set in
        // init.
        SpannableString spannableString = new SpannableString(description);
        spannableString.setSpan(new WrapsMarginSpan(lines, imageWidth), 0, spannableString.length(), 0);
        mDescription.setText(spannableString);
    }
}
