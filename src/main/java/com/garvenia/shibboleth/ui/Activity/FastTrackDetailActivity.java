package com.garvenia.shibboleth.ui.Activity;

import com.garvenia.shibboleth.core.RetrofitInterface;

/**
 * The Fast Track webinar details, listed like the group's videos.
 */
public class FastTrackDetailActivity extends FastTrackGroupActivity {

    @Override
    protected void load(RetrofitInterface api) {
        show(api.getFastTrackWebinar(path("fasttrackwebinar/")));
    }
}
