/*
 * Shows a dropdown popup offering two prices, each formatted through the same price string
 * resource and wired to one caller-supplied click listener. The constructor builds the content and
 * reads pixel offsets from dimension resources. show then sizes the popup from a given menu width
 * and places it under an anchor, widened and shifted by those offsets. Touches outside the content
 * bounds dismiss it.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import ru.valvonex.client.R;

public class BuyPopupWindow extends PopupWindow{
    Context context;
    View popupView;
    TextView priceRent, priceBuy;
    /**
     * Pixel offsets from dimension resources, truncated to int; show uses them to widen the popup
     * and pull it left and up.
     */
    int offsetY,offsetX;

    public BuyPopupWindow(Context context, String buy, String rent, View.OnClickListener clickListener){
        super(context);
        this.context = context;
        popupView=LayoutInflater.from(context).inflate(R.layout.popup_buy_content,null);
        setContentView(popupView);
        priceBuy = (TextView)popupView.findViewById(R.id.price_buy);
        priceRent = (TextView)popupView.findViewById(R.id.price_rent);
        priceRent.setText(context.getResources().getString(R.string.price_rub,rent));
        priceBuy.setText(context.getResources().getString(R.string.price_rub,buy));

        // Both prices share one listener, which receives the tapped TextView as its argument.
        priceRent.setOnClickListener(clickListener);
        priceBuy.setOnClickListener(clickListener);
        offsetX = (int)(context.getResources().getDimension(R.dimen.content_popup_offset_x));
        offsetY = (int)(context.getResources().getDimension(R.dimen.content_popup_offset_y));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the popup content close it
                if(v.getWidth()<event.getX()||v.getHeight()<event.getY()||event.getX()<0||event.getY()<0){
                    dismiss();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * With menuWidth 300 and offsetX 10 the popup is 320 wide and starts 10 left of the anchor,
     * overhanging the span by offsetX on each side.
     */
    public void show(View from,int menuWidth){
        setWidth(menuWidth +2* offsetX);
        showAsDropDown(from, -offsetX, -offsetY);

    }




}
