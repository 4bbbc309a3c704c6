/*
 * A lazily created singleton repository whose fetch makes no network request and hands back no
 * LiveData.
 */
package com.oblalin.aurora.sfcore.repository;

import androidx.lifecycle.LiveData;

import java.util.Map;

import okhttp3.MultipartBody;

public class MentionRepository extends BaseRepository{
    private static MentionRepository mentionRepository;

    private MentionRepository() {

    }

    /**
     * Double-checked creation. The second null check inside the class lock stops two threads that
     * both saw null from each building an instance.
     */
    public static MentionRepository getInstance() {
        if(mentionRepository == null){
            synchronized (MentionRepository.class) {
                if(mentionRepository == null){
                    mentionRepository = new MentionRepository();
                }
            }
        }
        return mentionRepository;
    }

    @Override
    public LiveData fectchValueFromRepository(String id, Map params, MultipartBody.Part multipartBody) {
        return null;
    }
}
