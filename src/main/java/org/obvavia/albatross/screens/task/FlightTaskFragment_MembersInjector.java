/*
 * A static setter that stores the given view-model factory in a FlightTaskFragment's field,
 * unchecked.
 */
package org.obvavia.albatross.screens.task;

import androidx.lifecycle.ViewModelProvider;

/**
 * Sets FlightTaskFragment's view-model factory.
 */
public final class FlightTaskFragment_MembersInjector {
  public static void injectViewModelFactory(FlightTaskFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
