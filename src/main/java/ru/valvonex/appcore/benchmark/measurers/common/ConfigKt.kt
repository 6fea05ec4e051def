package ru.valvonex.appcore.benchmark.measurers.common
