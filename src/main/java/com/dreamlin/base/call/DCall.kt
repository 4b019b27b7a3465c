package com.dreamlin.base.call

/**
 * A one-value callback, usable from Kotlin lambdas and Java alike.
 */
fun interface DCall<T> {
    fun back(t: T)
}
