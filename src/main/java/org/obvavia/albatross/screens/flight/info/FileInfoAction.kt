/*
 * Lets a screen request navigation by posting a Navigate action that wraps the fragment to be
 * shown.
 */
package org.obvavia.albatross.screens.flight.info

import androidx.fragment.app.Fragment
import app.observable.ActionSource

class FileInfoAction: ActionSource<FileInfoAction.Action>() {
    fun navigaTo(fragment: Fragment) {
        this.action.postValue(Action.Navigate(fragment))
    }
    sealed class Action{
        data class Navigate(val fragment: Fragment): Action()
    }
}
