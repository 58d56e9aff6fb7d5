/*
 * Abstract base for the flight-screen bindings. Subclasses map their own layout's views, pass them
 * to this constructor and implement setViewModel, which pushes FlightViewModel data into the
 * shared fields. The constructor accepts every view either layout can have, gets null for views a
 * given layout lacks, and keeps seven of them as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.obvavia.albatross.screens.base.custom.SliderView;

import app.flight.FlightViewModel;

public abstract class FlyBaseBinding extends ViewDataBinding  {
    public final RecyclerView navboxRecycler;
    public final RecyclerView navboxRecyclerRight;
    public final SliderView speedSlider;
    public final SliderView varioSlider;
    public final TextView mcText;
    public final TextView windSpeedText;
    public final androidx.appcompat.widget.AppCompatImageView windDirectionArrow;
    /**
     * Read by the subclass's executeBindings. Until setViewModel is called it stays null, and the
     * bound views then get zero or null defaults.
     */
    public FlightViewModel flyViewModel;

    /**
     * bindingComponent, root and localFieldCount go straight to ViewDataBinding. localFieldCount
     * is the number of observer slots, which is 4 in both subclasses.
     */
    public FlyBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.Button btMinus
        , android.widget.Button btPlus
        , android.widget.TextView currentTimeDisplay
        , androidx.appcompat.widget.AppCompatImageView entryWarning
        , View include
        , androidx.appcompat.widget.AppCompatTextView lapsIndicator
        , View line
        , android.widget.LinearLayout linearLayout2
        , RecyclerView navboxRecycler
        , RecyclerView navboxRecyclerRight
        , SliderView speedSlider
        , SliderView varioSlider
        , android.widget.TextView timeCountdown
        , TextView mcText
        , TextView windSpeedText
        , androidx.appcompat.widget.AppCompatImageView windDirectionArrow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navboxRecycler = navboxRecycler;
        this.navboxRecyclerRight = navboxRecyclerRight;
        this.speedSlider = speedSlider;
        this.varioSlider = varioSlider;
        this.mcText = mcText;
        this.windSpeedText = windSpeedText;
        this.windDirectionArrow = windDirectionArrow;
    }

    public abstract void setViewModel(FlightViewModel flyViewModel);
}
