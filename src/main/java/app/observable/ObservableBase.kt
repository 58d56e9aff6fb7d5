/*
 * Lets Kotlin code name ObservableViewModel as ObservableBase.
 */
package app.observable

typealias ObservableBase = ObservableViewModel
