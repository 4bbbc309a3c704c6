/*
 * Runs under Robolectric. It saves a key through the shared preferences manager. Then, on one
 * background thread, it opens the Room database from the application instance, inserts two people
 * through the DAO and searches offline by a first name through the database manager. The returned
 * list must hold only the one matching person, with that person's id and full name.
 */
package com.oblalin.aurora.zeus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.AppDatabase;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.People;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/** zeus's Room database opens as the app opens it; its DAO stores people and finds them by name offline. */
@RunWith(RobolectricTestRunner.class)
public class PeopleDaoTest {

    @Test
    public void storesPeopleAndFindsThemByNameOffline() throws Exception {
        // This runs first, on the test thread, so the key is in place before the worker task below
        // touches the database.
        SharedPreferencesManager.getInstance().saveKey("org1people1");
        // The app reaches the database from background tasks (Room refuses the main thread).
        List<People> found = Executors.newSingleThreadExecutor().submit(() -> {
            AppDatabase db = AppDatabase.getDatabase(simpplr.getInstance());
            assertNotNull(db);
            db.getDao().insertPeople(Arrays.asList(person("p1", "Ann", "Lee"), person("p2", "Bob", "Stone")));
            return DatabaseManager_room.getInstance().getpeopleSearchOffline("Ann");
        }).get();
        // The search text matches only the first of the two inserted rows, so exactly one result
        // is expected.
        assertEquals(1, found.size());
        assertEquals("p1", found.get(0).getPeopleId());
        assertEquals("Ann Lee", found.get(0).getName());
    }

    /**
     * The full name is first and last joined by one space, so first "A" and last "B" give "A B";
     * the last assertion compares against that form.
     */
    private static People person(String id, String first, String last) {
        People people = new People();
        people.setPeopleId(id);
        people.setFirstName(first);
        people.setLastName(last);
        people.setName(first + " " + last);
        return people;
    }
}
