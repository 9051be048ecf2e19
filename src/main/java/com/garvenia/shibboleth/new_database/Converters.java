/*
 * Converts entity fields that SQLite cannot hold, lists of nested catalog objects and one
 * Restaurant object, to JSON text and back for Room. Each public converter delegates to one of two
 * private helpers that share one Gson instance and pass null through unchanged. List readers build
 * a TypeToken so Gson knows the element type; without it Gson would fill the list with generic
 * maps instead of the named classes.
 */
package com.garvenia.shibboleth.new_database;

import androidx.room.TypeConverter;

import com.garvenia.shibboleth.new_database.tables.fooditems.Categories;
import com.garvenia.shibboleth.new_database.tables.fooditems.Phases;
import com.garvenia.shibboleth.new_database.tables.fooditems.Traits;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Directions;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Food_category;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Ingredients;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.PhasesRecipe;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.CategoriesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.PhasesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.Restaurant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Stores the nested lists and objects of the entities as JSON text. A null value is stored as
 * NULL and read back as null.
 */
public class Converters {

    /**
     * Created once per Converters instance and shared by every conversion method below.
     */
    private final Gson gson = new Gson();

    /**
     * Null maps to SQL NULL rather than to the JSON text null, so a field with no value leaves its
     * column NULL.
     */
    private String toJson(Object value) {
        return value == null ? null : gson.toJson(value);
    }

    /**
     * The Type carries the full generic type, for example List<Traits>, so each element is built
     * as a Traits object. T is taken from the caller's return type.
     */
    private <T> T fromJson(String value, Type type) {
        return value == null ? null : gson.<T>fromJson(value, type);
    }

    @TypeConverter
    public String fromTraitsList(List<Traits> traits) {
        return toJson(traits);
    }

    @TypeConverter
    public List<Traits> toTraitsList(String value) {
        // The anonymous TypeToken subclass captures List<Traits>, which a plain class literal
        // cannot express because generic types are erased at runtime.
        return fromJson(value, new TypeToken<List<Traits>>() {}.getType());
    }

    @TypeConverter
    public String fromCategoriesList(List<Categories> categories) {
        return toJson(categories);
    }

    @TypeConverter
    public List<Categories> toCategoryList(String value) {
        return fromJson(value, new TypeToken<List<Categories>>() {}.getType());
    }

    @TypeConverter
    public String fromPhasesList(List<Phases> phases) {
        return toJson(phases);
    }

    @TypeConverter
    public List<Phases> toPhaseList(String value) {
        return fromJson(value, new TypeToken<List<Phases>>() {}.getType());
    }

    @TypeConverter
    public String fromStringList(List<String> strings) {
        return toJson(strings);
    }

    @TypeConverter
    public List<String> toStringList(String value) {
        // For example, the stored text ["a","b"] comes back as a two-element list, while an empty
        // JSON array gives an empty list, not null.
        return fromJson(value, new TypeToken<List<String>>() {}.getType());
    }

    @TypeConverter
    public String fromFoodCategory(List<Food_category> categories) {
        return toJson(categories);
    }

    @TypeConverter
    public List<Food_category> toFoodCategory(String value) {
        return fromJson(value, new TypeToken<List<Food_category>>() {}.getType());
    }

    /**
     * Writes the same JSON form as fromFoodCategory, since both take a List<Food_category>.
     */
    @TypeConverter
    public String fromThriveCategory(List<Food_category> categories) {
        return toJson(categories);
    }

    @TypeConverter
    public List<Food_category> toThriveCategory(String value) {
        // Reads through toFoodCategory because this column holds the same JSON shape of
        // Food_category lists.
        return toFoodCategory(value);
    }

    @TypeConverter
    public String fromDirections(List<Directions> directions) {
        return toJson(directions);
    }

    @TypeConverter
    public List<Directions> toDirections(String value) {
        return fromJson(value, new TypeToken<List<Directions>>() {}.getType());
    }

    @TypeConverter
    public String fromIngredients(List<Ingredients> ingredients) {
        return toJson(ingredients);
    }

    @TypeConverter
    public List<Ingredients> toIngredients(String value) {
        return fromJson(value, new TypeToken<List<Ingredients>>() {}.getType());
    }

    @TypeConverter
    public String fromPhaseRecipe(List<PhasesRecipe> phases) {
        return toJson(phases);
    }

    @TypeConverter
    public List<PhasesRecipe> toPhaseRecipe(String value) {
        return fromJson(value, new TypeToken<List<PhasesRecipe>>() {}.getType());
    }

    @TypeConverter
    public String fromCategoriesRestaurant(List<CategoriesRestaurant> categories) {
        return toJson(categories);
    }

    @TypeConverter
    public List<CategoriesRestaurant> toCategoriesRestaurant(String value) {
        return fromJson(value, new TypeToken<List<CategoriesRestaurant>>() {}.getType());
    }

    @TypeConverter
    public String fromPhasesRestaurant(List<PhasesRestaurant> phases) {
        return toJson(phases);
    }

    @TypeConverter
    public List<PhasesRestaurant> toPhasesRestaurant(String value) {
        return fromJson(value, new TypeToken<List<PhasesRestaurant>>() {}.getType());
    }

    @TypeConverter
    public String fromRestaurant(Restaurant restaurant) {
        return toJson(restaurant);
    }

    @TypeConverter
    public Restaurant toRestaurant(String value) {
        // A single object rather than a list, so the plain class literal is enough as the target
        // type.
        return fromJson(value, Restaurant.class);
    }
}
