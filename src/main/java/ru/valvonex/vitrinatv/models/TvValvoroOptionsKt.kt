package ru.valvonex.vitrinatv.models
