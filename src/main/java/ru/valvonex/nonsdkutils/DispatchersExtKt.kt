package ru.valvonex.nonsdkutils
