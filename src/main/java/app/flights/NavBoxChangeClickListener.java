/*
 * Click handler for one option row. When clicked, it hands the option at its stored position to
 * the options adapter's listener.
 */
package app.flights;

import android.view.View;

// Reports a click on a nav box option to the adapter's listener.
public final class NavBoxChangeClickListener implements View.OnClickListener {
    public final NavBoxOptionsAdapter adapter;
    public final int position;

    public NavBoxChangeClickListener(NavBoxOptionsAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NavBoxOptionsAdapter.NavBoxOptionsListener navBoxOptionsListener = this.adapter.listener;
        // The listener is read at click time, and a null one makes the click do nothing.
        if (navBoxOptionsListener != null) {
            navBoxOptionsListener.onOptionSelected(this.adapter.options.get(this.position));
        }
    }
}
