/*
 * Latitude and longitude kept as mutable strings, not numbers.
 */
package org.obvavia.albatross.screens.task.dialog.zone

data class AlbatrossLatLng(var lat: String, var lon: String)
