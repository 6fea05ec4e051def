/*
 * Data source for user lists: for a given offset it returns an RxJava Observable emitting a
 * RequestResult that wraps a collection of content items, so pages are requested by their offset.
 */
package ru.valvonex.client.material.presenter.userlist;

import io.reactivex.Observable;

import java.util.Collection;

import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.models.content.IContent;

public interface UserlistRepository {
    Observable<RequestResult<Collection<IContent>>> getPurchaseHistory$6921572a(int offset);
}
