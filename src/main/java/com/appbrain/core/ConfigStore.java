/*
 * A lazily created singleton client that posts protobuf requests to the mediation servers,
 * building each request through a DefaultAdRequestBuilder. Config requests go to the "conf" path
 * and stats requests to "stat".
 */
package com.appbrain.core;

import app.adconfig.MediationConfig;
import app.adconfig.MediationConfigRequest;
import app.config.StatsRequest;
import app.error.ApiException;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.GeneratedMessageLite;
import app.rpc.ApiClient;
import app.proto.AdRequestMessageBuilder;

/**
 * Loads config infos from Backend.
 */
public final class ConfigStore extends ApiClient {
  private static ConfigStore instance = null;
  private final AdRequestBuilder decoder;

  private ConfigStore() {
    super(ServerConfig.mediationServers);
    decoder = new DefaultAdRequestBuilder();
  }

  @Override
  protected AdRequestMessageBuilder buildRequest(GeneratedMessageLite request, String path) {
    return decoder.buildRequestFor(request, path);
  }

  /**
   * Returns the singleton instance.
   */
  public static synchronized ConfigStore getInstance() {
    // getInstance is synchronized, so concurrent first calls create only one instance.
    if (instance == null) {
      instance = new ConfigStore();
    }
    return instance;
  }

  public MediationConfig loadConfig(MediationConfigRequest config) throws ApiException, InvalidProtocolBufferException {
    byte[] responseBytes = send(config, "conf");
    // A null response yields a null config rather than an exception.
    if (responseBytes == null) {
      return null;
    }
    return MediationConfig.parseFrom(responseBytes);
  }

  public void loadStats(StatsRequest stats)
          throws ApiException, InvalidProtocolBufferException {
    byte[] responseBytes = send(stats, "stat");
    if (responseBytes == null) {
      return;
    }
    // The parsed value is dropped; malformed bytes still throw InvalidProtocolBufferException.
    MediationConfig.parseFrom(responseBytes);
  }
}
