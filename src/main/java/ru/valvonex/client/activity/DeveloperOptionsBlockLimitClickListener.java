/*
 * Runs one of three click actions chosen by kind: 0 shows the overridden page block limits in a
 * toast, 1 opens a dialog for adding a limit, and any other kind posts the activity's hide-splash
 * runnable. target is cast to DeveloperOptionsFragment for kinds 0 and 1 and to
 * ActivityViewControllerImpl otherwise, so a listener built with the wrong target throws
 * ClassCastException on click. The add dialog passes its positive click to
 * PagesBlockLimitAddListener together with the inflated view, which holds the type spinner.
 */
package ru.valvonex.client.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import ru.valvonex.appcore.entity.PerfSettingsController;
import ru.valvonex.client.appivi.R;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.models.PagesBlockLimit;
import ru.valvonex.models.pages.BlockType;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DebugUtils;

/**
 * One click listener that picks its body by kind.
 */
public final /* synthetic */ class DeveloperOptionsBlockLimitClickListener implements View.OnClickListener {
    /**
     * Set once at construction and read on every click to choose the branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ DeveloperOptionsBlockLimitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Same listing as the show_active button: one "{type - high}," line per stored limit,
            // shown only while attached.
            case 0:
                DeveloperOptionsFragment developerOptionsFragment = (DeveloperOptionsFragment) this.target;
                developerOptionsFragment.getClass();
                StringBuilder sb = new StringBuilder();
                // Reads the static override map on PerfSettingsController; only its values are
                // used, and an empty map gives an empty toast text.
                Set entrySet = PerfSettingsController.mOverridePagesBlocksLimits.entrySet();
                Iterator it = entrySet.iterator();
                while (it.hasNext()) {
                    PagesBlockLimit pagesBlockLimit = (PagesBlockLimit) ((Map.Entry) it.next()).getValue();
                    BlockType blockType = pagesBlockLimit.type;
                    Integer num = pagesBlockLimit.high;
                    // high is an Integer, so a missing value prints as null. For example, type T
                    // with high 5 appends "{T - 5}," and then a newline, so the text always ends
                    // with a comma and a newline.
                    String entry = "{" + blockType + " - " + num + "}";
                    sb.append(entry + ',');
                    sb.append('\n');
                }
                String limitsText = sb.toString();
                FragmentActivity activity = developerOptionsFragment.getActivity();
                if (activity != null) {
                    DebugUtils.toast(activity, limitsText, true);
                    return;
                }
                return;
            // Same flow as the add button. Only types that support quantitative restrictions are
            // offered, with an empty array when none do; nothing happens when detached.
            case 1:
                DeveloperOptionsFragment developerOptionsFragment2 = (DeveloperOptionsFragment) this.target;
                Context context = developerOptionsFragment2.getContext();
                if (context != null) {
                    // Inflated without a parent, because the dialog takes it as its whole view.
                    View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_restriction_edit, (ViewGroup) null, false);
                    Spinner spinner = (Spinner) inflate.findViewById(R.id.types_spinner);
                    BlockType[] values = BlockType.values();
                    BlockType[] pagesTypeArr = null;
                    // Keeps the types that support quantitative restrictions, in enum order;
                    // pagesTypeArr stays null when none qualify.
                    if (values != null && values.length != 0) {
                        ArrayList arrayList = new ArrayList();
                        for (BlockType blockType2 : values) {
                            if (blockType2.supportsQuantitativeRestrictions()) {
                                arrayList.add(blockType2);
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            // The array's element class is taken from the first kept entry.
                            pagesTypeArr = (BlockType[]) MapiRequestShapes.toArrayOf(((BlockType) arrayList.get(0)).getClass(), arrayList);
                        }
                    }
                    if (pagesTypeArr == null) {
                        // Empty fallback so the adapter never gets null; the spinner then offers
                        // no choices.
                        pagesTypeArr = ArrayUtils.newArray(0, BlockType.class);
                    }
                    spinner.setAdapter(new ArrayAdapter(context, android.R.layout.simple_spinner_item, pagesTypeArr));
                    // The listener gets the inflated view so it can read the spinner's selection;
                    // the dialog has only a positive button.
                    new AlertDialog.Builder(context).setView(inflate).setPositiveButton("Добавить", new PagesBlockLimitAddListener(developerOptionsFragment2, inflate, 0)).show();
                    return;
                }
                return;
            default:
                // Posts the hide-splash runnable to the main thread handler.
                ActivityViewControllerImpl activityViewControllerImpl = (ActivityViewControllerImpl) this.target;
                // Posted to the main thread handler rather than run inline, so it runs later on
                // that handler's looper.
                Runnable runnable = activityViewControllerImpl.mHideSplashRunner;
                activityViewControllerImpl.mMainThreadHandler.post(runnable);
                return;
        }
    }
}
