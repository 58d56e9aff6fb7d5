package org.obvavia.albatross.data

import org.obvavia.albatross.persistence.Profile
import org.obvavia.albatross.persistence.User

/** Everything pushed to the device: the profile, the pilot and the profile's settings. */
data class AllSettings(val profile: Profile, val user: User, val settings: Settings)
