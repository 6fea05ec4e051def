package ru.valvonex.processor
