package com.garvenia.shibboleth.model;

import com.garvenia.shibboleth.new_response.Meta;

/**
 * The "meta" block of the subscription list.
 */
public class SubscriptionMetaResponse extends Meta {
}
