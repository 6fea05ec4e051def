package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * AB тест для выключенного экрана новых плееров
 */
@AbTest
class FlowDisabledEndScreenMobileAbTest
