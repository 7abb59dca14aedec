/*
 * RecyclerView adapter for a list of videos. Each row inflates one layout, shows the video's title
 * and loads its thumbnail URL through GlideUtil. A tap on a row passes that row's adapter position
 * to the registered ItemClickListener. The list given to the constructor is the list the adapter
 * reads and the list getItems returns.
 */
package com.jalmerel.android.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmerel.android.R;
import com.kossover.core.api.Models.YouTubeProps;
import com.kossover.core.utils.GlideUtil;

import java.util.List;

/**
 * Binds one row per video: its thumbnail and its title.
 */
public class RecyclerViewSongsAdapter extends RecyclerView.Adapter<RecyclerViewSongsAdapter.ViewHolder> {
    /**
     * The list is kept as given, not copied, so the caller, the adapter and getItems share one
     * list object.
     */
    private List<YouTubeProps> videos;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public RecyclerViewSongsAdapter(Context context, List<YouTubeProps> videos) {
        this.mInflater = LayoutInflater.from(context);
        this.videos = videos;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so that the row's layout params are built for it.
        return new ViewHolder(mInflater.inflate(R.layout.recyclerview_song_item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YouTubeProps video = videos.get(position);
        holder.videoTitle.setText(video.getTitle());
        GlideUtil.loadImageWithURL(holder.videoThumb, video.getThumbnailUrl());
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView videoThumb;
        TextView videoTitle;

        ViewHolder(View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.videoThumb);
            videoTitle = itemView.findViewById(R.id.videoTitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps made before setClickListener is called are dropped. The position can be
            // RecyclerView.NO_POSITION (-1) while the row is being removed or the data has changed
            // without a new layout yet.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * A position outside the list, NO_POSITION included, throws IndexOutOfBoundsException.
     */
    public YouTubeProps getItem(int position) {
        return videos.get(position);
    }

    public List<YouTubeProps> getItems() {
        return videos;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
