package com.garvenia.shibboleth.new_database.tables.recipesubcategories;

/**
 * One ingredient of a recipe, stored inside the recipe's ingredients column.
 */
public class Ingredients {

    private String name;

    public String getName() {
        return name;
    }
}
