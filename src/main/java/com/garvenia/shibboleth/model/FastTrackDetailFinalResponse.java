package com.garvenia.shibboleth.model;

/**
 * The Fast Track webinar details: the same "meta" and "objects" as the video list, one object per
 * webinar.
 */
public class FastTrackDetailFinalResponse extends DailySparkVideoFinalResponse {
}
