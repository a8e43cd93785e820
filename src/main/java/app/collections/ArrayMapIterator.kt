/*
 * Iterates the non-null slots of an ArrayMap's value array in order. hasNext scans forward from
 * the stored index and caches the value it finds. next returns that cached value and clears the
 * Ready state, so each value is handed out once. The class assumes the concrete instance is an
 * ArrayMap.ValueIterator.
 */
package app.collections

import arraymap.ArrayMap
import java.util.NoSuchElementException

internal abstract class ArrayMapIterator<T> : Iterator<T> {

    private var state = State.NotReady
    private var current: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun hasNext(): Boolean {
        require(state != State.Failed)
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> {
                // The state is set to Failed before the scan, so if the scan throws, later hasNext
                // calls fail the require above.
                state = State.Failed
                // Advance past empty slots of the backing array to the next stored value
                val iterator = this as ArrayMap.ValueIterator<*>
                var index: Int
                var values: Array<Any?>
                do {
                    index = iterator.index + 1
                    iterator.index = index
                    values = iterator.map.values
                } while (index < values.size && values[index] == null)
                if (index >= values.size) {
                    state = State.Done
                } else {
                    current = values[index] as T
                    state = State.Ready
                }
                state == State.Ready
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        // Resetting to NotReady makes the following hasNext resume scanning after the returned
        // slot.
        state = State.NotReady
        return current as T
    }

    enum class State { Ready, NotReady, Done, Failed }
}
