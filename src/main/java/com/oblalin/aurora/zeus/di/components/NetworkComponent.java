/*
 * Declares which classes can receive networking dependencies, with one inject overload per target
 * type; an implementation fills the target's injectable members from the REST interfaces, services
 * and repositories it holds. Callers obtain a component and call inject on an already constructed
 * object before using those members.
 */
package com.oblalin.aurora.zeus.di.components;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.global_search_files.FileListingBaseAdapter;
import com.oblalin.aurora.zeus.loginflow.login.LoginRepository;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople.SearchPeopleFragmentAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment_Adapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages.Sites_Dashboard_Pages_PageDetail_Activity_Adapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment_Adapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteMembershipRequestRepository;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ContentAdapter;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.repository.BaseRepositoryInterface;
import com.oblalin.aurora.zeus.repository.KotlinBaseRepository;
import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository;
import com.oblalin.aurora.zeus.utils.firebase.fcm.FcmMessageHandler;
import com.oblalin.aurora.zeus.utils.firebase.fcm.SimpplrdFirebaseMsgService;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;

public interface NetworkComponent {

    /**
     * Java picks the overload from the argument's static type, so a subclass with no overload of
     * its own gets only the members that its declared supertype's overload fills.
     */
    void inject(NetworkActivity repository);
    void inject(SyncServerOperations repository);
    void inject(DatabaseManager_room repository);
    void inject(PageViewModel repository);
    void inject(FileListingBaseAdapter repository);
    void inject(LoginRepository repository);
    void inject(SearchPeopleFragmentAdapter repository);
    void inject(Site_Dashboard_Album_Fragment_Adapter siteDashboardAlbumFragmentAdapter);
    void inject(Sites_Dashboard_Pages_PageDetail_Activity_Adapter siteDashboardAlbumFragmentAdapter);
    void inject(Site_Dashboard_Pages_Fragment_Adapter siteDashboardLatestPostsFragmentAdapter);
    void inject(SiteMembershipRequestRepository repository);



    void inject(ContentAdapter repository);



    //Repository
    void inject(BaseRepository repository);
    /**
     * Separate from the BaseRepository overload; an object passed with the static type
     * BaseRepository reaches that overload and misses the members only this one sets.
     */
    void inject(BaseRepositoryInterface repository);
    void inject(KotlinBaseRepository repository);

    void inject(SyncUpdateDataRepository repository);



    void inject(FcmMessageHandler repository);

    void inject(SimpplrdFirebaseMsgService repository);

    void inject(MentionsViewModel repository);

}
