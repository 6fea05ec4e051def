/*
 * Sets up tile widgets that already exist in the layout binding and makes each tap toggle one
 * state. filterTile1 toggles its filled flag, and every other tile toggles enabled. Bulb
 * visibility, filter labels and the initial filter selection are set once in the constructor, and
 * the lifecycle hooks do nothing.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.pages;

import android.content.Context;

import ru.valvonex.screenpreviewer.R;
import ru.valvonex.screenpreviewer.databinding.ExampleTileLayoutBinding;
import ru.valvonex.uikit.UiKitBarTile;
import ru.valvonex.uikit.UiKitFilterTile;
import ru.valvonex.uikit.UiKitPlateTile;
import ru.valvonex.uikit.UiKitTile;
import ru.valvonex.uikit.tabs.BaseTabPage;

public final class ExampleTilePage extends BaseTabPage<ExampleTileLayoutBinding> {

    public ExampleTilePage(final Context context) {
        super(context);
        final UiKitTile tile1 = mLayoutBinding.tile1;
        // The bulb is turned on for tile1, barTile and plateTile only; tile2 and both filter tiles
        // keep the layout's setting.
        tile1.setIsBulbVisible(true);
        // The listener reads the current enabled state and writes its opposite, so each handled
        // tap flips it.
        tile1.setOnClickListener(view -> tile1.setEnabled(!tile1.isEnabled()));

        final UiKitTile tile2 = mLayoutBinding.tile2;
        tile2.setOnClickListener(view -> tile2.setEnabled(!tile2.isEnabled()));

        final UiKitFilterTile filterTile1 = mLayoutBinding.filterTile1;
        filterTile1.setTitle("Настроить фильтры");
        filterTile1.setCategory("Category");
        filterTile1.setGenre("Genres");
        filterTile1.setCountry("Countries");
        filterTile1.setYear("Years");
        // The three selection flags are passed as true, false, false.
        filterTile1.setSelection(true, false, false);
        // The toggle reads the public field mIsFilled directly rather than a getter, so it relies
        // on setFilled keeping that field up to date.
        filterTile1.setOnClickListener(view -> filterTile1.setFilled(!filterTile1.mIsFilled));

        final UiKitFilterTile filterTile2 = mLayoutBinding.filterTile2;
        filterTile2.setOnClickListener(view -> filterTile2.setEnabled(!filterTile2.isEnabled()));

        final UiKitBarTile barTile = mLayoutBinding.barTile;
        barTile.setIsBulbVisible(true);
        barTile.setOnClickListener(view -> barTile.setEnabled(!barTile.isEnabled()));

        final UiKitPlateTile plateTile = mLayoutBinding.plateTile;
        plateTile.setIsBulbVisible(true);
        plateTile.setOnClickListener(view -> plateTile.setEnabled(!plateTile.isEnabled()));
    }

    @Override
    public String getTitle() {
        return "Tile";
    }

    @Override
    public int getLayoutId() {
        return R.layout.example_tile_layout;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDetach() {

    }

}
