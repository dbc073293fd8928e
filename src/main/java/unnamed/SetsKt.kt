package unnamed

import java.util.Collections

/**
 * Returns a read-only set containing only the specified element.
 */
inline fun <T> singleton2(element: T): Set<T> = Collections.singleton(element)
