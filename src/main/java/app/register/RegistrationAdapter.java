/*
 * Shows a list of registration records in a RecyclerView, one row per record, each row inflated
 * from item_registration and filled with a one-based row label and that record's serial. The list
 * given to the constructor is kept by reference, so the row count and contents are read from it on
 * every call, and the adapter itself never notifies RecyclerView of changes.
 */
package app.register;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.obvavia.albatross.R;
import org.obvavia.albatross.registration.RegistrationData;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so changes made by the caller show up the next time RecyclerView asks for
     * the count or binds a row.
     */
    public final List<RegistrationData> registrations;

    /**
     * Holds only the row view; its text views are looked up with findViewById at each bind.
     */
    public static final class RegistrationViewHolder extends RecyclerView.ViewHolder {
        public RegistrationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public RegistrationAdapter(List<RegistrationData> dataset) {
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        this.registrations = dataset;

    }

    @Override
    public int getItemCount() {
        return this.registrations.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        View itemView = viewHolder.itemView;
        TextView textView = (TextView) itemView.findViewById(R.id.tvDeviceSerial);
        Intrinsics.checkNotNullExpressionValue(textView, "tvDeviceSerial");
        Intrinsics.checkNotNullExpressionValue(itemView, "this");
        // The device_serial string is formatted with position + 1, so the first row reads 1, not
        // 0.
        textView.setText(itemView.getContext().getString(R.string.device_serial, (position + 1)));
        textView = (TextView) itemView.findViewById(R.id.tvSerial);
        Intrinsics.checkNotNullExpressionValue(textView, "tvSerial");
        // The position must be below registrations.size(), or List.get throws.
        RegistrationData registration = this.registrations.get(position);
        textView.setText(registration.getSerial());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row gets the right layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_registration, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RegistrationViewHolder(view);
    }


}
