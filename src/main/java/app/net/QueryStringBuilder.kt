/*
 * Appends every common request header to a URL as URL-encoded query parameters.
 */
package app.net

import com.dreamlin.data_core.interceptor.Common
import java.net.URLEncoder

object QueryStringBuilder {
    /**
     * 使用请求头参数构造 URL
     */
    fun buildUrlWithHeaders(url: String): String {
        var query = url

        query += if (url.contains("?")) "&" else "?"

        for ((k, v) in Common.headers) {
            query += "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}&"
        }
        // Removes the final separator, which is the trailing '&' or, when there are no headers,
        // the '?' or '&' that was just added.
        return query.substring(0, query.length - 1)
    }
}
