package app.storage;

/**
 * RetryingRequester's class-load hook; there is nothing to set up here.
 */
final class RetryingRequesterInit {
}
