package ru.valvonex.client.appcore.entity.model

/**
 * Класс, описывающий возможные события в flow (нашем и руСтора)
 */
internal sealed class RuStoreFlowEvent {
    /** Окончание сценария руСтор */
    object RuStoreReviewEnd : RuStoreFlowEvent()
}
