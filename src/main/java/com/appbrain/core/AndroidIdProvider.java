/*
 * Supplies a device identifier as the hex string of a hash of ANDROID_ID; when that setting is
 * null, a fixed fallback is hashed, so all such devices share one value.
 */
package com.appbrain.core;

import android.content.ContentResolver;
import android.provider.Settings;

import app.storage.AppContext;
import app.storage.DigestUtil;
import app.storage.Provider;

final class AndroidIdProvider implements Provider {
  @Override
  public Object get() {
    ContentResolver cr = AppContext.get().getContentResolver();
    String androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
    if (androidId == null) {
      androidId = "testtest";
    }
    long hash = DigestUtil.hash(androidId);
    return Long.toHexString(hash);
  }
}
