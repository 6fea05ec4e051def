/*
 * Lays out a promo card's children by hand, using the sizes FrameLayout measured: a background
 * image filling the card, a text strip along the bottom with a page indicator centred just above
 * it, a vertical title in the bottom-right corner and a banner along the top. onMeasure looks up
 * the children by id once and then lets FrameLayout measure them. onLayout never measures anything
 * itself, so it depends on that pass having run first.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class PromoItemView extends FrameLayout {
    /**
     * Doubles as the flag that the one-time child lookup has run. A layout missing any of these
     * ids leaves its field null, and onLayout then throws a NullPointerException.
     */
    AsyncImageViewLinear asyncImage = null;
    View bannerView = null;
    View imageLayout = null;
    View pageIndicator = null;
    View promoTextLayout = null;
    View promaTextVertical = null;
    int h;
    int w;
    int hText;
    int indicatorWPol;
    int wMax;

    public PromoItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PromoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoItemView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(asyncImage == null)
        {
            asyncImage = (AsyncImageViewLinear)findViewById(R.id.promo_image);
            imageLayout = findViewById(R.id.promo_image_layout);
            pageIndicator = findViewById(R.id.page_indicator);
            promoTextLayout = findViewById(R.id.promo_layout);
            promaTextVertical = findViewById(R.id.promo_text_vertical);
            bannerView = findViewById(R.id.banner);
        }
        // Measures every child, which gives onLayout the measured sizes it places them with.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        w = r - l;
        h = b - t;
        // The banner's right edge lies midway between the card width and the image's promoW. For
        // example, w = 300 and promoW = 500 give wMax = 300 + 100 = 400, which is past the card's
        // own width.
        wMax =  w + (asyncImage.promoW - w) / 2;

        /*
         * изображение - фон
         */
        imageLayout.layout(0, 0, w, h);

        /*
         * текст
         */
        hText = promoTextLayout.getMeasuredHeight();  

        /*
         * позиционный индикатор
         */
        indicatorWPol = (-pageIndicator.getMeasuredWidth() + w) / 2;
        // Centred horizontally: with w = 300 and an indicator 100 wide, it spans 100 to 200. Its
        // bottom meets the top of the text strip.
        pageIndicator.layout(indicatorWPol
                           , h - hText - pageIndicator.getMeasuredHeight()
                           , indicatorWPol + pageIndicator.getMeasuredWidth()
                           , h - hText);

        promoTextLayout.layout(0, h - hText, w, h);


        // Pinned to the bottom-right corner at its measured size.
        promaTextVertical.layout(w - promaTextVertical.getMeasuredWidth()
                                ,h - promaTextVertical.getMeasuredHeight()
                                ,w
                                ,h);

        /*
         * банер
         */
        bannerView.layout(wMax - bannerView.getMeasuredWidth()
                        , 0
                        , wMax
                        , bannerView.getMeasuredHeight());
    }
}
