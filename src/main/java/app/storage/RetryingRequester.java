package app.storage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public final class RetryingRequester {
    private final HostList hosts;
    /**
     * -1 means no host has been chosen yet. The index is kept across calls, so a failover also
     * applies to later requests.
     */
    private int currentHostIndex = -1;

    public RetryingRequester(HostList hosts) {
        this.hosts = hosts;
    }

    /**
     * Sends the request to one of the available hosts, starting at a random one.
     * Up to 3 attempts are made.
     */
    public byte[] postWithRetry(String extension, byte[] data) throws IOException {
        ArrayList<String> currentHosts = hosts.getHosts();
        IOException lastException = null;
        // After each failed attempt the next host in the list is used, wrapping around. With 3
        // hosts starting at index 1, the order is 1, 2, 0.
        for (int retry = 0; retry < 3; retry++) {
            String fullUrl = null;
            synchronized (this) {
                // Also picks again if the host list has shrunk below the stored index. With an
                // empty list, nextInt(0) throws IllegalArgumentException.
                if (currentHostIndex < 0 || currentHostIndex >= currentHosts.size()) {
                    // Randomly select the first host to use.
                    currentHostIndex = new Random().nextInt(currentHosts.size());
                }
                fullUrl = currentHosts.get(currentHostIndex) + extension;
            }
            try {
                HttpResponse response = FileHelper.getInstance().post(fullUrl, data);
                if (response.getStatusCode() == 200) {
                    return response.getBody();
                } else if (response.getStatusCode() == 204) {
                    // A 204 response gives null, not an empty array.
                    return null;
                }
                lastException = new IOException("bad response "
                        + response.getStatusCode());
                // Only 5xx responses and IOExceptions lead to another attempt.
                if (response.getStatusCode() < 500) {
                    // Don't retry on 4xx errors.
                    break;
                }
            } catch (IOException e) {
                lastException = e;
            }
            advanceHost(currentHosts.size());
        }
        // Reached after a 4xx error or after all attempts failed.
        throw lastException;
    }

    private synchronized void advanceHost(int numHosts) {
        currentHostIndex = (currentHostIndex + 1) % numHosts;
    }
}
