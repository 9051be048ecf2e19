/*
 * Holds one parsed response: a Meta value and a list of RecipeSubCategories, each stored and
 * returned by reference through plain getters and setters.
 */
package com.garvenia.shibboleth.new_response.recipesubcategoriesresponse;

import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;

import java.util.List;

public class RecipeSubCategoriesResponse {

    private Meta meta;

    private List<RecipeSubCategories> objects;

    public Meta getMeta ()
    {
        return meta;
    }

    public void setMeta (Meta meta)
    {
        this.meta = meta;
    }

    public List<RecipeSubCategories> getObjects ()
    {
        return objects;
    }

    public void setObjects (List<RecipeSubCategories> objects){
        this.objects = objects;
    }

    @Override
    public String toString()
    {
        // Concatenation prints "null" for a field never set; the list renders its elements through
        // their own toString.
        return "ClassPojo [meta = "+meta+", objects = "+objects+"]";
    }

}
