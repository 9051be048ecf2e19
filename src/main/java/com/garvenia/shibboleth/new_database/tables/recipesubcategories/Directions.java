package com.garvenia.shibboleth.new_database.tables.recipesubcategories;

/**
 * One step of a recipe, stored inside the recipe's directions column.
 */
public class Directions {

    private String name;

    public String getName() {
        return name;
    }
}
