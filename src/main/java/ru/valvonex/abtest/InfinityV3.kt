package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * Похожие для 3 зависания
 */
@AbTest
class InfinityV3
