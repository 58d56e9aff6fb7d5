package org.obvavia.albatross.data

data class UserData (var userName : String = "", var userSurname : String = "") : n.k.a()
