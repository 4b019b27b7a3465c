/*
 * Stand-in for the app's server (the user service behind app.net.ApiConfig), which cannot be had:
 * a small in-memory HTTP server on 127.0.0.1 that answers every path of network.ApiService with
 * the server's envelope {"code":0,"message":"ok","result":...}, built from the request and from
 * what it has stored. start() points the app at it through the "zmcash.server" system property
 * (read by com.dreamlin.data_core.helper.NetHelper on every request).
 */
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.Collections
import java.util.UUID

object ServerStub {

    // Settings a run can change; stop() puts them back to these defaults.

    /** CommonConfig.marketReview. */
    @Volatile var marketReview = false

    /** LockResult.locked of app/lockArea. */
    @Volatile var lock = false

    /** CommonConfig.onlineReport. */
    @Volatile var onlineReport = true

    /** versionName of app/version. */
    @Volatile var newestVersion = "1.0.0"

    /** force of app/version: the newest version must be installed. */
    @Volatile var forceUpdate = false

    /** Whether users logging in from now on have passed real-name verification. */
    @Volatile var verified = true

    /** csjSplashId of the config's androidAdConf (the ad stand-in loads no id <= 0). */
    @Volatile var splashAdId = 1001176

    /** friendDiffReward of invite/data (1/10000 yuan): the step reward waiting for the user. */
    @Volatile var friendDiffReward = 0

    /** Answer HTTP 500 to everything. */
    @Volatile var fail = false

    /** When not 0, answer every request with an envelope carrying this code and no result. */
    @Volatile var errorCode = 0

    /** Paths answered (as in ApiService, e.g. "app/config"), in order, each once its answer is decided. */
    val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Number of user/online reports received. */
    @Volatile var onlineCount = 0
        private set

    /** Query parameters of the last user/location upload. */
    @Volatile var lastLocation: Map<String, String>? = null
        private set

    /** Friends every user has (invite/data, invite/friends). */
    private const val FRIENDS = 5

    private class User(
        val userId: Long,
        val nickName: String,
        val photoUrl: String,
        val inviteCode: String,
        val token: String,
        val realNameVerified: Boolean = true
    )

    private val gson = Gson()
    private val store = Any() // guards the stored data below; the settings are volatile
    private var server: HttpServer? = null
    private var baseUrl = ""
    private val accessKeys = mutableSetOf<String>()
    private val users = mutableMapOf<String, User>() // by WeChat code
    private var nextUserId = 100001L

    /** Starts on a free port with empty storage; returns the base URL, also set as "zmcash.server". */
    @Synchronized
    fun start(): String {
        server?.stop(0)
        calls.clear()
        synchronized(store) {
            accessKeys.clear()
            users.clear()
            nextUserId = 100001L
            onlineCount = 0
            lastLocation = null
        }
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        baseUrl = "http://127.0.0.1:${s.address.port}/"
        System.setProperty("zmcash.server", baseUrl)
        return baseUrl
    }

    /** Stops the server, clears "zmcash.server" and resets the settings. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty("zmcash.server")
        marketReview = false
        lock = false
        onlineReport = true
        newestVersion = "1.0.0"
        forceUpdate = false
        verified = true
        friendDiffReward = 0
        splashAdId = 1001176
        fail = false
        errorCode = 0
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trimStart('/')
        val (status, body) = when {
            fail -> 500 to envelope(500, "server error", null)
            errorCode != 0 -> 200 to envelope(errorCode, "error $errorCode", null)
            else -> synchronized(store) { answer(path, query(ex.requestURI.rawQuery), ex) }
        }
        calls.add(path)
        val bytes = body.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, q: Map<String, String>, ex: HttpExchange): Pair<Int, String> {
        val token = ex.requestHeaders.getFirst("token") ?: q["token"]
        val user = users.values.firstOrNull { it.token == token }
        val unauthorized = 401 to envelope(401, "token missing or expired", null)
        return when (path) {
            "app/accessKey" -> {
                val key = UUID.randomUUID().toString().replace("-", "")
                accessKeys.add(key)
                ok(mapOf("accessKey" to key))
            }

            "app/config" -> ok(config())
            "app/lockArea" -> ok(mapOf("lockKey" to if (lock) "area-lock" else "", "locked" to lock))
            "app/ip" -> ok(
                mapOf("ip" to ex.remoteAddress.address.hostAddress, "province" to "Guangdong", "city" to "Shenzhen")
            )

            "app/version" -> ok(
                mapOf(
                    "versionName" to newestVersion,
                    "url" to "${baseUrl}download/zmcash-$newestVersion.apk",
                    "force" to forceUpdate
                )
            )

            "user/wxLogin" -> {
                val code = q["code"]
                if (code.isNullOrEmpty()) envelope200(1001, "missing code")
                else ok(users.getOrPut(code) { newUser() })
            }

            "user/silentLogin" -> user?.let { ok(it) } ?: unauthorized
            "user/online" -> {
                onlineCount++
                ok(true)
            }

            "user/delete" -> user?.let { u ->
                users.values.remove(u)
                ok(true)
            } ?: unauthorized

            "user/location" -> {
                lastLocation = q
                ok(true)
            }

            "invite/data" -> user?.let { ok(inviteData()) } ?: unauthorized
            "invite/friends" -> user?.let { ok(friends(it, q)) } ?: unauthorized
            "invite/shareUrl" -> user?.let { ok(mapOf("url" to "${baseUrl}share?inviteCode=${it.inviteCode}")) }
                ?: unauthorized

            "realname/status" -> user?.let {
                ok(mapOf("isShow" to !it.realNameVerified, "adultSymbol" to if (it.realNameVerified) true else null))
            } ?: unauthorized

            "ad/videoReward" -> {
                // The sign is the eCPM as Base64 text (report.SignHelper.encode); the reward, in
                // coins, is a tenth of it and at least 1.
                val ecpm = q["sign"]?.let { runCatching { String(Base64.getDecoder().decode(it)).toInt() }.getOrNull() }
                if (q["sign"].isNullOrEmpty()) envelope200(1002, "missing sign")
                else if (ecpm == null) envelope200(1003, "bad sign")
                else ok(mapOf("reward" to maxOf(1, ecpm / 10)))
            }

            else -> 404 to envelope(404, "no such path: $path", null)
        }
    }

    private fun newUser(): User {
        val id = nextUserId++
        val code = (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".random() }.joinToString("")
        return User(id, "User $id", "${baseUrl}avatar/$id.png", code, UUID.randomUUID().toString(), verified)
    }

    private fun config() = mapOf(
        "marketReview" to marketReview,
        "onlineReport" to onlineReport,
        "hotTime" to 150,
        "splashAdTimeOut" to 5200,
        "insertSkipTimes" to 1,
        "showInsertAd" to true,
        "showStaticAd" to true,
        "androidAdConf" to mapOf(
            "csjSplashId" to splashAdId,
            "csjRewardId" to 1001179,
            "csjInsertId" to 1001178,
            "csjStaticId" to 1001174
        ),
        "permissions" to listOf(
            mapOf(
                "channel" to "all",
                "version" to "1.0.0",
                "phone" to mapOf("force" to false, "apply" to true),
                "location" to mapOf("force" to false, "apply" to true),
                "storage" to mapOf("force" to false, "apply" to true)
            )
        )
    )

    // Amounts are in 1/10000 yuan, as InviteDataModel reads them: 2 yuan per friend.
    private fun inviteData() = mapOf(
        "friendCount" to FRIENDS,
        "income" to FRIENDS * 20000,
        "validCondition" to 3,
        "validPrenticeDesc" to "$FRIENDS friends have watched 3 videos",
        "invited" to false,
        "friendDiffReward" to friendDiffReward,
        "newCoopConf" to mapOf("firstLimit" to 50000, "secondLimit" to 100000, "firstRange" to listOf(1, 3))
    )

    /** Page pageIndex (from 1) of pageSize friends. */
    private fun friends(user: User, q: Map<String, String>): Map<String, Any> {
        val pageSize = q["pageSize"]?.toIntOrNull() ?: 10
        val from = ((q["pageIndex"]?.toIntOrNull() ?: 1) - 1) * pageSize
        val list = (from until minOf(from + pageSize, FRIENDS)).map { i ->
            val id = user.userId * 100 + i + 1
            mapOf("prenticeId" to id, "prenticeNick" to "Friend $id", "prenticeImg" to "${baseUrl}avatar/$id.png")
        }
        return mapOf("apprenCount" to FRIENDS, "validFriendCondition" to "Watch 3 videos", "friendList" to list)
    }

    private fun ok(result: Any) = 200 to envelope(0, "ok", result)

    private fun envelope200(code: Int, message: String) = 200 to envelope(code, message, null)

    private fun envelope(code: Int, message: String, result: Any?): String =
        gson.toJson(mapOf("code" to code, "message" to message, "result" to result))

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore("=")
            val v = it.substringAfter("=", "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}
