package com.torrifen.app.misc;

import com.torrifen.app.AppTest;
import com.torrifen.app.activities.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CategoryManagerTest extends AppTest {

    /** The start caches the categories when the server has a newer version of them, and only then. */
    @Test
    public void startCachesTheCategoriesOncePerVersion() {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        request("GET", "/trumpet/info/categories");
        final CategoryManager categories = new CategoryManager();
        waitFor(() -> categories.getCategory("shops").getColour() != null);
        assertEquals("Shops", categories.getCategory("shops").getName());
        assertNull(categories.getCategory("bars").getIcon());
        controller(main).close();

        server.reset();
        start(MainActivity.class, null);
        request("GET", "/trumpet/players/self");
        assertNull(server.last("GET", "/trumpet/info/categories"));
    }
}
