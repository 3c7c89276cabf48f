/*
 * Stand-in for the app's server: answers AvatarApi from what it was sent and given, kept in memory.
 */
package server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norbelia.avatar.emoticons.net.AvatarPageData
import com.norbelia.avatar.emoticons.net.ServerAvatarItem
import com.norbelia.total.bean.NetDataResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.Instant

/**
 * Answers each request by the path after /app/avatar/, wraps the result in a code-0
 * NetDataResponse sent as JSON, and gives HTTP 404 for other paths. Uploads are read from
 * multipart and kept in memory, with ids following the map size. Lists come back in pages, newest
 * first, and hot words are the given JSON filtered by category.
 */
class AvatarServer(hotWords: String) : Dispatcher() {
    private val hotWords = JsonParser.parseString(hotWords).asJsonObject
    private val avatars = mutableMapOf<Long, ServerAvatarItem>()

    @Synchronized
    override fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val category = url.queryParameter("category")
        val page = { items: List<ServerAvatarItem> ->
            val (page, size) = listOf("page", "size").map { url.queryParameter(it)!!.toInt() }
            AvatarPageData(items.size, size, page, maxOf(1, (items.size + size - 1) / size), items.reversed().drop((page - 1) * size).take(size))
        }
        val data: Any = when (url.encodedPath.removePrefix("/app/avatar/")) {
            "upload" -> upload(request)
            "community" -> page(avatars.values.filter { category == "all" || it.category == category })
            "user-uploads" -> page(avatars.values.filter { it.userid == url.queryParameter("userId") })
            "hot-words" -> hotWords.deepCopy().apply {
                if (category != null) getAsJsonArray("items").asList().removeIf { it.asJsonObject["category"].asString != category }
            }
            "like" -> {
                val id = url.queryParameter("id")!!.toLong()
                val item = avatars[id] ?: return json(NetDataResponse<Any>(404, "avatar $id not found"))
                avatars[id] = item.copy(like_count = item.like_count + 1)
                mapOf("id" to id, "like_count" to item.like_count + 1)
            }
            else -> return MockResponse().setResponseCode(404)
        }
        return json(NetDataResponse(data = data))
    }

    private fun upload(request: RecordedRequest): ServerAvatarItem {
        val fields = mutableMapOf<String, String>()
        val reader = MultipartReader(request.body, request.getHeader("Content-Type")!!.toMediaType().parameter("boundary")!!)
        while (true) {
            val part = reader.nextPart() ?: break
            val (name, _, file) = Regex("name=\"(.*?)\"(; filename=\"(.*?)\")?").find(part.headers["Content-Disposition"]!!)!!.destructured
            fields[name] = if (file.isEmpty()) part.body.readUtf8() else file
        }
        return ServerAvatarItem(
            id = avatars.size + 1L, userid = fields["userId"]!!, app_key = fields["app_key"]!!, category = fields["category"]!!,
            title = fields["title"]!!, image_url = fields["image"]!!, cover_url = fields["cover"] ?: "", created_at = Instant.now().toString(),
        ).also { avatars[it.id] = it }
    }

    private fun json(body: Any) = MockResponse().setBody(Gson().toJson(body))
}
