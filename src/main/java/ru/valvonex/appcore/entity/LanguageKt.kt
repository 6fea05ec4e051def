package ru.valvonex.appcore.entity
