package com.torrifen.app.misc;

import com.torrifen.app.AppTest;
import com.torrifen.app.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CategoryManagerTest extends AppTest {

    /** The start caches the categories when the server has a newer version of them, and only then. */
    @Test
    public void startCachesTheCategoriesOncePerVersion() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        request("GET", "/trumpet/info/categories");
        final CategoryManager categories = new CategoryManager();
        waitFor(() -> categories.getCategory("shops").getColour() != null);
        assertEquals("Shops", categories.getCategory("shops").getName());
        assertNull(categories.getCategory("bars").getIcon());
        main.pause().stop().destroy();

        server.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        request("GET", "/trumpet/players/self");
        assertNull(server.last("GET", "/trumpet/info/categories"));
        main.pause().stop().destroy();
    }
}
