/*
 * Suspending extension on d_2 that returns whatever a_3.b() gives back.
 */
package v1

suspend fun d_2.awaitResult() = a_3.b()
