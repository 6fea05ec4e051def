/*
 * Drives one category or catalog page. It names the page for Groot page-view data, decides whether
 * the page counts as filtered or may show branding, and forwards navigation requests to the view
 * model. loadBrandingImage picks a genre or category provider and sends a model request. Replies
 * arrive through handleMessage, where the current provider keeps the matching branding and sends
 * its audit, and the banner image is then fetched into the callback set by
 * setApplyBrandingImageCallbackProvider. A click on the banner opens the stored link once a
 * branding has arrived.
 */
package ru.valvonex.client.material.presenterimpl.collectionspage;

import android.os.Message;
import android.text.TextUtils;

import ru.valvonex.client.material.presenter.BrandablePresenter;
import ru.valvonex.client.material.presenter.categorypage.CategoryPagePresenter;
import ru.valvonex.client.material.presenterimpl.BaseFragmentWithActionBarPresenterImpl;
import ru.valvonex.client.utils.AuditHelper;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.CategoryInfo;
import ru.valvonex.models.content.GenreInfo;
import ru.valvonex.models.groot.GrootPageViewData;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;

public class CategoryPagePresenterImpl extends BaseFragmentWithActionBarPresenterImpl implements CategoryPagePresenter {
    /**
     * These three values are fixed at construction and drive page naming, the filter state and the
     * choice of branding provider.
     */
    private final CatalogType mCatalogType;
    private final int mCategoryId;
    private final int[] mGenreIds;

    /**
     * This is null until loadBrandingImage runs and is replaced on every call. Replies meant for
     * an earlier provider are then ignored.
     */
    private BrandingProvider mBrandingProvider;
    /**
     * While this is unset, incoming branding is still stored and audited, but no image is fetched.
     */
    private BrandablePresenter.ApplyBrandingImageCallbackProvider mApplyBrandingImageCallbackProvider;

    public CategoryPagePresenterImpl(final CatalogType catalogType, final int categoryId, final int[] genreIds) {
        mCatalogType = catalogType;
        mCategoryId = categoryId;
        mGenreIds = genreIds;
    }

    @Override
    public String getCurrentPageGrootName() {
        // For example, MAIN with category 12 gives ContentUtils.getHru(12), while MAIN or
        // DOWNLOADS with category 0 or -1 keeps the empty string.
        String pageName = "";

        if (mCatalogType == CatalogType.SUBSCRIPTION) {
            pageName = "subscription";
        } else if (mCatalogType == CatalogType.BLOCKBUSTERS) {
            pageName = "blockbusters";
        } else if (mCategoryId > 0) {
            pageName = ContentUtils.getHru(mCategoryId);
        }

        return pageName;
    }

    @Override
    protected final GrootPageViewData getGrootPageData(final int screenOrientation, final VersionInfo versionInfo) {
        // The page name comes from GrootHelper's current page, not from getCurrentPageGrootName.
        return new GrootPageViewData(screenOrientation,
                versionInfo.subsite_id,
                GrootHelper.getCurrentPage());
    }

    @Override
    public final void showCategoryPage(int menuPosition, int categoryId, int[] genreId) {
        // While no view model is set, the request is dropped without error.
        if (mViewModel != null) {
            mViewModel.showCategoryPage(menuPosition, categoryId, genreId);
        }
    }

    @Override
    public final void showCatalogInfoPage(CatalogInfo catalogInfo, boolean needApplyDrawer) {
        if (mViewModel != null) {
            mViewModel.showCatalogInfoPage(catalogInfo, needApplyDrawer);
        }
    }

    @Override
    public final void showCatalogPage(CatalogType catalogType, int menuPosition) {
        if (mViewModel != null) {
            mViewModel.showCatalogPage(catalogType, menuPosition);
        }
    }

    @Override
    public final void setApplyBrandingImageCallbackProvider(BrandablePresenter.ApplyBrandingImageCallbackProvider applyBrandingImageCallbackProvider) {
        mApplyBrandingImageCallbackProvider = applyBrandingImageCallbackProvider;
    }

    @Override
    public final boolean isCatalog() {
        // DOWNLOADS counts as a catalog here even though getCurrentPageGrootName gives it no name
        // of its own.
        return mCatalogType == CatalogType.SUBSCRIPTION
                || mCatalogType == CatalogType.BLOCKBUSTERS
                || mCatalogType == CatalogType.DOWNLOADS;
    }

    @Override
    public final CatalogType getCatalogType() {
        return mCatalogType;
    }

    @Override
    public final boolean isFiltered() {
        final boolean isFiltered;
        // Worked cases: category 0 gives false for any type. MAIN with category 5 gives false for
        // genres {-1}, {0}, null or {}, true for {7}, and true for {3, 4}. BLOCKBUSTERS with
        // category 5 gives true whatever the genres.
        if (mCategoryId <= 0) {
            isFiltered = false;
        } else {
            if (mCatalogType == CatalogType.BLOCKBUSTERS || mCatalogType == CatalogType.SUBSCRIPTION) {
                isFiltered = true;
            } else { // not blockbusters & subscriptions
                if (mGenreIds == null || mGenreIds.length <= 0) {
                    isFiltered = false;
                } else {
                    if (mGenreIds.length == 1) {
                        isFiltered = mGenreIds[0] != -1 && mGenreIds[0] != 0;
                    } else { // Genre length is more than one
                        isFiltered = true;
                    }
                }
            }
        }
        return isFiltered;
    }

    @Override
    public final boolean canShowBranding() {
        // All three must hold, so subscribers, non-MAIN catalogs and category -1 never get
        // branding.
        return !UserController.getInstance().hasActiveSubscription()
                && mCatalogType == CatalogType.MAIN
                && mCategoryId != -1;
    }

    @Override
    public final void loadBrandingImage() {
        // Only a single real genre selects genre branding. For example, {7} asks for genre 7,
        // while {-1}, {0}, {3, 4} or null fall back to the category id.
        final boolean isCorrectGenreArray = mGenreIds != null && mGenreIds.length == 1;
        final boolean isRealGenre = isCorrectGenreArray && (mGenreIds[0] != -1 && mGenreIds[0] != 0);
        final boolean isGenreBanner = isCorrectGenreArray && isRealGenre;
        final boolean isFilterBranding = isGenreBanner;
        if (isFilterBranding) {
            mBrandingProvider = new GenreBrandingProvider(mGenreIds[0]);
            // The id sent here is the one the provider later compares against arg1 of the reply.
            sendModelMessage(3029, mGenreIds[0]);
        } else {
            mBrandingProvider = new CategoryBrandingProvider(mCategoryId);
            sendModelMessage(3027, mCategoryId);
        }
    }

    @Override
    public final void onBrandingImageClicked() {
        if (mBrandingProvider != null) {
            // Before a matching reply arrives, get returns null and the click does nothing, as it
            // also does when the link is empty.
            final Branding branding = mBrandingProvider.get();
            if (branding != null && !TextUtils.isEmpty(branding.link)) {
                this.openLinkWithAudit(branding.link);
            }
        }
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // The base class handles the message first. The branding check then runs for every
        // message, and the result is false whatever happened.
        super.handleMessage(msg);
        if (mBrandingProvider != null && mBrandingProvider.handleMessage(msg)) {
            final Branding branding = mBrandingProvider != null ? mBrandingProvider.get() : null;
            final ApplyImageToViewCallback applyImageToViewCallback = mApplyBrandingImageCallbackProvider != null ? mApplyBrandingImageCallbackProvider.getApplyBrandingImageCallback() : null;
            if (branding != null && applyImageToViewCallback != null) {
                // Image variant 1 is requested on tablets and 0 on other devices.
                ImageFetcher.getInstance().loadImage(branding.getImageUrl(BaseUtils.isTablet() ? 1 : 0), applyImageToViewCallback);
            }
        }
        return false;
    }

    /**
     * handleMessage returns true only when the message delivered this provider's branding. get
     * returns the last branding stored, or null.
     */
    private interface BrandingProvider {
        boolean handleMessage(Message msg);

        Branding get();
    }

    private static final class GenreBrandingProvider implements BrandingProvider {
        private final int mGenreId;
        private Branding mBranding;

        private GenreBrandingProvider(int genreId) {
            mGenreId = genreId;
        }

        @Override
        public final boolean handleMessage(Message msg) {
            boolean isProcessed = false;
            // Only code 3030 whose arg1 equals this genre id and whose branding is non-null is
            // processed. Anything else leaves the earlier branding in place and returns false.
            switch (msg.what) {
                case 3030:
                    if (mGenreId == msg.arg1) {
                        // For this code, msg.obj must be a GenreInfo, or the cast throws.
                        final GenreInfo genreInfo = (GenreInfo) msg.obj;
                        if (genreInfo.brandingForUse != null) {
                            mBranding = genreInfo.brandingForUse;
                            if (genreInfo != null && genreInfo.brandingForUse != null) {
                                // The audit is sent again each time a matching reply arrives, not
                                // just the first time.
                                AuditHelper.sendAudit(genreInfo.brandingForUse.px_audit);
                            }
                            isProcessed = true;
                        }
                    }
                    break;
            }
            return isProcessed;
        }

        @Override
        public final Branding get() {
            return mBranding;
        }
    }

    private static final class CategoryBrandingProvider implements BrandingProvider {
        private final int mCategoryId;
        private Branding mBranding;

        private CategoryBrandingProvider(int categoryId) {
            mCategoryId = categoryId;
        }

        @Override
        public final boolean handleMessage(Message msg) {
            boolean isProcessed = false;
            switch (msg.what) {
                // The logic mirrors the genre provider, but it matches code 3028 against the
                // category id and reads a CategoryInfo from msg.obj.
                case 3028:
                    if (mCategoryId == msg.arg1) {
                        final CategoryInfo categoryInfo = (CategoryInfo) msg.obj;
                        if (categoryInfo.brandingForUse != null) {
                            mBranding = categoryInfo.brandingForUse;

                            if (categoryInfo != null && categoryInfo.brandingForUse != null) {
                                // An audit goes out for every matching reply that carries
                                // branding.
                                AuditHelper.sendAudit(categoryInfo.brandingForUse.px_audit);
                            }

                            isProcessed = true;
                        }
                    }
                    break;
            }
            return isProcessed;
        }

        @Override
        public final Branding get() {
            return mBranding;
        }
    }
}
