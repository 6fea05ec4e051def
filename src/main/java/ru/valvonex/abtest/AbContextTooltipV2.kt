package ru.valvonex.abtest

import ru.valvonex.processor.AbTest

/**
* Подсказка для функций, начиная с v2
*/
@AbTest
class AbContextTooltipV2
