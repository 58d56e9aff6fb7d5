/*
 * Click handler for one nav box row. It looks up the box at its stored position and reports that
 * box's setting id.
 */
package app.flights;

import android.view.View;

// Reports a click on a nav box to the adapter's listener.
public final class NavBoxClickListener implements View.OnClickListener {
    public final NavBoxAdapter adapter;
    public final int position;

    public NavBoxClickListener(NavBoxAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any failure, such as the position now lying past the end of a shrunk list, is swallowed
        // and the click is ignored.
        try {
            NavBoxAdapter.OnNavBoxClickListener listener = this.adapter.listener;
            if (listener != null) {
                listener.onNavBoxClick((int) this.adapter.navBoxes.get(this.position).getNavBoxSettingId());
            }
        } catch (Exception unused) {
        }
    }
}
