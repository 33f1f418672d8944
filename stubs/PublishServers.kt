// Stand-in, not a real server: one in-memory HTTP server for the Confluence and Nextcloud calls.
package stubs

import com.sun.net.httpserver.*
import java.net.*
import java.util.*
import kotlinx.serialization.json.*

class PublishServers(port: Int, private val user: String, password: String) {
  val attachments = mutableMapOf<String, MutableSet<String>>()
  val comments = mutableMapOf<String, MutableList<String>>()
  /** Nextcloud files, and folders as null, by path; "" is the root. */
  val nodes = mutableMapOf<String, ByteArray?>("" to null)
  val shares = mutableMapOf<String, String>()
  private val auth = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
  private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
  val url get() = "http://localhost:${server.address.port}/"

  init {
    server.createContext("/") {
      val authorized = it.requestHeaders.getFirst("Authorization") == auth
      val (code, body) = if (authorized) answer(it, it.requestURI.path, it.requestBody.readBytes()) else 401 to ""
      it.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.toByteArray().size.toLong())
      it.responseBody.use { out -> out.write(body.toByteArray()) }
    }
    server.start()
  }

  fun stop() = server.stop(0)

  private operator fun JsonElement.get(key: String) = jsonObject.getValue(key)

  private fun answer(exchange: HttpExchange, path: String, body: ByteArray): Pair<Int, String> = when {
    path.endsWith("/child/attachment") -> {
      val titles = attachments.getOrPut(path.split('/')[4]) { mutableSetOf() }
      val title = Regex("filename=\"(.*?)\"").find(String(body))!!.groupValues[1]
      when {
        exchange.requestHeaders.getFirst("X-Atlassian-Token") != "no-check" -> 403 to ""
        !titles.add(title) -> 400 to ""
        else -> 200 to """{"results":[{"id":"${titles.size}","title":${JsonPrimitive(title)}}]}"""
      }
    }
    path == "/rest/api/content" -> {
      val request = Json.parseToJsonElement(String(body))
      comments.getOrPut(request["container"]["id"].jsonPrimitive.content) { mutableListOf() } +=
        request["body"]["storage"]["value"].jsonPrimitive.content
      200 to "{}"
    }
    path.startsWith("/remote.php/dav/files/$user/") -> {
      val node = path.substringAfter("/files/$user/").trimEnd('/')
      val parent = node.substringBeforeLast('/', "")
      when {
        parent !in nodes || nodes[parent] != null -> 409 to ""
        exchange.requestMethod == "MKCOL" && node in nodes -> 405 to ""
        else -> { nodes[node] = body.takeIf { exchange.requestMethod == "PUT" }; 201 to "" }
      }
    }
    path.endsWith("/cloud/user") -> ocs("""{"id":"$user"}""")
    path.endsWith("/shares") -> {
      val query = "${exchange.requestURI.rawQuery}&${String(body)}"
      val shared = URLDecoder.decode(Regex("path=([^&]*)").find(query)!!.groupValues[1], Charsets.UTF_8)
      if (exchange.requestMethod == "POST") shares[shared] = "${url}s/${UUID.randomUUID()}"
      val share = shares[shared]?.let { """{"share_type":3,"url":"$it"}""" }
      ocs(if (exchange.requestMethod == "POST") share!! else "[${share.orEmpty()}]")
    }
    else -> 404 to ""
  }

  private fun ocs(data: String) = 200 to """{"ocs":{"meta":{"status":"ok","statuscode":200},"data":$data}}"""
}

fun main(args: Array<String>) = println("Serving ${PublishServers(args[0].toInt(), args[1], args[2]).url}")
