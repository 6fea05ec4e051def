package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * AB тест для модифицированного прогрессбара в плеере
 */
@AbTest
class FlowModifiedProgressBarMobileAbTest
