/*
 * For eleven model classes, registers a function that turns an instance into a String key made of
 * some of its fields followed by the class's simple name. fill makes one addUniqueKey call per
 * class with an anonymous UniqueKey. Each getUniqueKey casts its argument to that class, so it
 * must receive only instances of that class or a subclass; anything else throws a
 * ClassCastException.
 */
package ru.valvonex.processor;

import ru.valvonex.mapping.value.UniqueFieldsMap;
import ru.valvonex.mapping.value.UniqueKey;
import ru.valvonex.models.BaseValue;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.LightCollectionInfo;
import ru.valvonex.models.content.LightContent;
import ru.valvonex.models.content.LightUnfinishedContent;
import ru.valvonex.models.content.PurchasedSeason;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.WatchHistoryData;
import ru.valvonex.models.promo.LightPromo;
import ru.valvonex.models.promo.PromoObjectInfo;

public final class UniqueFieldsMapFiller extends UniqueFieldsMap {
    @Override
    public final void fill() {
        // Java evaluates + from left to right. Numeric fields before the first String operand are
        // added together rather than joined, so the field types decide whether id and kind appear
        // as two values or as one sum.
        addUniqueKey(LightContent.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final LightContent object = (LightContent) objectFor;
                return object.id + object.kind + "LightContent";
            }
        });

        // UserlistContent and Video use the same fields in the same order, episode then season;
        // only their suffixes tell the two kinds of key apart.
        addUniqueKey(UserlistContent.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final UserlistContent object = (UserlistContent) objectFor;
                return object.episode + object.season + "UserlistContent";
            }
        });

        addUniqueKey(Video.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final Video object = (Video) objectFor;
                return object.episode + object.season + "Video";
            }
        });

        // The key is copyIndex followed by the suffix. For example, copyIndex 3 gives "3BaseValue"
        // and copyIndex -1 gives "-1BaseValue".
        addUniqueKey(BaseValue.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final BaseValue object = (BaseValue) objectFor;
                return object.copyIndex + "BaseValue";
            }
        });

        // Content's key uses the most fields: hru, id, kind and title, in that order, then the
        // suffix.
        addUniqueKey(Content.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final Content object = (Content) objectFor;
                return object.hru + object.id + object.kind + object.title + "Content";
            }
        });

        // The fields are the same as for LightContent, but the PromoObjectInfo suffix keeps these
        // keys separate from LightContent keys.
        addUniqueKey(PromoObjectInfo.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final PromoObjectInfo object = (PromoObjectInfo) objectFor;
                return object.id + object.kind + "PromoObjectInfo";
            }
        });

        // LightPromo, WatchHistoryData and LightCollectionInfo build their keys from id alone;
        // PurchasedSeason uses season alone.
        addUniqueKey(LightPromo.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final LightPromo object = (LightPromo) objectFor;
                return object.id + "LightPromo";
            }
        });

        // Puts episode ahead of id and kind, so it is the first part of the key.
        addUniqueKey(LightUnfinishedContent.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final LightUnfinishedContent object = (LightUnfinishedContent) objectFor;
                return object.episode + object.id + object.kind + "LightUnfinishedContent";
            }
        });

        addUniqueKey(WatchHistoryData.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final WatchHistoryData object = (WatchHistoryData) objectFor;
                return object.id + "WatchHistoryData";
            }
        });

        addUniqueKey(PurchasedSeason.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final PurchasedSeason object = (PurchasedSeason) objectFor;
                return object.season + "PurchasedSeason";
            }
        });

        addUniqueKey(LightCollectionInfo.class, new UniqueKey() {
            @Override
            public final String getUniqueKey(final Object objectFor) {
                final LightCollectionInfo object = (LightCollectionInfo) objectFor;
                return object.id + "LightCollectionInfo";
            }
        });
    }
}
