package standin;

/**
 * The stand-in backend's endpoints for the profile and KYC jobs: profile, photo, team name, personal details, password, KYC.
 */
final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
