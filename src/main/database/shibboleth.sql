-- The offline lists' database that DatabaseOpenHelper copies from assets/database/shibboleth.db:
-- its tables and columns, no rows. The build makes the asset from this file.
CREATE TABLE recipe (id INTEGER, name TEXT, points INTEGER, description TEXT, cook_time TEXT, image TEXT,
    period_of_time TEXT, resource_uri TEXT, preheat_temp TEXT, serving_notes TEXT, serving_size TEXT);
CREATE TABLE recipe_directions (id INTEGER, direction_name TEXT);
CREATE TABLE recipe_food_category (id INTEGER, food_category_name TEXT, food_slugList TEXT);
CREATE TABLE recipe_ingredients (id INTEGER, ingredients_name TEXT);
CREATE TABLE groceryitem (id INTEGER, name TEXT, points INTEGER, description TEXT, image TEXT, modified_at TEXT,
    resource_uri TEXT, serving_size TEXT, sodium INTEGER, carbohydrate TEXT, cholesterol TEXT, created_at TEXT,
    dietary_fiber TEXT, display_name TEXT, fat_calories TEXT, meta_obj TEXT, portion_size TEXT, product TEXT,
    protein TEXT, slug TEXT, sugar_alcohol TEXT, sugars TEXT, total_fat TEXT, total_serving_calories TEXT);
CREATE TABLE groceryitem_categories (id INTEGER, cat_name TEXT, cat_slug TEXT);
CREATE TABLE groceryitem_traits (id INTEGER, trait_name TEXT);
CREATE TABLE restaurantproduct (id INTEGER, name TEXT, points INTEGER, description TEXT, approve TEXT, image TEXT,
    modified_at TEXT, resource_uri TEXT, video TEXT, rest_id INTEGER, rest_image TEXT, rest_modified_at TEXT,
    rest_name TEXT, rest_resource_uri TEXT, rest_slug TEXT);
CREATE TABLE restaurantproduct_categories (id INTEGER, cat_id INTEGER, cat_display_name TEXT, cat_description TEXT,
    cat_image TEXT, cat_modified_at TEXT, cat_name TEXT, cat_slug TEXT, cat_resource_uri TEXT, cat_sort_order TEXT);
