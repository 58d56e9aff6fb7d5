/*
 * Binds a FlightViewModel to a flight layout that has two navbox recyclers, driving the speed and
 * vario sliders, the MC and wind-speed texts and the wind-direction arrow. The constructor maps
 * the layout's views, then invalidateAll schedules a first full bind. setViewModel, and the four
 * observed sources reported through onFieldChange (units, MC LiveData, air-data and info-data
 * events), each set a bit in mDirtyFlags. executeBindings later takes and clears those bits,
 * re-reads only the sources whose bits are set, re-registers their observers and pushes the new
 * values into the views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.view.View;

import org.obvavia.albatross.R;
import org.obvavia.albatross.data.units.Units;

import app.event.SingleLiveEvent;
import app.flight.FlightViewModel;

public class FlyRightBinding extends FlyBaseBinding  {

    /**
     * Maps the ids of views that are referenced but carry no bound expressions to their slots in
     * the mapBindings array. Slots 0 to 5 hold the root and the bound views, which mapBindings
     * finds through their binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.navbox_recycler_view, 7);
        sViewsWithIds.put(R.id.navbox_recycler_view_right, 8);
        sViewsWithIds.put(R.id.btPlus, 9);
        sViewsWithIds.put(R.id.btMinus, 10);
        sViewsWithIds.put(R.id.laps_indicator, 11);
        sViewsWithIds.put(R.id.entry_warning, 12);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Dirty bits: 0x1 units, 0x2 MC, 0x4 air data, 0x8 info data, 0x10 view model, 0x20 initial bind
    public long mDirtyFlags = -1L;

    /**
     * mDirtyFlags starts with every bit set, and the invalidateAll at the end of construction
     * narrows it to 0x20. The array size 13 is one past the highest slot used, 12 for
     * entry_warning.
     */
    public FlyRightBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FlyRightBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses 4 observer slots (units, MC, air data, info data). It passes null for the
        // current-time text, include view, linear layout and countdown text, which this layout
        // does not have. Slots 1 to 5 are the speed slider, vario slider, wind arrow, wind-speed
        // text and MC text.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[9]
                , null
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , null
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (android.view.View) bindings[6]
                , null
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (org.obvavia.albatross.screens.base.custom.SliderView) bindings[1]
                , (org.obvavia.albatross.screens.base.custom.SliderView) bindings[2]
                , null
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the bound views.
        this.rootLayout.setTag(null);
        this.mcText.setTag(null);
        this.speedSlider.setTag(null);
        this.varioSlider.setTag(null);
        this.windDirectionArrow.setTag(null);
        this.windSpeedText.setTag(null);
        // Registers this binding on the root, so the data-binding library can return it for that
        // view, for example from DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Must come last, after every view field is assigned, because the scheduled
        // executeBindings writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 alone selects every section in executeBindings,
                // so a full refresh needs no other bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the flags and resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(FlightViewModel ViewModel) {
        this.flyViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every section mask. A new view model therefore makes executeBindings
            // re-read all four sources and move every observer registration to the new objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings (0 units, 1 MC, 2 air data, 3 info data). A true return makes the base
        // class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnits((Units) object, fieldId);
            case 1 :
                return onChangeViewModelMC((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelAirdata((SingleLiveEvent) object, fieldId);
            case 3 :
                return onChangeViewModelInfodata((SingleLiveEvent) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnits(Units ViewModelUnits, int fieldId) {
        // fieldId 0 means the whole Units object reported a change. A change to a single property
        // is ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMC(androidx.lifecycle.MutableLiveData ViewModelMC, int fieldId) {
        // The library reports LiveData changes with fieldId 0, so each new MC value sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAirdata(SingleLiveEvent ViewModelAirdata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfodata(SingleLiveEvent ViewModelInfodata, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local below starts at null or zero. That is what the views receive when the view
        // model, a LiveData or its current value is missing.
        FlightViewModel viewModel = flyViewModel;
        java.lang.Double viewModelMCGetValue = null;
        org.obvavia.albatross.parser.AirData viewModelAirdataGetValue = null;
        org.obvavia.albatross.data.units.UnitData viewModelUnitsSpeed = null;
        float viewModelAirdataGetVario = 0f;
        double viewModelMCGetValueDouble = 0;
        float voViewModelAirdataGetGroundTrack = 0f;
        org.obvavia.albatross.data.units.UnitData viewModelUnitsVario = null;
        androidx.lifecycle.LiveData viewModelMC = null;
        androidx.lifecycle.LiveData viewModelAirdata = null;
        androidx.lifecycle.LiveData viewModelInfodata = null;
        float viewModelAirdataGetAirSpeed = 0f;
        org.obvavia.albatross.data.units.Units viewModelUnits = null;
        java.lang.String javaLangStringViewModelMCGetValue = null;
        org.obvavia.albatross.parser.InfoData viewModelInfodataGetValue = null;
        float viewModelInfodataGetValueGetWindDirection = 0f;
        float viewModelInfodataGetValueGetAvgVario = 0f;
        float viewModelInfodataGetValueGetWindSpeed = 0f;
        java.lang.String viewModelWindSpeedString = null;
        float viewModelInfodataGetValueGetThermalVario = 0f;

        // Section masks are 0x31 units, 0x32 MC, 0x34 air data, 0x38 info data and 0x3c air or
        // info data. Each one includes 0x10 and 0x20, so a new view model or a full invalidation
        // refreshes it.
        if ((dirtyFlags & 0x3fL) != 0) {



                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.units
                                viewModelUnits = viewModel.getUnits();
                        }
                        // Runs even when units is null, so slot 0 drops any earlier object. After
                        // this, changes to the current Units reach onFieldChange as slot 0.
                        updateRegistration(0, viewModelUnits);


                        if (viewModelUnits != null) {
                            // read viewModel.units.speed
                            viewModelUnitsSpeed = viewModelUnits.getSpeed();
                            // read viewModel.units.vario
                            viewModelUnitsVario = viewModelUnits.getVario();
                        }
                }

                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.mc
                            viewModelMC = viewModel.getBearingState();
                        }
                        // Points slot 1 at the current MC LiveData. With a null view model the
                        // LiveData is null and the slot is cleared.
                        updateLiveDataRegistration(1, viewModelMC);


                        if (viewModelMC != null) {
                            // read viewModel.mc.getValue()
                            viewModelMCGetValue = (java.lang.Double) viewModelMC.getValue();
                        }
                        // a missing MC value is shown as 0.0
                        if (viewModelMCGetValue != null) {
                            viewModelMCGetValueDouble = viewModelMCGetValue;
                        }


                        // For example, 1.5 gives "1.5" and a whole 2 gives "2.0", because
                        // String.valueOf(double) keeps a decimal part.
                        javaLangStringViewModelMCGetValue = java.lang.String.valueOf(viewModelMCGetValueDouble);
                }

                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.airdata
                            viewModelAirdata = viewModel.getAirDataState();
                            // read viewModel.infodata
                            viewModelInfodata = viewModel.getInfoState();
                        }
                        // Both events are re-registered and re-read together. The wind arrow needs
                        // the ground track from air data and the wind direction from info data, so
                        // a change in either one refreshes it.
                        updateLiveDataRegistration(2, viewModelAirdata);
                        updateLiveDataRegistration(3, viewModelInfodata);

                        if (viewModelAirdata != null) {
                            // read viewModel.airdata.getValue()
                            viewModelAirdataGetValue = (org.obvavia.albatross.parser.AirData) viewModelAirdata.getValue();
                        }
                        if (viewModelInfodata != null) {
                            // read viewModel.infodata.getValue()
                            viewModelInfodataGetValue = (org.obvavia.albatross.parser.InfoData) viewModelInfodata.getValue();
                        }
                        // Air speed and vario are read only for bit 0x4 or a view-model or
                        // full-refresh bit. A pass triggered only by info data (0x8) skips them,
                        // and it also skips pushing them to the sliders.
                        if ((dirtyFlags & 0x34L) != 0 && viewModelAirdataGetValue != null) {
                                viewModelAirdataGetAirSpeed = viewModelAirdataGetValue.getAirSpeed();
                                viewModelAirdataGetVario = viewModelAirdataGetValue.getVario();
                        }


                        // read viewModel.airdata.getValue().getGroundTrack()
                        if (viewModelAirdataGetValue != null) {
                            voViewModelAirdataGetGroundTrack = viewModelAirdataGetValue.getGroundTrack();
                        }


                        // read viewModel.infodata.getValue().getWindDirection()
                        if (viewModelInfodataGetValue != null) {
                            viewModelInfodataGetValueGetWindDirection = viewModelInfodataGetValue.getWindDirection();
                        }
                        // Info-data values and the wind text are built only for 0x8 or a
                        // full-refresh bit. The (int) cast truncates the converted speed toward
                        // zero, so 12.7 shows "12". Without a view model the text is "0".
                        if ((dirtyFlags & 0x38L) != 0) {



                                if (viewModelInfodataGetValue != null) {
                                    viewModelInfodataGetValueGetThermalVario = viewModelInfodataGetValue.getThermalVario();
                                    viewModelInfodataGetValueGetAvgVario = viewModelInfodataGetValue.getAvgVario();
                                    viewModelInfodataGetValueGetWindSpeed = viewModelInfodataGetValue.getWindSpeed();
                                }
                                // wind speed converted by the view model, shown as a whole number
                                viewModelWindSpeedString = java.lang.String.valueOf((int) (viewModel != null ? viewModel.convertWind(viewModelInfodataGetValueGetWindSpeed) : 0.0F));
                        }
                }
        }
        // Each apply block tests the same mask as the block that computed its values, so a view
        // only gets values recomputed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {

            org.obvavia.albatross.screens.base.custom.SliderBinding.sliderValue(this.speedSlider, viewModelAirdataGetAirSpeed);
            org.obvavia.albatross.screens.base.custom.SliderBinding.sliderValue(this.varioSlider, viewModelAirdataGetVario);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            org.obvavia.albatross.screens.base.custom.SliderBinding.setUnit(this.speedSlider, viewModelUnitsSpeed);
            org.obvavia.albatross.screens.base.custom.SliderBinding.setUnit(this.varioSlider, viewModelUnitsVario);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The vario slider is fed from three bits: vario from air data, average and thermal
            // vario from info data, and MC below. Each is refreshed only when its own bit is set.
            org.obvavia.albatross.screens.base.custom.SliderBinding.setAvgVario(this.varioSlider, viewModelInfodataGetValueGetAvgVario);
            org.obvavia.albatross.screens.base.custom.SliderBinding.thermalValue(this.varioSlider, viewModelInfodataGetValueGetThermalVario);
            TextViewBindingAdapter.setText(this.windSpeedText, viewModelWindSpeedString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            org.obvavia.albatross.screens.base.custom.SliderBinding.setMCValue(this.varioSlider, viewModelMCGetValueDouble);
            TextViewBindingAdapter.setText(this.mcText, javaLangStringViewModelMCGetValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Runs on any air-data or info-data change and always gets both angles. A missing
            // event value leaves its angle at 0f.
            org.obvavia.albatross.screens.flight.fly.UtilKt.bindingWindDirection(this.windDirectionArrow, viewModelInfodataGetValueGetWindDirection, voViewModelAirdataGetGroundTrack);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id and returns false, so the view model can only be set through
        // setViewModel.
        return false;
    }
}
