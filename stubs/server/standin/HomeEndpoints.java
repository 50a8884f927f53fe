package standin;

/**
 * The stand-in backend's endpoints for the home jobs: matches, banners, my contests, notifications.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
