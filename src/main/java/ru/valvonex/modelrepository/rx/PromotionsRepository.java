/*
 * Contract for loading promotions reactively: a promotion list, the promotion categories for a
 * mailing id, and a single promotion by id, each delivered as an RxJava Observable.
 */
package ru.valvonex.modelrepository.rx;

import io.reactivex.rxjava3.core.Observable;

import ru.valvonex.models.promotions.Promotion;
import ru.valvonex.models.promotions.PromotionCategories;

public interface PromotionsRepository {

    Observable<Promotion[]> getPromotions(Integer force_new_version, String mailing_id);

    Observable<PromotionCategories> getPromotionsCategories(String mailingId);

    Observable<Promotion> getPromotion(int promotionId);
}
