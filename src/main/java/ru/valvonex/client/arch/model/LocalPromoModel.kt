package ru.valvonex.client.arch.model

import ru.valvonex.models.promo.Promo

/**
 * Wraps a Promo as an enabled, non-stub LocalBaseModel and adds nothing else.
 */
class LocalPromoModel(model: Promo) : LocalBaseModel<Promo>(true, false, model)
