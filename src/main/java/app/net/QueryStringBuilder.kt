package app.net

import com.dreamlin.data_core.interceptor.Common

object QueryStringBuilder {
    /**
     * 使用请求头参数构造 URL
     */
    fun buildUrlWithHeaders(url: String): String {
        var query = url

        query += "?"

        for ((k, v) in Common.headers) {
            query += "$k=$v&"
        }
        return query.substring(0, query.length - 1)
    }
}
