/*
 * Lists the navbox pages, each paired with a page string; START maps to flight.
 */
package org.obvavia.albatross.data

enum class NavBoxPage(val page: String) {
    START("flight"),
    STAT("stat"),
    GLIDE("glide"),
    THERMAL("thermal")
}
