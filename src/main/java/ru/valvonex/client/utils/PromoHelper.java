/*
 * Routes a tapped promo to the matching screen, and supplies the section number, promo count and
 * paid class for each catalog type. handlePromoClick tests the promo type strings in a fixed
 * order: web links, content or compilation, collection, season description, catalog filters, and
 * lastly a promo action by object id. Every promo that is not null is then audited, whether or not
 * a branch opened anything. The catalog-type helpers map BLOCKBUSTERS, SUBSCRIPTION and COMIGO to
 * their own values and every other type to MAIN or ALL. PromoType decides how many promos to
 * request.
 */
package ru.valvonex.client.utils;

import android.os.Bundle;
import android.webkit.URLUtil;

import ru.valvonex.client.BaseTargetActivity;
import ru.valvonex.client.media.VideoPlayerUtils;
import ru.valvonex.client.view.activity.BaseMainActivity;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.promo.Promo;
import ru.valvonex.utils.Assert;

public final class PromoHelper extends Thread {

    /**
     * A null promo does nothing. Every branch except the link branch casts the activity to
     * BaseMainActivity, so a caller reaching those branches must pass that type or the cast throws
     * ClassCastException.
     */
    public static void handlePromoClick(BaseTargetActivity baseTargetActivity, Promo promo, GrootContentContext context, String blockId) {
        if (null != promo) {
            final boolean isLink = "mobile_promo".equals(promo.type)
                    || "mobile_promo_action".equals(promo.type);
            final boolean isHttpLink = URLUtil.isHttpUrl(promo.link) || URLUtil.isHttpsUrl(promo.link);
            // Only the two mobile promo types that carry an http or https link go to
            // AuditSendTaskClick. A promo action without such a link falls through to the object
            // id check further down.
            if (isLink && isHttpLink) {
                new AuditSendTaskClick(promo.link, baseTargetActivity).execute();

            } else {
                final boolean isVideo =
                        null != promo.object_info_UserlistContent && "content".equals(promo.type);
                final boolean isCompilation =
                        null != promo.object_info_UserlistContent && "compilation".equals(promo.type);

                if (isVideo || isCompilation) {
                    final UserlistContent userlistContent = promo.object_info_UserlistContent;
                    if (promo.autoplay) {
                        // The content context is updated before it is written into the arguments,
                        // so the player receives a context that already holds this content.
                        context.updateContent(userlistContent);
                        Bundle args = new Bundle();
                        VideoPlayerUtils.writeContentAndVideoToArgs(userlistContent, new Video(userlistContent), args);
                        PersistCache.writeToArgs(context, args, GrootContentContext.class, "key_groot_content_context");
                        VideoPlayerUtils.openInternalPlayer(baseTargetActivity, args);
                    } else {
                        // The block id is stored before the page opens, here and in the
                        // collection, season-description and bundles branches.
                        GrootHelper.setCurrentBlockId(blockId);
                        ((BaseMainActivity) baseTargetActivity).showFilmSerialPage(userlistContent, context, null, null);
                    }
                } else {

                    final boolean isCollection =
                            null != promo.object_info_CollectionInfo && "collection".equals(promo.type);

                    if (isCollection) {
                        final CollectionInfo collection = promo.object_info_CollectionInfo;
                        GrootHelper.setCurrentBlockId(blockId);
                        ((BaseMainActivity) baseTargetActivity).showCollection(collection,
                                -1, context, null);
                    } else if (null != promo.object_info_UserlistContent && "compilation_season_description".equals(promo.type)) {
                        final Bundle args = new Bundle();
                        args.putBoolean("scroll_to_last_episode", true);
                        GrootHelper.setCurrentBlockId(blockId);
                        ((BaseMainActivity) baseTargetActivity).showFilmSerialPage(promo.object_info_UserlistContent, context, null, args);
                    } else {
                        final boolean isCatalog =
                                null != promo.object_info_PromoCatalogFilters && "mobile_catalog_filters".equals(promo.type);
                        if (isCatalog) {
                            final CatalogInfo catalogInfo = new CatalogInfo(promo.object_info_PromoCatalogFilters);
                            ((BaseMainActivity) baseTargetActivity).showCatalogInfoPage(catalogInfo, context, true);
                        } else if ("mobile_promo_action".equals(promo.type) && promo.object_id == 21) {
                            GrootHelper.setCurrentBlockId(blockId);
                            ((BaseMainActivity) baseTargetActivity).showBundlesPage(context);
                        }
                    }
                }
            }
            AuditHelper.sendPromoClickAudit(promo);
        }
    }

    /**
     * Returns the section number of the PromoType picked for the catalog type. For example,
     * BLOCKBUSTERS gives 2 and an unmapped type gives MAIN's 1.
     */
    public static int getSiteSelection(CatalogType catalogType) {
        return getPromoType(catalogType).SiteSection;
    }

    public static int getPromoCount(CatalogType catalogType, VersionInfo info) {
        return getPromoType(catalogType).getCount(info);
    }

    public static PaidClass getPaidClass(CatalogType catalogType) {
        final PaidClass paidClass;
        switch (catalogType) {
            case BLOCKBUSTERS:
                paidClass = PaidClass.BLOCKBUSTERS;
                break;
            case COMIGO:
                paidClass = PaidClass.COMIGO;
                break;
            case SUBSCRIPTION:
                paidClass = PaidClass.SUBSCRIPTION;
                break;
            default:
                paidClass = PaidClass.ALL;
        }
        return paidClass;
    }

    /**
     * Unmapped catalog types fall back to MAIN, just as getPaidClass falls back to ALL.
     */
    private static PromoType getPromoType(CatalogType catalogType) {
        final PromoType promoType;
        switch (catalogType) {
            case BLOCKBUSTERS:
                promoType = PromoType.BLOCKBUSTERS;
                break;
            case SUBSCRIPTION:
                promoType = PromoType.SUBSCRIPTION;
                break;
            case COMIGO:
                promoType = PromoType.COMIGO;
                break;
            default:
                promoType = PromoType.MAIN;
                break;
        }
        return promoType;
    }

    /**
     * Each constant carries a section number and a default count, and reads its own count field
     * from VersionInfo. COMIGO ignores the info and always reports 5.
     */
    public enum PromoType {
        MAIN(1, 30) {
            @Override
            protected final int getCountFromVersionInfo(final VersionInfo info) {
                Assert.assertNotNull(info);
                return info.promo_count_main;
            }
        },
        BLOCKBUSTERS(2, 30) {
            @Override
            protected final int getCountFromVersionInfo(final VersionInfo info) {
                Assert.assertNotNull(info);
                return info.promo_count_blockbusters;
            }
        },
        SUBSCRIPTION(3, 30) {
            @Override
            protected final int getCountFromVersionInfo(final VersionInfo info) {
                Assert.assertNotNull(info);
                return info.promo_count_subscription;
            }
        },
        @SuppressWarnings("unused")
        COMIGO(43, 5) {
            @Override
            protected final int getCountFromVersionInfo(final VersionInfo info) {
                return 5;
            }
        };

        public final int SiteSection;
        public final int DefaultCount;

        /**
         * Asserts a positive default, so while that holds getCount never returns zero or a
         * negative count.
         */
        PromoType(final int section, final int defaultCount) {
            Assert.assertTrue(defaultCount > 0);
            SiteSection = section;
            DefaultCount = defaultCount;
        }

        /**
         * A count from VersionInfo is used only when it is positive. Example: MAIN with
         * promo_count_main 12 gives 12, while a value of 0 or a null info gives the default 30.
         */
        public final int getCount(final VersionInfo info) {
            if (null != info) {
                final int fromVersionInfo = getCountFromVersionInfo(info);
                if (fromVersionInfo > 0) {
                    return fromVersionInfo;
                }
            }
            return DefaultCount;
        }

        protected abstract int getCountFromVersionInfo(final VersionInfo info);
    }
}
