/*
 * Base for the repositories: its constructor builds a network component and injects the REST
 * service and REST interface into the new object, and its two fetch methods return an empty
 * LiveData that subclasses override.
 */
package com.oblalin.aurora.zeus.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.model.Aws.RequestModel;
import com.oblalin.aurora.zeus.network.IRestApiService;
import com.oblalin.aurora.zeus.network.NetworkResponse;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

import java.util.Map;

import okhttp3.MultipartBody;

public abstract class BaseRepository extends KotlinBaseRepository {
    public IRestApiService restService;

    public RestAPIInterface restInterface;

    boolean isMockApi;

    /**
     * Each construction builds a new component and module, so every repository instance gets its
     * own injection pass before any subclass constructor body runs.
     */
    public BaseRepository() {
        DaggerNetworkComponent
                .builder()
                .networkModule(new NetworkModule()).build()
                .inject(this);
    }

    public void InjectDependecies(RestAPIInterface restInterface) {
        this.restInterface = restInterface;
    }

    public LiveData<NetworkResponse> fetchData(RequestModel model) {
        return new MutableLiveData<NetworkResponse>();
    }

    public LiveData<NetworkResponse> fectchValueFromRepository(String url, Map<String, Object> params, MultipartBody.Part image) {
        return new MutableLiveData<NetworkResponse>();
    }

}
