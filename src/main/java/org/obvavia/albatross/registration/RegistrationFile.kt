/*
 * Wraps a list of RegistrationData entries, empty by default.
 */
package org.obvavia.albatross.registration

import androidx.annotation.Keep

@Keep
data class RegistrationFile(
    var registrationData: ArrayList<RegistrationData> = arrayListOf()
)
