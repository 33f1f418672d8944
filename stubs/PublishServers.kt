// Stand-in, not a real server: one in-memory HTTP server for the Confluence, Nextcloud and Jira calls.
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
  /** Jira labels and fixVersions by (issue key, field). */
  val issues = mutableMapOf<Pair<String, String>, MutableSet<String>>()
  val versions = mutableListOf<JsonObject>()
  private val auth = "Basic " + Base64.getEncoder().encodeToString("$user:$password".toByteArray())
  private val server = HttpServer.create(InetSocketAddress("localhost", port), 0)
  val url get() = "http://localhost:${server.address.port}/"

  init {
    server.createContext("/") {
      val (code, body) = if (it.requestHeaders.getFirst("Authorization") == auth) answer(it) else 401 to ""
      it.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.toByteArray().size.toLong())
      it.responseBody.use { out -> out.write(body.toByteArray()) }
    }
    server.start()
  }

  fun stop() = server.stop(0)

  private fun JsonElement.text(vararg keys: String) = keys.fold(this) { json, key -> json.jsonObject.getValue(key) }.jsonPrimitive.content

  private fun answer(exchange: HttpExchange): Pair<Int, String> {
    val (method, path) = exchange.requestMethod to exchange.requestURI.path
    val bytes = exchange.requestBody.readBytes()
    val json by lazy { Json.parseToJsonElement(String(bytes)) }
    return when {
      path.endsWith("/child/attachment") -> {
        val titles = attachments.getOrPut(path.split('/')[4]) { mutableSetOf() }
        val title = Regex("filename=\"(.*?)\"").find(String(bytes))!!.groupValues[1]
        when {
          exchange.requestHeaders.getFirst("X-Atlassian-Token") != "no-check" -> 403 to ""
          !titles.add(title) -> 400 to ""
          else -> 200 to """{"results":[{"id":"${titles.size}","title":${JsonPrimitive(title)}}]}"""
        }
      }
      path == "/rest/api/content" -> {
        // The stub stores any comment under its container id without checking the type or that the
        // page exists, unlike Confluence, which refuses a comment on a missing page.
        comments.getOrPut(json.text("container", "id")) { mutableListOf() } += json.text("body", "storage", "value")
        200 to "{}"
      }
      path.startsWith("/remote.php/dav/files/$user/") -> {
        val node = path.substringAfter("/files/$user/").trimEnd('/')
        val parent = node.substringBeforeLast('/', "")
        when {
          parent !in nodes || nodes[parent] != null -> 409 to ""
          method == "MKCOL" && node in nodes -> 405 to ""
          else -> { nodes[node] = bytes.takeIf { method == "PUT" }; 201 to "" }
        }
      }
      path.endsWith("/cloud/user") -> ocs("""{"id":"$user"}""")
      path.endsWith("/shares") -> {
        val query = "${exchange.requestURI.rawQuery}&${String(bytes)}"
        val shared = URLDecoder.decode(Regex("path=([^&]*)").find(query)!!.groupValues[1], Charsets.UTF_8)
        // The stub ignores the requested share type and always records a public link, unlike
        // Nextcloud, which creates the type asked for.
        if (method == "POST") shares[shared] = "${url}s/${UUID.randomUUID()}"
        val share = shares[shared]?.let { """{"share_type":3,"url":"$it"}""" }
        ocs(if (method == "POST") share!! else "[${share.orEmpty()}]")
      }
      path.startsWith("/rest/api/2/issue/") -> {
        val (field, changes) = json.jsonObject.getValue("update").jsonObject.entries.single()
        val names = changes.jsonArray.map { if (field == "labels") it.text("add") else it.text("add", "name") }
        if (field == "fixVersions" && names.any { name -> versions.none { it.text("name") == name } }) 400 to ""
        else { issues.getOrPut(path.substringAfterLast('/') to field) { mutableSetOf() } += names; 204 to "" }
      }
      path.endsWith("/versions") -> 200 to versions.filter { it.text("projectId") == path.split('/')[5] }.toString()
      path == "/rest/api/2/version" -> {
        val self = JsonPrimitive("${url}rest/api/2/version/${versions.size + 1}")
        val version = JsonObject(json.jsonObject + mapOf("id" to JsonPrimitive("${versions.size + 1}"), "self" to self))
        if (versions.any { it - "id" - "self" == json }) 400 to "" else { versions += version; 201 to "$version" }
      }
      else -> 404 to ""
    }
  }

  private fun ocs(data: String) = 200 to """{"ocs":{"meta":{"status":"ok","statuscode":200},"data":$data}}"""
}

fun main(args: Array<String>) = println("Serving ${PublishServers(args[0].toInt(), args[1], args[2]).url}")
