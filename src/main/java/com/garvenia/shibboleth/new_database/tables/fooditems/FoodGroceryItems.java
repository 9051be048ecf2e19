/*
 * Carries one grocery item: its nutrition values, serving and portion sizes, images, links and
 * text, plus nested lists of traits, categories, phases and slugs. Room keeps each field as a
 * column named after the field, except where @ColumnInfo gives another name. Every field has a
 * plain getter and setter, so values pass unchanged between the parsed object, the database row
 * and callers.
 */
package com.garvenia.shibboleth.new_database.tables.fooditems;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.garvenia.shibboleth.new_database.Converters;

import java.util.List;

/**
 * A grocery item of the food guide, filled by Gson from the server and stored in food_grocery_items.
 * Its traits, categories, phases and slug list are kept as JSON text through Converters.
 */
@Entity(tableName = "food_grocery_items")
@TypeConverters(Converters.class)
public class FoodGroceryItems {

    /**
     * The server's id is the key, so a second copy of the same item lands on the same row; whether
     * it replaces the row or fails is left to the conflict strategy of the insert used.
     */
    @PrimaryKey
    private int id;
    /**
     * Nutrition and size values such as this one are held as the text received, with no unit or
     * number parsing here; a caller wanting arithmetic must parse them and cope with null when the
     * server leaves a field out.
     */
    private String total_fat;
    /**
     * Traits carries only a name, so any other keys the server sends for a trait are dropped when
     * the item is parsed.
     */
    private List<Traits> traits;
    /**
     * Timestamps such as this and modified_at are kept as received text; nothing here parses or
     * compares them.
     */
    private String created_at;
    private String description;
    private String carbohydrate;
    private String points;
    private String total_serving_calories;
    private String external_url;
    private String tier;
    /**
     * The column is named protien while the field is protein, so SQL queries and migrations must
     * use the column spelling; with Gson's default naming the JSON key read is still protein.
     */
    @ColumnInfo(name = "protien")
    private String protein;
    private String serving_size;
    private String cholesterol;
    private String sugar_alcohol;
    /**
     * The same Categories objects also map to their own food_categories table, where food_item_id
     * can tie each one back to this item's id.
     */
    private List<Categories> categories;
    private String modified_at;
    /**
     * Phases here keep number and membership as text, unlike the recipe and restaurant phase
     * classes, which hold them as int.
     */
    private List<Phases> phases;
    private String slug;
    private String dietary_fiber;
    private String image;
    private String product;
    private String sugars;
    private String fat_calories;
    private String product_info_image;
    private String resource_uri;
    /**
     * A primitive: if the server leaves active out, it reads as false rather than null.
     */
    private boolean active;
    private String display_name;
    private String sodium;
    private String portion_size;
    private String meta;
    private String name;
    private String portion_size_for_men;
    /**
     * The column is slug_list while the field, and so the JSON key under Gson's default naming, is
     * slugList.
     */
    @ColumnInfo(name = "slug_list")
    private List<String> slugList;

    public int getId() {
        return id;
    }

    /**
     * Changing the id changes which row a later insert or update targets.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getTotal_fat() {
        return total_fat;
    }

    public void setTotal_fat(String total_fat) {
        this.total_fat = total_fat;
    }

    /**
     * Each list getter returns the held list itself, not a copy, so editing it changes this
     * object; a list the server left out is null.
     */
    public List<Traits> getTraits() {
        return traits;
    }

    public void setTraits(List<Traits> traits) {
        this.traits = traits;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTotal_serving_calories() {
        return total_serving_calories;
    }

    public void setTotal_serving_calories(String total_serving_calories) {
        this.total_serving_calories = total_serving_calories;
    }

    public String getExternal_url() {
        return external_url;
    }

    public void setExternal_url(String external_url) {
        this.external_url = external_url;
    }

    public String getTier() {
        return tier;
    }

    public void setTier(String tier) {
        this.tier = tier;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getServing_size() {
        return serving_size;
    }

    public void setServing_size(String serving_size) {
        this.serving_size = serving_size;
    }

    public String getCholesterol() {
        return cholesterol;
    }

    public void setCholesterol(String cholesterol) {
        this.cholesterol = cholesterol;
    }

    public String getSugar_alcohol() {
        return sugar_alcohol;
    }

    public void setSugar_alcohol(String sugar_alcohol) {
        this.sugar_alcohol = sugar_alcohol;
    }

    public List<Categories> getCategories() {
        return categories;
    }

    public void setCategories(List<Categories> categories) {
        this.categories = categories;
    }

    public String getModified_at() {
        return modified_at;
    }

    public void setModified_at(String modified_at) {
        this.modified_at = modified_at;
    }

    public List<Phases> getPhases() {
        return phases;
    }

    public void setPhases(List<Phases> phases) {
        this.phases = phases;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDietary_fiber() {
        return dietary_fiber;
    }

    public void setDietary_fiber(String dietary_fiber) {
        this.dietary_fiber = dietary_fiber;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getSugars() {
        return sugars;
    }

    public void setSugars(String sugars) {
        this.sugars = sugars;
    }

    public String getFat_calories() {
        return fat_calories;
    }

    public void setFat_calories(String fat_calories) {
        this.fat_calories = fat_calories;
    }

    public String getProduct_info_image() {
        return product_info_image;
    }

    public void setProduct_info_image(String product_info_image) {
        this.product_info_image = product_info_image;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public void setResource_uri(String resource_uri) {
        this.resource_uri = resource_uri;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getSodium() {
        return sodium;
    }

    public void setSodium(String sodium) {
        this.sodium = sodium;
    }

    public String getPortion_size() {
        return portion_size;
    }

    public void setPortion_size(String portion_size) {
        this.portion_size = portion_size;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortion_size_for_men() {
        return portion_size_for_men;
    }

    public void setPortion_size_for_men(String portion_size_for_men) {
        this.portion_size_for_men = portion_size_for_men;
    }

    public List<String> getSlugList() {
        return slugList;
    }

    public void setSlugList(List<String> slugList) {
        this.slugList = slugList;
    }
}
