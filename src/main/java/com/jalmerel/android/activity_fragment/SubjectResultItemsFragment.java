/*
 * Shows a vertical list of YouTube videos for a query taken from the fragment arguments, loaded in
 * two steps. YoutubeSearchTask runs the query, and its callback collects the video ids, joins them
 * with commas and passes them to YoutubeVideoListTask. That task's callback wraps each Video in a
 * YouTubeProps, appends it to videoList and notifies the adapter built over that list. Each task
 * gets its own key from DeveloperKey, which rotates through several. Tapping a row hands that one
 * video to iMusicMessaging.serviceStartUp, and the play-all button hands over every adapter item.
 */
package com.jalmerel.android.activity_fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Video;
import com.jalmerel.android.R;
import com.jalmerel.android.adapters.RecyclerViewSongsAdapter;
import com.jalmerel.android.configuration.youtube.DeveloperKey;
import com.kossover.core.api.Models.FragmentsMessaging;
import com.kossover.core.api.Models.YouTubeProps;
import com.kossover.core.api.youtube.YoutubeSearchTask;
import com.kossover.core.api.youtube.YoutubeVideoListTask;

import java.util.ArrayList;
import java.util.List;

public class SubjectResultItemsFragment extends BaseSunnyFragment {

    private static String TAG = SubjectResultItemsFragment.class.getSimpleName();

    View mainView;
    Activity context;
    String CUID;
    /**
     * Replaced in onCreate by the "query" argument, and Bundle.getString yields null when that
     * argument is absent, so this default only lasts until then.
     */
    String query = "US";

    /**
     * Created once in onCreate and given to the adapter in onCreateView; the detail callback
     * appends to it as results arrive.
     */
    private List<YouTubeProps> videoList;
    RecyclerViewSongsAdapter recyclerViewSongsAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FragmentsMessaging, otherwise this cast throws
        // ClassCastException.
        fragmentsMessaging = (FragmentsMessaging) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle or onCreate throws a NullPointerException.
        CUID = getArguments().getString("CUID");
        query = getArguments().getString("query");
        videoList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.playlist_items_fragemnt,
                container, false);
        View backFromSectionView = mainView.findViewById(R.id.back_from_section_top);
        backFromSectionView.setVisibility(View.VISIBLE);
        ImageView backFromSection = backFromSectionView.findViewById(R.id.back_from_section);

        TextView sectionNameTv = backFromSectionView.findViewById(R.id.section_name);
        sectionNameTv.setText(query);


        // The back arrow requires the host to be a MainActivity, or the cast throws when it is
        // clicked.
        backFromSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) fragmentsMessaging).onBackPressed();
            }
        });


        RecyclerView songsRecyclerView = mainView.findViewById(R.id.songs_items);
        songsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewSongsAdapter = new RecyclerViewSongsAdapter(getContext(), videoList);
        songsRecyclerView.setAdapter(recyclerViewSongsAdapter);

        recyclerViewSongsAdapter.setClickListener(new RecyclerViewSongsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A single tap starts the service with a one-element list holding just that row's
                // video; a null item is ignored.
                YouTubeProps youTubeProps = recyclerViewSongsAdapter.getItem(position);
                if (youTubeProps != null) {
                    ArrayList<YouTubeProps> list = new ArrayList<>();
                    list.add(youTubeProps);
                    iMusicMessaging.serviceStartUp(list);
                }
            }
        });
        // Loading starts only after the adapter exists and is attached, because the detail
        // callback notifies that adapter. A view made again from the back stack keeps the videos
        // already loaded.
        if (videoList.isEmpty()) {
            loadVideosResults(query);
        }


        ImageView playAllButton = mainView.findViewById(R.id.play_all_button);
        playAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires getItems() to hand back an ArrayList; with an empty list
                // nothing is started.
                ArrayList<YouTubeProps> playlist = (ArrayList<YouTubeProps>) recyclerViewSongsAdapter.getItems();
                if (playlist.size() > 0) {
                    iMusicMessaging.serviceStartUp(playlist);
                }
            }
        });

        return mainView;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Returning true consumes every touch reaching the root view, so taps on empty areas are
        // not passed to views lying behind this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    private void loadVideosResults(String query) {
        performSearchForVideosId(new YoutubeSearchTask.YoutubeSearchCallback() {
            @Override
            public void onFetchResultsDone(List<SearchResult> videos) {
                try {
                    // A null result is treated as a network failure and only a toast is shown; an
                    // empty list still proceeds, giving an empty id string to the detail request.
                    if (videos == null) {
                        Toast.makeText(SubjectResultItemsFragment.this.context,
                                SubjectResultItemsFragment.this.context.getString(R.string.network_error_try_later),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList<String> ids = new ArrayList<>();
                        for (SearchResult video : videos) {
                            ids.add(video.getId().getVideoId());
                        }

                        // For example, ids "abc" and "def" become "abc,def", which is passed as
                        // one string to the detail request.
                        String commaSeparatedVideoIdString = TextUtils.join(",", ids);

                        getVideoListByIds(commaSeparatedVideoIdString);
                    }
                } catch (Exception e) {
                    // Any exception from handling the results is printed and reported to
                    // Crashlytics instead of propagating out of the callback.
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }
        }, query);
    }

    /**
     * Second step: requests full Video details for the comma-joined ids and fills the list the
     * adapter shows.
     */
    protected void getVideoListByIds(String ids) {
        YoutubeVideoListTask.YoutubeVideoListResultsCallback callback = new YoutubeVideoListTask.YoutubeVideoListResultsCallback() {
            @Override
            public void onFetchYoutubeSpecificVideoResultsDone(List<Video> videos) {
                if (videos == null) {
                    Toast.makeText(SubjectResultItemsFragment.this.context,
                            SubjectResultItemsFragment.this.context.getString(R.string.network_error_try_later),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // Videos are appended in the order the task returns them, and the adapter is
                    // notified after each append.
                    for (Video video : videos) {
                        videoList.add(new YouTubeProps(video));
                        recyclerViewSongsAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        // Each getDeveloperKey call advances the rotation, so the search and the detail request of
        // one load use keys from successive positions.
        YoutubeVideoListTask youtubeVideoListTask = new YoutubeVideoListTask(DeveloperKey.getInstance().getDeveloperKey(), callback);
        youtubeVideoListTask.execute(ids);
    }


    /**
     * First step: runs the search for the query and delivers its results to the given callback.
     */
    private void performSearchForVideosId(YoutubeSearchTask.YoutubeSearchCallback callback,
                                          String query) {
        YoutubeSearchTask youtubeSearchTask = new YoutubeSearchTask(DeveloperKey.getInstance().getDeveloperKey(), callback);
        youtubeSearchTask.execute(query);
    }
}
