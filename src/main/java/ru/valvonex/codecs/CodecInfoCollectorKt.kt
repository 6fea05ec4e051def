package ru.valvonex.codecs
