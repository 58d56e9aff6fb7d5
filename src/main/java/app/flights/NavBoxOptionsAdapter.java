/*
 * Binds the list of selectable nav box options to RecyclerView rows. Each row shows the option's
 * localized title and the unit that its field type uses under the given Units. Each bind attaches
 * a NavBoxChangeClickListener, which reads options and listener back from this adapter, so a tap
 * hands the chosen NavBoxOptions object to the listener.
 */
package app.flights;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.DataFieldTypeKt;
import org.obvavia.albatross.data.NavBoxOptions;
import org.obvavia.albatross.data.units.Units;

import kotlin.jvm.internal.Intrinsics;

// Adapter that lists the selectable nav box options with their units.
public final class NavBoxOptionsAdapter extends RecyclerView.Adapter<NavBoxOptionsAdapter.NavBoxChangeViewHolder> {
    /**
     * Unit settings passed to DataFieldTypeKt.getUnit to pick each row's unit label.
     */
    public final Units units;
    /**
     * The caller's list, held by reference. The click listener indexes it with the bound position.
     */
    public final List<NavBoxOptions> options;
    public final Context context;
    /**
     * May be null; clicks are then ignored.
     */
    public final NavBoxOptionsListener listener;

    public NavBoxOptionsAdapter(Units units, List<NavBoxOptions> dataset, Context context,
                                NavBoxOptionsListener listener) {
        Intrinsics.checkNotNullParameter(units, "units");
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        Intrinsics.checkNotNullParameter(context, "context");
        this.units = units;
        this.options = dataset;
        this.context = context;
        this.listener = listener;
    }

    public interface NavBoxOptionsListener {
        void onOptionSelected(NavBoxOptions navBoxOptions);
    }

    public static final class NavBoxChangeViewHolder extends RecyclerView.ViewHolder {
        public NavBoxChangeViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public NavBoxChangeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navbox_change_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new NavBoxChangeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NavBoxChangeViewHolder navBoxChangeViewHolder, int i) {
        NavBoxChangeViewHolder navBoxChangeViewHolder2 = navBoxChangeViewHolder;
        Intrinsics.checkNotNullParameter(navBoxChangeViewHolder2, "holder");
        if (navBoxChangeViewHolder2.itemView != null) {
            // Replaced on each bind so that a recycled row reports its current position.
            navBoxChangeViewHolder2.itemView.setOnClickListener(new NavBoxChangeClickListener(this, i));
        }
        TextView textView = navBoxChangeViewHolder2.itemView != null
                ? (TextView) navBoxChangeViewHolder2.itemView.findViewById(R.id.navbox_change_item_title) : null;
        if (textView != null) {
            try {
                // An unknown titleId resolves to id 0, getString then throws, and the row shows
                // "--" instead of the raw id.
                textView.setText(this.context.getString(this.context.getResources().getIdentifier(this.options.get(i).getTitleId(), "string", this.context.getPackageName())));
            } catch (Exception unused) {
                textView.setText("--");
            }
        }
        TextView textView2 = navBoxChangeViewHolder2.itemView != null
                ? (TextView) navBoxChangeViewHolder2.itemView.findViewById(R.id.navbox_change_item_units) : null;
        if (textView2 != null) {
            // Unlike the title, this lookup has no fallback text, so an exception from it leaves
            // the bind.
            textView2.setText(DataFieldTypeKt.getUnit(this.options.get(i).getFieldType(), this.units).getUnitName());
        }
    }
}
