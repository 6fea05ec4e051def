package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Похожие для 2 зависания
 */
@AbTest
class InfinityV2
