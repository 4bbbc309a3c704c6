/*
 * Base for singleton repositories. The constructor fills the network fields through a Dagger
 * component. Subclasses override fectchValueFromRepository to start a call and return LiveData
 * that a callback fills later.
 */
package com.oblalin.aurora.sfcore.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.oblalin.aurora.sfcore.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.sfcore.di.modules.NetworkModule;
import com.oblalin.aurora.sfcore.network.NetworkResponse;
import com.oblalin.aurora.sfcore.network.RestAPIInterface;

import java.util.Map;

import okhttp3.MultipartBody;

public abstract class BaseRepository extends KotlinBaseRepository {

    public RestAPIInterface restInterface;

    boolean isMockApi;

    /**
     * Every subclass constructor runs this one first, so each singleton has its services injected
     * while it is being built.
     */
    public BaseRepository() {
        DaggerNetworkComponent.builder()
                .networkModule(new NetworkModule())
                .build()
                .inject(this);
    }

    public LiveData<NetworkResponse> fectchValueFromRepository(String id, Map<String, Object> params, MultipartBody.Part multipartBody) {
        // This default makes no request, and the LiveData it returns never receives a value.
        return new MutableLiveData<>();
    }

    public void InjectDependecies(RestAPIInterface restAPIInterface) {
        this.restInterface = restAPIInterface;
    }
}
