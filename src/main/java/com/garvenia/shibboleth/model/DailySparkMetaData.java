package com.garvenia.shibboleth.model;

import com.garvenia.shibboleth.new_response.Meta;

/**
 * The "meta" block of the video and webinar lists.
 */
public class DailySparkMetaData extends Meta {
}
