/*
 * Turns script calls into EventHandler calls. Parameters arrive as JSON text and are parsed into a
 * map, which is passed along with the current game activity; that activity may be null. For
 * asynchronous calls a CallbackFunction carries the callback id, so the result can later be
 * evaluated back into the script.
 */
package org.cocos2dx.javascript.bridge

import com.dreamlin.data_core.helper.GsonHelper
import com.galtavex.zmcash.entity.ResultCall
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.ToNumberPolicy
import com.google.gson.reflect.TypeToken
import org.cocos2dx.javascript.AppActivityObserver
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/**
 * 前端脚本调用原生的入口：参数为 JSON 文本，结果经 CallbackFunction 回传给脚本
 */
object NativeCallCocosBridge {

    // 整数保持为 Long，"position" 之类的参数才能按整数读取
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    /**
     * Runtime type for Gson, so a JSON object parses into Map<String, Any>.
     */
    private val mapType = object : TypeToken<Map<String, Any>>() {}.type

    /**
     * 异步事件，在主线程处理；callbackId 为空时不回传
     */
    @JvmStatic
    fun callNative(functionName: String, params: String?, callbackId: String?) {
        EventHandler.onHandle(
            AppActivityObserver.getCocosActivity(),
            functionName,
            parseParams(params),
            callbackId?.takeIf { it.isNotEmpty() }?.let { CallbackFunction(it) }
        )
    }

    /**
     * 同步事件，直接返回结果文本
     */
    @JvmStatic
    fun callNativeImmediately(functionName: String, params: String?): String =
        EventHandler.onHandleImmediately(AppActivityObserver.getCocosActivity(), functionName, parseParams(params))

    private fun parseParams(params: String?): Map<String, Any>? {
        // Null or blank text gives no map rather than a parse error.
        if (params.isNullOrBlank()) return null
        return try {
            gson.fromJson<Map<String, Any>>(params, mapType)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * 回调前端：执行脚本 NativeBridge.onNativeCallback(callbackId, result)
     */
    class CallbackFunction(val callbackId: String) {

        fun callSuccess() = callback(ResultCall("success", null, 0))

        fun callFail() = callback(ResultCall("fail", null, 0))

        fun callback(result: ResultCall) {
            // Both values are serialized as JSON, so the callback id reaches the script as a
            // quoted, escaped string literal.
            Cocos2dxJavascriptJavaBridge.evalString(
                "NativeBridge.onNativeCallback(${GsonHelper.toJson(callbackId)}, ${GsonHelper.toJson(result)})"
            )
        }
    }
}
