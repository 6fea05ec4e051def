/*
 * Wraps a Profile as a UI item for the TV profile screens, with a title, a LocalProfileType and
 * two flags. It has three constructors: one for a real profile, one for an entry with only a title
 * and type, and an argument-less stub with STUB type and a null title. Equality and hash both
 * combine the base class result with title and profileType. Two models that differ only in
 * isActive or isFakeChild therefore compare equal.
 */
package ru.valvonex.client.tv.presentation.model.profile

import androidx.compose.runtime.internal.StabilityInferred

import ru.valvonex.client.arch.model.LocalBaseModel
import ru.valvonex.models.profile.Profile

@StabilityInferred(parameters = 0)
class LocalProfileModel: LocalBaseModel<Profile> {
    val title: String?
    val profileType: LocalProfileType
    val isActive: Boolean
    val isFakeChild: Boolean

    constructor(
        model: Profile?,
        title: String,
        profileType: LocalProfileType,
        isActive: Boolean,
        isFakeChild: Boolean
    ): super(true, false, model) {
        this.title = title
        this.profileType = profileType
        this.isActive = isActive
        this.isFakeChild = isFakeChild
    }

    constructor(
        title: String,
        profileType: LocalProfileType
    ): super(true, false, null) {
        this.title = title
        this.profileType = profileType
        this.isActive = false
        this.isFakeChild = false
    }

    /**
     * Stub entry: it passes false, true to the base class where the other two constructors pass
     * true, false, and it leaves the title null.
     */
    constructor(): super(false, true, null) {
        this.title = null
        this.profileType = LocalProfileType.STUB
        this.isActive = false
        this.isFakeChild = false
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true //같은 참조일때
        if (this::class.java != other?.javaClass) return false //타입 다르면
        if (!super.equals(other)) return false //부모의 equal로 비교하고 difference가 있으면 자식은 다른 값이다.
        other as LocalProfileModel
        if (title != other.title) return false
        if (profileType != other.profileType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // 핵심 규칙 1. equals()가 참이면 hashCode()도 반드시 같아야 함
        // 2. equals()가 거짓이어도 hashCode()가 같을 수 있음 (해시 충돌)
        result = 31 * result + (title?.hashCode() ?: 0)
        // Leaves out isActive and isFakeChild, matching equals, so models that are equal keep
        // equal hashes.
        result = 31 * result + profileType.hashCode()
        return result
    }
}
