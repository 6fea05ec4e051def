package ru.valvonex.client.screensimpl.profile

import ru.valvonex.models.profile.Profile

// Orders profiles by kind, highest ordinal first.
internal val profileKindComparator =
    Comparator<Profile> { first, second ->
        second.kind.ordinal - first.kind.ordinal
    }
