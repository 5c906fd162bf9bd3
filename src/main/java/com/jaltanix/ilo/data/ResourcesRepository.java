/*
 * Exposes resources of a chosen category as a paged list backed by the local cache. listResources
 * takes one of the type constants and uses it both for the cache query and for a new
 * ResourcesBoundaryCallback, which fetches that category's pages from the API as the list needs
 * them. The resulting LiveData and the callback's error stream are returned together, and each
 * call builds its own independent callback.
 */
package com.jaltanix.ilo.data;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.util.Log;

import com.jaltanix.ilo.api.LLOService;
import com.jaltanix.ilo.base.BaseRepository;
import com.jaltanix.ilo.db.LLOLocalCache;
import com.jaltanix.ilo.model.resources.Resource;

public class ResourcesRepository extends BaseRepository {

    private static final int DATABASE_PAGE_SIZE = 20;
    private static final String LOG_TAG = ResourcesRepository.class.getSimpleName();


    /**
     * Category codes for the type argument of listResources, which passes the same value to the
     * cache query and to the API request.
     */
    public static final int type_materials= 1 ;
    public static final int type_presentations= 2 ;
    public static final int type_bios= 3 ;
    public static final int type_stories= 4;
    public static final int type_participant= 5 ;


    public ResourcesRepository(LLOService lloService, LLOLocalCache localCache, String currentToken) {
        super(lloService, localCache, currentToken);
    }

    public LiveDataResult<PagedList<Resource>> listResources(int type) {
        Log.d(LOG_TAG, "get resources");

        // Get data source factory from the local cache
        DataSource.Factory<Integer, Resource> dataSourceFactory = localCache.getResources(type);

        // ensure a remote fetch is only in progress once
        ResourcesBoundaryCallback boundaryCallback = new ResourcesBoundaryCallback(
                currentToken,
                lloService, localCache, type);

        // Taken from the callback created for this call, so it carries errors for this category
        // only.
        LiveData<String> networkErrors = boundaryCallback.getNetworkErrors();


        // 20 resources are read from the cache per page; every other setting keeps the library
        // default.
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(DATABASE_PAGE_SIZE)
                .build();

        LiveData<PagedList<Resource>> data = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setBoundaryCallback(boundaryCallback)
                .build();

        // Get the paged list
        return new LiveDataResult<>(data, networkErrors);

    }


}
