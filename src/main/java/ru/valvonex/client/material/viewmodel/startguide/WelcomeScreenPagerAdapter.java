/*
 * Supplies an effectively endless series of pages for the welcome pager, each an inflated
 * description item whose text cycles through four string resources. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps any position onto the four entries with a modulo.
 * The page's root view is its own key object, which isViewFromObject compares by identity.
 */
package ru.valvonex.client.material.viewmodel.startguide;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;
import ru.valvonex.client.databinding.ItemWelcomeScreenDescriptionBinding;

public final class WelcomeScreenPagerAdapter extends PagerAdapter {

    private final static int[] DESCRIPTIONS = new int[] {
            R.string.welcome_screen_description_1700000_movies,
            R.string.welcome_screen_description_ios,
            R.string.welcome_screen_description_android,
            R.string.welcome_screen_description_smm
    };

    /**
     * Must equal the length of DESCRIPTIONS, or the modulo below can index past the array.
     */
    private final int mMaxItemsCount = 4;

    @Override
    public int getCount() {
        // Effectively unbounded, so the pager can keep scrolling forward; positions wrap in
        // instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ItemWelcomeScreenDescriptionBinding layoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.item_welcome_screen_description,
                container,
                false);

        // E.g. position 6 maps to entry 2.
        position = position % mMaxItemsCount;
        layoutBinding.text.setText(DESCRIPTIONS[position]);

        container.addView(layoutBinding.getRoot(), 0);
        return layoutBinding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
