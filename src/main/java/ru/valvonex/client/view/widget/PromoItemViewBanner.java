/*
 * Places a promo card's children by hand from FrameLayout's measurements, like the plain card,
 * with one more banner stretched over the whole card. The background image fills the view, the
 * text strip sits at the bottom with the page indicator centred above it, and the vertical title
 * sits in the bottom-right corner. The top banner ends at wMax, and the extra banner gets the full
 * bounds. onMeasure finds the children by id once before measuring, and onLayout only positions
 * them.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;

public class PromoItemViewBanner extends FrameLayout {
    AsyncImageViewLinear asyncImage = null;
    View bannerView = null;
    View bannerViewLast = null;
    View imageLayout = null;
    View pageIndicator = null;
    View promoTextLayout = null;
    View promaTextVertical = null;
    int h;
    int w;
    int hText;
    int indicatorWPol;
    int wMax;

    public PromoItemViewBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PromoItemViewBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromoItemViewBanner(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // asyncImage marks that the lookup has run. An id absent from the layout leaves a null
        // field, and onLayout then throws a NullPointerException.
        if(asyncImage == null)
        {
            asyncImage = (AsyncImageViewLinear)findViewById(R.id.promo_image);
            pageIndicator = findViewById(R.id.page_indicator);
            promoTextLayout = findViewById(R.id.promo_layout);
            promaTextVertical = findViewById(R.id.promo_text_vertical);
            bannerView = findViewById(R.id.banner);
            bannerViewLast = findViewById(R.id.banner_last);
            imageLayout = findViewById(R.id.promo_image_layout);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        w = r - l;
        h = b - t;
        // This is the midpoint between card width and promoW. For example, w = 200 and promoW =
        // 600 give 200 + 200 = 400, so the top banner's right edge can fall outside the card.
        wMax = w + (asyncImage.promoW - w) / 2;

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
        // Centred: (w - indicatorWidth) / 2, with its bottom touching the text strip.
        pageIndicator.layout(indicatorWPol
                           , h - hText - pageIndicator.getMeasuredHeight()
                           , indicatorWPol + pageIndicator.getMeasuredWidth()
                           , h - hText);

        promoTextLayout.layout(0, h - hText, w, h);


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
        // Takes the card's full bounds whatever its measured size, covering the same area as the
        // background image.
        bannerViewLast.layout(0, 0, w, h);
    }
}
