package ru.valvonex.client.screens.bindingutils;

import androidx.databinding.BindingAdapter;

import ru.valvonex.uikit.tabs.UiKitWrapContentViewPager;

/**
 * Binding adapters of the screens' view pagers.
 */
public class ViewPagerBindings {

    /**
     * Whether a wrap_content pager takes the height of its tallest page (the content seasons and
     * player problem layouts bind true).
     */
    @BindingAdapter("wrapContent")
    public static void setWrapContent(final UiKitWrapContentViewPager pager, final boolean wrapContent) {
        pager.setWrapContentVertically(wrapContent);
    }

    /**
     * Whether a wrap_content pager takes the height of its current page only (the content seasons
     * layout binds true).
     */
    @BindingAdapter("wrapCurrentItemContent")
    public static void setWrapCurrentItemContent(final UiKitWrapContentViewPager pager, final boolean wrapCurrentItemContent) {
        pager.setWrapCurrentItemContent(wrapCurrentItemContent);
    }
}
