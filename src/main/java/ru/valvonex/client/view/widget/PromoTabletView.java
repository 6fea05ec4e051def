/*
 * Shows the promos as a horizontal accordion. The current panel takes half the width and the
 * others split the other half equally. A tap on a collapsed panel animates it open while the old
 * one shrinks. init inflates one child per promo and wires the last child's banner back to this
 * view. The size array holds each child's width: onMeasure and onLayout read it, and run writes
 * interpolated widths into it every DURATION ms through a Handler. When the banner reports itself
 * shown, onLoad appends an ad entry and rebuilds the children.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;
import android.widget.Scroller;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.utils.AuditSendTask;
import ru.valvonex.client.utils.PromoHelper;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.MainActivity;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.framework.model.value.Promo;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.view.GrandActivity;

public class PromoTabletView  extends ViewGroup
                             implements  GestureDetector.OnGestureListener
                                       , Runnable
                                       , BunnerView.OnOpenUrl
                                       , BunnerView.OnLoadOrHide
{
    /**
     * Milliseconds between animation frames posted by run.
     */
    public static final int DURATION = 16;
    public static int DEFAULT_COUNT_PROMO = 7;
    private Scroller scroller;
    private Handler mHandlerScroll;

    /**
     * Width in pixels of each child, in child order.
     */
    private int[] size;
    /**
     * Index of the expanded panel.
     */
    private int currentView = 0;
    /**
     * Panel that was expanded before the latest show call; it shrinks while the animation runs.
     */
    private int lastCurrent = 0;

    private GestureDetector detector = null;
    private AsyncImageViewLinear[] linears = null;
    private BunnerView[] bunnerViews = null;
    private BunnerView bunnerView = null;
    private TextView[] textViews = null;
    private TextView[] textViewsVer = null;
    private TextView[] restricts = null;
    private PageIndicator[] indicators = null;
    private Promo[] promosBlock = new Promo[DEFAULT_COUNT_PROMO];
    private Drawable hdDrawable = null;

    /**
     * Values returned by the banners' init calls, each passed into the next call.
     */
    int rndPromo = 0;
    int rndSponsor = 0;
    
    public int getRndPromo() {
        return rndPromo;
    }

    public int getRndSponsor() {
        return rndSponsor;
    }

    /**
     * One animation frame. While the scroller runs, the new panel is as wide as its current X. The
     * old panel gets widthBig + widthSmall minus that, so the row's total stays fixed: with 700
     * and 116, X = 400 gives 400 and 416. Once the scroller reports finished, the next frame snaps
     * every width to the resting layout, drops the scroller and stops reposting.
     */
    @Override
    public void run() {
        int count = promosBlock.length;
        int widthBig   = getWidth() / 2;
        // Assumes at least two promos, since count - 1 is the divisor.
        int widthSmall = (widthBig) / (count - 1);

        if(scroller == null || scroller.isFinished())
        {
            scroller = null;
            int size = getChildCount();
            for(int i=0;i<size;i++)
            {
                if(i == currentView)
                   this.size[currentView] = widthBig;
                else
                   this.size[i] = widthSmall;
            }
        }
        else
        {
           if(scroller.computeScrollOffset())
           {
               int size = getChildCount();
               for(int i=0;i<size;i++)
               {
                   if(i == currentView)
                      this.size[currentView] = scroller.getCurrX();
                   else if(i == lastCurrent)
                      this.size[lastCurrent] = (widthBig + widthSmall) - scroller.getCurrX();
                   else
                      this.size[i] = widthSmall;
               }
           }
           else
           {
               // computeScrollOffset returned false on this frame, so the final X is applied. The
               // next posted frame then takes the finished branch.
               int size = getChildCount();
               for(int i=0;i<size;i++)
               {
                   if(i == currentView)
                      this.size[currentView] = scroller.getFinalX();
                   else if(i == lastCurrent)
                          this.size[lastCurrent] = (widthBig + widthSmall) - scroller.getCurrX();
                   else
                      this.size[i] = widthSmall;
               }
           }

           mHandlerScroll.postDelayed(this, DURATION);
        }

        requestLayout();
    }
    
    public PromoTabletView(Context context) {
        super(context);
        // Long press is disabled, so a held finger still ends in onSingleTapUp.
        detector = new GestureDetector(this);
        detector.setIsLongpressEnabled(false);
        init(context);
    }

    public PromoTabletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(this);
        detector.setIsLongpressEnabled(false);
        init(context);
    }

    public PromoTabletView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        detector = new GestureDetector(this);
        detector.setIsLongpressEnabled(false);
        init(context);
    }
    
    public PromoTabletView(Context context, Promo[] promos, int rndSponsor, int rndPromo) {
        super(context);
        detector = new GestureDetector(this);
        detector.setIsLongpressEnabled(false);
        promosBlock = promos;
        this.rndPromo = rndPromo;
        this.rndSponsor = rndSponsor;
        init(context);
    }

    /**
     * Safe to run again, since it removes every child first; onLoad relies on this after growing
     * the array. Each promo gets an inflated panel, and the last comes from a layout that also
     * holds banner_last. Only the current panel starts with its indicator, text strip and age
     * label; the others show the vertical title.
     */
    public void init(Context context) {
        Point point = Utils.getDisplaySize();
        // For example, a 1280-pixel-wide display gives 568 by 284.
        int bannerWidth = (int) (point.x / 2.25f);
        int bannerHeght = bannerWidth / 2;
        
        setBackgroundColor(Color.parseColor("#1f1f1f"));
        removeAllViews();
        Promo [] promos = promosBlock;

        int size = promos.length;
        
        if(promos.length>0){
            PromoHelper.promoSendAudit(promos[0]);
        }

        mHandlerScroll = new Handler();
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        linears = new AsyncImageViewLinear[size];
        bunnerViews = new BunnerView[size];
        textViews = new TextView[size];
        restricts = new TextView[size];
        textViewsVer = new TextView[size];
        indicators = new PageIndicator[size];
        int i;
        for(i=0;i<size;i++)
        {
            View view;
            if (i == size-1) {
                view = inflater.inflate(R.layout.promo_block_tablet_item_promos, null);
            } else {
                view = inflater.inflate(R.layout.promo_block_tablet_item, null);
            }
            bunnerViews[i] = (BunnerView)view.findViewById(R.id.banner);
            // Each banner's init receives the previous call's result.
            rndSponsor = bunnerViews[i].init(4, rndSponsor);
            linears[i] = (AsyncImageViewLinear)view.findViewById(R.id.promo_image);
            textViews[i] = (TextView)view.findViewById(R.id.promo_text);
            textViewsVer[i] = (TextView)view.findViewById(R.id.promo_text_vertical);
            restricts[i] = (TextView)view.findViewById(R.id.restrict);
            indicators[i] = (PageIndicator)view.findViewById(R.id.page_indicator);
            indicators[i].setDotCount(size);
            indicators[i].setActiveDot(i);
            indicators[i].setVisibility(i == currentView ? View.VISIBLE : View.GONE);
            textViewsVer[i].setVisibility(i == currentView ? View.GONE : View.VISIBLE);
            ((View)textViews[i].getParent()).setVisibility(i == currentView ? View.VISIBLE : View.GONE);
            // The height may still be zero here; onSizeChanged sets this limit again with the real
            // height.
            textViewsVer[i].setMaxWidth(getHeight());
            addView(view);
        }

        // setCompoundDrawables draws with the drawable's own bounds, so they are set once before
        // the icon is shared.
        this.hdDrawable = getResources().getDrawable(R.drawable.hd);
        this.hdDrawable.setBounds(0, 0, this.hdDrawable.getMinimumWidth(),  this.hdDrawable.getMinimumHeight());
        for(i=0;i<size;i++)
        {
            View view = getChildAt(i);
            if(i < promos.length)
            {
                textViewsVer[i].setText(promos[i].title);
                textViews[i].setText(promos[i].title);
                textViews[i].setCompoundDrawables(null, null, promos[i].hd_available? this.hdDrawable: null, null);
                
                if(i == currentView && promos[i].restrict > 0)
                   restricts[i].setVisibility(View.VISIBLE);
                else
                   restricts[i].setVisibility(View.GONE);
               // For example, restrict = 16 shows "16+", and only on the expanded panel.
               restricts[i].setText(promos[i].restrict + "+");

               if(promos[i].img_1024 != null)
               {
                   L.d("promo url (index:", i, "): ", promos[i].img_1024.path);
                   L.d("AsyncImageViewLinear size, width: ", bannerHeght, ", height: ", bannerWidth);
                   linears[i].setUrl(promos[i].img_1024.path, 0, bannerWidth, bannerHeght);
               }
               else
                   linears[i].setUrl(null, 0);
            }

            // Only the last child holds banner_last. It reports opening and loading to this view,
            // and its init takes and returns rndPromo.
            if(i == size - 1)
            {
                bunnerView = (BunnerView)view.findViewById(R.id.banner_last);
               bunnerView.onOpenUrl = this;
               bunnerView.onLoadOrHide = this;
               rndPromo = bunnerView.init(2, rndPromo);
            }
        }
        onLoad();
        requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            detector.onTouchEvent(event);
        }
        catch(Exception e)
        {
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        width = resolveSize(width, widthMeasureSpec);

        int countPromo = promosBlock.length;
        int widthBig = width / 2;
        int widthSmall = widthBig / (countPromo - 1);

        if(this.size == null || (this.size.length > 0 && this.size[0] == 0) || this.size.length != countPromo)
        {
           this.size =  new int[countPromo];

           for(int i=0;i<countPromo;i++)
           {
               if(i == currentView)
                  this.size[i] = widthBig;
               else
                  this.size[i] = widthSmall;
           }
        }

        int height = 0;
        int size = getChildCount();
        for(int i = 0;i<size;i++)
        {
            if(i >= countPromo)
               break;

            bunnerView.promoW = widthBig;
            bunnerView.isShadow = false;
            linears[i].promoW = widthBig;
            linears[i].isShadow = i != currentView;
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(this.size[i], MeasureSpec.EXACTLY)
                                  , heightMeasureSpec);
            height = Math.max(getChildAt(0).getMeasuredHeight(), height);
        }

        height = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int promoCount = promosBlock.length;
        int widthBig = w / 2;
        int widthSmall = widthBig / (promoCount - 1);

        this.size = new int[promoCount];

        int size = getChildCount();
        for(int i=0;i<size;i++)
        {
            textViewsVer[i].setMaxWidth(h);
            if(i == currentView) {
                this.size[i] = widthBig;
            }
            else {
                this.size[i] = widthSmall;
            }
        }

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int promoCount = promosBlock.length;
        int widthBig = (r - l) / 2;
        int widthSmall = widthBig / (promoCount - 1);

        if(changed)
           for(int i = 0;i<this.size.length;i++) {
               if(i == currentView)
                  this.size[i] = widthBig;
               else
                  this.size[i] = widthSmall;
           }


        /*
         * layout
         */
        int size = getChildCount();
        int dx = 0;
        for(int i=0; i<size; i++) {
            View view = getChildAt(i);
            view.layout(dx, 0, dx + this.size[i], getChildAt(i).getMeasuredHeight());
            dx += this.size[i];
        }
        invalidate();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    /**
     * Hit-tests against child bounds, which share the event's coordinate space; a tap exactly on
     * an edge matches no child. A tap on a collapsed panel expands it, and a tap on the expanded
     * one opens its promo.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        int size = getChildCount();
        for(int i = 0;i<size;i++)
        {
            View view = getChildAt(i);
            if(e.getX() < view.getRight() && e.getX() > view.getLeft() && e.getY() > view.getTop() && e.getY() < view.getBottom())
            {
                if(i != currentView)
                   show(i);
                else
                   onClick(i);

                return true;
            }
        }

        return false;
    }

    /**
     * Any promo that is not an ad with an http link opens its content: a ShortContentInfo built
     * from the promo goes to the hosting GrandActivity under "short_content_info". A non-numeric
     * content_id or a context of another type throws, and the exception is only logged.
     */
    private void onClick(int i) {
        try {
            Promo promo = promosBlock[i];
            // A null link becomes the text "null", which isHttpUrl rejects, so that promo opens as
            // content.
            if(promo.mobile_promo_type_id == 2 && URLUtil.isHttpUrl(promo.link + "")){ //Отслеживаем аналитику только у Рекламных Промо
                AuditSendTask bannerClickTask = new AuditSendTask(promo.link, getContext(), AuditSendTask.Mode.CLICK);
                bannerClickTask.execute();
            } else {
                Bundle bundle = new Bundle();

                ShortContentInfo video = new ShortContentInfo();
                video.id = Integer.parseInt(promo.content_id);
                video.title = promo.title;
                video.isVideo = promo.kind == 1;
                video.needreload = true;
                video.content_paid_type = promo.content_paid_type;
                video.hd_available = promo.hd_available;

                bundle.putParcelable("short_content_info", video);
                ((GrandActivity)getContext()).showFragTwo(bundle, 2, 1);
            }
        }
        catch(Exception e)
        {
            L.e(e);
        }
    }

    @Override
    public boolean onOpenUrl() {//обработка нажатия на последний бонер
        int promoCount = promosBlock.length;
        if(currentView == promoCount - 1)
        {
           return true;
        }

        show(promoCount - 1);
        return false;
    }

    /**
     * Audits promo i when it is in range, records the old panel, and starts a Scroller that run
     * consumes frame by frame. Visibility flips at once: the text strip and age label move to the
     * new panel. The indicator and vertical title swap as well, except on the last panel while its
     * banner shows, where onLoad hid both.
     */
    private void show(int i) {
        if(promosBlock != null){
            if(promosBlock.length > i){
                PromoHelper.promoSendAudit(promosBlock[i]);
            }
        }
        
        int promoCount = promosBlock.length;
        
        lastCurrent = currentView;
        int widthBig = getWidth() / 2;
        int widthSmall = widthBig / (promoCount - 1);
        currentView = i;
        scroller = new Scroller(getContext(), new LinearInterpolator());
        // With widths 700 and 116 this starts at 116 and covers 584.
        scroller.startScroll(widthSmall, 0, widthBig - widthSmall, 0);
        mHandlerScroll.post(this);

        ((View)textViews[currentView].getParent()).setVisibility(View.VISIBLE);

        restricts[currentView].setVisibility(promosBlock[i].restrict > 0 ? View.VISIBLE : View.GONE);
        if(currentView != promoCount - 1 || !bunnerView.isShow())
        {
           indicators[currentView].setVisibility(View.VISIBLE);
           textViewsVer[currentView].setVisibility(View.GONE);
        }
        ((View)textViews[lastCurrent].getParent()).setVisibility(View.GONE);
        restricts[lastCurrent].setVisibility(View.GONE);
        if(lastCurrent != promoCount - 1 || !bunnerView.isShow())
        {
           indicators[lastCurrent].setVisibility(View.GONE);
           textViewsVer[lastCurrent].setVisibility(View.VISIBLE);
        }
    }

    public 
    void showNext()
    {
        // Auto-advance waits until 5000 ms have passed since the last touch.
        if(MainActivity.lastTouch > System.currentTimeMillis() - 5000){
            return;
        }
        // Wraps around: with 7 children, panel 6 moves to 0.
        int current = (currentView + 1) % getChildCount();
        if(current < 0)
           current = getChildCount() + current;

        show(current);
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onLoad() {
        try {
            int promoLast = promosBlock.length-1;
            if(bunnerView.isShow())
            {
                ((ColorLayout)textViews[promoLast].getParent()).color = bunnerView.color_image;
                textViews[promoLast].setText("Реклама");
                indicators[promoLast].setVisibility(View.GONE);
                textViewsVer[promoLast].setVisibility(View.GONE);
                linears[promoLast].setVisibility(View.GONE);
                bunnerViews[promoLast].setVisibility(View.GONE);
                if("Реклама".equals(promosBlock[promoLast].text))
                {
                    promosBlock[promoLast].color = bunnerView.color_image;
                }
                else
                {
                    Promo[] promos2 = new Promo[promosBlock.length + 1];
                    for(int i=0;i<promos2.length;i++)
                    {
                        if(i == promos2.length - 1)
                        {
                            promos2[i] = new Promo();
                            promos2[i].text = "Реклама";
                            promos2[i].color = bunnerView.color_image;
                        }
                        else
                            promos2[i] = promosBlock[i];
                    }

                    promosBlock = promos2;
                    init(getContext());
                }
            }
        }
        catch(Exception e)
        {
        }
    }
}
