/*
 * RecyclerView adapter that shows a list of HandwashingRecord objects, one inflated row per
 * record. onCreateViewHolder inflates the row layout, and the ViewHolder looks up its eight
 * TextViews once. onBindViewHolder then copies eight record fields into those views for each
 * position. The adapter holds the caller's list itself, so changes to that list appear only after
 * the caller notifies the adapter.
 */
package com.melrivik.reckitapplication.dbclasses;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrivik.reckitapplication.R;

import java.util.List;

public class HandwashingRecordAdapter extends RecyclerView.Adapter<HandwashingRecordAdapter.ViewHolder> {

    private List<HandwashingRecord> records;

    public HandwashingRecordAdapter(List<HandwashingRecord> records) {
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params apply, but attachToRoot is false because
        // RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_handwashing_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HandwashingRecord record = records.get(position);
        // Every text is set on each bind because holders are reused, and skipping one would leave
        // the previous record's value showing. The creation time is shown here, not stime.
        holder.timeTextView.setText(record.getTime());
        holder.momentTextView.setText(record.getHandwashingMoment());
        holder.hhholdTextView.setText(record.getHhhold());
        holder.personTextView.setText(record.getPersonPerformingAction());
        holder.actionTextView.setText(record.getActionPerformed());
        holder.facilityTextView.setText(record.getHandwashingFacility());
        holder.locationTextView.setText(record.getLocation());
        holder.disabilitytextview.setText(record.getObservableDisability());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeTextView;
        public TextView momentTextView;
        public TextView personTextView;
        public TextView hhholdTextView;

        public TextView actionTextView;
        public TextView facilityTextView;
        public TextView locationTextView;
        public TextView disabilitytextview;

        /**
         * Views are found once here so binding does not repeat the lookups. hhhold goes to
         * householdTextView.
         */
        public ViewHolder(View view) {
            super(view);
            timeTextView = view.findViewById(R.id.timeTextView);
            momentTextView = view.findViewById(R.id.momentTextView);
            personTextView = view.findViewById(R.id.personTextView);
            hhholdTextView = view.findViewById(R.id.householdTextView);
            actionTextView = view.findViewById(R.id.actionTextView);
            facilityTextView = view.findViewById(R.id.facilityTextView);
            locationTextView = view.findViewById(R.id.locationTextView);
            disabilitytextview = view.findViewById(R.id.DisabilityTextView);
        }
    }
}
