package standin;

/**
 * The stand-in backend's endpoints for the wallet jobs: balances, offers, coupons, payments, withdrawals, transactions, rewards.
 */
final class WalletEndpoints {
    private WalletEndpoints() {
    }

    static void register(StandInServer s) {
    }
}
