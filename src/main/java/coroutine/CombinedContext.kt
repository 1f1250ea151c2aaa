/*
 * Holds a coroutine context as a chain of nodes. Each node keeps one element plus, in left,
 * everything added before it, so the newest element is at the head. Lookup, removal, size and
 * equality all walk left until they reach a context that is not a CombinedContext.
 */
package coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    @JvmField val element: CoroutineContext.Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {


    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // The head is checked first, so if a key appears more than once, the newest element is
        // returned.
        var cur: CombinedContext = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }


    override fun plus(context: CoroutineContext): CoroutineContext {
        return super.plus(context)
    }


    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(
            this
        )
    }


    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as CoroutineContext.Element)
            }
        }
    }


    private operator fun contains(element: CoroutineContext.Element): Boolean {
        return get(element.key) == element
    }


    private fun size(): Int {
        var cur: CombinedContext = this
        // The count starts at 2 because the last left counts as one element. One node over a
        // single element gives 2, and each further node adds 1.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }


    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If the head matches the key, left is the result. Otherwise removal recurses: an
        // unchanged left keeps this node, and an emptied left collapses to the bare element.
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun hashCode(): Int {
        // Adding the hashes makes the result independent of order, which matches equals, since
        // equals ignores order too.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("",
            { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" }
        ) + "]"
    }
}
