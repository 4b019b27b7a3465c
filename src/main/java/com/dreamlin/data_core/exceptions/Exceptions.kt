package com.dreamlin.data_core.exceptions

/** The request did not reach the server or its answer did not arrive (I/O failure). */
class NetworkException(message: String?) : Exception(message)

/** The server answered with an HTTP 5xx status or a response code other than 0. */
class ServerException(val code: Int, message: String?) : Exception(message)

/** The server rejected the request with an HTTP 4xx status (401: the token is missing or expired). */
class ClientException(val code: Int, message: String?) : Exception(message)
