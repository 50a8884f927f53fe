package standin;

/**
 * The stand-in backend's endpoints for the contest jobs: contests, wallet deduction, joins, invite codes, private contests.
 */
final class ContestEndpoints {
    private ContestEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
