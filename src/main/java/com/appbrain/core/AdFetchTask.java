/*
 * Fetches ads for one FetchRequest off the main thread and hands the outcome to its PrefetchCache.
 * doInBackground copies whichever request fields are set into an Item and calls AdServerClient;
 * onPostExecute wraps the response with the owning cache and reports it through
 * PrefetchCache.onFetched.
 */
package com.appbrain.core;

import android.text.TextUtils;

import app.proto.AdResponse;
import app.proto.Item;
import app.proto.ItemBuilder;
import app.storage.BackgroundTask;

/**
 * Task that fetches ads for a request and hands the result to the prefetch cache.
 */
final class AdFetchTask extends BackgroundTask {
  final PrefetchCache owner;
  final FetchRequest request;

  AdFetchTask(PrefetchCache owner, FetchRequest request) {
    this.owner = owner;
    this.request = request;
  }

  @Override
  protected final Object doInBackground() {
    ItemBuilder builder = Item.newBuilder();
    if (request.adType != null){
      builder.setRank(request.adType.getNumber());
    }

    if (request.options != null){
      builder.setCode(request.options);
    }

    if (!TextUtils.isEmpty(request.keyword)){
      builder.setTitle(request.keyword);
    }

    // Any exception from the fetch becomes a null result, so onPostExecute treats a failed call
    // the same as no response.
    AdResponse response = null;
    try {
      response = AdServerClient.getInstance().fetchAds(builder.build());
    } catch (Exception e) {
      response = null;
    }

    return response;
  }

  @Override
  protected final void onPostExecute(Object result) {
    AdResponse response = (AdResponse) result;
    AdResponseWrapper wrapper = response == null ? null : new AdResponseWrapper(owner, response);
    // Only a null or non-valid result is stored in the cache here; a valid one reaches only
    // onFetched.
    if (wrapper == null || !wrapper.isValid()) {
      owner.cache.put(request, new CacheEntry(wrapper));
    }

    PrefetchCache.onFetched(owner, request, wrapper);
  }
}
