package server.tracking

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the live-tracking server, listening on loopback. It accepts
 * POST /tracking/<serial>/takeoff|position|land|statistics with a JSON body (TrackingClient's four
 * calls), keeps each post and answers 204; anything else gets 404.
 */
class TrackingServer(port: Int = 0) {

    class Post(val serial: Int, val kind: String, val json: String)

    val posts = CopyOnWriteArrayList<Post>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        http.createContext("/tracking/") { ex ->
            try {
                val m = Regex("/tracking/(-?\\d+)/(takeoff|position|land|statistics)").matchEntire(ex.requestURI.path)
                val json = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                if (ex.requestMethod == "POST" && m != null && json.trim().startsWith("{")) {
                    posts.add(Post(m.groupValues[1].toInt(), m.groupValues[2], json))
                    ex.sendResponseHeaders(204, -1)
                } else {
                    ex.sendResponseHeaders(404, -1)
                }
            } finally {
                ex.close()
            }
        }
    }

    fun start(): TrackingServer = apply { http.start() }

    fun stop() = http.stop(0)

    fun posts(kind: String): List<Post> = posts.filter { it.kind == kind }

    /** Points the app's TrackingClient at this server. */
    fun useForApp(): TrackingServer = apply { System.setProperty(URL_PROPERTY, baseUrl) }

    companion object {
        const val URL_PROPERTY = "albatross.tracking.url"

        /**
         * Starts a stand-in for the app's TrackingClient: on the port the app already points at
         * (its Retrofit is built once), else on a free one, and points the app at it.
         */
        fun forApp(): TrackingServer =
            TrackingServer(System.getProperty(URL_PROPERTY)?.let { java.net.URI(it).port } ?: 0).start().useForApp()

        /** Runs the stand-in on its own: `TrackingServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = TrackingServer(args.getOrNull(0)?.toInt() ?: 8082).start()
            println("tracking stand-in on ${server.baseUrl} (-D$URL_PROPERTY=${server.baseUrl})")
        }
    }
}
