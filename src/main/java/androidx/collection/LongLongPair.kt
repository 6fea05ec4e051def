/*
 * Holds two Long values as an immutable pair, compared by value and printed as "(first, second)".
 */
package androidx.collection

class LongLongPair(@JvmField val first: Long, @JvmField val second: Long) {
    override fun equals(other: Any?): Boolean {
      if (other !is LongLongPair) return false
      return other.first == this.first && other.second == this.second
    }
  
    override fun hashCode(): Int {
      // XOR makes (a, b) and (b, a) hash alike; (5, 5) hashes to 0.
      return first.hashCode() xor second.hashCode()
    }
  
    override fun toString(): String {
      return buildString {
        append('(').append(first).append(", ")
        append(second).append(')')
      }
    }
  }
