package com.oblalin.aurora.sfcore;

import static org.junit.Assert.assertEquals;

import com.oblalin.aurora.commons.application.simpplr;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.AppDatabase;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.Tables.People;
import com.oblalin.aurora.sfcore.utils.manager.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class PeopleDaoTest {

    @Test
    public void storedPeopleAreFoundByNameOffline() throws Exception {
        ConfigManager.INSTANCE.setPeopleId("p9");
        ConfigManager.INSTANCE.setOrgIdFromEmail("org1");
        // Room refuses the main thread; the people search runs its queries off it too.
        ExecutorService background = Executors.newSingleThreadExecutor();
        List<People> found = background.submit(() -> {
            AppDatabase.getDatabase(simpplr.getInstance()).getDao()
                    .insertPeople(Arrays.asList(person("p1", "Anna Berg"), person("p2", "Joanna Lind"), person("p3", "Carl Moe")));
            return DatabaseManager_room.getInstance().getpeopleSearchOffline("anna");
        }).get();
        background.shutdown();

        assertEquals(2, found.size());
        assertEquals("Anna Berg", found.get(0).getName());
        assertEquals("Joanna Lind", found.get(1).getName());
    }

    private static People person(String id, String name) {
        People people = new People();
        people.setPeopleId(id);
        people.setName(name);
        return people;
    }
}
