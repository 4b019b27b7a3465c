package exception

/**
 * 前端桥接调用出错，code 为错误类别
 */
class BridgeException(val code: Int, message: String) : Exception(message)
