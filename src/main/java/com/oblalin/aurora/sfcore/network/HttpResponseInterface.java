package com.oblalin.aurora.sfcore.network;

/**
 * What a network call hands back to the screens: a success, an API error or an HTTP error, each
 * carrying its data.
 */
public interface HttpResponseInterface<T> {
    T getResponseData();
}
