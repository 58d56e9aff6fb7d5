/*
 * RecyclerView adapter that shows one row per flight file name and reports taps back to a
 * caller-supplied listener. Row views are inflated from flights_list_item, and each bind writes
 * the name into flight_title and installs a fresh FlightClickListener carrying that same name. The
 * given list is stored, not copied, so the item count and bound names follow its current contents.
 */
package app.flights;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.obvavia.albatross.R;

public final class FlightListAdapter extends RecyclerView.Adapter {
    /**
     * Same list the constructor received; its size is the item count and its entries are the row
     * titles and click payloads.
     */
    public final List<String> flightFiles;
    public final OnFlightClickListener listener;

    /**
     * Callback for a row tap; it receives the flight file name bound to that row.
     */
    public interface OnFlightClickListener {
        void onFlightClick(String flightFile);
    }

    public static final class FlightViewHolder extends RecyclerView.ViewHolder {
        public FlightViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public int getItemCount() {
        return this.flightFiles.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flights_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new FlightViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FlightViewHolder instances.
        FlightViewHolder flightViewHolder = (FlightViewHolder) holder;
        Intrinsics.checkNotNullParameter(flightViewHolder, "holder");
        View itemView = flightViewHolder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(R.id.flight_title);
        // A row layout without flight_title leaves the text untouched but still gets its click
        // handler below.
        if (appCompatTextView != null) {
            appCompatTextView.setText(this.flightFiles.get(position));
        }
        String flightFile = this.flightFiles.get(position);
        OnFlightClickListener onFlightClickListener = this.listener;
        Intrinsics.checkNotNullParameter(flightFile, "flightFile");
        Intrinsics.checkNotNullParameter(onFlightClickListener, "listener");
        // A new listener on each bind replaces the previous one, so a recycled row reports the
        // name at its current position, not the one it showed before.
        flightViewHolder.itemView.setOnClickListener(new FlightClickListener(onFlightClickListener, flightFile));
    }

    public FlightListAdapter(List<String> dataset, OnFlightClickListener listener) {
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.flightFiles = dataset;
        this.listener = listener;
    }
}
