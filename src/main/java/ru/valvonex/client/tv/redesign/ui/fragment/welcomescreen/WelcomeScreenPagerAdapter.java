/*
 * Feeds a ViewPager four description pages, one for each string resource in DESCRIPTIONS. The
 * pager asks for each page, which is then inflated through data binding, added to the container
 * and returned as its own key object. So isViewFromObject compares by identity, and destroyItem
 * removes that same view.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.welcomescreen;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.appivi.databinding.ItemWelcomeScreenDescriptionBinding;

public final class WelcomeScreenPagerAdapter extends PagerAdapter {
    private final int mMaxItemsCount;
    private static final int[] DESCRIPTIONS = {
            R.string.welcome_screen_description_1,
            R.string.welcome_screen_description_2,
            R.string.welcome_screen_description_3,
            R.string.welcome_screen_description_4,
    };

    public WelcomeScreenPagerAdapter() {
        mMaxItemsCount = 4;
    }

    @Override
    public final int getCount() {
        return mMaxItemsCount;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int position) {
        final LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated with attachToRoot false so the root can be added to the container explicitly
        // below.
        final ItemWelcomeScreenDescriptionBinding layout = DataBindingUtil.inflate(inflater, R.layout.item_welcome_screen_description, container, false);
        // With getCount at 4, positions run from 0 to 3, so the modulo leaves them unchanged and
        // keeps the index inside the four-entry array.
        final int index = position % mMaxItemsCount;
        layout.text.setText(DESCRIPTIONS[index]);
        container.addView(layout.getRoot(), 0);
        return layout.getRoot();
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        container.removeView((View) object);
    }
}
