/*
 * Shows nav box settings in a RecyclerView, one row per NavBoxSettings entry, with a one-based
 * number, a title looked up from a string resource name, and the entry's units. Each bound row
 * gets a long-click listener that carries its position and calls the OnItemLongClickListener
 * passed to the constructor. The list is kept by reference, and the adapter itself never notifies
 * RecyclerView of changes.
 */
package app.ui.navbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.obvavia.albatross.R;
import org.obvavia.albatross.persistence.NavBoxSettings;

import kotlin.jvm.internal.Intrinsics;

public final class NavBoxSettingsAdapter extends RecyclerView.Adapter {
    public final List<NavBoxSettings> items;
    public final Context context;
    /**
     * Receives the bound position of each row that is long pressed.
     */
    public final OnItemLongClickListener listener;

    public NavBoxSettingsAdapter(List<NavBoxSettings> dataset, Context context, OnItemLongClickListener cb) {
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.items = dataset;
        this.context = context;
        this.listener = cb;
    }

    public interface OnItemLongClickListener {
        /**
         * Callback invoked when an item in this RecyclerView has been long pressed.
         *
         * @param position The position of the view in the adapter.
         */
        void onItemLongClick(int position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position is captured at bind time, so the callback gets the index this row had when
        // it was last bound.
        holder.itemView.setOnLongClickListener(new NavBoxLongClickListener(this, position));
        TextView numberTv = (AppCompatTextView) holder.itemView.findViewById(R.id.nav_box_setting_number);
        // Views missing from the layout are skipped, not treated as errors.
        if (numberTv != null) {
            // Position 0 shows "#1".
            String text = String.format("#%d", position + 1);
            numberTv.setText(text);
        }
        TextView titleTv = (AppCompatTextView) holder.itemView.findViewById(R.id.nav_box_setting_textview_title);
        if (titleTv != null) {
            try {
                // getTitleId is treated as the name of a string resource in this app's package. An
                // unknown name gives identifier 0, getString then throws, and the title falls back
                // to "--".
                titleTv.setText(context.getString(
                        context.getResources().getIdentifier(
                                items.get(position).getTitleId(), "string", context.getPackageName())
                        )
                );
            } catch (Exception e) {
                titleTv.setText("--");
            }
        }
        TextView unitsTv = (AppCompatTextView) holder.itemView.findViewById(R.id.nav_box_setting_textview_units);
        if (unitsTv != null) {
            // Units are shown as stored, with no lookup or formatting.
            unitsTv.setText(items.get(position).getUnits());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.navbox_settings_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new NavBoxViewHolder(view);
    }

    public static final class NavBoxViewHolder extends RecyclerView.ViewHolder {
        public NavBoxViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
