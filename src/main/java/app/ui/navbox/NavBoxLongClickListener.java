package app.ui.navbox;

import android.view.View;

/**
 * Forwards a long press on one row to the adapter's listener with that row's bound position.
 */
public final class NavBoxLongClickListener implements View.OnLongClickListener {
    public final NavBoxSettingsAdapter adapter;
    public final int position;

    public NavBoxLongClickListener(NavBoxSettingsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Called when a view has been long clicked.
     *
     * @return true if the callback consumed the long click, false otherwise.
     */
    @Override
    public final boolean onLongClick(View v) {
        adapter.listener.onItemLongClick(position);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
