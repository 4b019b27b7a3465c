package com.dreamlin.data_core.interceptor

import java.util.concurrent.ConcurrentHashMap

/**
 * Headers and query parameters that every request carries (see NetHelper). Written from the main
 * thread, read by the network threads, hence the concurrent maps (which hold no null values).
 */
object Common {
    val headers: MutableMap<String, String> = ConcurrentHashMap()
    /**
     * Putting a null value throws NullPointerException, despite the Any? type.
     */
    val params: MutableMap<String, Any?> = ConcurrentHashMap()
}
