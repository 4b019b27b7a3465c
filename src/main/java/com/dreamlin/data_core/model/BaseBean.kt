package com.dreamlin.data_core.model

/**
 * Common supertype of the entities parsed from the server's JSON.
 */
open class BaseBean
