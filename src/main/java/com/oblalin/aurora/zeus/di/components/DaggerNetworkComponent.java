/*
 * Builds the app's networking dependencies and sets them on existing objects through Dagger member
 * injection. The Builder supplies a NetworkModule and a RepositoryModule, and the constructor
 * wires a chain of providers once in initialize. Each public inject overload forwards to a private
 * helper that pulls values from those providers and sets them on the target. Network providers are
 * memoized per component instance, so everything injected through one component shares one
 * SharedPreferencesManager, interceptor, OkHttpClient and set of Retrofit clients. Nothing is
 * built until the first inject call asks a provider for its value.
 */
package com.oblalin.aurora.zeus.di.components;

import com.oblalin.aurora.zeus.NetworkActivity;
import com.oblalin.aurora.zeus.NetworkActivity_MembersInjector;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations;
import com.oblalin.aurora.zeus.backend_operations.SyncServerOperations_MembersInjector;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.zeus.backend_operations.database_room.DB.DatabaseManager_room_MembersInjector;
import com.oblalin.aurora.zeus.content_detail.page.viewmodel.PageViewModel;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesAPIInterfaceFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesBaseURLFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesCallFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesIRestApiServicesFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesInterceptorFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesOKHttpClientFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesRXAPIInterfaceFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesRXNullAPIInterfaceFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesRetrofitCallFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesRetrofitNullRequestCallFactory;
import com.oblalin.aurora.zeus.di.modules.NetworkModule_ProvidesSharedPreferencesFactory;
import com.oblalin.aurora.zeus.di.modules.RepositoryModule;
import com.oblalin.aurora.zeus.di.modules.RepositoryModule_ProvideSyncDataRepositoryFactory;
import com.oblalin.aurora.zeus.global_search_files.FileListingBaseAdapter;
import com.oblalin.aurora.zeus.global_search_files.FileListingBaseAdapter_MembersInjector;
import com.oblalin.aurora.zeus.loginflow.login.LoginRepository;
import com.oblalin.aurora.zeus.loginflow.login.LoginRepository_MembersInjector;
import com.oblalin.aurora.zeus.navigation_drawer.Search.SPeople.SearchPeopleFragmentAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment_Adapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment_Adapter_MembersInjector;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages.Sites_Dashboard_Pages_PageDetail_Activity_Adapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Pages.Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment_Adapter;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesDashBoard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment_Adapter_MembersInjector;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteMembershipRequestRepository;
import com.oblalin.aurora.zeus.navigation_drawer.Sites.SitesRequestApproveReject.SiteMembershipRequestRepository_MembersInjector;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ContentAdapter;
import com.oblalin.aurora.zeus.navigation_drawer.profile.ContentAdapter_MembersInjector;
import com.oblalin.aurora.zeus.network.IRestApiService;
import com.oblalin.aurora.zeus.network.RestAPIInterface;
import com.oblalin.aurora.zeus.repository.BaseRepository;
import com.oblalin.aurora.zeus.repository.BaseRepositoryInterface;
import com.oblalin.aurora.zeus.repository.BaseRepositoryInterface_MembersInjector;
import com.oblalin.aurora.zeus.repository.BaseRepository_MembersInjector;
import com.oblalin.aurora.zeus.repository.KotlinBaseRepository;
import com.oblalin.aurora.zeus.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository;
import com.oblalin.aurora.zeus.splash.repo.SyncUpdateDataRepository_MembersInjector;
import com.oblalin.aurora.zeus.utils.firebase.fcm.FcmMessageHandler;
import com.oblalin.aurora.zeus.utils.firebase.fcm.FcmMessageHandler_MembersInjector;
import com.oblalin.aurora.zeus.utils.firebase.fcm.SimpplrdFirebaseMsgService;
import com.oblalin.aurora.zeus.utils.firebase.fcm.SimpplrdFirebaseMsgService_MembersInjector;
import com.oblalin.aurora.zeus.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel;
import com.oblalin.aurora.zeus.viewmodels.MentionsViewModel_MembersInjector;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Shared by the interceptor and base-URL factories; because it is memoized, both read the same
   * SharedPreferencesManager.
   */
  private Provider<SharedPreferencesManager> providesSharedPreferencesProvider;

  private Provider<HttpLoggingInterceptor> providesInterceptorProvider;

  /**
   * The one OkHttpClient beneath all three Retrofit providers below, so they share its interceptor
   * and settings.
   */
  private Provider<OkHttpClient> providesOKHttpClientProvider;

  private Provider<String> providesBaseURLProvider;

  /**
   * First of three Retrofit providers; each is built from the same client and base URL by a
   * different module method, and each feeds its own RestAPIInterface provider.
   */
  private Provider<Retrofit> providesCallProvider;

  private Provider<RestAPIInterface> providesAPIInterfaceProvider;

  private Provider<Retrofit> providesRetrofitNullRequestCallProvider;

  private Provider<RestAPIInterface> providesRXNullAPIInterfaceProvider;

  private Provider<Retrofit> providesRetrofitCallProvider;

  private Provider<RestAPIInterface> providesRXAPIInterfaceProvider;

  /**
   * Built from providesCallProvider, so it shares a Retrofit instance with
   * providesAPIInterfaceProvider rather than with either RX variant.
   */
  private Provider<IRestApiService> providesIRestApiServicesProvider;

  /**
   * Kept as a field, unlike the NetworkModule, because injectFcmMessageHandler calls into it at
   * injection time instead of through a stored provider.
   */
  private final RepositoryModule repositoryModule;

  /**
   * Private so instances come only from Builder.build, which makes sure both modules are non-null
   * before initialize runs.
   */
  private DaggerNetworkComponent(
      NetworkModule networkModuleParam, RepositoryModule repositoryModuleParam) {
    this.repositoryModule = repositoryModuleParam;
    initialize(networkModuleParam, repositoryModuleParam);
  }

  /**
   * Use when supplying custom module instances; build fills in a default for any module left
   * unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with no modules set, so both modules are created with their
   * no-argument constructors.
   */
  public static NetworkComponent create() {
    return new Builder().build();
  }

  /**
   * Assignments run in dependency order: each factory captures the provider fields assigned before
   * it, so moving a line above one it depends on would hand that factory a null provider.
   * DoubleCheck.provider makes get() call the wrapped factory only once per component and return
   * the cached value afterwards.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final NetworkModule networkModuleParam, final RepositoryModule repositoryModuleParam) {
    this.providesSharedPreferencesProvider =
        dagger.internal.DoubleCheck.provider(NetworkModule_ProvidesSharedPreferencesFactory.create(networkModuleParam));
    this.providesInterceptorProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesInterceptorFactory.create(
                networkModuleParam, providesSharedPreferencesProvider));
    this.providesOKHttpClientProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesOKHttpClientFactory.create(
                networkModuleParam, providesInterceptorProvider));
    // Stored directly from its factory, without passing through dagger.internal.DoubleCheck.provider as every other provider
    // here does.
    this.providesBaseURLProvider =
        NetworkModule_ProvidesBaseURLFactory.create(
            networkModuleParam, providesSharedPreferencesProvider);
    // Because the base-URL provider is not memoized, each of its three Retrofit consumers calls
    // the module method when it is first built; since those consumers are memoized, each reads the
    // URL at most once for this component.
    this.providesCallProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesCallFactory.create(
                networkModuleParam, providesOKHttpClientProvider, providesBaseURLProvider));
    // The first get() here cascades: providesCallProvider builds its Retrofit, which builds the
    // OkHttpClient, which builds the interceptor, which builds the SharedPreferencesManager, plus
    // one base-URL read.
    this.providesAPIInterfaceProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesAPIInterfaceFactory.create(
                networkModuleParam, providesCallProvider));
    // This null-request Retrofit and the RX one below are separate instances built by different
    // module methods from the same client and base URL.
    this.providesRetrofitNullRequestCallProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesRetrofitNullRequestCallFactory.create(
                networkModuleParam, providesOKHttpClientProvider, providesBaseURLProvider));
    this.providesRXNullAPIInterfaceProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesRXNullAPIInterfaceFactory.create(
                networkModuleParam, providesRetrofitNullRequestCallProvider));
    this.providesRetrofitCallProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesRetrofitCallFactory.create(
                networkModuleParam, providesOKHttpClientProvider, providesBaseURLProvider));
    this.providesRXAPIInterfaceProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesRXAPIInterfaceFactory.create(
                networkModuleParam, providesRetrofitCallProvider));
    this.providesIRestApiServicesProvider =
        dagger.internal.DoubleCheck.provider(
            NetworkModule_ProvidesIRestApiServicesFactory.create(
                networkModuleParam, providesCallProvider));
  }

  /**
   * Each overload is chosen by the argument's static type at compile time, so the helper that runs
   * depends on the declared type at the call site, not the runtime class.
   */
  @Override
  public void inject(NetworkActivity networkActivity) {
    injectNetworkActivity(networkActivity);
  }

  @Override
  public void inject(SyncServerOperations syncServerOperations) {
    injectSyncServerOperations(syncServerOperations);
  }

  @Override
  public void inject(SimpplrdFirebaseMsgService simpplrdFirebaseMsgService) {
    injectSimpplrdFirebaseMsgService(simpplrdFirebaseMsgService);
  }

  @Override
  public void inject(DatabaseManager_room databaseManager_room) {
    injectDatabaseManager_room(databaseManager_room);
  }

  @Override
  public void inject(Site_Dashboard_Pages_Fragment_Adapter site_Dashboard_Pages_Fragment_Adapter) {
    injectSite_Dashboard_Pages_Fragment_Adapter(site_Dashboard_Pages_Fragment_Adapter);
  }

  @Override
  public void inject(
      Sites_Dashboard_Pages_PageDetail_Activity_Adapter
          sites_Dashboard_Pages_PageDetail_Activity_Adapter) {
    injectSites_Dashboard_Pages_PageDetail_Activity_Adapter(
        sites_Dashboard_Pages_PageDetail_Activity_Adapter);
  }

  @Override
  public void inject(
      Site_Dashboard_Album_Fragment_Adapter site_Dashboard_Album_Fragment_Adapter) {
    injectSite_Dashboard_Album_Fragment_Adapter(site_Dashboard_Album_Fragment_Adapter);
  }

  @Override
  public void inject(MentionsViewModel mentionsViewModel) {
    injectMentionsViewModel(mentionsViewModel);
  }

  @Override
  public void inject(BaseRepository baseRepository) {
    injectBaseRepository(baseRepository);
  }

  @Override
  public void inject(BaseRepositoryInterface baseRepositoryInterface) {
    injectBaseRepositoryInterface(baseRepositoryInterface);
  }

  @Override
  public void inject(FileListingBaseAdapter fileListingBaseAdapter) {
    injectFileListingBaseAdapter(fileListingBaseAdapter);
  }

  @Override
  public void inject(ContentAdapter contentAdapter) {
    injectContentAdapter(contentAdapter);
  }

  @Override
  public void inject(PageViewModel pageViewModel) {
    // This injector is empty and requires no work.
  }

  @Override
  public void inject(LoginRepository loginRepository) {
    injectLoginRepository(loginRepository);
  }

  @Override
  public void inject(SearchPeopleFragmentAdapter searchPeopleFragmentAdapter) {
    // This injector is empty and requires no work.
  }

  @Override
  public void inject(SyncUpdateDataRepository syncUpdateDataRepository) {
    injectSyncUpdateDataRepository(syncUpdateDataRepository);
  }

  @Override
  public void inject(FcmMessageHandler fcmMessageHandler) {
    injectFcmMessageHandler(fcmMessageHandler);
  }

  @Override
  public void inject(KotlinBaseRepository kotlinBaseRepository) {
    // This injector is empty and requires no work.
  }

  @Override
  public void inject(SiteMembershipRequestRepository siteMembershipRequestRepository) {
    injectSiteMembershipRequestRepository(siteMembershipRequestRepository);
  }

  /**
   * Each helper calls get() on the providers it needs and returns the same instance, and the
   * inject overloads discard that return value. Because the providers are memoized, two
   * NetworkActivity instances injected by one component receive the same RestAPIInterface objects.
   */
  private NetworkActivity injectNetworkActivity(NetworkActivity instance) {
    NetworkActivity_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    NetworkActivity_MembersInjector.injectRestInterfaceNull(
        instance, providesRXNullAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * Receives both the plain and the RX RestAPIInterface, which come from different Retrofit
   * instances.
   */
  private SyncServerOperations injectSyncServerOperations(SyncServerOperations instance) {
    SyncServerOperations_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    SyncServerOperations_MembersInjector.injectRestInterfaceRx(
        instance, providesRXAPIInterfaceProvider.get());
    return instance;
  }

  private SimpplrdFirebaseMsgService injectSimpplrdFirebaseMsgService(
      SimpplrdFirebaseMsgService instance) {
    SimpplrdFirebaseMsgService_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private DatabaseManager_room injectDatabaseManager_room(DatabaseManager_room instance) {
    DatabaseManager_room_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private Site_Dashboard_Pages_Fragment_Adapter injectSite_Dashboard_Pages_Fragment_Adapter(
      Site_Dashboard_Pages_Fragment_Adapter instance) {
    Site_Dashboard_Pages_Fragment_Adapter_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private Sites_Dashboard_Pages_PageDetail_Activity_Adapter
      injectSites_Dashboard_Pages_PageDetail_Activity_Adapter(
          Sites_Dashboard_Pages_PageDetail_Activity_Adapter instance) {
    Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private Site_Dashboard_Album_Fragment_Adapter injectSite_Dashboard_Album_Fragment_Adapter(
      Site_Dashboard_Album_Fragment_Adapter instance) {
    Site_Dashboard_Album_Fragment_Adapter_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * Takes the RX interface, not the plain one that the adapter helpers above receive.
   */
  private MentionsViewModel injectMentionsViewModel(MentionsViewModel instance) {
    MentionsViewModel_MembersInjector.injectRestInterface(
        instance, providesRXAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * injectRestInterface and injectInjectDependecies both receive
   * providesRXAPIInterfaceProvider.get(), which is the same memoized object both times.
   */
  private BaseRepository injectBaseRepository(BaseRepository instance) {
    BaseRepository_MembersInjector.injectRestInterface(
        instance, providesRXAPIInterfaceProvider.get());
    BaseRepository_MembersInjector.injectRestService(
        instance, providesIRestApiServicesProvider.get());
    BaseRepository_MembersInjector.injectInjectDependecies(
        instance, providesRXAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * Repeats the three BaseRepository injections through BaseRepository_MembersInjector, then sets
   * two more members from the null-request RX interface; those two also receive one shared
   * instance.
   */
  private BaseRepositoryInterface injectBaseRepositoryInterface(
      BaseRepositoryInterface instance) {
    BaseRepository_MembersInjector.injectRestInterface(
        instance, providesRXAPIInterfaceProvider.get());
    BaseRepository_MembersInjector.injectRestService(
        instance, providesIRestApiServicesProvider.get());
    BaseRepository_MembersInjector.injectInjectDependecies(
        instance, providesRXAPIInterfaceProvider.get());
    BaseRepositoryInterface_MembersInjector.injectRestInterfaceNull(
        instance, providesRXNullAPIInterfaceProvider.get());
    BaseRepositoryInterface_MembersInjector.injectInjectRestInterfaceNull(
        instance, providesRXNullAPIInterfaceProvider.get());
    return instance;
  }

  private FileListingBaseAdapter injectFileListingBaseAdapter(FileListingBaseAdapter instance) {
    FileListingBaseAdapter_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private ContentAdapter injectContentAdapter(ContentAdapter instance) {
    ContentAdapter_MembersInjector.injectRestInterface(
        instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * From here the repository helpers receive IRestApiService, which sits on the same Retrofit as
   * the plain RestAPIInterface.
   */
  private LoginRepository injectLoginRepository(LoginRepository instance) {
    LoginRepository_MembersInjector.injectRestService(
        instance, providesIRestApiServicesProvider.get());
    return instance;
  }

  private SyncUpdateDataRepository injectSyncUpdateDataRepository(
      SyncUpdateDataRepository instance) {
    SyncUpdateDataRepository_MembersInjector.injectRestService(
        instance, providesIRestApiServicesProvider.get());
    return instance;
  }

  /**
   * Unlike the other helpers, this calls the RepositoryModule method on every injection with no
   * caching here, so whether handlers share a sync repository depends on what RepositoryModule
   * returns.
   */
  private FcmMessageHandler injectFcmMessageHandler(FcmMessageHandler instance) {
    FcmMessageHandler_MembersInjector.injectSyncDataRepository(
        instance, RepositoryModule_ProvideSyncDataRepositoryFactory.provideSyncDataRepository(repositoryModule));
    return instance;
  }

  private SiteMembershipRequestRepository injectSiteMembershipRequestRepository(
      SiteMembershipRequestRepository instance) {
    SiteMembershipRequestRepository_MembersInjector.injectRestService(
        instance, providesIRestApiServicesProvider.get());
    return instance;
  }

  /**
   * Either module may be left unset, and build fills in defaults. The setters reject null with
   * Preconditions.checkNotNull, which throws a NullPointerException instead of falling back to the
   * default.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Fills defaults into the builder's own fields, so a second build() call reuses those same
     * module objects for a new component that has its own providers.
     */
    public NetworkComponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerNetworkComponent(networkModule, repositoryModule);
    }
  }
}
