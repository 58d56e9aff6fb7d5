package org.obvavia.albatross.data

import androidx.databinding.BaseObservable

/** Account e-mail and the cloud (upload) login. */
data class CloudData(
    var email: String = "",
    var emailCloud: String = "",
    var passwordCloud: String = ""
) : BaseObservable()
