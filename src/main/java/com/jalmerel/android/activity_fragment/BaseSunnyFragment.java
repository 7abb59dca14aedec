/*
 * Base fragment that, in onAttach, casts the host context to IMusicMessaging and keeps it for
 * subclasses, so a host not implementing that interface makes onAttach throw ClassCastException.
 */
package com.jalmerel.android.activity_fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.kossover.core.api.Models.FragmentsMessaging;
import com.kossover.core.api.Models.IMusicMessaging;

public class BaseSunnyFragment extends Fragment {
    protected FragmentsMessaging fragmentsMessaging;
    protected IMusicMessaging iMusicMessaging;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        iMusicMessaging = (IMusicMessaging) context;
    }
}
