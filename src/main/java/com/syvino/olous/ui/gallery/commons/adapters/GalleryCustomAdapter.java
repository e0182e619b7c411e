/*
 * Binds gallery entries to grid cells, loading each thumbnail with Glide and, in multi-selection
 * mode, a badge showing when that picture was picked. Callers set the public selection list and
 * mode flag and then must refresh the adapter. onBindViewHolder reads both only when a row is
 * bound, so later changes appear only after that.
 */
package com.syvino.olous.ui.gallery.commons.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvino.olous.R;
import com.syvino.olous.ui.gallery.CropImage;
import com.syvino.olous.ui.gallery.models.Internals;

import java.util.ArrayList;

public class GalleryCustomAdapter extends RecyclerView.Adapter<GalleryCustomAdapter.GalleryViewHolder> {

    private ArrayList<Internals> mGalleries = new ArrayList<>();
    /**
     * Order in this list is the selection order; items are matched to gallery entries by
     * filesystem path.
     */
    public ArrayList<CropImage> mPictureSelectedList = new ArrayList<>();

    /**
     * While true, badges stay hidden even for pictures in the selection list.
     */
    public Boolean isSingleSelection = true;

    private Context mContext;



    public GalleryCustomAdapter(Context mContext, ArrayList<Internals> galleries) {
        this.mContext = mContext;
        mGalleries = galleries;
    }

    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_gallery_items, parent, false);
        return new GalleryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull GalleryViewHolder holder, int position) {
        // Marks holders as not recyclable, so RecyclerView does not put them back in its pool for
        // reuse by other rows.
        holder.setIsRecyclable(false);

        Internals internals = mGalleries.get(position);

        // centerCrop fills the cell and trims the overflow, so thumbnails keep their aspect ratio.
        Glide.with(mContext)
                .load(internals.getUri())
                .centerCrop()
                .into(holder.thumbnail);

        holder.itemSelctedCount.setVisibility(View.GONE);
        holder.itemSelctedCount.setText("");


        // The badge is shown only while isSingleSelection is false.
        if (!isSingleSelection) {
            holder.itemSelctedCount.setVisibility(View.VISIBLE);
        } else {
            holder.itemSelctedCount.setVisibility(View.GONE);
        }

        holder.itemSelctedCount.setText("");

        // Linear scan of the selection for each bound row, so binding cost grows with the number
        // picked.
        if (mPictureSelectedList.size() > 0) {

            // Show the 1-based selection order for this picture
            for (CropImage i : mPictureSelectedList) {

                if (internals.getUri().getPath().equals(i.path)) {
                    int selectionIndex = mPictureSelectedList.indexOf(i);
                    // indexOf gives the zero-based place, so the third picture picked shows "3".
                    holder.itemSelctedCount.setText(String.valueOf(selectionIndex + 1));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return mGalleries.size();
    }

    public class GalleryViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView thumbnail;
        TextView itemSelctedCount;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            view = itemView;

            thumbnail = itemView.findViewById(R.id.imageViewGallery);
            itemSelctedCount = view.findViewById(R.id.item_selected_count);


        }

    }


}
