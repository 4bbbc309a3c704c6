/*
 * Tests the Room-backed people storage through DatabaseManager_room under Robolectric. Rows are
 * written either straight through the DAO or through the manager's polling and recent-search entry
 * points, and then read back by the offline name search or the recent-people list. Reads run on
 * single-thread executors because Room refuses main-thread queries. The once helper repeats a
 * read, idling the main looper between tries, until writes that the manager finishes in the
 * background become visible. The two people tests first set the signed-in people id and org on
 * ConfigManager's shared instance before they touch the database.
 */
package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.AppDatabase;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager;
import com.oblalin.aurora.zeus.backend_operations.database_room.Tables.PeopleTabModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PeopleDaoTest {

    @Test
    public void storedPeopleAreFoundByNameOffline() throws Exception {
        // The configuration is set before any database access, so the manager's queries see this
        // signed-in id and org.
        ConfigManager.INSTANCE.setPeopleId("p9");
        ConfigManager.INSTANCE.setOrgIdFromEmail("org1");
        // Room refuses the main thread; the people search runs its queries off it too.
        ExecutorService background = Executors.newSingleThreadExecutor();
        // The insert and the search run in one submitted task, so the search always runs after
        // insertPeople has returned. get() blocks the test thread and rethrows any failure from
        // the task, wrapped in an ExecutionException.
        List<People> found = background.submit(() -> {
            AppDatabase.getDatabase(simpplr.getInstance()).getDao()
                    .insertPeople(Arrays.asList(person("p1", "Anna Berg"), person("p2", "Joanna Lind"), person("p3", "Carl Moe")));
            return DatabaseManager_room.getInstance().getpeopleSearchOffline("anna");
        }).get();
        background.shutdown();

        // The query "anna" should match the first name at its start and the second inside
        // "Joanna", but not the third. The test therefore expects a case-insensitive substring
        // match, returned in insertion order.
        assertEquals(2, found.size());
        assertEquals("Anna Berg", found.get(0).getName());
        assertEquals("Joanna Lind", found.get(1).getName());
    }

    /** A people poll's update list stores everyone in it, also those listed after the signed-in user. */
    @Test
    public void pollingStoresEveryUpdatedPerson() throws Exception {
        ConfigManager.INSTANCE.setPeopleId("p9");
        ConfigManager.INSTANCE.setOrgIdFromEmail("org1");
        // The call is not awaited here. The signed-in user comes first in the list, and the read
        // below waits for the other person's row.
        DatabaseManager_room.getInstance().updatePeopleFromPolling(Arrays.asList(person("p9", "Ida Strand"), person("p4", "Omar Lund")));

        // once retries the search until the polled row appears, instead of reading only once right
        // after the write.
        List<People> found = once(() -> DatabaseManager_room.getInstance().getpeopleSearchOffline("omar"));
        assertEquals(1, found.size());
        assertEquals("Omar Lund", found.get(0).getName());
    }

    /** A person picked on the People tab is kept as a recent search with the medium photo the list shows. */
    @Test
    public void recentPeopleSearchKeepsTheMediumPhoto() throws Exception {
        PeopleTabModel picked = new PeopleTabModel();
        picked.setPeopleId("p5");
        picked.setImg("https://images.example/p5.jpg");
        picked.setMediumPhotoUrl("https://images.example/p5-medium.jpg");
        DatabaseManager_room.getInstance().insertOrUpdateRecentSearchPeopleTab(picked);

        List<PeopleTabModel> recent = once(() -> DatabaseManager_room.getInstance().getRecentPeopleList());
        assertEquals("https://images.example/p5-medium.jpg", recent.get(0).getMediumPhotoUrl());
    }

    /** Reads Room off the main thread until the app's background write shows, for at most five seconds. */
    private static <T> List<T> once(Callable<List<T>> read) throws Exception {
        ExecutorService background = Executors.newSingleThreadExecutor();
        List<T> rows = background.submit(read).get();
        // At most 50 extra tries, each after a 100 ms sleep. The loop stops as soon as a read
        // returns rows. If every try is empty, the empty list is returned and the caller's
        // assertion fails.
        for (int i = 0; i < 50 && rows.isEmpty(); i++) {
            // Runs any tasks the background write posted to the main looper before reading again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            rows = background.submit(read).get();
        }
        background.shutdown();
        return rows;
    }

    /**
     * Only the id and the name are set, and every other field keeps its default. This is enough
     * for the search on name.
     */
    private static People person(String id, String name) {
        People people = new People();
        people.setPeopleId(id);
        people.setName(name);
        return people;
    }
}
