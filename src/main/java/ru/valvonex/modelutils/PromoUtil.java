/*
 * Picks the promo block settings for a catalog type: a site section, how many items to request,
 * and which PaidClass to filter by. getPromoType maps the catalog type to a PromoType constant.
 * getCount on that constant prefers the count from VersionInfo and falls back to the constant's
 * default when no usable count is there. getPaidClass maps the same catalog type to a PaidClass on
 * its own.
 */
package ru.valvonex.modelutils;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.content.CatalogType;
import ru.valvonex.models.content.PaidClass;
import ru.valvonex.utils.Assert;

public final class PromoUtil {
    /**
     * Each constant fixes a site section and a default count, and its override of
     * getCountFromVersionInfo says where a server-provided count comes from.
     */
    public enum PromoType {
        MAIN(1, 30) {
            @Override // ru.valvonex.modelutils.PromoUtil.PromoType
            protected final int getCountFromVersionInfo(VersionInfo versionInfo) {
                Assert.assertNotNull(versionInfo);
                return versionInfo.promo_count_main;
            }
        },
        BLOCKBUSTERS(2, 30) {
            @Override // ru.valvonex.modelutils.PromoUtil.PromoType
            protected final int getCountFromVersionInfo(VersionInfo versionInfo) {
                Assert.assertNotNull(versionInfo);
                return versionInfo.promo_count_blockbusters;
            }
        },
        SUBSCRIPTION(3, 30) {
            @Override // ru.valvonex.modelutils.PromoUtil.PromoType
            protected final int getCountFromVersionInfo(VersionInfo versionInfo) {
                Assert.assertNotNull(versionInfo);
                return versionInfo.promo_count_subscription;
            }
        },
        /**
         * Returns 5 without touching versionInfo, so this constant skips the null assertion the
         * others make.
         */
        COMIGO(43, 5) {
            @Override // ru.valvonex.modelutils.PromoUtil.PromoType
            protected final int getCountFromVersionInfo(VersionInfo versionInfo) {
                return 5;
            }
        },
        /**
         * Asserts versionInfo but returns a constant equal to its default, as NEW_FILMS does.
         */
        MINI_PROMO(10, 64) {
            @Override // ru.valvonex.modelutils.PromoUtil.PromoType
            protected final int getCountFromVersionInfo(VersionInfo versionInfo) {
                Assert.assertNotNull(versionInfo);
                return 64;
            }
        },
        NEW_FILMS(19, 30) {
            @Override // ru.valvonex.modelutils.PromoUtil.PromoType
            protected final int getCountFromVersionInfo(VersionInfo versionInfo) {
                Assert.assertNotNull(versionInfo);
                return 30;
            }
        };
        
        public final int DefaultCount;
        public final int SiteSection;

        
        protected abstract int getCountFromVersionInfo(VersionInfo versionInfo);

        PromoType(int siteSection, int defaultCount) {
            // getCount returns either a positive count from VersionInfo or this default, so
            // requiring the default above zero keeps zero out of the fallback.
            Assert.assertTrue(defaultCount > 0);
            this.SiteSection = siteSection;
            this.DefaultCount = defaultCount;
        }

        /**
         * A null VersionInfo, or a count of zero or less, yields DefaultCount; for MAIN, a
         * promo_count_main of 0 gives 30 and a promo_count_main of 12 gives 12.
         */
        public final int getCount(VersionInfo versionInfo) {
            if (versionInfo != null) {
                int countFromVersionInfo = getCountFromVersionInfo(versionInfo);
                if (countFromVersionInfo > 0) {
                    return countFromVersionInfo;
                }
            }
            return this.DefaultCount;
        }
    }

    public static int getPromoCount(CatalogType catalogType, VersionInfo versionInfo) {
        return getPromoType(catalogType).getCount(versionInfo);
    }

    public static PaidClass getPaidClass(CatalogType catalogType) {
        // Java matches case labels whatever their order, so default only catches unlisted types,
        // which get ALL just like NEW_FILMS and MINI_PROMO; a null catalogType throws
        // NullPointerException at the switch.
        switch (catalogType) {
            default:
                return PaidClass.ALL;
            case NEW_FILMS:
            case MINI_PROMO:
                return PaidClass.ALL;
            case BLOCKBUSTERS:
                return PaidClass.BLOCKBUSTERS;
            case SUBSCRIPTION:
                return PaidClass.SUBSCRIPTION;
            case COMIGO:
                return PaidClass.COMIGO;
        }
    }

    public static PromoType getPromoType(CatalogType catalogType) {
        // Catalog types without a case of their own share the MAIN promo settings.
        switch (catalogType) {
            default:
                return PromoType.MAIN;
            case NEW_FILMS:
                return PromoType.NEW_FILMS;
            case MINI_PROMO:
                return PromoType.MINI_PROMO;
            case BLOCKBUSTERS:
                return PromoType.BLOCKBUSTERS;
            case SUBSCRIPTION:
                return PromoType.SUBSCRIPTION;
            case COMIGO:
                return PromoType.COMIGO;
        }
    }

}
