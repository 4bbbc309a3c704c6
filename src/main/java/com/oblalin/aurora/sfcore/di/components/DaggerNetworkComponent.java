/*
 * Builds and holds the object graph that supplies REST interfaces, Retrofit clients and
 * repositories to the classes named in NetworkComponent. initialize wires factories in dependency
 * order: shared preferences feed the logging interceptor and the base URL, the interceptor feeds
 * the OkHttpClient, and the client plus base URL feed two separate Retrofit instances. One of
 * these backs RestAPIInterface and IRestApiService, and the other backs the RX interface. Two more
 * Retrofit instances, built from the module alone, back the external and AWS services. Each public
 * inject method hands its argument to a private helper that reads from these providers and passes
 * the values to the target's members injector.
 */
package com.oblalin.aurora.sfcore.di.components;

import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations;
import com.oblalin.aurora.sfcore.BackendOperations.SyncServerOperations_MembersInjector;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room;
import com.oblalin.aurora.sfcore.BackendOperations.database_room.DB.DatabaseManager_room_MembersInjector;
import com.oblalin.aurora.sfcore.NetworkActivity;
import com.oblalin.aurora.sfcore.NetworkActivity_MembersInjector;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvideExternalAWSCallFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvideExternalCallFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesAPIInterfaceFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesBaseURLFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesCallFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesIRestApiExternalServicesFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesIRestApiServicesFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesIRestAwsEnvServiceFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesInterceptorFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesOKHttpClientFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesRXAPIInterfaceFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesRetrofitCallFactory;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule_ProvidesSharedPreferencesFactory;
import com.oblalin.aurora.sfcore.di.modules.RepositoryModule;
import com.oblalin.aurora.sfcore.di.modules.RepositoryModule_ProvideFcmRepositoryRepositoryFactory;
import com.oblalin.aurora.sfcore.di.modules.RepositoryModule_ProvideNotificationRepositoryFactory;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.Events.Events_Listing_Fragment_Adapter_MembersInjector;
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SPeople.SearchPeopleFragmentAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ContentAdapter;
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ContentAdapter_MembersInjector;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardAlbums.Site_Dashboard_Album_Fragment_Adapter_MembersInjector;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_Dashboard_Pages_PageDetail_Activity_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Pages.Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment_Adapter;
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SitesDashBoardPages.Site_Dashboard_Pages_Fragment_Adapter_MembersInjector;
import com.oblalin.aurora.sfcore.network.IRestApiService;
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService;
import com.oblalin.aurora.sfcore.network.IRestExternalApiService;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;
import com.oblalin.aurora.sfcore.repository.BaseRepository;
import com.oblalin.aurora.sfcore.repository.BaseRepository_MembersInjector;
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository;
import com.oblalin.aurora.sfcore.repository.KotlinBaseRepository_MembersInjector;
import com.oblalin.aurora.sfcore.restclient.HttpLoggingInterceptor;
import com.oblalin.aurora.sfcore.utils.firebase.fcm.FcmMessageHandler;
import com.oblalin.aurora.sfcore.utils.firebase.fcm.FcmMessageHandler_MembersInjector;
import com.oblalin.aurora.sfcore.utils.firebase.fcm.SimpplrdFirebaseMsgService;
import com.oblalin.aurora.sfcore.utils.firebase.fcm.SimpplrdFirebaseMsgService_MembersInjector;
import com.oblalin.aurora.sfcore.utils.manager.SharedPreferencesManager;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel;
import com.oblalin.aurora.sfcore.viewmodels.MentionsViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Wires network and repository dependencies into the classes listed in NetworkComponent. Providers
 * wrapped by DoubleCheck hand the same object to every injection made through one component
 * instance. A second component built from this class gets its own separate objects.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * Retrofit for the external service, built from the module alone and used only by
   * providesIRestApiExternalServicesProvider.
   */
  private Provider<Retrofit> provideExternalCallProvider;

  private Provider<Retrofit> provideExternalAWSCallProvider;

  private Provider<OkHttpClient> providesOKHttpClientProvider;

  private Provider<SharedPreferencesManager> providesSharedPreferencesProvider;

  private Provider<HttpLoggingInterceptor> providesInterceptorProvider;

  /**
   * This is the only provider field not wrapped in DoubleCheck, so every get() on it goes back to
   * the module instead of returning a stored value.
   */
  private Provider<String> providesBaseURLProvider;

  /**
   * The first of two Retrofit instances built from the same client and base URL; only the plain
   * API interface and IRestApiService are made from it.
   */
  private Provider<Retrofit> providesCallProvider;

  private Provider<RestAPIInterface> providesAPIInterfaceProvider;

  private Provider<IRestApiService> providesIRestApiServicesProvider;

  private Provider<IRestExternalApiService> providesIRestApiExternalServicesProvider;

  private Provider<IRestAwsEnvService> providesIRestAwsEnvServiceProvider;

  /**
   * The second Retrofit instance, separate from providesCallProvider although it has the same
   * inputs; only the RX interface is made from it.
   */
  private Provider<Retrofit> providesRetrofitCallProvider;

  private Provider<RestAPIInterface> providesRXAPIInterfaceProvider;

  /**
   * Kept as a field because the FCM repositories are fetched straight from this module at
   * injection time, not through a stored provider.
   */
  private final RepositoryModule repositoryModule;

  /**
   * Private, so instances come only from the Builder, through builder() or create().
   */
  private DaggerNetworkComponent(
      NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam) {
    this.repositoryModule = repositoryModuleParam;
    initialize(networkModuleParam, repositoryModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for a component built with default-constructed modules.
   */
  public static NetworkComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(NetworkModule networkModuleParam, final RepositoryModule repositoryModuleParam) {
    this.providesSharedPreferencesProvider = DoubleCheck.provider(NetworkModule_ProvidesSharedPreferencesFactory.create(networkModuleParam));
    this.providesInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvidesInterceptorFactory.create(networkModuleParam, providesSharedPreferencesProvider));
    this.providesOKHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOKHttpClientFactory.create(networkModuleParam, providesInterceptorProvider));
    // Left uncached, so the two Retrofit providers that use it each read the URL when they are
    // first resolved; if the stored setting changes in between, the two Retrofit instances can end
    // up with different base URLs.
    this.providesBaseURLProvider = NetworkModule_ProvidesBaseURLFactory.create(networkModuleParam, providesSharedPreferencesProvider);
    this.providesCallProvider = DoubleCheck.provider(NetworkModule_ProvidesCallFactory.create(networkModuleParam, providesOKHttpClientProvider, providesBaseURLProvider));
    this.providesAPIInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvidesAPIInterfaceFactory.create(networkModuleParam, providesCallProvider));
    this.providesIRestApiServicesProvider = DoubleCheck.provider(NetworkModule_ProvidesIRestApiServicesFactory.create(networkModuleParam, providesCallProvider));
    this.providesRetrofitCallProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitCallFactory.create(networkModuleParam, providesOKHttpClientProvider, providesBaseURLProvider));
    this.providesRXAPIInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvidesRXAPIInterfaceFactory.create(networkModuleParam, providesRetrofitCallProvider));
    // The external and AWS Retrofit providers receive no provider from this graph, so they are not
    // given the OkHttpClient or interceptor cached above.
    this.provideExternalCallProvider = DoubleCheck.provider(NetworkModule_ProvideExternalCallFactory.create(networkModuleParam));
    this.providesIRestApiExternalServicesProvider = DoubleCheck.provider(NetworkModule_ProvidesIRestApiExternalServicesFactory.create(networkModuleParam, provideExternalCallProvider));
    this.provideExternalAWSCallProvider = DoubleCheck.provider(NetworkModule_ProvideExternalAWSCallFactory.create(networkModuleParam));
    this.providesIRestAwsEnvServiceProvider = DoubleCheck.provider(NetworkModule_ProvidesIRestAwsEnvServiceFactory.create(networkModuleParam, provideExternalAWSCallProvider));
  }

  /**
   * Each helper calls get() at injection time, so the first injection that needs a service builds
   * its whole chain, such as preferences, interceptor, client and Retrofit, and later injections
   * reuse the cached objects.
   */
  private NetworkActivity injectNetworkActivity(NetworkActivity instance) {
    NetworkActivity_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * Receives three interfaces; the RX one comes from the second Retrofit instance, while the other
   * two share the first.
   */
  private SyncServerOperations injectSyncServerOperations(SyncServerOperations instance) {
    SyncServerOperations_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    SyncServerOperations_MembersInjector.injectRestService(instance, providesIRestApiServicesProvider.get());
    SyncServerOperations_MembersInjector.injectRestInterfaceRx(instance, providesRXAPIInterfaceProvider.get());
    return instance;
  }

  private SimpplrdFirebaseMsgService injectSimpplrdFirebaseMsgService(
      SimpplrdFirebaseMsgService instance) {
    SimpplrdFirebaseMsgService_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private DatabaseManager_room injectDatabaseManager_room(DatabaseManager_room instance) {
    DatabaseManager_room_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private Site_Dashboard_Pages_Fragment_Adapter injectSite_Dashboard_Pages_Fragment_Adapter(
      Site_Dashboard_Pages_Fragment_Adapter instance) {
    Site_Dashboard_Pages_Fragment_Adapter_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private Sites_Dashboard_Pages_PageDetail_Activity_Adapter injectSites_Dashboard_Pages_PageDetail_Activity_Adapter(
      Sites_Dashboard_Pages_PageDetail_Activity_Adapter instance) {
    Sites_Dashboard_Pages_PageDetail_Activity_Adapter_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private Site_Dashboard_Album_Fragment_Adapter injectSite_Dashboard_Album_Fragment_Adapter(
      Site_Dashboard_Album_Fragment_Adapter instance) {
    Site_Dashboard_Album_Fragment_Adapter_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  private Events_Listing_Fragment_Adapter injectEvents_Listing_Fragment_Adapter(
      Events_Listing_Fragment_Adapter instance) {
    Events_Listing_Fragment_Adapter_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * This target is given the RX interface, not the plain one from providesAPIInterfaceProvider.
   */
  private MentionsViewModel injectMentionsViewModel(MentionsViewModel instance) {
    MentionsViewModel_MembersInjector.injectRestInterface(instance, providesRXAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * The three service fields are set through KotlinBaseRepository's injector and then the RX
   * interface through BaseRepository's own; both of those last two injection points receive the
   * same cached RX interface object.
   */
  private BaseRepository injectBaseRepository(BaseRepository instance) {
    KotlinBaseRepository_MembersInjector.injectRestService(instance, providesIRestApiServicesProvider.get());
    KotlinBaseRepository_MembersInjector.injectExternalRestService(instance, providesIRestApiExternalServicesProvider.get());
    KotlinBaseRepository_MembersInjector.injectExternalRestServiceAws(instance, providesIRestAwsEnvServiceProvider.get());
    BaseRepository_MembersInjector.injectRestInterface(instance, providesRXAPIInterfaceProvider.get());
    BaseRepository_MembersInjector.injectInjectDependecies(instance, providesRXAPIInterfaceProvider.get());
    return instance;
  }

  private ContentAdapter injectContentAdapter(ContentAdapter instance) {
    ContentAdapter_MembersInjector.injectRestInterface(instance, providesAPIInterfaceProvider.get());
    return instance;
  }

  /**
   * Sets the same three services that injectBaseRepository sets first, but not the RX interface.
   */
  private KotlinBaseRepository injectKotlinBaseRepository(KotlinBaseRepository instance) {
    KotlinBaseRepository_MembersInjector.injectRestService(instance, providesIRestApiServicesProvider.get());
    KotlinBaseRepository_MembersInjector.injectExternalRestService(instance, providesIRestApiExternalServicesProvider.get());
    KotlinBaseRepository_MembersInjector.injectExternalRestServiceAws(instance, providesIRestAwsEnvServiceProvider.get());
    return instance;
  }

  /**
   * The two repositories come from static module methods called again on every injection; this
   * class caches neither, so whether two handlers share a repository depends on the module.
   */
  private FcmMessageHandler injectFcmMessageHandler(FcmMessageHandler instance) {
    FcmMessageHandler_MembersInjector.injectRepository(instance, RepositoryModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(repositoryModule));
    FcmMessageHandler_MembersInjector.injectFcmRepository(instance, RepositoryModule_ProvideFcmRepositoryRepositoryFactory.provideFcmRepositoryRepository(repositoryModule));
    return instance;
  }

  /**
   * Each public entry point fills the passed object in place through its private helper and
   * returns nothing.
   */
  @Override
  public void inject(NetworkActivity activity) {
    injectNetworkActivity(activity);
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
  public void inject(Sites_Dashboard_Pages_PageDetail_Activity_Adapter sites_Dashboard_Pages_PageDetail_Activity_Adapter) {
    injectSites_Dashboard_Pages_PageDetail_Activity_Adapter(sites_Dashboard_Pages_PageDetail_Activity_Adapter);
  }

  @Override
  public void inject(Site_Dashboard_Album_Fragment_Adapter site_Dashboard_Album_Fragment_Adapter) {
    injectSite_Dashboard_Album_Fragment_Adapter(site_Dashboard_Album_Fragment_Adapter);
  }

  @Override
  public void inject(Events_Listing_Fragment_Adapter events_Listing_Fragment_Adapter) {
    injectEvents_Listing_Fragment_Adapter(events_Listing_Fragment_Adapter);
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
  public void inject(ContentAdapter contentAdapter) {
    injectContentAdapter(contentAdapter);
  }

  @Override
  public void inject(KotlinBaseRepository kotlinBaseRepository) {
    injectKotlinBaseRepository(kotlinBaseRepository);
  }

  @Override
  public void inject(FcmMessageHandler fcmMessageHandler) {
    injectFcmMessageHandler(fcmMessageHandler);
  }

  /**
   * Leaves the adapter untouched, so it gets no dependencies from this component.
   */
  @Override
  public void inject(SearchPeopleFragmentAdapter searchPeopleFragmentAdapter) {
    // Nothing to inject.
  }

  /**
   * Both modules are optional: the setters reject null through checkNotNull, and build() replaces
   * any module left unset with a new default instance.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * Calling a setter again replaces the module set before, and the last one wins.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Defaults are stored back into the builder's fields, so a second build() on the same builder
     * reuses the same module objects for the new component.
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
