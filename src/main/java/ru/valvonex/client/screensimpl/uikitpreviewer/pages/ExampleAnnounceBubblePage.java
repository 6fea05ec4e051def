/*
 * Preview tab that builds a UiKitAnnounceBubble in code rather than from layout XML and adds it to
 * the layout's testContainer. The bubble gets its style through a ContextThemeWrapper around the
 * layout root's context. Its title, description and image are set before it is added. All the
 * lifecycle hooks are empty.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;
import android.view.ContextThemeWrapper;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleAnnounceBubbleLayoutBinding;
import ru.valvonex.uikit.UiKitAnnounceBubble;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleAnnounceBubblePage extends BaseTabPage<ExampleAnnounceBubbleLayoutBinding> {

    public ExampleAnnounceBubblePage(Context context) {
        super(context);

        // The theme wrapper is how the bertha style reaches a view that is built without XML
        // attributes.
        final UiKitAnnounceBubble component = new UiKitAnnounceBubble(new ContextThemeWrapper(mLayoutBinding.getRoot().getContext(), R.style.bertha));
        component.setTitle("Заголовок из кода");
        component.setDescription("Да-да, этот великолепный элемент UiKit-а инициализирован со стилем Bertha прямо из кода. Других стилей пока нет");
        component.setImage(R.drawable.ui_kit_apple_bypass);

        mLayoutBinding.testContainer.addView(component);
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_announce_bubble_layout;
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public String getTitle() {
        return "AnnounceBubble";
    }

    @Override
    public void onStart() {
    }
}
