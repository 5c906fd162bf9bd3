/*
 * Holds the API service, the local cache and the auth token that every repository subclass uses,
 * plus a request-in-progress flag that the subclasses' cache-insert callbacks reset.
 */
package com.jaltanix.ilo.base;

import com.jaltanix.ilo.api.LLOService;
import com.jaltanix.ilo.db.LLOLocalCache;

public class BaseRepository {

    protected final LLOService lloService;
    protected final LLOLocalCache localCache;
    protected final String currentToken;
    protected boolean isRequestInProgress = false;


    public BaseRepository(LLOService lloService, LLOLocalCache localCache, String currentToken) {
        this.lloService = lloService;
        this.localCache = localCache;
        this.currentToken = currentToken;
    }
}
