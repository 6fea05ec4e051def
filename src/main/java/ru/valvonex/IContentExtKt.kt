package ru.valvonex
