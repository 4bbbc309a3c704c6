/*
 * Provides one shared repository for mentions, created lazily under a class lock; its fetch method
 * returns null instead of a LiveData.
 */
package com.oblalin.aurora.zeus.repository;

import androidx.lifecycle.LiveData;

import com.oblalin.aurora.zeus.network.NetworkResponse;

import java.util.Map;

import okhttp3.MultipartBody;

public class MentionRepository extends BaseRepository {

    private static MentionRepository mentionRepository;

    private MentionRepository() {

    }

    public static MentionRepository getInstance() {
        if (mentionRepository == null) {
            synchronized (MentionRepository.class) {
                if (mentionRepository == null) {
                    mentionRepository = new MentionRepository();
                }
            }
        }
        return mentionRepository;
    }

    /**
     * Replaces the base version, which returns an empty LiveData, with null; callers must check
     * before observing.
     */
    @Override
    public LiveData<NetworkResponse> fectchValueFromRepository(String url, Map<String, Object> params, MultipartBody.Part image) {
        return null;
    }

}
