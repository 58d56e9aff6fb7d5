package app.repository

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.obvavia.albatross.persistence.Profile
import org.obvavia.albatross.persistence.User

/**
 * Kotlin callers see the Java continuation-taking methods as these suspend calls.
 */
suspend fun ProfileRepository.getDefaultProfileAsync(): Profile? =
    suspendCoroutineUninterceptedOrReturn<Profile?> { getDefaultProfileAsync(it) }

suspend fun UserRepository.getCurrentAsync(id: Int): User? =
    suspendCoroutineUninterceptedOrReturn<User?> { getCurrentAsync(id, it) }
