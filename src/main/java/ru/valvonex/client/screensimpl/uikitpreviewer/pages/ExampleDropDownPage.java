/*
 * Demonstrates the drop-down menu. Five sample items are built once (a title row, three normal
 * entries and one disabled entry) and placed into a single UiKitDropDownAdapter. Five buttons
 * share that adapter. Each tap creates a new UiKitDropDown, whose stripe, icon and position
 * options depend on the button. showDropDown changes the popup position only when it is given a
 * non-zero position.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleDropdownLayoutBinding;
import ru.valvonex.uikit.UiKitDropDown;
import ru.valvonex.uikit.UiKitDropDownAdapter;
import ru.valvonex.uikit.UiKitPopupPosition;
import ru.valvonex.uikit.generated.UiKitIcon;
import ru.valvonex.uikit.tabs.BaseTabPage;
import ru.valvonex.utils.ArrayUtils;

public final class ExampleDropDownPage extends BaseTabPage<ExampleDropdownLayoutBinding> {
    public ExampleDropDownPage(final Context context) {
        super(context);

        final List<UiKitDropDownAdapter.UiKitDropDownItem> items = new ArrayList<>();

        // The icon id is unboxed into an int. If "ui_kit_avatar_16" is missing from
        // UiKitIcon.ITEMS, get returns null and this line throws a NullPointerException.
        final int itemIcon = UiKitIcon.ITEMS.get("ui_kit_avatar_16");

        // The title item is built without an icon and flagged through isTitle after construction.
        final UiKitDropDownAdapter.UiKitDropDownItem title = new UiKitDropDownAdapter.UiKitDropDownItem("Заголовок");
        title.isTitle = true;

        items.add(title);
        items.add(new UiKitDropDownAdapter.UiKitDropDownItem("Скачать", itemIcon));
        items.add(new UiKitDropDownAdapter.UiKitDropDownItem("К просмотру", itemIcon));
        items.add(new UiKitDropDownAdapter.UiKitDropDownItem("Купить", itemIcon));

        // The delete entry is added with isDisabled set, so the menu also shows a disabled row.
        final UiKitDropDownAdapter.UiKitDropDownItem delete = new UiKitDropDownAdapter.UiKitDropDownItem("Удалить", itemIcon);
        delete.isDisabled = true;
        items.add(delete);

        // One adapter instance serves all five drop-downs, so every menu shows the same five
        // items.
        final UiKitDropDownAdapter adapter = new UiKitDropDownAdapter(mLayoutBinding.generalDropdown.getContext(), ArrayUtils.toArray(items));

        // Each tap builds a fresh drop-down anchored to the tapped view. The two stripe variants
        // pass 0 and keep the default position.
        mLayoutBinding.generalDropdown.setOnClickListener((view) -> showDropDown(view, adapter, false, false, UiKitPopupPosition.RIGHT));
        mLayoutBinding.dropdownWithIcons.setOnClickListener((view) -> showDropDown(view, adapter, false, true, UiKitPopupPosition.LEFT));
        mLayoutBinding.dropdownWithStripe.setOnClickListener((view) -> showDropDown(view, adapter, true, false, 0));
        mLayoutBinding.dropdownWithStripeAndIcons.setOnClickListener((view) -> showDropDown(view, adapter, true, true, 0));
        mLayoutBinding.generalDropdownInTheMiddle.setOnClickListener((view) -> showDropDown(view, adapter, false, false, UiKitPopupPosition.TOP));
    }

    /**
     * Creates and shows the drop-down in one call, with no reference kept to it afterwards.
     */
    private static void showDropDown(final View view, final UiKitDropDownAdapter adapter, final boolean hasStripe, final boolean hasIcons, final int position) {
        final UiKitDropDown dropDown = new UiKitDropDown(view.getContext(), view, adapter, hasStripe, hasIcons);

        // 0 keeps the default popup position
        if (position != 0) {
            // The position is written straight into the popup's mPosition field before show is
            // called.
            dropDown.mPopup.mPosition = position;
        }

        dropDown.show();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.example_dropdown_layout;
    }

    @Override
    public final String getTitle() {
        return "DropDown";
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDetach() {

    }
}
