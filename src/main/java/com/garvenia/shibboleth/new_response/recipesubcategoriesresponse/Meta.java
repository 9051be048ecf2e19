package com.garvenia.shibboleth.new_response.recipesubcategoriesresponse;

/**
 * The "meta" block of this answer, the same as every paged answer's.
 */
public class Meta extends com.garvenia.shibboleth.new_response.Meta {
}
