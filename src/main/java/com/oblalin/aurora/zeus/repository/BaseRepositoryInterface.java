/*
 * Adds a second REST interface field to the base repository and runs injection again for it.
 */
package com.oblalin.aurora.zeus.repository;

import com.oblalin.aurora.zeus.di.components.DaggerNetworkComponent;
import com.oblalin.aurora.zeus.di.modules.NetworkModule;
import com.oblalin.aurora.zeus.network.RestAPIInterface;

public abstract class BaseRepositoryInterface extends BaseRepository {

    public RestAPIInterface restInterfaceNull;

    /**
     * Runs after BaseRepository's constructor, so the component is built and injection runs twice
     * for the same object.
     */
    public BaseRepositoryInterface() {
        DaggerNetworkComponent
                .builder()
                .networkModule(new NetworkModule()).build()
                .inject(this);
    }

    public void injectRestInterfaceNull(RestAPIInterface restInterfaceNull) {
        this.restInterfaceNull = restInterfaceNull;
    }

}
