/*
 * Shared HTTP plumbing. buildHttpClient makes the authenticated OkHttp client, and buildApi wraps
 * it in a Retrofit service that reads JSON. executeOrFail runs a call synchronously and turns a
 * non-2xx answer into an exception.
 */
package ru.evlarex.android.build.publish.plugin.core.network

import java.net.InetSocketAddress
import java.net.Proxy
import kotlinx.serialization.json.Json
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.evlarex.android.build.publish.plugin.core.logger.PluginLogger
import ru.evlarex.android.build.publish.plugin.core.util.NetworkProxy

/** Logs every request and sends it with basic auth; calls proxy once, here. */
internal fun buildHttpClient(
  username: String,
  password: String,
  logger: PluginLogger,
  proxy: () -> NetworkProxy?,
): OkHttpClient {
  // Computed once, so every request reuses the same header value.
  val credentials = Credentials.basic(username, password)
  // A null NetworkProxy and one with a null host both end in Proxy.NO_PROXY below.
  val networkProxy = proxy()
  return OkHttpClient.Builder()
    .proxy(networkProxy?.host?.let { Proxy(Proxy.Type.HTTP, InetSocketAddress(it, networkProxy.port)) } ?: Proxy.NO_PROXY)
    .addInterceptor { chain ->
      val request = chain.request()
      // Logged before the header is added, so the log shows only the method and URL, never the
      // credentials.
      logger.info("${request.method} ${request.url}")
      // header replaces any Authorization value already on the request.
      chain.proceed(request.newBuilder().header("Authorization", credentials).build())
    }
    .build()
}

/**
 * Unknown JSON keys are skipped, so the entities need only the fields they read.
 */
@PublishedApi
internal val json = Json { ignoreUnknownKeys = true }

/**
 * Reified T hands the interface class to Retrofit, and each call builds a new Retrofit instance.
 */
internal inline fun <reified T> buildApi(baseUrl: String, client: OkHttpClient): T = Retrofit.Builder()
  .baseUrl(baseUrl)
  .client(client)
  .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
  .build()
  .create(T::class.java)

/** Fails unless the answer is 2xx; a 204 gives null. */
internal fun <T> Call<T>.executeOrFail(): T? {
  // execute blocks the calling thread and throws IOException on a network failure.
  val response = execute()
  check(response.isSuccessful) { "${request().method} ${request().url} answered ${response.code()}" }
  return response.body()
}
