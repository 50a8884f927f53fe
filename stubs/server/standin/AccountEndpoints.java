package standin;

/**
 * The stand-in backend's endpoints for the account jobs: log in, register, OTPs, passwords, social login, log out.
 */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
