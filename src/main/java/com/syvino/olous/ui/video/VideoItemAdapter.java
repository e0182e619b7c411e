/*
 * Adapter that fills the video grid: each cell shows a center-cropped Glide load of one Internals
 * item's Uri, with the cell's count label hidden. The list passed to the constructor is kept by
 * reference, so the owning fragment and the adapter index the same items and getItemCount follows
 * that list's size.
 */
package com.syvino.olous.ui.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvino.olous.R;
import com.syvino.olous.ui.gallery.models.Internals;

import java.util.ArrayList;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.VideoViewHolder> {

    public Context mContext;
    public ArrayList<Internals> mGalleries = new ArrayList<>();

    public VideoItemAdapter(Context context, ArrayList<Internals> galleriesList) {
        this.mContext = context;
        this.mGalleries=galleriesList;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_gallery_items, parent, false);
        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Marks each holder as not recyclable, so RecyclerView does not reuse it for another
        // position.
        holder.setIsRecyclable(false);
        Internals internals = mGalleries.get(position);
        holder.textViewCount.setVisibility(View.GONE);

        Glide.with(mContext).load(internals.getUri()).centerCrop().into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return mGalleries.size();
    }

    /**
     * Holds the cell's thumbnail image and count label, each looked up once when the holder is
     * created.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView textViewCount;
        View view;

        public VideoViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            thumbnail = itemView.findViewById(R.id.imageViewGallery);
            textViewCount = view.findViewById(R.id.item_selected_count);
        }
    }
}
