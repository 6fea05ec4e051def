package ru.valvonex.tools.imagefetcher
