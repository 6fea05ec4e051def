/*
 * Handles the add button of the page block limit dialog. It reads the chosen block type and the
 * page size text from the dialog view. When both are usable, it stores a new limit in
 * PerfSettingsController's override map and saves it. Any kind other than 0 does nothing.
 */
package ru.valvonex.client.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.List;

import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.models.PagesBlockLimit;
import ru.valvonex.models.pages.BlockType;
import ru.valvonex.utils.ParseUtils;

/**
 * Dialog click listener that picks its body by kind; id 0 (the developer screen's page
 * block limit) is the one the app creates.
 */
public final /* synthetic */ class PagesBlockLimitAddListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object dialogView;

    public /* synthetic */ PagesBlockLimitAddListener(Object target, Object dialogView, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialogView = dialogView;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DeveloperOptionsFragment developerOptionsFragment = (DeveloperOptionsFragment) this.target;
                View view = (View) this.dialogView;
                developerOptionsFragment.getClass();
                BlockType blockType = (BlockType) ((Spinner) view.findViewById(R.id.types_spinner)).getSelectedItem();
                // When either the type or the parsed size is null, nothing is stored and the click
                // ends there.
                Integer tryParseInt = ParseUtils.tryParseInt(((EditText) view.findViewById(R.id.edittext_page_size)).getText().toString());
                if (blockType != null && tryParseInt != null) {
                    PagesBlockLimit pagesBlockLimit = new PagesBlockLimit(blockType, tryParseInt, null);
                    BlockType blockType2 = pagesBlockLimit.type;
                    if (blockType2 != null) {
                        // The limit is keyed by its own type, so adding the same type again
                        // replaces the earlier entry: adding T with 10 and then T with 30 leaves
                        // only 30.
                        PerfSettingsController.mOverridePagesBlocksLimits.put(blockType2, pagesBlockLimit);
                        PerfSettingsController.Companion.savePagesBlocksLimits();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
