/*
 * A dialog that edits one penalty zone. Call setPenaltyZone before the view is created so that the
 * zone and its center are bound into the layout, with the center shown as six-decimal text. OK
 * parses that text, writes the new center into the same zone object and passes the object to the
 * registered listener. Delete passes the zone on unchanged. Both paths drop the listener before
 * closing, and the dismiss button closes without calling the listener.
 */
package org.obvavia.albatross.screens.task.dialog.zone

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.DialogFragment

import app.databinding.ZoneDialogBinding as PenaltyZoneDialogFragmentBinding
import app.flights.GaugeShape as ZoneShape
import app.time.DecimalInputFilter

import com.google.android.gms.maps.model.LatLng

import java.util.Locale

import org.obvavia.albatross.R
import org.obvavia.albatross.flight.MapEntity

class PenaltyZoneDialogFragment : DialogFragment() {

    /**
     * This placeholder is shown only if setPenaltyZone is never called. The object is mutated in
     * place and handed to the listener.
     */
    private var penaltyZone: MapEntity.PenaltyZone =
        MapEntity.PenaltyZone(
            center = LatLng(0.0, 0.0),
            radius = 0,
            type = ZoneShape.CIRCULAR,
            width = 0,
            minAltitude = 0,
            heading = 0,
            maxAltitude = 0,
            zoneId = "noid"
        )
    /**
     * Holds the center as text, so input that is not a number can sit here until OK rejects it.
     */
    private var coord: AlbatrossLatLng = AlbatrossLatLng("0", "0")
    /**
     * Set through registerOnZoneChangeListener. It is nulled before the dialog closes, so it can
     * fire at most once.
     */
    private var cb: ZoneChangedListener? = null

    interface ZoneChangedListener {
        fun onZoneChanged(zone: MapEntity.PenaltyZone)
        fun onZoneDelete(zone: MapEntity.PenaltyZone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_TaskDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        dialog?.setTitle(getString(R.string.edit_penalty_zone))
        val binding = PenaltyZoneDialogFragmentBinding.inflate(inflater, container, false)
        with(binding) {
            zone = penaltyZone
            latLng = coord
            // The label says radius for circular zones and width for every other shape.
            name = getString(if (penaltyZone.type == ZoneShape.CIRCULAR) R.string.zone_radius else R.string.zone_width)
            // Forces the bound values into the views now, before the view is returned, rather than
            // on the next frame.
            executePendingBindings()
        }
        val view = binding.root

        attachListeners(view)
        return binding.root
    }

    private fun attachListeners(view: View) {
        view.findViewById<AppCompatButton>(R.id.dismiss_button)?.apply {
            this.setOnClickListener {
                dismiss()
            }
        }

        view.findViewById<AppCompatButton>(R.id.zone_ok_button)?.apply {
            this.setOnClickListener {
                // Text that is not a number is rejected, so an unparsable field stops the
                // confirm before the listener runs.
                val lat = coord.lat.toDoubleOrNull() ?: return@setOnClickListener
                val lon = coord.lon.toDoubleOrNull() ?: return@setOnClickListener
                val latLong = LatLng(lat, lon)
                // This changes the shared zone object itself, so the listener and any other holder
                // of it see the new center.
                penaltyZone.center = latLong
                cb?.onZoneChanged(penaltyZone)
                clearListenersAndDismiss()
            }
        }
        view.findViewById<AppCompatImageButton>(R.id.delete_penalty_zone_button)?.apply {
            this.setOnClickListener {
                cb?.onZoneDelete(penaltyZone)
                clearListenersAndDismiss()
            }
        }
        view.findViewById<EditText>(R.id.penalty_zone_orientation)?.apply {
            // This assignment replaces any filters already set on the field, including ones
            // declared in the layout.
            filters = (arrayOf<InputFilter>(DecimalInputFilter(1)))
        }
    }

    /**
     * The listener is cleared first so that a late click during dismissal cannot call it again.
     */
    private fun clearListenersAndDismiss() {
        cb = null
        dismiss()
    }

    fun registerOnZoneChangeListener(listener: ZoneChangedListener) {
        this.cb = listener
    }

    companion object {

        fun newInstance(): PenaltyZoneDialogFragment {
            val penaltyZoneDialogFragment = PenaltyZoneDialogFragment()
            penaltyZoneDialogFragment.isCancelable = true
            return penaltyZoneDialogFragment
        }

    }

    fun setPenaltyZone(zone: MapEntity.PenaltyZone) {
        penaltyZone = zone
        coord.lat = String.format(Locale.US, "%.6f", zone.center.latitude)
        coord.lon = String.format(Locale.US, "%.6f", penaltyZone.center.longitude)
    }
}
