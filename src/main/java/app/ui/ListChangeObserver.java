package app.ui;

import java.util.List;

import m.a.j0;
import m.a.t0;

import n.p.u_2;

import org.obvavia.albatross.EditNavBoxSettingsActivity;

import q.a.s.a;

/**
 * Observer that hands each new nav box list to a display initializer started through a.K.
 */
public final class ListChangeObserver<T> implements u_2 {

  public final EditNavBoxSettingsActivity activity;

  public ListChangeObserver(EditNavBoxSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object list) {
    // The incoming value is assumed to be a List; any other type fails with ClassCastException.
    List nbs = (List) list;

    a.K(t0.e, j0.b_3, null, new NavBoxDisplayInit(this, nbs, null), 2, null);

  }
}
