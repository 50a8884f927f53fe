package standin;

/**
 * The stand-in backend's endpoints for the team jobs: players, create/edit/clone/share teams.
 */
final class TeamEndpoints {
    private TeamEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
