package com.garvenia.shibboleth.new_response.reciperesponse;

import com.garvenia.shibboleth.new_database.tables.recipe.Recipe;
import com.garvenia.shibboleth.new_response.Meta;

import java.util.List;

/**
 * Holds a response body made of a Meta and a list of Recipe.
 */
public class RecipeResponse {
    private Meta meta;

    private List<Recipe> objects;

    public Meta getMeta ()
    {
        return meta;
    }

    public List<Recipe> getObjects ()
    {
        return objects;
    }
}
