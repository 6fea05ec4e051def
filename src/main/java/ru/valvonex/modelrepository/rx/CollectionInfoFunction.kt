/*
 * Works as an RxJava Function whose input type depends on classId: classId 0 expects a VersionData
 * and any other value expects an array of CollectionInfo. The caller must pair the classId with
 * the matching upstream, or the cast fails with ClassCastException. The logout branch returns
 * simplePost's result, which requestLogout casts to an Observable for flatMap. The other branch
 * returns the filtered array directly.
 */
package ru.valvonex.modelrepository.rx

import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList

import ru.valvonex.mapi.RxRequests
import ru.valvonex.mapi.requester.RequesterUser
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.models.content.CollectionInfo
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.ArrayUtils

/**
 * classId 0 sends logout for sessionId. Any other classId filters a CollectionInfo array down to
 * the collections whose id is sessionId.
 */
class CollectionInfoFunction(private val sessionId: Int?, private val classId: Int) : Function<Any, Any> {

    override fun apply(o: Any): Any {

        when (classId) {
            0 -> {
                // The version's first value feeds MasterParams, and sessionId is passed unchanged,
                // so a null sessionId reaches the logout call as null.
                val params = MasterParams((o as VersionData).first)
                return RxRequests.simplePost(RequesterUser.USER_API.logout(sessionId, params), true)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val collectionInfo = o as Array<CollectionInfo>
                val result: Array<CollectionInfo>

                // An empty input and an input with no match both give a new empty array, never
                // null. For example, ids [3, 7, 3] with sessionId 3 give the two id-3 entries in
                // their original order. A null sessionId matches no entry whose id is non-null.
                if (!ArrayUtils.isEmpty(collectionInfo)) {
                    var filtered: Array<CollectionInfo>? = null
                    if (collectionInfo.size != 0) {
                        val list = ArrayList<CollectionInfo>()
                        for (info in collectionInfo) {
                            if (info.id == sessionId) {
                                list.add(info)
                            }
                        }
                        if (!list.isEmpty()) {
                            filtered = list.toTypedArray()
                        }
                    }
                    result = filtered ?: arrayOf()
                } else {
                    result = arrayOf()
                }
                return result
            }
        }
    }

}
