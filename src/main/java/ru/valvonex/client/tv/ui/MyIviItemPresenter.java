/*
 * Presents fixed tiles, each a MyIviItem made of a title string, a background color and an icon
 * resource, as views with a title, an image and a description. The view holder looks up the three
 * child views once. Binding sets the title, the icon and its background color, hides the
 * description, and then calls the item's onBind hook, so an item subclass can change the holder
 * after these defaults are applied.
 */
package ru.valvonex.client.tv.ui;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.leanback.widget.Presenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ViewUtils;

public class MyIviItemPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        final View view = inflater.inflate(R.layout.my_ivi_item_layout, parent, false);

        return new MyIviItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder item, Object data) {
        // This presenter must receive MyIviItem data; any other type fails at the cast.
        final MyIviItemViewHolder holder = (MyIviItemViewHolder) item;

        final MyIviItem myIviItem = (MyIviItem) data;

        holder.bind(myIviItem);
    }

    /**
     * Nothing is released on unbind, because binding only sets resources and visibility.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }

    public static class MyIviItemViewHolder extends ViewHolder {

        /**
         * The views are public so that MyIviItem.onBind overrides can change them.
         */
        public final TextView TitleText;
        public final ImageView Image;
        public final TextView DescText;

        public MyIviItemViewHolder(View view) {
            super(view);

            TitleText = (TextView) ViewUtils.findView(view, R.id.item_title);
            Image = (ImageView) ViewUtils.findView(view, R.id.item_image);
            DescText = (TextView) ViewUtils.findView(view, R.id.item_desc);
        }

        public void bind(MyIviItem myIviItem) {
            TitleText.setText(myIviItem.TitleResId);
            Image.setImageResource(myIviItem.IconResId);
            // The color resource is set as the image's background, so it shows behind the icon.
            Image.setBackgroundResource(myIviItem.ColorResId);

            // Hidden on every bind so that a recycled holder does not keep text that another item
            // made visible; the onBind hook runs afterwards and can show it again.
            DescText.setVisibility(View.GONE);

            myIviItem.onBind(this);
        }

    }

    public static class MyIviItem {

        @StringRes
        public final int TitleResId;
        @ColorRes
        public final int ColorResId;
        @DrawableRes
        public final int IconResId;

        public MyIviItem(@StringRes int titleResId, @ColorRes int colorResId, @DrawableRes int iconResId) {
            TitleResId = titleResId;
            ColorResId = colorResId;
            IconResId = iconResId;
        }

        /**
         * Empty by default; called last in bind, so an override sees the holder with all defaults
         * already set.
         */
        public void onBind(MyIviItemViewHolder vh) {
        }
    }

}
