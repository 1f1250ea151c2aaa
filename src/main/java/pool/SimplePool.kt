package pool

open class SimplePool {


    /**
     * Creates a new pool.
     *
     * @param maxSize The max number of instances that will be held in the pool. Must be greater
     * than 0.
     */
    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        // Capacity is fixed here and the pool never grows.
        items = arrayOfNulls(maxSize)
    }

    /**
     * Creates a pool with a default size of 256.
     */
    constructor() {
        items = arrayOfNulls(DEFAULT_SIZE)
    }

    /**
     * The array holding the pooled items.
     */
    @JvmField
    val items: Array<Any?>

    @JvmField
    var size = 0

    /**
     * Gets and removes an element from the pool if one is available. In that case, the result
     * is non-null else `null` is returned.
     *
     * @return The obtained item or `null` if none was available.
     */
    open fun acquire(): Any? {
        if (size > 0) {
            // Slots below size are filled in order and never left null, so the last one is
            // non-null. The pool is last-in, first-out.
            val instance: Any = items[size - 1]!!
            // The slot is cleared so the pool keeps no reference to an instance it has handed out.
            items[size - 1] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Tries to add a new element to the pool if it isn't already at maximum capacity, otherwise
     * does nothing.
     *
     * @param instance The element to add.
     */
    open fun release(instance: Any) {
        // When the pool is full, the instance is silently not kept.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Adds an element to the pool if it isn't already at maximum capacity. Throws an
     * [IllegalStateException] if the element is already in the pool.
     *
     * @param instance The element to add.
     * @return Whether the element was added to the pool.
     */
    open fun releaseIfAbsent(instance: Any): Boolean {
        // Identity scan over the held items, O(size). A duplicate throws instead of returning
        // false.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // The pool is full, so the instance is not kept.
        return false
    }

    companion object {
        private const val DEFAULT_SIZE = 256
    }
}
