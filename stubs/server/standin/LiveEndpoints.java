package standin;

/**
 * The stand-in backend's endpoints for live and completed matches: scoreboards, leaderboards, player points, team previews.
 */
final class LiveEndpoints {
    private LiveEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
