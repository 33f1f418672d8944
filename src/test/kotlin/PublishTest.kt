/*
 * Runs the example entry point against the in-memory servers and checks what each service ends up
 * holding. It also checks that reruns reuse the share and the version, and that a repeated
 * attachment or a wrong password fails.
 */
import example.main
import java.io.File
import kotlin.test.*
import stubs.PublishServers

class PublishTest {
  private val servers = PublishServers(0, "u", "p")
  /**
   * The prefix contains a space, so the file name exercises the %20 path encoding.
   */
  private val file = File.createTempFile("app ", ".apk").apply { writeText("apk") }
  /**
   * Index 3 is the local file, 4 the page id, 5 the Nextcloud folder, 6 the project id, 7 the
   * label, 8 the version, and 9 on the issue keys.
   */
  private val args = arrayOf(servers.url, "u", "p", file.path, "7", "builds/v 1", "10", "qa", "1.0", "A-1", "A-2")

  @AfterTest
  fun stop() = servers.stop()

  @Test
  fun publishes() {
    main(args)
    assertEquals(setOf(file.name), servers.attachments.getValue("7"))
    assertContains(servers.comments.getValue("7").single(), "${servers.url}download/attachments/7/${file.name}")
    assertEquals("apk", String(servers.nodes["builds/v 1/${file.name}"]!!))
    assertEquals(setOf("/builds/v 1/${file.name}"), servers.shares.keys)
    for (issue in listOf("A-1", "A-2")) {
      assertEquals(setOf("qa"), servers.issues.getValue(issue to "labels"))
      assertEquals(setOf("1.0"), servers.issues.getValue(issue to "fixVersions"))
    }
  }

  @Test
  fun repeatsAndRefusals() {
    main(args)
    val link = servers.shares.values.single()
    // Same page again: the duplicate attachment title is refused, so main fails before reaching
    // Nextcloud or Jira.
    assertFails { main(args) }
    // A new page lets the run finish. The folders answer 405, and the share and the version are
    // found and reused.
    main(args.copyOf().apply { this[4] = "8" })
    assertEquals(link, servers.shares.values.single())
    assertEquals(1, servers.versions.size)
    // The wrong password is refused on the very first Confluence call.
    assertFails { main(args.copyOf().apply { this[2] = "x"; this[4] = "9" }) }
  }
}
