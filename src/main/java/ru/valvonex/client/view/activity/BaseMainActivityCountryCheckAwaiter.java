/*
 * Opens the catalog page for the captured catalog type once the country check passes. The activity
 * is held weakly, so nothing opens if it has been collected.
 */
package ru.valvonex.client.view.activity;

import java.lang.ref.WeakReference;

import ru.valvonex.client.model.CountryChecker;
import ru.valvonex.models.content.CatalogType;

public final class BaseMainActivityCountryCheckAwaiter implements CountryChecker.OnCheckResultListener {
    final WeakReference<BaseMainActivity> mRef;
    private final CatalogType mCatalogType;
    private final int mCategoryId;

    @Override
    public final void onCheckPassed() {
        BaseMainActivity baseMainActivity = this.mRef.get();
        if (baseMainActivity != null) {
            baseMainActivity.showCatalogPage(this.mCatalogType, this.mCategoryId);
        }
    }

    public BaseMainActivityCountryCheckAwaiter(BaseMainActivity baseMainActivity, CatalogType catalogType) {
        this.mRef = new WeakReference<>(baseMainActivity);
        this.mCatalogType = catalogType;
        // The only constructor takes no category, so the id is fixed at -1.
        this.mCategoryId = -1;
    }
}
