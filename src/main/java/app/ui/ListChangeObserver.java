/*
 * LiveData observer that, for each new nav-box list, launches a coroutine in GlobalScope on the IO
 * dispatcher that runs NavBoxDisplayInit's init with this observer and that list.
 */
package app.ui;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.obvavia.albatross.EditNavBoxSettingsActivity;

public final class ListChangeObserver<T> implements Observer {

  public final EditNavBoxSettingsActivity activity;

  public ListChangeObserver(EditNavBoxSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object list) {
    List nbs = (List) list;

    // Each change starts a separate launch, and earlier launches are not cancelled when a newer
    // list arrives.
    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
        (scope, completion) -> new NavBoxDisplayInit(this, nbs).init(completion));

  }
}
