package ru.valvonex.utils

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex

/**
 * Этот класс предназначен для синхронизации доступа к набору ресурсов на основе ключа.
 *
 * Для параллельных, несвязанных ресурсов он использует [Mutex].
 * Для каждого ключа хранится счетчик ссылок: запись с [Mutex] создается при первом захвате
 * и удаляется, когда счетчик возвращается к нулю.
 **/
internal class ArcKeyLocker<K : Any> {
    private val locker = ConcurrentHashMap<K, ArcEntry<Mutex>>()

    private val rootLock = Mutex() 

    private val rootHeld = ArrayList<Mutex>()

    suspend fun <R> acquire(
        key: K,
        block: suspend () -> R,
    ): R {
        // The key is registered under rootLock, so no new key is taken during a root section.
        rootLock.lock()
        // compute is atomic per key, so the increment cannot interleave with the removal in
        // finally.
        val e = locker.compute(key) { _, it ->
            if (it != null) it.copy(refCount = it.refCount + 1)
            else ArcEntry(Mutex(), 1)
        }!!
        rootLock.unlock()
        // Locked outside compute because compute cannot suspend.
        e.value.lock()
        try {
            return block.invoke()
        } finally {
            e.value.unlock()
            // The entry is removed at zero, so the map holds only keys in use.
            locker.compute(key) { _, it ->
                if (it == null) return@compute null
                val nextRef = it.refCount - 1
                if (nextRef == 0) return@compute null
                it.copy(refCount = nextRef)
            }
        }
    }

    // Блокирует новые захваты и дожидается освобождения всех уже захваченных ключей
    suspend fun rootLock() {
        rootLock.lock()
        // Locking each entry waits for its current holder to finish; it stays locked until rootUnlock.
        for ((_, entry) in locker) {
            entry.value.lock()
            rootHeld.add(entry.value)
        }
    }

    fun rootUnlock() {
        rootHeld.forEach { it.unlock() }
        rootHeld.clear()
        rootLock.unlock()
    }

    suspend fun <R> acquireRoot(block: () -> R): R {
        rootLock()
        try {
            return block()
        } finally {
            rootUnlock()
        }
    }
}
