/*
 * The app's start under Robolectric, and the AvatarApi jobs through its client against the stand-in.
 */
package com.norbelia.avatar.emoticons

import com.norbelia.avatar.emoticons.net.AvatarApi
import com.norbelia.avatar.emoticons.net.AvatarApiClient
import com.norbelia.avatar.emoticons.net.HotWordItem
import com.norbelia.avatar.emoticons.net.ServerAvatarItem
import com.norbelia.total.AnGuo
import com.norbelia.total.bean.NetDataResponse
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.AvatarServer

/**
 * Starts the application under Robolectric, then drives AvatarApi through AvatarApiClient.instance
 * against an in-process MockWebServer. That server's AvatarServer dispatcher keeps uploads in
 * memory. startServer points the avatar.server system property at the server before any test in
 * the class runs, so AvatarApiClient.init, which reads that property, targets it. Each request
 * goes through call, which waits for the client's api and runs one suspend call under runBlocking;
 * upload sends a multipart request and returns its data. The server is shared by all tests, so ids
 * and lists grow across them, and assertions filter by their own category or user id to stay
 * independent of test order.
 */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            val server = MockWebServer()
            // Item 2 carries only id and category, which lets the hot-words test check that absent
            // fields decode to HotWordItem's defaults.
            server.dispatcher = AvatarServer("""{"categories":[{"key":"cats"}],"items":[{"id":1,"category":"cats","tag":"cat",
                "top_text":"hi","bottom_text":"yo","hot_index":5},{"id":2,"category":"dogs"}]}""")
            // url("/") gives a base URL ending in a slash, which Retrofit's baseUrl requires.
            System.setProperty("avatar.server", server.url("/").toString())
        }
    }

    /** Bounded wait for the client that MyApplication's IO coroutine sets. */
    private fun awaitApi() = (1..100).firstNotNullOfOrNull { AvatarApiClient.instance.api ?: run { Thread.sleep(50); null } }!!

    /**
     * If api is still null after 100 polls of 50 ms (about 5 seconds), the !! in awaitApi fails
     * the test with a NullPointerException.
     */
    private fun <T> call(job: suspend AvatarApi.() -> NetDataResponse<T>) = runBlocking { awaitApi().job() }

    /**
     * Only the filename, name.png, is checked later, because the server stores the filename rather
     * than the content.
     */
    private fun file(name: String) = MultipartBody.Part.createFormData(name, "$name.png", "png".toRequestBody())

    /**
     * Defaults to category cats, user u1 and no cover, and the key part is always "key"; the
     * trailing data!! fails the test if the response had no data.
     */
    private fun upload(title: String, category: String = "cats", userId: String = "u1", cover: MultipartBody.Part? = null) = call {
        uploadAvatar(file("image"), cover, title.toRequestBody(), category.toRequestBody(), "key".toRequestBody(), userId.toRequestBody())
    }.data!!

    @Test
    fun startsAndBuildsApiClient() {
        // The cast fails unless the application Robolectric started is a MyApplication.
        RuntimeEnvironment.getApplication() as MyApplication
        // AnGuo's moreApps starts true, so this checks that the app switched it off during
        // startup.
        assertFalse(AnGuo.moreApps)
        awaitApi()
    }

    @Test
    fun uploadStoresWhatWasSent() {
        val item = upload("smile", "faces", "u-up", file("cover"))
        // The server assigns id and created_at, so they are copied from the result; every other
        // field must match the arguments, with image and cover held as their filenames.
        assertEquals(ServerAvatarItem(item.id, "u-up", "key", "faces", "smile", "image.png", cover_url = "cover.png", created_at = item.created_at), item)
    }

    @Test
    fun communityFiltersCategoryNewestFirst() {
        // Two uploads go to birds and one to cats, so the birds listing, newest first, must be
        // "new" then "old".
        upload("old", "birds")
        upload("other")
        upload("new", "birds")
        assertEquals(listOf("new", "old"), call { getCommunityAvatars("birds") }.data!!.data.map { it.title })
    }

    @Test
    fun userUploadsSecondAndLastPage() {
        // The user has three items, p1 to p3. With size 2 and page 2, last_page is max(1,
        // (3+2-1)/2) = 2. Newest first gives p3, p2, p1; dropping (2-1)*2 = 2 items leaves only
        // p1.
        upload("p1", userId = "u-page")
        upload("other")
        upload("p2", userId = "u-page")
        upload("p3", userId = "u-page")
        val page = call { getUserUploads("u-page", 2, 2) }.data!!
        assertEquals(listOf(3, 2, 2, 2, "p1"), listOf(page.total, page.per_page, page.current_page, page.last_page, page.data.single().title))
    }

    @Test
    fun hotWordsFilteredWithDefaultsForMissingFields() {
        // The unfiltered call returns both items and the categories list. Filtering by dogs
        // removes item 1 from a copy on the server, so later calls still see the full list.
        val words = call { getHotWords() }.data!!
        assertEquals(listOf("cats"), words.categories.map { it.key })
        assertEquals(listOf(HotWordItem(1, "cats", "cat", "hi", "yo", 5), HotWordItem(2, "dogs")), words.items)
        assertEquals(listOf(HotWordItem(2, "dogs")), call { getHotWords("dogs") }.data!!.items)
    }

    @Test
    fun likeCountsAndUnknownIdFails() {
        val id = upload("liked").id
        assertEquals(mapOf("id" to id.toDouble(), "like_count" to 1.0), call { likeAvatar(id) }.data)
        // No test uploads enough to reach id 9999, so the server replies with code 404 and its
        // message inside the normal response body, leaving data null.
        val unknown = call { likeAvatar(9999) }
        assertEquals(listOf(404, "avatar 9999 not found", null), listOf(unknown.code, unknown.msg, unknown.data))
    }
}
