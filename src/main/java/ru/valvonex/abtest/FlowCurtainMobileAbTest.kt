package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
 * AB тест для шторки с другими видео во флоу
 */
@AbTest
class FlowCurtainMobileAbTest
