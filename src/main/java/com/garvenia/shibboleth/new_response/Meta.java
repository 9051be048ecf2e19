package com.garvenia.shibboleth.new_response;

/**
 * The "meta" block of a paged list answer; total_count is the number of objects on all pages.
 */
public class Meta {
    private int total_count;

    public int getTotal_count ()
    {
        return total_count;
    }
}
