/*
 * Builds repositories by reflection. create looks up a public constructor taking the service, the
 * local cache and a String, and fills it with the held service and cache plus the token read from
 * preferences at that moment. Each call makes a new repository, so a token saved after this
 * factory was built still reaches the next repository created.
 */
package com.jaltanix.ilo.di;

import com.jaltanix.ilo.api.LLOService;
import com.jaltanix.ilo.base.BaseRepository;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.helpers.SharedPreferencesHelper;

import java.lang.reflect.InvocationTargetException;

@SuppressWarnings("unchecked")
public class RepositoryFactory {

    private LLOService lloService;
    private LLOLocalCache localCache;
    private final SharedPreferencesHelper preferencesHelper;

    public RepositoryFactory(LLOService lloService, LLOLocalCache localCache, SharedPreferencesHelper preferencesHelper) {
        this.lloService = lloService;
        this.localCache = localCache;
        this.preferencesHelper = preferencesHelper;
    }

    public <T extends BaseRepository> T create(Class<T> modelClass) {
        if (!BaseRepository.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException("Unknown Reposotiry class " + modelClass);
        }
        try {
            // A repository without this exact public three-argument constructor fails with
            // NoSuchMethodException, rethrown below as RuntimeException. An exception thrown
            // inside the constructor arrives wrapped as InvocationTargetException.
            return modelClass.getConstructor(LLOService.class, LLOLocalCache.class, String.class)
                    .newInstance(lloService, localCache, preferencesHelper.getToken());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

}
