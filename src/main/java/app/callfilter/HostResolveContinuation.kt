/*
 * Suspending wrapper around InetAddress.getByName, which blocks and throws UnknownHostException on
 * failure.
 */
package app.callfilter

import java.net.InetAddress

suspend fun resolveHost(host: String) = InetAddress.getByName(host)
