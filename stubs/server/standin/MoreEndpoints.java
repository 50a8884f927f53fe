package standin;

/**
 * The stand-in backend's endpoints for more, referrals, support, feedback, push token.
 */
final class MoreEndpoints {
    private MoreEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
