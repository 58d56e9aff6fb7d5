/*
 * Sign-up form holder; validate requires matching passwords and a username of at least three
 * characters.
 */
package org.obvavia.albatross.data

data class NewUser(var username: String = "", var password: String = "", var passwordConfirmation: String = "") {
    fun validate(): Boolean {
        return password == passwordConfirmation && username.length > 2
    }

}
