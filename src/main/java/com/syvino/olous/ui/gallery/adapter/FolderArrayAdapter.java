/*
 * Both spinner callbacks route to one binder, which recycles the row it is handed or inflates a
 * fresh one, then writes the folder's name into a CheckedTextView from the layout.
 */
package com.syvino.olous.ui.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.syvino.olous.R;
import com.syvino.olous.ui.gallery.models.Internals;

import java.util.List;

/**
 * Spinner adapter listing the picture folders of the gallery picker by name, in the order given;
 * the same row layout serves the closed spinner and its drop-down.
 */
public class FolderArrayAdapter extends ArrayAdapter<Internals> {

    /**
     * Layout id kept so bindRow can inflate rows itself when no recycled view is passed in.
     */
    private final int resource;

    public FolderArrayAdapter(Context context, int resource, List<Internals> folders) {
        super(context, resource, folders);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        // Inflating with attachToRoot false leaves adding the row to the spinner; a reused
        // convertView is assumed to come from this same layout.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // The layout must hold a CheckedTextView with this id, or the cast or the setText call
        // fails.
        CheckedTextView name = view.findViewById(R.id.textFolderName);
        Internals folder = getItem(position);
        // A null item shows empty text rather than throwing.
        name.setText(folder != null ? folder.getFolderName() : "");
        return view;
    }
}
