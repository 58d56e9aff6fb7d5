package server.cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Stand-in for the cloud (soaringleague.net upload script and gps-triangle-league.net flight
 * pictures), listening on loopback.
 *
 * POST /api-rce-v1.php takes the multipart upload CloudAPI sends (logfile, username, pass, func,
 * tkn), stores the file under storage/<username>/ and answers {"status":…,"flights":[…]}: 402 for a
 * new file, 403 for a file already uploaded (same ids again), other codes for refusals.
 * GET /flights/images/gtc_<id/1000>/FLT_<id>-gtc.png serves the flight's B-record track drawn as a
 * line in a PNG.
 */
class CloudServer(val storage: File, port: Int = 0, private val accounts: Map<String, String>? = null) {

    class Upload(val id: Int, val username: String, val file: File)

    val uploads = CopyOnWriteArrayList<Upload>()
    private var nextId = 123001
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    val imageUrl: String get() = "${baseUrl}flights/images/gtc_#ID_SHORT/FLT_#ID-gtc.png"

    init {
        http.createContext("/api-rce-v1.php") { ex -> handle(ex) { upload(ex) } }
        http.createContext("/flights/images/") { ex -> handle(ex) { image(ex) } }
    }

    fun start(): CloudServer = apply { http.start() }

    fun stop() = http.stop(0)

    /** Points the app's CloudClient and UploadWorker at this server. */
    fun useForApp(): CloudServer = apply {
        System.setProperty(URL_PROPERTY, baseUrl)
        System.setProperty(IMAGE_URL_PROPERTY, imageUrl)
    }

    private fun handle(ex: HttpExchange, body: () -> Unit) {
        try {
            body()
        } catch (e: Exception) {
            e.printStackTrace()
            reply(ex, 500, "text/plain", (e.message ?: "error").toByteArray())
        } finally {
            ex.close()
        }
    }

    private fun reply(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun answer(ex: HttpExchange, status: Int, flights: List<Int> = emptyList()) =
        reply(ex, 200, "application/json", "{\"status\":$status,\"flights\":[${flights.joinToString(",")}]}".toByteArray())

    private fun upload(ex: HttpExchange) {
        if (ex.requestMethod != "POST") return reply(ex, 405, "text/plain", ByteArray(0))
        val parts = multipart(ex.requestHeaders.getFirst("Content-Type") ?: "", ex.requestBody.readBytes())
        fun text(name: String) = parts[name]?.second?.toString(Charsets.UTF_8)?.trim() ?: ""
        val username = text("username")
        val logfile = parts["logfile"]
        when {
            text("func") != "upload_logfile" -> return answer(ex, 910)
            text("tkn").isEmpty() -> return answer(ex, 900)
            username.isEmpty() || text("pass").isEmpty() -> return answer(ex, 401)
            // With accounts null any non-empty password passes, where the real upload service
            // checks it against the account.
            accounts != null && accounts[username] != text("pass") -> return answer(ex, 401)
            logfile == null || logfile.first.isNullOrEmpty() -> return answer(ex, 920)
            logfile.second.isEmpty() -> return answer(ex, 942)
            track(logfile.second).isEmpty() -> return answer(ex, 951)
        }
        val name = File(logfile!!.first!!).name
        synchronized(this) {
            val same = uploads.filter { it.username == username && it.file.name == name && it.file.readBytes().contentEquals(logfile.second) }
            if (same.isNotEmpty()) return answer(ex, 403, same.map { it.id })
            val file = File(File(storage, username), name)
            file.parentFile?.mkdirs()
            file.writeBytes(logfile.second)
            val up = Upload(nextId++, username, file)
            uploads.add(up)
            answer(ex, 402, listOf(up.id))
        }
    }

    private fun image(ex: HttpExchange) {
        val m = Regex("/flights/images/gtc_(\\d+)/FLT_(\\d+)-gtc\\.png").matchEntire(ex.requestURI.path)
        val id = m?.groupValues?.get(2)?.toInt()
        val up = uploads.firstOrNull { it.id == id }
        if (m == null || up == null || m.groupValues[1].toInt() != up.id / 1000) return reply(ex, 404, "text/plain", ByteArray(0))
        reply(ex, 200, "image/png", drawTrack(track(up.file.readBytes())))
    }

    companion object {
        const val URL_PROPERTY = "albatross.cloud.url"
        const val IMAGE_URL_PROPERTY = "albatross.cloud.images"

        /** Parts of a multipart/form-data body by name: (file name or null, content). */
        fun multipart(contentType: String, body: ByteArray): Map<String, Pair<String?, ByteArray>> {
            val boundary = contentType.substringAfter("boundary=", "").trim('"')
            if (boundary.isEmpty()) return emptyMap()
            // ISO-8859-1 maps every byte to one char, so offsets in the text are offsets in the bytes.
            val text = String(body, Charsets.ISO_8859_1)
            val result = HashMap<String, Pair<String?, ByteArray>>()
            for (part in text.split("--$boundary").drop(1)) {
                if (part.startsWith("--")) break
                val headEnd = part.indexOf("\r\n\r\n")
                if (headEnd < 0) continue
                val head = part.substring(0, headEnd)
                val content = part.substring(headEnd + 4).removeSuffix("\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                result[name] = Pair(fileName, content.toByteArray(Charsets.ISO_8859_1))
            }
            return result
        }

        /** Fixes of the IGC B records as (lat, lon) in degrees. */
        fun track(igc: ByteArray): List<Pair<Double, Double>> =
            String(igc, Charsets.ISO_8859_1).lines().filter { it.startsWith("B") && it.length >= 24 }.mapNotNull {
                try {
                    val lat = it.substring(7, 9).toInt() + it.substring(9, 14).toInt() / 60000.0
                    val lon = it.substring(15, 18).toInt() + it.substring(18, 23).toInt() / 60000.0
                    Pair(if (it[14] == 'S') -lat else lat, if (it[23] == 'W') -lon else lon)
                } catch (e: NumberFormatException) {
                    null
                }
            }

        /** The track as a dark line on white, scaled into a square PNG. */
        fun drawTrack(fixes: List<Pair<Double, Double>>, size: Int = 256): ByteArray {
            val pixels = IntArray(size * size) { 0xFFFFFF }
            if (fixes.isNotEmpty()) {
                val minLat = fixes.minOf { it.first }
                val minLon = fixes.minOf { it.second }
                val span = maxOf(fixes.maxOf { it.first } - minLat, fixes.maxOf { it.second } - minLon, 1e-9)
                val pts = fixes.map {
                    Pair(8 + ((it.second - minLon) / span * (size - 17)).toInt(), size - 9 - ((it.first - minLat) / span * (size - 17)).toInt())
                }
                pts.zipWithNext().ifEmpty { listOf(Pair(pts[0], pts[0])) }.forEach { (a, b) ->
                    val steps = maxOf(Math.abs(b.first - a.first), Math.abs(b.second - a.second), 1)
                    for (s in 0..steps) {
                        val x = a.first + (b.first - a.first) * s / steps
                        val y = a.second + (b.second - a.second) * s / steps
                        pixels[y * size + x] = 0xC62828
                    }
                }
            }
            return png(size, size, pixels)
        }

        private fun png(width: Int, height: Int, rgb: IntArray): ByteArray {
            val raw = ByteArrayOutputStream()
            for (y in 0 until height) {
                raw.write(0)
                for (x in 0 until width) {
                    val p = rgb[y * width + x]
                    raw.write(p shr 16 and 0xFF); raw.write(p shr 8 and 0xFF); raw.write(p and 0xFF)
                }
            }
            val idat = ByteArrayOutputStream().also { DeflaterOutputStream(it).use { d -> d.write(raw.toByteArray()) } }.toByteArray()
            val out = ByteArrayOutputStream()
            val data = DataOutputStream(out)
            data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
            fun chunk(type: String, bytes: ByteArray) {
                data.writeInt(bytes.size)
                val typed = type.toByteArray(Charsets.US_ASCII) + bytes
                data.write(typed)
                data.writeInt(CRC32().apply { update(typed) }.value.toInt())
            }
            val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }
            chunk("IHDR", header.toByteArray())
            chunk("IDAT", idat)
            chunk("IEND", ByteArray(0))
            return out.toByteArray()
        }

        /**
         * Starts a stand-in for the app's CloudClient and UploadWorker: on the port the app already
         * points at (its Retrofit is built once), else on a free one, and points the app at it.
         */
        fun forApp(storage: File): CloudServer =
            CloudServer(storage, System.getProperty(URL_PROPERTY)?.let { java.net.URI(it).port } ?: 0).start().useForApp()

        /** Runs the stand-in on its own: `CloudServer <storage dir> [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = CloudServer(File(args.getOrElse(0) { "cloud-storage" }), args.getOrNull(1)?.toInt() ?: 8081).start()
            println("cloud stand-in on ${server.baseUrl} (-D$URL_PROPERTY=${server.baseUrl} -D$IMAGE_URL_PROPERTY=${server.imageUrl})")
        }
    }
}
