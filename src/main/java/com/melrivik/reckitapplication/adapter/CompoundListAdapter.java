/*
 * Backs a ListView with the list passed in at construction. The adapter keeps that same reference,
 * so rows show the list as it is each time getView runs. Each row is either reused or inflated
 * from activity_list_comp, then filled with the compound id and the name.
 */
package com.melrivik.reckitapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melrivik.reckitapplication.R;
import com.melrivik.reckitapplication.database.entities.Compound;

import java.util.List;

/**
 * Rows of MainActivity's compound list: the compound id and its name.
 */
public class CompoundListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Compound> compounds;

    public CompoundListAdapter(Context context, List<Compound> compounds) {
        this.inflater = LayoutInflater.from(context);
        this.compounds = compounds;
    }

    @Override
    public int getCount() {
        return compounds.size();
    }

    @Override
    public Compound getItem(int position) {
        return compounds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id does not stay tied to one compound once the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the ListView offers one, and a new one is inflated only
        // otherwise. attachToRoot is false because the ListView adds the row itself.
        View row = convertView != null ? convertView : inflater.inflate(R.layout.activity_list_comp, parent, false);
        Compound compound = compounds.get(position);
        ((TextView) row.findViewById(R.id.textCompoundId)).setText(compound.mCompoundID);
        ((TextView) row.findViewById(R.id.textCompoundId2)).setText(compound.mName);
        return row;
    }
}
