/*
 * Supplies a ViewPager with the views of a list of UiKitTabPage objects, using each page's own
 * view as the item key: it is added on instantiate and removed on destroy. setPages stores the
 * list and notifies, which also calls the optional OnNotifyDataChanged callback. preparePages and
 * start call reinflate and start on every page in the list. mCanForceUpdate makes a data-set
 * change recreate every item instead of keeping the current ones.
 */
package ru.valvonex.uikit.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер для {@link UiKitViewPager}.
 * Следует использовать вместе с {@link UiKitTabLayout}.
 */
public class UiKitPagerAdapter<TP extends UiKitTabPage> extends androidx.viewpager.widget.PagerAdapter {

    /**
     * True inserts each page view at index 0 of the container; false appends it, since addView
     * treats index -1 as the end.
     */
    public final boolean mAddFromZero;

	public List mTabPages;
	public OnNotifyDataChanged mOnNotifyDataChangedCb;

	public UiKitPagerAdapter() {
        mAddFromZero = true;
	}

    /**
     * Конструктор
     * @param addFromZero добавлять ли view страниц в начало контейнера
     */
    public UiKitPagerAdapter(final boolean addFromZero) {
        mAddFromZero = addFromZero;
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        //noinspection ConstantConditions
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mTabPages != null ? mTabPages.size() : 0;
    }

    @Override
    public final int getItemPosition(final Object object) {
        // POSITION_NONE makes ViewPager destroy and re-instantiate every item on
        // notifyDataSetChanged, so reinflated views are picked up; POSITION_UNCHANGED keeps the
        // current views.
        if (mCanForceUpdate) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return ((UiKitTabPage) mTabPages.get(position)).getTitle();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        @SuppressWarnings("unchecked")
        final UiKitTabPage tabPage = (UiKitTabPage) mTabPages.get(position);
        // A null or disabled page adds no view and returns a null item.
        if (tabPage != null && tabPage.isEnabled()) {
            final View view = tabPage.getView();
            view.setTag(position);
            container.addView(view, mAddFromZero ? 0 : -1);
            return view;
        }
        return null;
    }

    public boolean isPageEnabled (final int position) {
        return ((UiKitTabPage) mTabPages.get(position)).isEnabled();
    }

	@Override
	public final boolean isViewFromObject(final View view, final Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// item object.
		return view == object;
	}

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();

        if (mOnNotifyDataChangedCb != null) {
            mOnNotifyDataChangedCb.onNotifyDataChanged();
        }
    }

    /**
     * Вызвать метод {@link UiKitTabPage#reinflate()} на все используемые в
     * данный момент вкладки.
     */
    public final void preparePages() {
        // With no list yet, an empty list is installed through setPages, which also fires the
        // change callback; no page is reinflated.
        if (mTabPages == null) {
            setPages(new ArrayList<TP>());
            return;
        }
        
        final int size = mTabPages.size();
        for (int i = 0; i < size; i++){
            @SuppressWarnings("unchecked")
            TP page = (TP) mTabPages.get(i);
            page.reinflate();
        }
    }

	public boolean mCanForceUpdate = false;

    /**
     * Установить вкладки в адаптер для отображения.
     * @param tabPages вкладки.
     */
	public final void setPages(final List<TP> tabPages) {
		mTabPages = tabPages;
		// notifyDataSetChanged here is this class's override, so mOnNotifyDataChangedCb runs on
		// every setPages call.
		notifyDataSetChanged();
	}

    /**
     * The pages last given to {@link #setPages(List)}, or null before any.
     */
    @SuppressWarnings("unchecked")
    public final List<TP> getPages() {
        return (List<TP>) mTabPages;
    }

    /**
     * Вызвать метод {@link UiKitTabPage#start()} на все используемые в
     * данный момент вкладки.
     */
    public final void start() {
        // Pages are started in list order; a null list starts nothing.
        if (mTabPages != null){
            final int size = mTabPages.size();
            for (int i = 0; i < size; i++){
                @SuppressWarnings("unchecked")
                TP page = (TP) mTabPages.get(i);
                page.start();
            }
        }
    }

    /**
     * Коллбэк на изменение набора страниц адаптера.
     */
    public interface OnNotifyDataChanged {
        void onNotifyDataChanged();
    }
}
