/*
 * Each test starts from an emptied database and gets the singleton database under Robolectric. It
 * builds rows from JSON with Gson, inserts them through a DAO and checks the phase and slug
 * filters that the screens query by. Child rows such as categories and phases are given their
 * parent's id by hand before they are inserted.
 */
package com.garvenia.shibboleth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvenia.shibboleth.new_database.ShibbolethJournalDatabase;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.new_database.tables.recipe.Recipe;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Synced catalog rows stored through the real database and read back through the queries the
 * screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private ShibbolethJournalDatabase database;

    @Before
    public void setUp() throws Exception {
        // Reset before getInstance, so the instance this test gets is the one obtained after the
        // reset.
        TestSupport.resetDatabase();
        database = ShibbolethJournalDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void foodItemsByPhaseAndCategorySlug() {
        FoodItemsDao dao = database.foodItemsDao();
        FoodGroceryItems apple = new Gson().fromJson("{\"id\":7,\"name\":\"Apple\",\"points\":\"2\",\"active\":true,"
                + "\"traits\":[{\"name\":\"Organic\"}],\"categories\":[{\"id\":\"3\",\"slug\":\"fruits\"}],"
                + "\"phases\":[{\"number\":\"2\",\"name\":\"Phase 2\"}]}", FoodGroceryItems.class);
        FoodGroceryItems oats = new Gson().fromJson("{\"id\":8,\"name\":\"Oats\",\"categories\":[{\"slug\":\"grains\"}],"
                + "\"phases\":[{\"number\":\"1\"}]}", FoodGroceryItems.class);
        // Before anything is inserted, each child row gets its item's id and slugList takes the
        // single category slug. The items themselves go in afterwards as one batch.
        for (FoodGroceryItems item : Arrays.asList(apple, oats)) {
            item.getCategories().get(0).setFood_item_id(item.getId());
            item.getPhases().get(0).setFood_items_id(item.getId());
            item.setSlugList(Collections.singletonList(item.getCategories().get(0).getSlug()));
            dao.insertallcategories(item.getCategories());
            dao.insertAllPhases(item.getPhases());
        }
        dao.inserAllFoodItems(Arrays.asList(apple, oats));

        // Apple's only phase is 2 and Oats' only phase is 1, yet phase 1 returns only Oats and
        // phase 2 returns both. The query therefore keeps items whose phase number is at or below
        // the one given. The list comparison also checks the order.
        assertEquals(Collections.singletonList("Oats"), names(dao.getAllFoodItems(1)));
        assertEquals(Arrays.asList("Apple", "Oats"), names(dao.getAllFoodItems(2)));
        // "FRUITS" finds the row stored as "fruits", so the slug match ignores case. Phase 3 is
        // above Apple's phase 2, so Apple passes.
        List<FoodGroceryItems> fruits = dao.getfoodslugs("FRUITS", 3);
        assertEquals(1, fruits.size());
        assertEquals("Organic", fruits.get(0).getTraits().get(0).getName());
        assertEquals("fruits", fruits.get(0).getSlugList().get(0));
        assertTrue(fruits.get(0).isActive());
        // The same slug at phase 1 finds nothing, because Apple's phase 2 is above 1.
        assertEquals(0, dao.getfoodslugs("fruits", 1).size());

        // Called with Apple's item id 7, not its category id 3. After this call the fruits lookup
        // comes back empty.
        dao.deleteFoodCategory(7);
        assertEquals(0, dao.getfoodslugs("fruits", 3).size());
    }

    @Test
    public void recipesByPhaseAndFoodCategorySlug() {
        RecipeDao recipeDao = database.recipeDao();
        Recipe breakfasts = new Gson().fromJson("{\"id\":1,\"name\":\"Breakfasts\",\"slug\":\"breakfasts\","
                + "\"phases\":[{\"number\":2}]}", Recipe.class);
        // The phase parsed from JSON carries no recipe id, so the link to recipe 1 is set here.
        breakfasts.getPhases().get(0).setRecipe_id(1);
        recipeDao.insertAllRecipes(Collections.singletonList(breakfasts));
        recipeDao.insertAllRecipeCategoryPhases(breakfasts.getPhases());
        // Breakfasts is in phase 2, so phase 1 finds nothing and phase 2 finds it, the same
        // at-or-below rule as for food items.
        assertEquals(0, recipeDao.getAllRecipes(1).size());
        assertEquals("breakfasts", recipeDao.getAllRecipes(2).get(0).getSlug());

        RecipeCategoryDao dao = database.recipeSubCategories();
        RecipeSubCategories porridge = new Gson().fromJson("{\"id\":5,\"name\":\"Porridge\",\"points\":\"1\","
                + "\"food_category\":[{\"id\":\"1\",\"slug\":\"breakfasts\"}],\"directions\":[{\"name\":\"Stir\"}],"
                + "\"ingredients\":[{\"name\":\"Oats\"}],\"phases\":[{\"number\":1},{\"number\":3}]}", RecipeSubCategories.class);
        porridge.getFood_category().get(0).setRecipe_id(5);
        // Only the first of Porridge's two phases is linked to recipe 5. The count of 2 shows that
        // both phase rows are stored anyway.
        porridge.getPhases().get(0).setRecipe_id(5);
        dao.insertAllRecipes(Collections.singletonList(porridge));
        dao.insertRecipeSubCategory(porridge.getFood_category());
        dao.insertPhasesRecipe(porridge.getPhases());
        assertEquals(2, dao.getRecipePhasesCount());

        // "Breakfasts" matches the stored "breakfasts" and phase 1 matches the linked phase, so
        // the case-blind slug match holds for recipes too. The nested directions and ingredients
        // come back with the row.
        RecipeSubCategories stored = dao.getAllRecipeSlugCategories("Breakfasts", 1).get(0);
        assertEquals("Stir", stored.getDirections().get(0).getName());
        assertEquals("Oats", stored.getIngredients().get(0).getName());
        assertEquals(1, dao.getAllRecipeCategories(3).size());
        // An unknown slug gives an empty list, and size() works on it.
        assertEquals(0, dao.getAllRecipeSlugCategories("soups", 3).size());
    }

    @Test
    public void restaurantProductsByPhaseAndRestaurantSlug() {
        RestaurantsProductDao dao = database.restaurantsProductDao();
        // The slug and category id are plain fields, and the restaurant and categories are nested,
        // so this one insert stores everything the lookups below read. The JSON has no phases
        // list.
        RestaurantProducts plate = new Gson().fromJson("{\"id\":3,\"name\":\"Chicken Plate\",\"points\":\"-1\","
                + "\"category_id\":2,\"category_slug\":\"grill-house\",\"categories\":[{\"id\":1,\"name\":\"Protein\"}],"
                + "\"restaurant\":{\"id\":9,\"name\":\"Grill House\"}}", RestaurantProducts.class);
        dao.insertAllRestaurants(Collections.singletonList(plate));

        List<RestaurantProducts> found = dao.getAllRestaurantsSlugsCategory("grill-house", 2);
        assertEquals(1, found.size());
        assertEquals("Grill House", found.get(0).getRestaurant().getName());
        assertEquals("Protein", found.get(0).getCategories().get(0).getName());
        // An unknown slug gives an empty list, just as for recipes.
        assertEquals(0, dao.getAllRestaurantsSlugsCategory("taco-town", 2).size());
        // Although the JSON gives no phase, phase 1 finds nothing and phase 2 finds the product.
        assertEquals(0, dao.getAllRestaurants(1).size());
        assertEquals(1, dao.getAllRestaurants(2).size());
    }

    /**
     * Copies the names in the DAO's order, so comparing lists also checks the order of rows.
     */
    private static List<String> names(List<FoodGroceryItems> items) {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).getName();
        }
        return Arrays.asList(names);
    }
}
