package com.garvenia.shibboleth.new_response.weekly_chart_response;

import com.garvenia.shibboleth.new_response.Meta;

import java.util.List;

/**
 * A month of journal days: a Meta and one ObjectChart per day that has an entry.
 */
public class WeeklyChartResponse {
    private Meta meta;

    private List<ObjectChart> objects;

    public List<ObjectChart> getObjects ()
    {
        return objects;
    }
}
