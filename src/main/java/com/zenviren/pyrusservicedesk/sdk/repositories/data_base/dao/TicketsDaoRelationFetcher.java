/*
 * Adapts the DAO's four relationship fetches to a Kotlin Function1. The classId chosen at
 * construction decides which fetch invoke() forwards its map argument to. The fetch fills the map
 * in place, and invoke() returns Unit.
 */
package com.zenviren.pyrusservicedesk.sdk.repositories.data_base.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TicketsDaoRelationFetcher implements Function1 {
    public final int classId;
    public final TicketsDao_Impl ticketsDao;

    public TicketsDaoRelationFetcher(TicketsDao_Impl ticketsDao_Impl, int classId) {
        this.classId = classId;
        this.ticketsDao = ticketsDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 fetches comments and 2 fetches attachments, both with LongSparseArray. 1 fetches
        // users, and any other classId fetches tickets, both with ArrayMap. A map of the wrong
        // type fails the cast with ClassCastException.
        switch (this.classId) {
            case 0:
                LongSparseArray _map = (LongSparseArray) obj;
                this.ticketsDao.__fetchRelationshipcommentsTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataSupportCommentWithAttachmentsEntity(_map);
                // Unit.INSTANCE is the Kotlin function's empty result, since the fetch reports
                // back only through the map.
                return Unit.INSTANCE;
            case 1:
                ArrayMap _map2 = (ArrayMap) obj;
                this.ticketsDao.__fetchRelationshipusersTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataSupportUserWithTicketsEntity(_map2);
                return Unit.INSTANCE;
            case 2:
                LongSparseArray _map3 = (LongSparseArray) obj;
                this.ticketsDao.__fetchRelationshipattachmentTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataAttachmentEntity(_map3);
                return Unit.INSTANCE;
            default:
                ArrayMap _map4 = (ArrayMap) obj;
                this.ticketsDao.__fetchRelationshipticketsTableAscomZenvirenPyrusservicedeskSdkRepositoriesDataBaseDataTicketEntity(_map4);
                return Unit.INSTANCE;
        }
    }
}
