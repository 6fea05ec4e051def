package ru.valvonex.dskt
