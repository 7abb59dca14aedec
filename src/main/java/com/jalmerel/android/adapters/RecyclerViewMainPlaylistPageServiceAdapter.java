/*
 * Binds a list of ItemWrapper entries holding SubjectViewModel data to rows inflated from
 * recyclerview_playlist_service_item_row. Each row shows the model's name, a fixed heading picked
 * from its type, its requested video count and a cover image loaded through GlideUtil. Row taps go
 * to an optional ItemClickListener with the adapter position, and getItem and getItems let the
 * caller look the tapped entry up in the same list.
 */
package com.jalmerel.android.adapters;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmerel.android.R;
import com.kossover.core.api.Models.ItemWrapper;
import com.kossover.core.utils.GlideUtil;

import java.util.List;

import timber.log.Timber;

public class RecyclerViewMainPlaylistPageServiceAdapter extends RecyclerView.Adapter<RecyclerViewMainPlaylistPageServiceAdapter.ViewHolder> {
    private List<ItemWrapper<SubjectViewModel, Object>> playlists;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private Context context;

    // data is passed into the constructor
    public RecyclerViewMainPlaylistPageServiceAdapter(Context context, List<ItemWrapper<SubjectViewModel, Object>> playlists) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.playlists = playlists;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_playlist_service_item_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Each wrapper must hold non-null data; a null getData() result throws here before
        // anything is bound.
        final SubjectViewModel subjectViewModel = playlists.get(position).getData();
        String playListName = subjectViewModel.getName();
        int type = subjectViewModel.getType();

        // Only these four types map to a fixed heading; for any other type this method sets no
        // heading text.
        if (type == SubjectViewModel.TYPE_ARTISTS) {
            holder.subjectTopic.setText("Best Artist");
        } else if (type == SubjectViewModel.TYPE_PLAYLIST) {
            holder.subjectTopic.setText("Your Playlist");
        } else if (type == SubjectViewModel.TYPE_SUBJECT) {
            holder.subjectTopic.setText("Best Music");
        } else if (type == SubjectViewModel.TYPE_COUNTRIES) {
            holder.subjectTopic.setText("Top Charts");
        }

        try {
            final String coverUrl = subjectViewModel.getBackgroundImageUrl();

            // The no-argument Handler binds to the calling thread's looper, the main thread during
            // binding, so the Glide load is posted to run after this bind returns rather than
            // inside it.
            Handler handler = new Handler();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    GlideUtil.loadImageWithURL(holder.videoThumb, coverUrl);
                }
            });

            // The count is shown twice: 12, for example, becomes "12" in one view and "12 videos"
            // in the other.
            holder.videosNumber.setText(Integer.toString(subjectViewModel.getRequestVideosNumber()));
            holder.videosNumber2.setText(Integer.toString(subjectViewModel.getRequestVideosNumber()) + " videos");
        } catch (Exception e) {
            // An exception anywhere in the block skips its remaining steps and is logged as a
            // warning, and the name below is still set.
            Timber.w("cover url isn't avilable,render anyway");
        }
        holder.nameTextView.setText(playListName);
    }

    public int positionToSelect = -1;

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing.
        return playlists == null ? 0 : playlists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView videoThumb;
        TextView nameTextView;
        TextView subjectTopic;
        TextView videosNumber;
        TextView videosNumber2;

        ViewHolder(View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.videoThumb);
            nameTextView = itemView.findViewById(R.id.countryName);
            subjectTopic = itemView.findViewById(R.id.subjectTopic);
            videosNumber = itemView.findViewById(R.id.videos_number);
            videosNumber2 = itemView.findViewById(R.id.videos_number2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) if the holder's item was
            // just removed or the data is changing, and the listener receives it as is.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public ItemWrapper<SubjectViewModel, Object> getItem(int position) {
        // The null check only covers null entries; a position outside the list still throws
        // IndexOutOfBoundsException from get.
        if (playlists.get(position) != null) {
            return playlists.get(position);
        }
        return null;
    }

    /**
     * Returns the list given to the constructor itself, not a copy.
     */
    public List<ItemWrapper<SubjectViewModel, Object>> getItems() {
        return playlists;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }
}
