package app.util

/**
 * Inserts [element] at [index], or appends it when the list is shorter than [index], so a fixed
 * slot never throws IndexOutOfBoundsException.
 */
fun <T> MutableList<T>.addSafely(index: Int, element: T) {
    add(index.coerceIn(0, size), element)
}
