/*
 * Binds a list of nav boxes to RecyclerView rows, each showing a title, a formatted value and a
 * unit, coloured from the shared Graphics object. onCreateViewHolder inflates an empty row, and
 * onBindViewHolder fills it for one position, looking up each subview by id on every bind. Each
 * bind attaches a NavBoxClickListener holding this adapter and the bound position. On a click,
 * that listener reads navBoxes and listener back from here and passes on the box's setting id. The
 * list is held by reference, so the item count and the bound data follow whatever the caller's
 * list holds when the RecyclerView asks.
 */
package app.flights;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.Graphics;
import org.obvavia.albatross.data.NavBox;
import org.obvavia.albatross.data.units.Units;

import kotlin.jvm.internal.Intrinsics;

// Adapter that shows the nav boxes with their title, current value and unit.
public final class NavBoxAdapter extends RecyclerView.Adapter<NavBoxAdapter.NavBoxViewHolder> {
    /**
     * Source of the row background and text colours, read again on every bind.
     */
    public final Graphics graphics;
    /**
     * The caller's list itself, not a copy. NavBoxClickListener indexes it at click time, and rows
     * show changes to it only once they are rebound.
     */
    public final List<NavBox> navBoxes;
    public final Context context;
    /**
     * May be null; the click listener then does nothing.
     */
    public final OnNavBoxClickListener listener;

    public NavBoxAdapter(Units units, Graphics graphics, List<NavBox> dataset,
                         Context context, OnNavBoxClickListener listener) {
        Intrinsics.checkNotNullParameter(units, "units");
        Intrinsics.checkNotNullParameter(graphics, "graphics");
        Intrinsics.checkNotNullParameter(dataset, "dataset");
        Intrinsics.checkNotNullParameter(context, "context");
        this.graphics = graphics;
        this.navBoxes = dataset;
        this.context = context;
        this.listener = listener;
    }

    public interface OnNavBoxClickListener {
        /**
         * Receives the clicked box's setting id cast to int, not its list position.
         */
        void onNavBoxClick(int i);
    }

    public static final class NavBoxViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds no cached views; onBindViewHolder finds each subview by id.
         */
        public NavBoxViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the live list size, so it changes as soon as the caller's list does.
        return this.navBoxes.size();
    }

    @Override
    public NavBoxViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so that the layout params from the XML apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.navbox_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new NavBoxViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(NavBoxViewHolder navBoxViewHolder, int i) {
        NavBoxViewHolder navBoxViewHolder2 = navBoxViewHolder;
        Intrinsics.checkNotNullParameter(navBoxViewHolder2, "holder");
        View itemView = navBoxViewHolder2.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        ((ConstraintLayout) itemView.findViewById(R.id.linearLayout3)).setBackgroundColor(this.graphics.getNavBoxBackground());
        View itemView2 = navBoxViewHolder2.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
        ((AppCompatTextView) itemView2.findViewById(R.id.navbox_title)).setTextColor(this.graphics.getNavBoxTextColor());
        View itemView3 = navBoxViewHolder2.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
        ((AppCompatTextView) itemView3.findViewById(R.id.navbox_value)).setTextColor(this.graphics.getNavBoxTextColor());
        View itemView4 = navBoxViewHolder2.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView4, "holder.itemView");
        ((AppCompatTextView) itemView4.findViewById(R.id.navbox_unit)).setTextColor(this.graphics.getNavBoxTextColor());
        // A fresh listener replaces the old one so that a recycled row reports its new position.
        // That position stays fixed until the row is bound again.
        navBoxViewHolder2.itemView.setOnClickListener(new NavBoxClickListener(this, i));
        View itemView5 = navBoxViewHolder2.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView5, "holder.itemView");
        AppCompatTextView it = (AppCompatTextView) itemView5.findViewById(R.id.navbox_title);
        // the title is a string resource name; fall back to the raw title if it cannot be resolved
        try {
            // getIdentifier returns 0 for an unknown name, and getString(0) then throws, which
            // sends control to the fallback. For example, a title with no matching string resource
            // is shown as it is.
            String string = this.context.getString(this.context.getResources().getIdentifier(this.navBoxes.get(i).getTitle(), "string", this.context.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(\n     …      )\n                )");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Setting the text only when it differs avoids a needless text change and relayout
            // when the same row is rebound.
            if (!Intrinsics.areEqual(it.getText().toString(), string)) {
                it.setText(string);
            }
        } catch (Exception unused) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            it.setText(this.navBoxes.get(i).getTitle());
        }
        View itemView6 = navBoxViewHolder2.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView6, "holder.itemView");
        TextView it2 = (AppCompatTextView) itemView6.findViewById(R.id.navbox_value);
        try {
            // Without reception the value is shown as "--", whatever it holds.
            if (!this.navBoxes.get(i).getReception()) {
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                it2.setText("--");
            } else {
                // The title key chooses the format. Speeds, varios and voltage get one decimal,
                // times get minutes and seconds, and any other key gets a whole number. A null
                // title makes the switch throw, and control lands in the catch below.
                switch (this.navBoxes.get(i).getTitle()) {
                    case "avg_speed_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        // One decimal in the default locale, so 2.36 shows as "2.4", and some
                        // locales use a comma as the separator.
                        String format = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.navBoxes.get(i).value())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                        it2.setText(format);
                        break;
                    case "avg_triangle_time_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        // The value is taken as seconds: 125 gives 2 minutes and 5 seconds, shown
                        // as "02:05". Minutes above 99 widen the field, so 6000 gives "100:00".
                        String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (this.navBoxes.get(i).value() / 60)), Integer.valueOf((int) (this.navBoxes.get(i).value() % 60))}, 2));
                        Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                        it2.setText(format2);
                        break;
                    case "avg_vario_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        String format3 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.navBoxes.get(i).value())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
                        it2.setText(format3);
                        break;
                    case "battery_voltage":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        String format4 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.navBoxes.get(i).value())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
                        it2.setText(format4);
                        break;
                    case "last_speed_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        String format5 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.navBoxes.get(i).value())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format5, "java.lang.String.format(format, *args)");
                        it2.setText(format5);
                        break;
                    case "last_triangle_time_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        String format6 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (this.navBoxes.get(i).value() / 60)), Integer.valueOf((int) (this.navBoxes.get(i).value() % 60))}, 2));
                        Intrinsics.checkNotNullExpressionValue(format6, "java.lang.String.format(format, *args)");
                        it2.setText(format6);
                        break;
                    case "thermal_time_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        String format7 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) (this.navBoxes.get(i).value() / 60)), Integer.valueOf((int) (this.navBoxes.get(i).value() % 60))}, 2));
                        Intrinsics.checkNotNullExpressionValue(format7, "java.lang.String.format(format, *args)");
                        it2.setText(format7);
                        break;
                    case "thermal_vario_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        String format8 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.navBoxes.get(i).value())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format8, "java.lang.String.format(format, *args)");
                        it2.setText(format8);
                        break;
                    case "vario_title":
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        String format9 = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(this.navBoxes.get(i).value())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format9, "java.lang.String.format(format, *args)");
                        it2.setText(format9);
                        break;
                    default:
                        Intrinsics.checkNotNullExpressionValue(it2, "it");
                        // The value is truncated toward zero before formatting, so 1234.9 shows as
                        // "1234" and -2.7 as "-2".
                        String format10 = String.format("%d", Arrays.copyOf(new Object[]{Integer.valueOf((int) this.navBoxes.get(i).value())}, 1));
                        Intrinsics.checkNotNullExpressionValue(format10, "java.lang.String.format(format, *args)");
                        it2.setText(format10);
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        }
        View itemView7 = navBoxViewHolder2.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView7, "holder.itemView");
        TextView it3 = (AppCompatTextView) itemView7.findViewById(R.id.navbox_unit);
        try {
            Intrinsics.checkNotNullExpressionValue(it3, "it");
            // A missing selected unit throws here and is caught, which likewise leaves the earlier
            // unit text.
            it3.setText(this.navBoxes.get(i).getSelectedUnit().getUnitName());
        } catch (Exception e2) {
            e2.printStackTrace();
            e2.getMessage();
        }
    }
}
