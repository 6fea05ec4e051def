/*
 * Turns a URL scheme prefix into a parser that acts through a UrlSchemeObserver. "catalogue" links
 * are parsed from the URI query into a CatalogInfo, which is sent serialized in a Bundle. "index"
 * links open the main page, and any other prefix is reported as not handled. Callers get a parser
 * from getParser and then call openFromScheme; a true result means the link was handled.
 */
package ru.valvonex.client.model;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.framework.model.ContentPaidType;
import ru.valvonex.framework.utils.Serializer;

public class UrlSchemeParserFactory {

    private final UrlSchemeObserver mObserver;
    private final Uri mUri;

    public UrlSchemeParserFactory(final UrlSchemeObserver observer) {
        // Leaves the URI null. The catalogue parser reads the URI, so catalogue links need the
        // two-argument constructor.
        this(observer, null);
    }

    public UrlSchemeParserFactory(final UrlSchemeObserver observer, final Uri uri) {
        mObserver = observer;
        mUri = uri;
    }

    /**
     * Prefix matching is exact and case-sensitive. paths reach only the catalogue parser.
     */
    public SchemeParser getParser(final String prefix, final List<String> paths) {
        if ("catalogue".equals(prefix)) {
            return new CatalogueSchemeParser(mObserver, paths, mUri);
        } else if ("index".equals(prefix)) {
            return new IndexSchemeParser(mObserver);
        } else {
            return new DefaultSchemeParser(mObserver);
        }
    }

    public interface UrlSchemeObserver {
        void openMainPage();

        void openPageFromUrlScheme(final Bundle bundle);
    }

    /**
     * An inner, non-static class, so parsers are created through a factory instance, as getParser
     * does.
     */
    public abstract class SchemeParser {
        final UrlSchemeObserver mObserver;

        public SchemeParser(final UrlSchemeObserver observer) {
            mObserver = observer;
        }

        /**
         * Возвращает true, если OK
         */
        public abstract boolean openFromScheme();
    }

    private class IndexSchemeParser extends SchemeParser {

        public IndexSchemeParser(final UrlSchemeObserver observer) {
            super(observer);
        }

        /**
         * Always reports success after asking for the main page.
         */
        @Override
        public boolean openFromScheme() {

            mObserver.openMainPage();

            return true;
        }
    }

    private class DefaultSchemeParser extends SchemeParser {

        public DefaultSchemeParser(final UrlSchemeObserver observer) {
            super(observer);
        }

        /**
         * Unknown prefixes call nothing and report the link as unhandled.
         */
        @Override
        public boolean openFromScheme() {
            return false;
        }
    }

    private class CatalogueSchemeParser extends SchemeParser {
        /**
         * Marks the end of one query value.
         */
        private static final String LINE_END = "&";

        private final List<String> paths;
        private final Uri uri;

        public CatalogueSchemeParser(final UrlSchemeObserver observer, final List<String> paths, final Uri uri) {
            super(observer);
            this.paths = paths;
            this.uri = uri;
        }

        @Override
        public boolean openFromScheme() {
            boolean isIntercepted = false;

            // Any other first segment, or no path at all, leaves the link unhandled without
            // calling the observer.
            if (!paths.isEmpty() && "open".equals(paths.get(0))) {
                final CatalogInfo info = new CatalogInfo();
                info.countryId = getCountryId();
                info.startYear = getStartYear();
                info.endYear = getEndYear();
                info.category = getCategory();
                info.genre = getGenre();
                info.metaGenre = getMetaGenre();
                info.age = getAge();
                info.gender = getGender();
                info.paidTypes = getPaidTypes();
                // Becomes null when the link has no sort parameter, replacing the "pop" default.
                info.sort = getSort();
                info.hdAvailable = getHdAvailable();
                info.isOpenFromUrlScheme = true;

                if ((info.category == 0) && (info.genre == 0)) {
                    // нет категории, нет жанра -- открываем главную
                    mObserver.openMainPage();
                } else {
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean("catalog_open_from_url_scheme", true);
                    // The filters travel as bytes from Serializer.toBytes under "catalog_info",
                    // next to a flag under "catalog_open_from_url_scheme"; the receiving side must
                    // read the same keys.
                    bundle.putByteArray("catalog_info", Serializer.toBytes(info));
                    mObserver.openPageFromUrlScheme(bundle);
                    // Only this branch returns true; the main-page fallback above still returns
                    // false.
                    isIntercepted = true;
                }
            }

            return isIntercepted;
        }

        /**
         * Missing or non-numeric values give 0.
         */
        private int find(final String key) {
            return find(key, 0);
        }

        /**
         * A missing key gives defValue. A value that is not an integer also gives defValue.
         */
        private int find(final String key, final int defValue) {
            final String uriString = uri.toString();
            final String idString = filter(uriString, key);
            try {
                // parseInt accepts a sign, so "age=-3" gives -3. An empty value such as "genre="
                // throws and falls back to the default.
                return (idString != null) ? Integer.parseInt(idString) : defValue;
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        /**
         * Finds the first occurrence of key followed by "=" at the start of the URI or right after
         * "?" or "&". The value runs up to the next "&" or the end. For example, "...?genre=5&sort=x"
         * with key "genre" gives "5". Returns null when the key is absent.
         */
        private String filter(final String uriString, final String key) {
            final String param = key + "=";
            int keyIndex = uriString.indexOf(param);
            // Skips matches inside longer names. In "?meta_genre=2&genre=5" the first "genre="
            // follows "_", so the search moves on to the one after "&". A match at index 0 is
            // accepted as is.
            while (keyIndex > 0 && "?&".indexOf(uriString.charAt(keyIndex - 1)) == -1) {
                keyIndex = uriString.indexOf(param, keyIndex + 1);
            }
            final String res;
            if (keyIndex == -1) {
                res = null;
            } else {
                // Skips the key and its "=" to reach the start of the value.
                final String uri = uriString.substring(keyIndex + key.length() + 1, uriString.length());
                int lineEndIndex = uri.indexOf(LINE_END);
                if (lineEndIndex == -1) {
                    res = uri;
                } else {
                    res = uri.substring(0, lineEndIndex);
                }
            }
            return res;
        }

        private int getCountryId() {
            return find(UrlSchemeUtils.COUNTRY);
        }

        private int getStartYear() {
            return find(UrlSchemeUtils.YEAR_FROM);
        }

        private int getEndYear() {
            return find(UrlSchemeUtils.YEAR_TO);
        }

        private int getCategory() {
            return find(UrlSchemeUtils.CATEGORY);
        }

        private int getGenre() {
            return find(UrlSchemeUtils.GENRE);
        }

        private int getMetaGenre() {
            return find(UrlSchemeUtils.META_GENRE);
        }

        private int getAge() {
            return find(UrlSchemeUtils.AGE);
        }

        private int getGender() {
            return find(UrlSchemeUtils.GENDER);
        }

        private int getHdAvailable() {
            // Defaults to 1, the same as CatalogInfo.hdAvailable, so a link without the parameter
            // keeps that default.
            return find(UrlSchemeUtils.HD_AVAILABLE, 1);
        }

        private ContentPaidType[] getPaidTypes() {
            final String uriString = uri.toString();
            // Comma-separated list. No parameter gives an empty array, the same as CatalogInfo's
            // default.
            final String paidStringTypes = filter(uriString, UrlSchemeUtils.PAID_TYPE);
            final ContentPaidType[] paidTypes;
            if (paidStringTypes == null) {
                paidTypes = new ContentPaidType[0];
            } else {
                final List<String> tokens = new ArrayList<>();
                boolean canLoop = true;
                String tmp = paidStringTypes;
                // Splits on commas: "1,2" gives tokens "1" and "2", and a trailing comma, as in
                // "1,2,", adds a final empty token.
                do {
                    final int index = tmp.indexOf(",");
                    if (index == -1) {
                        // не нашли ,, добавляем последний
                        canLoop = false;
                        tokens.add(tmp);
                    } else {
                        tokens.add(tmp.substring(0, index));
                    }
                    // With no comma the index is -1, so index + 1 is 0 and tmp stays whole; the
                    // loop then ends because canLoop is false.
                    tmp = tmp.substring(index + 1, tmp.length());
                } while (canLoop);

                paidTypes = ContentPaidType.fromTokens(tokens.toArray(new String[tokens.size()]));
            }
            return paidTypes;
        }

        private String getSort() {
            final String uriString = uri.toString();
            // Raw text up to the next "&", or null when the parameter is absent.
            return filter(uriString, UrlSchemeUtils.SORT);
        }
    }

}
