/*
 * Shows a drop-down popup under an anchor view listing one "est" and one "tvod" product from a
 * product array, each row with a title and a price. Tapping a row passes its Product to the click
 * listener given at construction. Touching outside the popup dismisses it, and every call to
 * dismiss then notifies an optional close listener. show sizes the popup and places it relative to
 * the anchor.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.value.Product;

/**
 * Выпадающее окно со списком продуктов.
 *
 */

public class ProductsPopupWindow extends PopupWindow {

    public interface OnProductsPopupWindowLinstener {
        void onCloseDialog ();
    }

    private PopupProductsView mPopupView;
    /**
     * Horizontal and vertical offsets read from dimension resources. show uses them to widen the
     * popup and shift it past the anchor's edges.
     */
    private int offsetX;
    private int offsetY;
    private OnProductsPopupWindowLinstener onProductsPopupWindowLinstener;

    private Context mContext;

    /**
     *  Constructor
     */
    public ProductsPopupWindow (Context context, Product[] products, PopupProductsView.OnProductClickedListener listener) {
        super (context);

        mContext = context;
        mPopupView = new PopupProductsView(context, products);
        mPopupView.setOnProductClickListener(listener);

        // set popup view as content view.
        setContentView(mPopupView);

        offsetX = (int) context.getResources ().getDimension (R.dimen.content_popup_offset_x);
        offsetY = (int) context.getResources ().getDimension (R.dimen.content_popup_offset_y);

        // set popup view height
        this.setHeight (ViewGroup.LayoutParams.WRAP_CONTENT);

        // set popup view touchable
        this.setOutsideTouchable (true);
        // Together with setOutsideTouchable above, focusing lets the popup take key input such as
        // back, while touches outside it still reach the interceptor below.
        this.setFocusable (true);

        // set Background
        setBackgroundDrawable(new BitmapDrawable());

        // set on touch listener.
        setTouchInterceptor (new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touch coordinates are relative to the content view, so anything below zero or
                // past its width or height is outside. Such touches close the popup and are
                // consumed; all others pass through to the rows.
                if (view.getWidth() < motionEvent.getX() || view.getHeight() < motionEvent.getY() || motionEvent.getX() < 0 || motionEvent.getY() < 0) {
                    ProductsPopupWindow.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnProductsPopupWindowLinstener (OnProductsPopupWindowLinstener onProductsPopupWindowLinstener) {
        this.onProductsPopupWindowLinstener = onProductsPopupWindowLinstener;
    }

    public void show (View anchor, int width) {
        // Widens the popup by offsetX on each side and shifts it left by offsetX and up by
        // offsetY. For example, an anchor width of 300 and an offsetX of 10 give a popup 320 wide
        // that starts 10 pixels left of the anchor.
        setWidth(2*offsetX + width);
        this.showAsDropDown(anchor, -offsetX, -offsetY);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the window is already closed when the listener is called.
        super.dismiss();

        // notify the listener that the dialog is closed.
        if (onProductsPopupWindowLinstener != null)
            onProductsPopupWindowLinstener.onCloseDialog();
    }

    /**
     * Vertical list of product rows inside the popup. Each row and its price view carry their
     * product as a tag.
     */
    public static class PopupProductsView extends LinearLayout implements View.OnClickListener {

        public interface OnProductClickedListener{
            void onProductClicked (Product product);
        }

        private OnProductClickedListener mClickListener;

        public PopupProductsView(Context context, Product[] products) {
            super(context);
            setBackgroundResource(R.drawable.button_watch_popup_back);
            setOrientation(LinearLayout.VERTICAL);


            // The order is fixed, est first and then tvod, whatever the array order. A missing
            // type yields null and addProductView skips it, so the popup can have zero, one or two
            // rows.
            Product estProduct = getProduct(products, "est");
            Product tvodProduct = getProduct(products, "tvod");

            Product[] popupProducts = new Product[] {estProduct, tvodProduct};
            for(Product product : popupProducts){
                addProductView(context, product);
            }
        }

        private void addProductView(Context context, Product product){
            if(product != null) {
                View itemView = inflate(context, R.layout.popup_buy_item, null);
                TextView titleTextView = (TextView) itemView.findViewById(R.id.product_title);
                TextView priceTextView = (TextView) itemView.findViewById(R.id.product_price);
                titleTextView.setText(getTitleText(product));
                priceTextView.setText(context.getResources().getString(R.string.price_rub, product.getPriceString()));

                addView(itemView);
                // The row and its price text get the same listener and tag, so a tap on either
                // reports the same product.
                priceTextView.setOnClickListener(this);
                itemView.setOnClickListener(this);
                priceTextView.setTag(product);
                itemView.setTag(product);
            }
        }

        /**
         * Returns the first product whose product_type equals the type exactly, or null if none
         * matches.
         */
        private Product getProduct(Product[] products, String type){
            for(Product product : products){
                if(product.product_type.equals(type)){
                    return product;
                }
            }
            return null;
        }

        public void setOnProductClickListener(OnProductClickedListener listener){
            mClickListener = listener;
        }

        @Override
        public void onClick(View v) {
            Product product = (Product) v.getTag();
            if(mClickListener != null){
                mClickListener.onProductClicked(product);
            }
        }

        /**
         * Maps the enum type to a title string. A type not listed in the switch leaves the title
         * null.
         */
        private String getTitleText(Product product){
            String titleText = null;
            Resources resources = getContext().getResources();
            switch (product.getType()) {
                case SVOD:
                    titleText = resources.getString(R.string.product_popup_svod_text);
                    break;
                case TVOD:
                    titleText = resources.getString(R.string.product_popup_tvod_text);
                    break;
                case EST:
                    titleText = resources.getString(R.string.product_popup_est_text);
                    break;
                default:
                    break;
            }
            return titleText;
        }
    }
}
