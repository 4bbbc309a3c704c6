/*
 * Declares the classes that the network dependency graph can fill, with one inject overload per
 * target type. DaggerNetworkComponent implements it, and a caller passes an already constructed
 * object to the matching overload to have its fields set.
 */
package com.oblalin.aurora.sfcore.di.components;

import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SPeople.SearchPeopleFragmentAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ContentAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_Dashboard_Pages_PageDetail_Activity_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment_Adapter;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository;
import com.oblalin.aurora.sfcore.utils.firebase.fcm.FcmMessageHandler;
import com.oblalin.aurora.sfcore.utils.firebase.fcm.SimpplrdFirebaseMsgService;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel;

/**
 * Network component declaring every class that receives network and repository dependencies.
 *
 * Each inject(...) method tells the dependency injector which class it may fill with the
 * provided dependencies.
 */
public interface NetworkComponent {
    void inject(NetworkActivity networkActivity);
    void inject(SyncServerOperations syncServerOperations);
    void inject(SimpplrdFirebaseMsgService simpplrdFirebaseMsgService);
    void inject(DatabaseManager_room databaseManager_room);
    /**
     * Declared like the others, but the implementation sets nothing on this adapter.
     */
    void inject(SearchPeopleFragmentAdapter adapter);
    void inject(Site_Dashboard_Pages_Fragment_Adapter adapter);
    void inject(Sites_Dashboard_Pages_PageDetail_Activity_Adapter adapter);
    void inject(Site_Dashboard_Album_Fragment_Adapter adapter);
    void inject(Events_Listing_Fragment_Adapter adapter);
    void inject(MentionsViewModel mentionsViewModel);
    /**
     * Overloads are chosen by the argument's declared type at compile time, so an object must be
     * passed through a reference of its own class to receive that class's injections.
     */
    void inject(BaseRepository baseRepository);
    void inject(ContentAdapter contentAdapter);
    void inject(KotlinBaseRepository kotlinBaseRepository);
    void inject(FcmMessageHandler fcmMessageHandler);

}
