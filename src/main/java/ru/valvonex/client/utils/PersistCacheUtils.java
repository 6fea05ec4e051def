package ru.valvonex.client.utils;

import android.os.Bundle;

import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.IContent;
import ru.valvonex.storage.PersistCache;

/**
 * Reads the values that fragments' arguments hold through PersistCache.writeToArgs. IContent is an
 * interface, so its writers store the concrete class name under a key of its own.
 */
public class PersistCacheUtils {

    /** The keys the recommendation dialogs are given their content under. */
    public static final String KEY_CONTENT_INFO = "key_content_info";
    public static final String KEY_CONTENT_CLASS = "key_content_class";

    public static IContent getIContent(final Bundle args) {
        return getIContent(KEY_CONTENT_INFO, KEY_CONTENT_CLASS, args);
    }

    /** Null when the args hold no content under the key. */
    public static IContent getIContent(final String key, final String classKey, final Bundle args) {
        if (args == null) {
            return null;
        }
        final String className = args.getString(classKey);
        Class<?> contentClass = IContent.class;
        if (className != null) {
            try {
                contentClass = Class.forName(className);
            } catch (ClassNotFoundException e) {
                contentClass = IContent.class;
            }
        }
        final Object content = PersistCache.readFromArgs(key, contentClass, args);
        return content instanceof IContent ? (IContent) content : null;
    }

    public static IContent getIContent(final Bundle args, final String key) {
        final Object content = PersistCache.readFromArgs(key, IContent.class, args);
        return content instanceof IContent ? (IContent) content : null;
    }

    public static PurchaseOption getPurchaseOption(final Bundle args, final String key) {
        return (PurchaseOption) PersistCache.readFromArgs(key, PurchaseOption.class, args);
    }

    public static CollectionInfo getCollectionInfo(final Bundle args, final String key) {
        return (CollectionInfo) PersistCache.readFromArgs(key, CollectionInfo.class, args);
    }

    public static IviPurchase getIviPurchase(final Bundle args, final String key) {
        return (IviPurchase) PersistCache.readFromArgs(key, IviPurchase.class, args);
    }
}
